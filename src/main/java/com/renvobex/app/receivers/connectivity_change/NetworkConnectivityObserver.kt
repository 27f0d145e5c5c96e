/*
 * LiveData of internet availability driven by ConnectivityManager callbacks. onActive posts the
 * current state and registers for networks with the internet capability, and onInactive
 * unregisters. The callback is therefore live only while something observes.
 */
package com.renvobex.app.receivers.connectivity_change

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Reports whether the device has an internet connection. The network callback is registered
 * while the LiveData has active observers and removed when the last one goes.
 */
class NetworkConnectivityObserver(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Any matching network coming up counts as connected.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Losing one network rechecks the active one, since another network may still give
            // internet.
            postValue(isConnected())
        }
    }

    private fun isConnected(): Boolean {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Only the internet capability is checked, not whether the network is validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onActive() {
        super.onActive()
        // postValue delivers on the main thread later, so observers get the value after this
        // method returns.
        postValue(isConnected())
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
