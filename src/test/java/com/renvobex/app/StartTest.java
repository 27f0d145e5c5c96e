package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.activities.redesign.OnBoardingActivity;
import com.renvobex.app.dal.models.outcomes.BookableServices;
import com.renvobex.app.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The start job: the launcher activity leads to onboarding on a fresh install, later to home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Launches the launcher activity and returns the activity it leads to. */
    private Intent launch() throws Exception {
        // The splash moves on after 1 s only if it is in front by then; on a loaded test machine its
        // first resume can take longer than that, where a device has it in front at once.
        com.renvobex.app.app.AppContext.setIsAppInFront(true);
        StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        StartApp.settle(1500);
        Intent next = StartApp.nextOwnActivity(app);
        assertNotNull("the splash screen led nowhere", next);
        return next;
    }

    @Test
    public void freshInstallLeadsToOnboarding() throws Exception {
        assertEquals(OnBoardingActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void laterStartLeadsHomeWithTheServedServices() throws Exception {
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        Intent home = launch();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        StartApp.start(home);
        StartApp.settle(2500);
        BookableServices services = Preferences.getObject("BOOKABLE_SERVICES", BookableServices.class);
        assertEquals("DXB", services.getBookingServiceLocation().get(0).getCode());
        Activity shown = StartApp.resumedActivity();
        RecyclerView grid = shown.findViewById(R.id.rvServices);
        assertTrue("no services on the home tab", grid.getAdapter().getItemCount() > 2);
    }
}
