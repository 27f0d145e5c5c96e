package com.renvobex.app.dal.models.single_booking_event_detail

/**
 * Smiles loyalty points of a price: points available (total), points used and their money value.
 */
data class SmilesPoints(
    val total: String?,
    val used: String?,
    val value: Double?
)
