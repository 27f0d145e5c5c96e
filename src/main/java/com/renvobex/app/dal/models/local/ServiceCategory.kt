/*
 * Groups SupportedService entries under an id, title and image; only percent_off is mutable,
 * defaulting to null.
 */
package com.renvobex.app.dal.models.local

import com.renvobex.app.dal.models.SupportedService

data class ServiceCategory(
    val id: Int,
    val title: String,
    val image: Int,
    val services_list: List<SupportedService>,
    val open_first: Boolean,
    var percent_off:String?= null
)
