/*
 * Wraps one non-null rendered string, compared by value as a data class.
 */
package com.renvobex.app.dal.models.profiles

data class Guid(
val rendered: String
)
