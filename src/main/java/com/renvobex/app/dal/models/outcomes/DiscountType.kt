/*
 * Holds a discount's id, type label and display text, all nullable.
 */
package com.renvobex.app.dal.models.outcomes

data class DiscountType(
    val id: Int?,
    val type: String?,
    val displayText: String?
)
