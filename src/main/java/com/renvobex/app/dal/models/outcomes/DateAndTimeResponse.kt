/*
 * Wraps the date-and-time payload in a single non-null data property.
 */
package com.renvobex.app.dal.models.outcomes

data class DateAndTimeResponse(
    val data: DateAndTimeResponseData
)
