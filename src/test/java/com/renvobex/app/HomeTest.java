package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The home job: tapping a service on the home grid opens its booking activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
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

    /** Starts the app from its launcher as StartTest does, and opens the home it leads to. */
    static Activity openHome(Application app) throws Exception {
        Intent home = StartApp.launchToNext(app);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        StartApp.start(home);
        StartApp.settle(2500);
        return StartApp.resumedActivity();
    }

    /** The first view with this id inside the grid's rows that is shown. */
    static View firstWithId(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstWithId(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown TextView under view whose text is text. */
    static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappingAServiceOpensItsBookingScreen() throws Exception {
        Activity home = openHome(app);
        RecyclerView grid = home.findViewById(R.id.rvServices);
        assertTrue(grid.getAdapter().getItemCount() > 2);
        while (StartApp.nextOwnActivity(app) != null) { }

        RecyclerView categories = (RecyclerView) firstWithId(grid, R.id.rvServicesCategory);
        assertNotNull("no service grid on the home tab", categories);
        assertTrue(categories.getChildCount() > 0);
        // Tiles whose service the seed does not serve in the current city answer with an alert;
        // the first tile that opens a screen is taken.
        Intent started = null;
        for (int i = 0; started == null && i < categories.getChildCount(); i++) {
            categories.getChildAt(i).findViewById(R.id.cvParent).performClick();
            StartApp.settle(300);
            started = StartApp.nextOwnActivity(app);
        }
        assertNotNull("the tap opened nothing", started);
        SupportedService service = started.getParcelableExtra("SERVICE");
        assertNotNull(service);
        assertEquals(service.getActivity().getName(), started.getComponent().getClassName());
    }
}
