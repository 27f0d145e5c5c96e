/*
 * Wraps a provider item list with status, success flag, size and error strings.
 */
package com.renvobex.app.dal.models.outcomes

data class InsuranceProvidersModel(
    val status: String,
    val success: Boolean,
    val size: Int,
    val data: List<InsuranceProviderSingleItem>,
    val errors: List<String>
)
