/*
 * Single callback that receives the Outcome of a request together with its status code and tag.
 */
package com.renvobex.app.dal.network;

public interface IRequestCallback {

  void onOutcome(Outcome outcome, int statusCode, String tag);
}
