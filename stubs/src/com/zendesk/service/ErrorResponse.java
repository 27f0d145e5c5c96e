// Stand-in for com.zendesk.service.ErrorResponse (Zendesk Support SDK, not served here): why a
// provider call failed.
package com.zendesk.service;

public interface ErrorResponse {

    String getReason();
}
