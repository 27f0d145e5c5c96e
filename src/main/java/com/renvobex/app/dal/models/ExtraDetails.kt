package com.renvobex.app.dal.models

/**
 * One row of a booking's extra details: id (the row label constant), title shown and value.
 */
data class ExtraDetails(
    val id: String,
    val title: String,
    val value: String?
)
