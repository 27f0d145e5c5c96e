/*
 * Immutable discount record; discountValue is a Double while discountMaxValue is an Int.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class DiscountDetail(
    val discountCode: String,
    val discountMaxValue: Int,
    val discountType: String,
    val discountValue: Double,
    val discountValueType: String
)
