/*
 * Holds a nullable amount with expiry, creation date and service-type strings.
 */
package com.renvobex.app.dal.models.outcomes

data class WalletCredit(
    val amount: Double?,
    val expiry_date: String?,
    val creation_date: String?,
    val applicable_services_type: String?
)
