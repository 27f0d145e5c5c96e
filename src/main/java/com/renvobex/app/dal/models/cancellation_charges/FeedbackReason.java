package com.renvobex.app.dal.models.cancellation_charges;

/**
 * Feedback reason listed on a penalty charge type. No field of it is read by the app.
 */
public class FeedbackReason {
}
