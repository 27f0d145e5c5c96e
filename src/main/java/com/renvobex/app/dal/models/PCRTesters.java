package com.renvobex.app.dal.models;

/**
 * A patient of a PCR-test booking (ZohoNewBooking / soft-booking "patients"). No field of it is
 * read by the app.
 */
public class PCRTesters {
}
