/*
 * Three non-null strings; unlike the other classes here, none can be null.
 */
package com.renvobex.app.dal.models.outcomes

data class WalletHeader(
        val title: String,
        val info: String,
        val priceToShow: String
)
