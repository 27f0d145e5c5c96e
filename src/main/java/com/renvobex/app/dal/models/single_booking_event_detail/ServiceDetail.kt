/*
 * Holds service details; only duration and noOfWorkers may be null.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

data class ServiceDetail(
        val slug: List<Slug>,
        val equipmentRequired: Boolean,
        val duration: Int?,
        val noOfWorkers: Int?
)
