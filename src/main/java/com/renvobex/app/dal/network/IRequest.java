/*
 * Describes one network request: its URL, method code, headers, parameters, payload, body content
 * type, response class or list type, and JSON or XML format. It also carries a tag, and it gets
 * the success and failure callbacks by extending both callback interfaces.
 */
package com.renvobex.app.dal.network;

import java.lang.reflect.Type;
import java.util.Map;

public interface IRequest extends INetworkSuccess, INetworkFailure {

  String HEADER_AUTHORIZATION = "Authorization";
  String UTF8 = "UTF-8";
  String CONTENT_TYPE = "Content-Type";
  String CONTENT_TYPE_URL_ENCODE = "application/x-www-form-urlencoded";

  /**
   * Method codes returned by getRequestMethod, for example POST from XMLCompleteCardRequest.
   */
  int GET = 0;
  int POST = 1;
  int PUT = 2;
  int DELETE = 3;

  int PATCH = 7;

  enum FORMAT {
    JSON, XML
  }

  Class<?> getResponseClass();

  String getURL();

  /**
   * When true, getURL is used as it stands rather than as a path added to a base URL.
   */
  boolean hasCompleteURL();

  int getRequestMethod();

  Map<String, String> getRequestHeader();

  Map<String, String> getRequestParams();

  Map<String, Object> getParams();

  /*
   * Request payload as a string or an object
   */
  Object getRequestPayload();

  boolean isList();

  Type getResponseListType();

  FORMAT getFormat();

  /**
   * The element of the response used for mapping; XMLCompleteCardRequest returns null and takes
   * the whole reply.
   */
  String getResponseMappingElement();

  String getTAG();

  String getBodyContentType();

}
