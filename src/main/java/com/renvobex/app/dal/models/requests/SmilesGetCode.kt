/*
 * Sends an account number, requesting system and country code to the third-party OTP endpoint with
 * method code 1. The three values are fixed at construction. Replies map to `SmilesResponse`, and
 * the headers add the user's access token and a JSON content type.
 */
package com.renvobex.app.dal.models.requests

import com.google.gson.annotations.SerializedName
import com.renvobex.app.dal.models.outcomes.SmilesResponse
import com.renvobex.app.utils.app.USER

class SmilesGetCode(accountNumber: String, requestedSystem: String, countryCode: String) : Request() {

    @SerializedName("accountNumber")
    val accountNumber: String

    @SerializedName("requestedSystem")
    val requestedSystem: String

    @SerializedName("countryCode")
    val countryCode: String

    init {
        this.accountNumber = accountNumber
        this.requestedSystem = requestedSystem
        this.countryCode = countryCode
    }

    override fun getURL(): String {
        return "account-merger-third-party/v1.0/otp"
    }

    override fun getResponseClass(): Class<*> {
        return SmilesResponse::class.java
    }

    /**
     * The parent's headers are extended, not replaced. The token is read from `USER` each time the
     * headers are built.
     */
    override fun getRequestHeader(): Map<String, String> {
        return super.getRequestHeader().also {
            it["accessToken"] = USER.getAccessToken()
            it["Content-Type"] = "application/json;charset=UTF-8"
        }
    }

    override fun getRequestMethod(): Int {
        return 1
    }

}
