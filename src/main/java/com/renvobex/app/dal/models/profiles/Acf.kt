/*
 * Only medical_title and year_of_experience are non-null; the five other strings may be null.
 */
package com.renvobex.app.dal.models.profiles

data class Acf(
val affiliation: String?,
val education: String?,
val license_number: String?,
val medical_title: String,
val photo_wide: String?,
val specialty: String?,
val year_of_experience: String
)
