/*
 * Wraps SKUHeaderData items with status, success and info flags, size and errors of any type.
 */
package com.renvobex.app.dal.models.outcomes

data class SKUResponseData(
    val status: String,
    val success: Boolean,
    val size: Int,
    val data: List<SKUHeaderData>,
    val errors: List<Any>,
    val info: Boolean
)
