package com.renvobex.app.dal.models.outcomes;

/**
 * Reply of v1.0 sign-up (RequestSignUp). No field of it is read by the app.
 */
public class ResponsesSignUp {
}
