/*
 * One provider entry: five nullable strings, two differing only in naming style.
 */
package com.renvobex.app.dal.models.outcomes

data class InsuranceProviderSingleItem(
    val eclaimGovtCode: String?,
    val e_claim_govt_code: String?,
    val health_insurer: String?,
    val provider_type: String?,
    val medical_regulator: String?
)
