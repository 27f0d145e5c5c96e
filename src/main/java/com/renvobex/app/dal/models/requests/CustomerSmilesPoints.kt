/*
 * Describes the smiles-points request. It uses a fixed URL and method code 0, expects a
 * CustomerSmilesResponse, and sends headers that carry the signed-in user's access token.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.outcomes.CustomerSmilesResponse
import com.renvobex.app.utils.app.USER

class CustomerSmilesPoints: Request() {
    override fun getURL(): String {
        return "v1.0/customer/smiles-points"
    }

    override fun getRequestMethod(): Int {
        return 0
    }

    override fun getResponseClass(): Class<CustomerSmilesResponse> {
        return CustomerSmilesResponse::class.java
    }

    override fun getRequestHeader(): Map<String, String?>?
    {
        // Adds the token and the JSON content type to whatever map the inherited getRequestHeader
        // returns, rather than building a new map.
        val mHeaders = super.getRequestHeader()
        mHeaders["accessToken"] = USER.accessToken
        mHeaders["Content-Type"] = "application/json;charset=UTF-8"
        return mHeaders
    }
}
