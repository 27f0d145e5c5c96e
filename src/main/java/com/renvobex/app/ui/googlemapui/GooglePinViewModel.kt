/*
 * Holds three independent event streams for the pin screen: geocoder-fetch state, satellite toggle
 * and chosen geolocation. Each setter emits into a MutableSharedFlow with no replay or buffer. So
 * emit suspends until every current collector takes the value, and a value sent while nothing
 * collects is lost.
 */
package com.renvobex.app.ui.googlemapui

import androidx.lifecycle.ViewModel
import com.renvobex.app.dal.models.requests.AddGeolocation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class GooglePinViewModel @Inject constructor() : ViewModel() {
    private val _isFetchingGeoLocation = MutableSharedFlow<Boolean>()
    val isFetchingGeoLocation: Flow<Boolean> = _isFetchingGeoLocation

    suspend fun setIsFetchingGeoCoder(move: Boolean) {
        _isFetchingGeoLocation.emit(move)
    }

    private val _satelliteView = MutableSharedFlow<Boolean>()
    val satelliteView: Flow<Boolean> = _satelliteView

    suspend fun setSatelliteView(view: Boolean) {
        _satelliteView.emit(view)
    }

    private val _geolocation = MutableSharedFlow<AddGeolocation>()
    val geolocation: Flow<AddGeolocation> = _geolocation

    suspend fun setGeolocationData(geolocation: AddGeolocation) {
        _geolocation.emit(geolocation)
    }
}
