/*
 * Builds the service-timing details request with method code 0. The service and city codes go into
 * the URL path, and the result is read as DateAndTimeResponseData.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.outcomes.DateAndTimeResponseData

class RequestDateAndTime(var service_code: String = "PM",
                         var city_code: String = "DXB"):Request()
{
    override fun getURL(): String{
        // Codes are inserted as given, so codes "AB" and "CD" produce
        // v1.0/service-timing/details/AB/CD.
        return "v1.0/service-timing/details/$service_code/$city_code"
    }
    override fun getRequestMethod(): Int {
        return 0
    }
    override fun getResponseClass(): Class<*>? {
        return DateAndTimeResponseData::class.java
    }
}
