/*
 * Reports a chosen payment method with an optional card, or a chosen card.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.dal.models.outcomes.CreditCard

interface CreditCardsCallback {
    fun getSelectedMethod(method: String, card: CreditCard?)
    fun getSelectedCard(card: CreditCard)
}
