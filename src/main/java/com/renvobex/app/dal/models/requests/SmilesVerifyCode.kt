/*
 * Sends the same three account fields as `SmilesGetCode` plus a pin to the verify-OTP endpoint.
 * Headers, method code and response type match that class, so both steps share one
 * `SmilesResponse` mapping.
 */
package com.renvobex.app.dal.models.requests

import com.google.gson.annotations.SerializedName
import com.renvobex.app.dal.models.outcomes.SmilesResponse
import com.renvobex.app.utils.app.USER

class SmilesVerifyCode(accountNumber: String, requestedSystem: String, pin: String, countryCode: String) : Request() {

    @SerializedName("accountNumber")
    val accountNumber: String

    @SerializedName("requestedSystem")
    val requestedSystem: String

    @SerializedName("countryCode")
    val countryCode: String

    @SerializedName("pin")
    val pin: String

    init {
        this.accountNumber = accountNumber
        this.requestedSystem = requestedSystem
        this.countryCode = countryCode
        this.pin = pin
    }

    override fun getURL(): String {
        return "account-merger-third-party/v1.0/verify-otp"
    }

    override fun getResponseClass(): Class<*> {
        return SmilesResponse::class.java
    }

    /**
     * The access token is read from `USER` at send time, so it follows the user's current session
     * rather than the one when the request was created.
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
