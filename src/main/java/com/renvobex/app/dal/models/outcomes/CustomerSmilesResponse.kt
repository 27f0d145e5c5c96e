/*
 * Holds total and used as nullable text beside a nullable Double value.
 */
package com.renvobex.app.dal.models.outcomes

data class CustomerSmilesResponse(
    val total: String?,
    val used: String?,
    val value: Double?
)
