package com.renvobex.app.dal.models.outcomes;

/**
 * Reply of RequestDateTimeAvailability. No field of it is read by the app.
 */
public class DateTimeAvailability {
}
