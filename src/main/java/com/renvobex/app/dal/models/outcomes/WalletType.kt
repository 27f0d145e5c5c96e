/*
 * Immutable value pairing a DigitalWalletCodes response with a plain type string.
 */
package com.renvobex.app.dal.models.outcomes

data class WalletType(
    val response: DigitalWalletCodes,
    val type: String
)
