/*
 * Booking request that adds a treatment_type field, empty by default.
 */
package com.renvobex.app.dal.models.requests

class RequestDoctorAtHome : RequestCreateZohoBooking() {
    var treatment_type: String = ""
}
