package com.renvobex.app.callbacks

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Receives the Places prediction the user tapped in SearchPlacesAdapter.
 */
interface GooglePlacesSearchCallback {
    fun PlaceSearchResultClicked(prediction: AutocompletePrediction)
}
