/*
 * onCreate injects the view model, takes the starting point from the incoming address, wires the
 * observers, the place search and the buttons, then adds a map fragment and waits for onMapReady.
 * The pinned point lives in pinned: the camera-idle listener, moveTo and the starting address
 * write it, and confirm() reads the camera target instead once the map exists. Confirming
 * reverse-geocodes on an IO thread and hands an AddGeolocation to the view model, whose
 * geolocation flow calls openAddressForm; a RESULT_OK from the form ends this screen with the same
 * data. The view model's flows also drive the waiting spinner and the map type.
 */
package com.renvobex.app.activities

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.renvobex.app.R
import com.renvobex.app.adapters.SearchPlacesAdapter
import com.renvobex.app.callbacks.GooglePlacesSearchCallback
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.requests.AddGeolocation
import com.renvobex.app.databinding.ActivityGooglePinBinding
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.ui.googlemapui.DaggerGooglePinComponent
import com.renvobex.app.ui.googlemapui.GooglePinComponent
import com.renvobex.app.ui.googlemapui.GooglePinViewModel
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.USER
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Map screen for pinning an address. The user moves the map under the fixed pin (or searches a
 * place) and confirms; the pinned point goes to the address form (AddressActivity): as the
 * geolocation of a new address, or, when an "ADDRESS" extra came in, as the new geolocation of
 * that address (edit). Whatever the form returns is handed back to the caller unchanged
 * (ADDRESS / PENDING_ADDRESS / ADDRESS_ADDED / CONTINUE, or EDIT_ADDRESS for an edit).
 */
open class GooglePinActivity : BaseActivity(), OnMapReadyCallback, GooglePlacesSearchCallback {

    /**
     * Filled by inject() in onCreate; observeViewModel and every click handler read it, so it must
     * be set before they run.
     */
    @Inject
    lateinit var googlePinViewModel: GooglePinViewModel

    private lateinit var binding: ActivityGooglePinBinding
    private var googleMap: GoogleMap? = null
    private var address: Address? = null
    /**
     * Starts at the defaults and is replaced in onCreate when the incoming address has both
     * coordinates; moveTo and the camera-idle listener keep it current, and onMapReady centres the
     * first camera on it.
     */
    private var pinned = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
    /**
     * Last value of the view model's satelliteView, kept so the toggle can ask for its opposite
     * and onMapReady can apply a value that arrived before the map.
     */
    private var satellite = false
    /**
     * The same list object is given to placesAdapter, so showPredictions changes it in place
     * rather than replacing it.
     */
    private val predictions = ArrayList<AutocompletePrediction>()
    private lateinit var placesAdapter: SearchPlacesAdapter

    companion object {
        /** Request code of an edit started by start(): callers read EDIT_ADDRESS under it. */
        const val RESULT = 1102
        private const val DEFAULT_LATITUDE = 25.2048
        private const val DEFAULT_LONGITUDE = 55.2708
        /**
         * Zoom level for both the first camera and every animated move.
         */
        private const val ZOOM = 16f

        @JvmStatic
        fun start(fragment: Fragment, address: Address?) {
            // Same as the three-argument start with SELECTED_CITY_ONLY false.
            start(fragment, address, false)
        }

        @JvmStatic
        fun start(fragment: Fragment, address: Address?, selectedCityOnly: Boolean) {
            val intent = Intent(fragment.activity, GooglePinActivity::class.java)
            intent.putExtra("ADDRESS", address)
            intent.putExtra("SELECTED_CITY_ONLY", selectedCityOnly)
            // Started from the fragment, so the result comes back to that fragment's
            // onActivityResult under RESULT.
            fragment.startActivityForResult(intent, RESULT)
        }
    }

    /**
     * Open so a subclass can inject from a different component; onCreate passes one built on the
     * app-local component for this activity.
     */
    open fun inject(component: GooglePinComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before observeViewModel and setUpSearch: googlePinViewModel is lateinit and
        // throws if it is read while unset.
        inject(DaggerGooglePinComponent.factory().create(DaggerAppLocalComponent.factory().create(this)))
        binding = ActivityGooglePinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        address = intent.getParcelableExtra("ADDRESS")
        // Both coordinates must parse as doubles to move the start; for example, latitude "12.5"
        // with an empty longitude keeps the default point.
        address?.addressGeolocation?.let {
            val lat = it.latitude?.toDoubleOrNull()
            val lng = it.longitude?.toDoubleOrNull()
            if (lat != null && lng != null) pinned = LatLng(lat, lng)
        }

        observeViewModel()
        setUpSearch()

        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.iSatellite.setOnClickListener {
            // The map type changes only when satelliteView emits, which also updates satellite.
            lifecycleScope.launch { googlePinViewModel.setSatelliteView(!satellite) }
        }
        binding.myLocation.setOnClickListener { moveToMyLocation() }
        binding.tvConfirm.setOnClickListener { confirm() }

        val mapFragment = SupportMapFragment.newInstance()
        // commitNow attaches the map fragment before this method returns, ahead of getMapAsync.
        supportFragmentManager.beginTransaction().replace(R.id.googleMaps, mapFragment).commitNow()
        mapFragment.getMapAsync(this)
    }

    private fun observeViewModel() {
        // While a geocode runs, the spinner and its text show and Confirm is disabled, so a second
        // lookup can't start from the button.
        googlePinViewModel.isFetchingGeoLocation.onEach { fetching ->
            binding.progressWait.visibility = if (fetching) View.VISIBLE else View.GONE
            binding.tvPleaseWait.visibility = if (fetching) View.VISIBLE else View.GONE
            binding.tvConfirm.isEnabled = !fetching
        }.launchIn(lifecycleScope)
        googlePinViewModel.satelliteView.onEach { view ->
            satellite = view
            googleMap?.mapType = if (view) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
        }.launchIn(lifecycleScope)
        // Each geolocation the view model emits opens the form once; confirm() is what feeds it
        // here.
        googlePinViewModel.geolocation.onEach { openAddressForm(it) }.launchIn(lifecycleScope)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.mapType = if (satellite) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(pinned, ZOOM))
        // When dragging or an animation stops, the centre under the fixed pin becomes pinned.
        map.setOnCameraIdleListener { pinned = map.cameraPosition.target }
    }

    private fun moveTo(latLng: LatLng) {
        // pinned is set even before the map exists, so onMapReady then opens on this point.
        pinned = latLng
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM))
    }

    private fun moveToMyLocation() {
        val location = getLocation()
        // With no known location, the permission and location request runs instead and the map
        // stays put.
        if (location != null) moveTo(LatLng(location.latitude, location.longitude))
        else getLocationPermissionAndGetLocation()
    }

    private fun setUpSearch() {
        placesAdapter = SearchPlacesAdapter(this, predictions, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = placesAdapter
        binding.clearSearch.setOnClickListener { binding.etSearch.setText("") }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty: the clear button hides, the list empties
                // and no request is sent.
                val query = s?.toString()?.trim() ?: ""
                binding.clearSearch.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                if (query.isEmpty()) {
                    showPredictions(emptyList())
                    return
                }
                // Predictions are limited to the user's current country; each text change starts a
                // new session token.
                val request = FindAutocompletePredictionsRequest.builder()
                    .setCountry(USER.getCurrentCountry())
                    .setSessionToken(AutocompleteSessionToken.newInstance())
                    .setQuery(query)
                    .build()
                Places.createClient(this@GooglePinActivity).findAutocompletePredictions(request)
                    .addOnSuccessListener {
                        // A reply for an older query is dropped once the text has moved on.
                        if (binding.etSearch.text.toString().trim() == query) showPredictions(it.autocompletePredictions)
                    }
            }
        })
    }

    private fun showPredictions(list: List<AutocompletePrediction>) {
        predictions.clear()
        predictions.addAll(list)
        placesAdapter.notifyDataSetChanged()
        binding.recyclerView.visibility = if (predictions.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The tapped place is looked up by its full text and the map moves there; a place the
     * geocoder does not know leaves the map where it is.
     */
    override fun PlaceSearchResultClicked(prediction: AutocompletePrediction) {
        // getFullText(null) gives the plain text without highlight styling.
        val text = prediction.getFullText(null).toString()
        // The suggestion list closes at once, before the lookup finishes.
        showPredictions(emptyList())
        lifecycleScope.launch {
            googlePinViewModel.setIsFetchingGeoCoder(true)
            // Geocoder may block on the network, so it runs on the IO dispatcher; any exception is
            // logged and treated as not found.
            val found = withContext(Dispatchers.IO) {
                try {
                    Geocoder(this@GooglePinActivity, Locale.getDefault()).getFromLocationName(text, 1)?.firstOrNull()
                } catch (e: Exception) {
                    LOGGER.log(this@GooglePinActivity, e)
                    null
                }
            }
            // The spinner is cleared on both the found and the not-found paths.
            googlePinViewModel.setIsFetchingGeoCoder(false)
            if (found != null) moveTo(LatLng(found.latitude, found.longitude))
        }
    }

    /**
     * The pinned point becomes an AddGeolocation whose address line is the geocoder's first line
     * for that point (empty when the geocoder has none).
     */
    private fun confirm() {
        // Reads the live camera centre when the map exists, falling back to pinned before
        // onMapReady.
        val point = googleMap?.cameraPosition?.target ?: pinned
        lifecycleScope.launch {
            googlePinViewModel.setIsFetchingGeoCoder(true)
            val line = withContext(Dispatchers.IO) {
                try {
                    Geocoder(this@GooglePinActivity, Locale.getDefault())
                        .getFromLocation(point.latitude, point.longitude, 1)?.firstOrNull()?.getAddressLine(0)
                } catch (e: Exception) {
                    LOGGER.log(this@GooglePinActivity, e)
                    null
                }
            } ?: ""
            googlePinViewModel.setIsFetchingGeoCoder(false)
            // Coordinates go as their default Kotlin string form; for example, 12.5 becomes
            // "12.5".
            googlePinViewModel.setGeolocationData(AddGeolocation(line, point.latitude.toString(), point.longitude.toString()))
        }
    }

    /**
     * The form gets this screen's extras (CITY, SERVICE, SUPPORTED_SERVICE, CONTINUE,
     * SELECTED_CITY_ONLY) so it applies the same city rules the caller asked for.
     */
    private fun openAddressForm(geolocation: AddGeolocation) {
        val form = Intent(this, AddressActivity::class.java)
        // putExtras copies every extra of this screen's intent, including ADDRESS, which is
        // removed next so the form only sees EDIT_ADDRESS or ADDRESS_GEOLOCATION.
        form.putExtras(intent)
        form.removeExtra("ADDRESS")
        val editing = address
        if (editing != null) {
            // This changes the address object that this activity holds too, so a second confirm
            // overwrites the same object's geolocation.
            editing.addressGeolocation = geolocation
            form.putExtra("EDIT_ADDRESS", editing)
        } else {
            form.putExtra("ADDRESS_GEOLOCATION", geolocation)
        }
        startActivityForResult(form, AddressActivity.RESULT)
        setTransition(R.anim.slide_in_from_bottom)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is passed on; a cancelled form leaves this screen open so the pin can be
        // moved again.
        if (requestCode == AddressActivity.RESULT && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
