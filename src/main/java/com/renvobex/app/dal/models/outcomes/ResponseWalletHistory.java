package com.renvobex.app.dal.models.outcomes;

/**
 * Reply of RequestWalletHistory. No field of it is read by the app.
 */
public class ResponseWalletHistory {
}
