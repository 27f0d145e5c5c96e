/*
 * Holds one non-null href string, compared and copied by value.
 */
package com.renvobex.app.dal.models.profiles

data class About(
val href: String
)
