/*
 * Groups three nullable strings: transaction id, pin and status.
 */
package com.renvobex.app.dal.models.outcomes

data class SmilesResponse(
    val transactionId: String?,
    val pin: String?,
    val status: String?
)
