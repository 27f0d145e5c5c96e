/*
 * Callback for a failed network request, given the request tag and the HTTP status code.
 */
package com.renvobex.app.dal.network;

public interface INetworkFailure {
  void onFailure(String tag, int statusCode);
}
