/*
 * Pairs a nullable date string with a nullable integer hour.
 */
package com.renvobex.app.dal.models.outcomes

data class UpComingSlots(
    val date: String?,
    val hour: Int?
)
