/*
 * Data for a book-again request; reference_type defaults to "BOOK_AGAIN" unless given.
 */
package com.renvobex.app.dal.models.requests

data class BookAgainPayLoad(
    val booking_reference_id: String,
    val booking_event_reference_id: String,
    val same_worker: Boolean,
    val reference_type: String = "BOOK_AGAIN"
)
