/*
 * Reply type for `RequestUpdateDateTime`, carrying a single request id.
 */
package com.renvobex.app.dal.models.requests

class RequestUpdateDateTimeResponse(val requestId: Int)
