/*
 * Holds a single nullable value named used, kept as a string.
 */
package com.renvobex.app.dal.models.outcomes

data class SmilesPoints(
    val used: String?
)
