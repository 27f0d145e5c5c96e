/*
 * Carries a booking id, a payment method and a credit card id. It targets v1.0/booking/ with
 * method code 2 and expects a ChangeMethodResponse.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.utils.app.USER

class RequestChangeMethod(val bookingId:Int,
                          val paymentMethod:String,
                          val creditCardId:Int):Request()
{
    override fun getURL(): String {
        return "v1.0/booking/"
    }

    override fun getRequestMethod(): Int {
        return 2
    }

    override fun getResponseClass(): Class<*>? {
        return ChangeMethodResponse::class.java
    }
    override fun getRequestHeader(): Map<String, String?> {
        // Starts from the user headers and adds signedInUserId as the text form of USER.userId.
        val new_header = getUserHeader()
        new_header["signedInUserId"] = USER.userId.toString()
        return new_header
    }
}
