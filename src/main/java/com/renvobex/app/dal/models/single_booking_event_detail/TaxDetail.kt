package com.renvobex.app.dal.models.single_booking_event_detail

/**
 * One tax line of a booking-event price. No field of it is read by the app.
 */
class TaxDetail
