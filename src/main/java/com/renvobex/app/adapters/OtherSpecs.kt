/*
 * Pairs a spec title with its description text as an immutable value.
 */
package com.renvobex.app.adapters

data class OtherSpecs(
    val title: String,
    val description: String
)
