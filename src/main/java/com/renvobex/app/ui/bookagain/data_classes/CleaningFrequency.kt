/*
 * Holds one frequency option, where selected is the only mutable field and tag defaults to null.
 */
package com.renvobex.app.ui.bookagain.data_classes

data class CleaningFrequency(
    val id: Int?,
    val title: String?,
    var selected: Boolean?,
    val other_detail: List<String>?,
    val percent_off_title: String?,
    val frequency: String,
    val tag: String? = null
)
