// Stand-in for com.zendesk.service.ZendeskCallback (Zendesk Support SDK, not served here): the
// answer of an API provider call.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
