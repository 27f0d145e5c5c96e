/*
 * Currency with a nullable id, code and name; none is guaranteed present.
 */
package com.renvobex.app.dal.models.outcomes

data class DigitalWalletCodesCurrency (
    val id: Int?,
    val code: String?,
    val name: String?
)
