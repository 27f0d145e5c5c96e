/*
 * Wraps a single href string; equality and copy come from being a data class.
 */
package com.renvobex.app.dal.models.profiles

data class Collection(
val href: String
)
