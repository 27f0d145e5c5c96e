/*
 * Checks the search screen against a local backend server that each test starts on a free port and
 * stops afterwards. Before any screen starts, the app's base URL, search host and file storage URL
 * are pointed at that server. Tests reach the search screen from home or start it directly, type a
 * query into the search bar, wait for the results list to fill, and read its rows. The open helper
 * then taps a named row and reports which activity class the app asked to start. Screen and looper
 * driving comes from StartApp and HomeTest.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.ElasticSearchActivity;
import com.renvobex.app.activities.SkuServiceActivity;
import com.renvobex.app.activities.redesign.ServiceCleaningRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceMigratedPaintingRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceStorageRedesignActivity;
import com.renvobex.app.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The search job: a typed query lists the served services that match, an unknown one lists none, and a
 * result opens its service's booking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Created in startBackend and stopped in stopBackend, so each test has its own server and
     * port.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl() reports the real address, so
        // the preferences below can only be written after start returns.
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        // Search requests go to their own host key; pointing it at the same server under
        // ext/search/ keeps search results on the local backend too.
        Preferences.update("HOST_SEARCH", server.baseUrl() + "ext/search/");
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Setting the text alone triggers the search, and the 1000 ms settle lets the request and the
     * list update run. The list itself is returned, so callers can read either its adapter count
     * or its laid-out children.
     */
    private RecyclerView search(Activity screen, String query) throws Exception {
        ((EditText) screen.findViewById(R.id.searchBar)).setText(query);
        StartApp.settle(1000);
        return screen.findViewById(R.id.rv);
    }

    /** Searches for query, taps the result named name and answers the screen that opens. */
    private String open(Activity screen, String query, String name) throws Exception {
        RecyclerView results = search(screen, query);
        // Drains any activity starts still queued, so the intent read after the tap is the one the
        // tap caused.
        while (StartApp.nextOwnActivity(app) != null) { }
        // Only rows currently laid out as children are checked, so a result off screen is never
        // found, and every row whose name matches exactly is clicked.
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.serviceName)).getText().toString())) row.performClick();
        }
        StartApp.settle(300);
        // Null means no shown row had exactly that name, or its click started nothing of this app;
        // the assertion then fails naming the service.
        Intent opened = StartApp.nextOwnActivity(app);
        assertNotNull("nothing opened for " + name, opened);
        return opened.getComponent().getClassName();
    }

    @Test
    public void aQueryListsTheMatchingServices() throws Exception {
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        Activity home = HomeTest.openHome(app);
        // Opening home may queue other starts; draining them makes the next intent the one the
        // search box click starts.
        while (StartApp.nextOwnActivity(app) != null) { }
        HomeTest.firstWithId(home.findViewById(R.id.rvServices), R.id.elasticSearchBox).performClick();
        Intent opened = StartApp.nextOwnActivity(app);
        assertEquals(ElasticSearchActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = StartApp.start(opened);
        RecyclerView results = search(screen, "clean");
        // At least two results are required, not just one.
        assertTrue("no results for clean", results.getAdapter().getItemCount() > 1);
        // Each visible row's name must contain the query ignoring case: "Deep Cleaning" lowercases
        // to "deep cleaning", which contains "clean".
        for (int i = 0; i < results.getChildCount(); i++) {
            String name = ((TextView) results.getChildAt(i).findViewById(R.id.serviceName)).getText().toString();
            assertTrue(name, name.toLowerCase().contains("clean"));
        }
        assertNotNull(HomeTest.withText(results, "Deep Cleaning"));
        // a service the app knows by its search keys (ServiceSearchCodeList)
        assertEquals(ServiceCleaningRedesignActivity.class.getName(), open(screen, "clean", "Home Cleaning"));
        // Pest control must resolve to the SKU service screen rather than a redesign activity.
        assertEquals(SkuServiceActivity.class.getName(), open(screen, "pest", "General pest control"));
    }

    @Test
    public void aResultKnownOnlyToTheSearchScreenOpensItsService() throws Exception {
        // Started straight from an intent without home, so this checks the search screen's own
        // mapping from result to service screen.
        Activity screen = StartApp.start(new Intent(app, ElasticSearchActivity.class));
        assertEquals(ServiceStorageRedesignActivity.class.getName(), open(screen, "storage", "Storage"));
        assertEquals(ServiceMigratedPaintingRedesignActivity.class.getName(), open(screen, "painting", "Office Painting"));
    }

    @Test
    public void aQueryWithNoMatchListsNothing() throws Exception {
        Activity screen = StartApp.start(new Intent(app, ElasticSearchActivity.class));
        // A matching query runs first, so the empty count after "zzqx" shows the list was emptied,
        // not that it was never filled.
        assertTrue(search(screen, "clean").getAdapter().getItemCount() > 0);
        assertEquals(0, search(screen, "zzqx").getAdapter().getItemCount());
    }
}
