/*
 * Reports a tapped service along with a code, or a deal with a flag to open all.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesDeals
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesServices

interface CodesCallBack {
    fun getSimpleClick(singleItem: DigitalWalletCodesServices, code: String)
    fun getDigitalWalletItem(item: DigitalWalletCodesDeals, openAll: Boolean)
}
