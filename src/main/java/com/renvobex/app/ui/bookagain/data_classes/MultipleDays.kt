/*
 * Holds one day option with a mutable selected flag and a name.
 */
package com.renvobex.app.ui.bookagain.data_classes

data class MultipleDays(
    val id: Int,
    var selected: Boolean,
    val name: String
)
