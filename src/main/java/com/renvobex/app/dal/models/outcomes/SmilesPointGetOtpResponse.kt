/*
 * Gson fills the private fields by reflection from the matching JSON keys. Only data can be read
 * from outside, and its type is left open as Any.
 */
package com.renvobex.app.dal.models.outcomes

import com.google.gson.annotations.SerializedName

class SmilesPointGetOtpResponse{
    @SerializedName("status")
    private var status: String? = null

    @SerializedName("errors")
    private var errors: List<Any>? = null

    @SerializedName("size")
    private var size: Int? = null

    @SerializedName("success")
    private var success: Boolean = false

    @SerializedName("data")
    var data: Any?= null
        private set

}
