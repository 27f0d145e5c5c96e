/*
 * Immutable record of an href, a name and a templated flag.
 */
package com.renvobex.app.dal.models.profiles

data class Cury(
val href: String,
val name: String,
val templated: Boolean
)
