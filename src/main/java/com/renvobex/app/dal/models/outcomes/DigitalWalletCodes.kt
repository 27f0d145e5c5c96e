/*
 * Wallet response with status, success flag, size and a required, non-null data payload.
 */
package com.renvobex.app.dal.models.outcomes

data class DigitalWalletCodes (
    val status: String,
    val success: Boolean,
    val size: Int,
    val data: DigitalWalletCodesData
)
