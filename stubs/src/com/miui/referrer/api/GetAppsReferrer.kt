/*
 * Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer), which no
 * registry here serves; AppsFlyer asks it for the install referrer. This device has no GetApps
 * store, so a connection reports the service as unavailable, as the library does on such devices.
 */
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?
)

class GetAppsReferrerClient private constructor() {

    private var connected = false

    fun startConnection(listener: GetAppsReferrerStateListener) {
        connected = false
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = connected

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps service not connected")

    fun endConnection() {
        connected = false
    }

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
