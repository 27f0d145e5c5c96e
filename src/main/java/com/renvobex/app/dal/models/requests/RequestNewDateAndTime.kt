/*
 * Builds a paged calendar-slots request for a service and a city with method code 0. Gson reads
 * the list response as DateTimeDay items. When multi_request is true, the request also adds a
 * weekDays parameter built from daysOffByUser.
 */
package com.renvobex.app.dal.models.requests

import com.google.gson.reflect.TypeToken
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import java.lang.reflect.Type

class RequestNewDateAndTime(var service_code: String = "PM",
                            var city_code: String = "DXB",
                            var page:Int, var size:Int, var daysOffByUser: List<Int>, var multi_request: Boolean):RequestList()
{
    override fun getURL(): String{
        // Stays empty if daysOffByUser is empty, which still produces weekDays= with no value.
        var string:String = ""
        if(multi_request)
        {
            // week days are sent one-based, comma separated
            for((index,value) in daysOffByUser.withIndex())
            {
                // Only the last value skips the trailing comma, so [0, 5] becomes "1,6".
                if(index == daysOffByUser.size -1)
                    string += (value+1)
                else
                    string += (value+1).toString()+","
            }
            return "v1.0/service-timing/calendar-slots/$service_code/$city_code?page=$page&size=$size&weekDays=$string"
        }else{
            // daysOffByUser is not used on this path.
            return "v1.0/service-timing/calendar-slots/$service_code/$city_code?page=$page&size=$size"
        }
    }
    override fun getRequestMethod(): Int {
        return 0
    }
    override fun getResponseListType(): Type {
        // An anonymous TypeToken subclass keeps the generic list type, which a plain Class object
        // cannot express.
        return object : TypeToken<MutableList<DateTimeDay>>() {}.type
    }
}
