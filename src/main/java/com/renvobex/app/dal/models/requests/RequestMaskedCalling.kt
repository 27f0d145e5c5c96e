/*
 * Requests masked-call data for one booking event with method code 0 and reads it into a
 * MaskedCallingModel.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.outcomes.MaskedCallingModel

class RequestMaskedCalling(var event_id:Int):Request()
{
    override fun getURL(): String {
       // Appends event_id as text, so 17 gives .../get-by-booking-event/17. The value is read at
       // call time.
       return "v1.0/masked-call/get-by-booking-event/"+event_id
    }
    override fun getRequestMethod(): Int {
       return 0
    }
    override fun getResponseClass(): Class<*>? {
       return MaskedCallingModel::class.java
    }
}
