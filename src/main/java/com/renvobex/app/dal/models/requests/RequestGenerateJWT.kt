/*
 * Describes the request to v1.0/zendesk/jwt, which uses method code 1 and expects a plain String
 * result. Its properties hold an external id, a user email, a user name, a name, an optional email
 * and a fixed scope of "user".
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.utils.app.USER

class RequestGenerateJWT (externalid:String, val useremail:String,
                          val userName:String,
                          val name:String):Request()
{
    /**
     * Stays null unless the five-argument constructor is used.
     */
    var email: String? = null
    val externalId:String = externalid
    val scope: String = "user"
    /**
     * The primary constructor runs first, then email is assigned.
     */
    constructor(
        externalid: String, useremail: String,
        userName: String,
        name: String, email: String
    ) : this(externalid, useremail,userName,name) {
        this.email = email
    }
    override fun getURL():String{
        return "v1.0/zendesk/jwt"
    }
    override fun getRequestMethod(): Int {
        return 1
    }
    override fun getResponseClass(): Class<String> {
        return String::class.java
    }
    override fun getRequestHeader(): Map<String, String> {

        // user headers plus the access token, also sent as a bearer token
        val headers: MutableMap<String, String> = getUserHeader()

        // Both headers read the same USER.accessToken value at call time.
        headers["Accesstoken"] = USER.accessToken
        headers["Authorization"] = "Bearer ${USER.accessToken}"
        return headers
    }
}
