// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK 2.x API; only
// 6.x is served here).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
