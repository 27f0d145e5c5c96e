/*
 * Groups three non-null balances with nullable lists of deals and wallet credits and an optional
 * currency.
 */
package com.renvobex.app.dal.models.outcomes

data class DigitalWalletCodesData (
    val availableBalance: Double,
    val dealsBalance: Double,
    val walletCreditBalance: Double,
    val deals: List<DigitalWalletCodesDeals>?,
    val walletCredits: List<WalletCredit>?,
    val currency: DigitalWalletCodesCurrency?
)
