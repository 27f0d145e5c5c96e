/*
 * Callback for a successful network request, given the parsed response object and the request tag.
 */
package com.renvobex.app.dal.network;

public interface INetworkSuccess {
  void onSuccess(Object response, String tag);
}
