/*
 * Holds one profile's details, its OtherSpecs entries and the city code used for filtering.
 */
package com.renvobex.app.adapters

data class ProfilesData(
    val id:Int?,
    val name: String?,
    val designation: String?,
    val experience: String?,
    val image_url: String?,
    val list:List<OtherSpecs>,
    val city_code: String?
)
