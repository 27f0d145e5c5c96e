/*
 * Checks that choosing a city on home's picker stores it in USER and that home restarts showing
 * it. pickCity drives the round trip by hand. It opens LocationPickerActivity from the city label
 * and taps the city's row. It then hands the picker's RESULT_OK back to home and starts the
 * HomeActivity that home asks for.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.LocationPickerActivity;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.app.USER;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The city job: picking a city on the home's city picker stores it and home reloads for it. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own server, and the URLs are set before home opens so that its
        // requests go there.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void pickingACityStoresItAndReloadsHome() throws Exception {
        Activity home = HomeTest.openHome(app);
        // Home starts in Dubai, so the later checks show that the pick changed the city.
        assertEquals("Dubai", ((TextView) home.findViewById(R.id.tvCurrentCity)).getText().toString());
        Activity reloaded = pickCity(app, home, "Abu Dhabi");
        assertEquals("Abu Dhabi", USER.getCurrentCity());
        assertEquals("Abu Dhabi", ((TextView) reloaded.findViewById(R.id.tvCurrentCity)).getText().toString());
    }

    /** Picks the city on home's city picker; home restarts, and the new home is returned. */
    static Activity pickCity(Application app, Activity home, String city) throws Exception {
        // Pops every intent already started, so the next nextOwnActivity call returns the one the
        // city label starts.
        while (StartApp.nextOwnActivity(app) != null) { }
        home.findViewById(R.id.lay_city).performClick();
        Intent pick = StartApp.nextOwnActivity(app);
        assertNotNull("the city label opened nothing", pick);
        assertEquals(LocationPickerActivity.class.getName(), pick.getComponent().getClassName());

        Activity picker = StartApp.start(pick);
        StartApp.settle(200);
        TextView row = (TextView) HomeTest.withText(picker.findViewById(R.id.rvCities), city);
        assertNotNull(city + " is not listed", row);
        ((android.view.View) row.getParent()).performClick();
        StartApp.settle(200);
        // The picker must have set RESULT_OK before that result is handed to home.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result is delivered to home by hand, with the same intent home started,
        // which is what makes home ask for a new HomeActivity.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, null);
        StartApp.settle(200);
        Intent again = StartApp.nextOwnActivity(app);
        assertNotNull("home did not restart", again);
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        StartApp.start(again);
        StartApp.settle(2500);
        // Drains whatever the new home started while loading, so the caller begins with an empty
        // queue.
        while (StartApp.nextOwnActivity(app) != null) { }
        return StartApp.resumedActivity();
    }
}
