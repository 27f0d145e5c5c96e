/*
 * Holds one day entry: nullable number, name and disabled flag.
 */
package com.renvobex.app.dal.models.outcomes

data class ServiceWorkingDays(
    val day: Int?,
    val name: String?,
    val is_disabled: Boolean?
)
