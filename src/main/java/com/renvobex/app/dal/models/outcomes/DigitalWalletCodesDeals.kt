/*
 * Describes one deal code; every field is nullable, including the amount, the discount type and
 * the dates, which are kept as strings.
 */
package com.renvobex.app.dal.models.outcomes

data class DigitalWalletCodesDeals (
    val code: String?,
    val amount: Double?,
    val applicable_services: List<DigitalWalletCodesServices>?,
    val expiry_date: String?,
    val creation_date: String?,
    val applicable_services_type: String?,
    val redemption_time: String?,
    val booking_reference: String?,
    val discount_type: DiscountType?
)
