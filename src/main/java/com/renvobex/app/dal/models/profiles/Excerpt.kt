/*
 * Rendered text paired with a protected flag, both required non-null values.
 */
package com.renvobex.app.dal.models.profiles

data class Excerpt(
val protected: Boolean,
val rendered: String
)
