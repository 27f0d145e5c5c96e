/*
 * onCreate reads the served cities from LocationUtils, ticks each one whose name or localized name
 * matches the user's current city, and hands the list to CityAdapter. In the shown code, RESULT_OK
 * is set only in the adapter's item callback, which saves the picked city and closes the screen.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.adapters.CityAdapter;
import com.renvobex.app.dal.models.outcomes.BookingServiceLocation;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;

import java.util.List;

/**
 * Lists the cities the app serves, with the current one ticked. Picking a city makes it the
 * current city and returns RESULT_OK; back returns RESULT_CANCELED.
 */
public class LocationPickerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);
        findViewById(R.id.ibBack).setOnClickListener(v -> onBackPressed());

        List<BookingServiceLocation> cities = LocationUtils.getAllServiceLocations();
        String currentCity = USER.getCurrentCity();
        for (BookingServiceLocation city : cities) {
            // Matching ignores case and accepts either name, so a city saved under either name is
            // ticked; with no current city, none is ticked.
            city.setSelected(currentCity != null
                    && (currentCity.equalsIgnoreCase(city.getName()) || currentCity.equalsIgnoreCase(city.getNameLocale())));
        }

        RecyclerView rvCities = findViewById(R.id.rvCities);
        rvCities.setLayoutManager(new LinearLayoutManager(this));
        rvCities.setAdapter(new CityAdapter(this, cities, item -> {
            // getName() is saved, not the localized name, so the next visit here matches it
            // through the first test.
            USER.setCurrentCity(item.getName());
            setResult(Activity.RESULT_OK);
            finish();
            setTransition(R.anim.fade_in);
        }));
    }
}
