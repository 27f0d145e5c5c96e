package com.renvobex.app.dal.models.single_booking_event_detail

/**
 * One SKU line of a booking's service detail (same layout as cancellation_charges.Slug).
 */
data class Slug(val id: String, var quantity: Int, var name: String = "", var price: Double = 0.0, val category: String? = null)
