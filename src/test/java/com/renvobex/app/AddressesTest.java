/*
 * Drives the saved-addresses screen end to end under Robolectric against a local backend, and
 * checks both the list on screen and what the backend stored. Each test reaches the list through a
 * signed-in home. Adding and editing then go from a list row to the map pin screen, on to the
 * address form, and back through the map's result to the list. The helpers pass the pinned screens
 * around as a three-slot Object array, and the call order is fixed: pinAndConfirm, then pickArea
 * and the field entries, then saveAndReturn. Timing relies on StartApp.settle pauses, so every
 * step that starts an activity or a dialog is followed by a settle before its result is read.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.preferences.Preferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Peek;

/**
 * Saved addresses, reached from the account tab as the signed-in demo customer: add with the map
 * pin and the area search, edit, delete, and the form's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /**
     * The account whose stored addresses Peek.addresses reads back from the backend at the end of
     * the tests.
     */
    private static final String EMAIL = "demo@example.com";

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // A new server is built and started for each test. Both the app's BASE_URL preference and
        // Firebase Storage's file base are pointed at its baseUrl, so every request the screens
        // make reaches it.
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

    /** The next activity the app starts, waited for while the app's timers and calls run. */
    private Intent next() throws Exception {
        Intent intent = null;
        // Polls at most 60 rounds of 250 ms, about 15 seconds of settling, so a slow chain of
        // timers and network replies can still end in a start.
        for (int i = 0; i < 60 && intent == null; i++) {
            StartApp.settle(250);
            intent = StartApp.nextOwnActivity(app);
        }
        assertNotNull("no activity was started", intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> launch(Intent intent) throws Exception {
        // Loads the activity class from the intent's component name, so whatever screen the app
        // chose can be built and set up (create through resume).
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
        StartApp.settle(500);
        return controller;
    }

    /** The launcher, home, the demo customer's email sign-in, then the account tab's saved locations. */
    private ActivityController<Activity> openSavedLocations() throws Exception {
        Activity home = BookingCleaningTest.signedInHome(app, server, false);

        home.findViewById(R.id.tabAccount).performClick();
        StartApp.settle(1000);
        RecyclerView rows = home.findViewById(R.id.rvProfile);
        String saved = app.getString(R.string.p_saved_locations);
        // The profile rows live in a RecyclerView, and only bound positions have view holders.
        // Each index is therefore scrolled to and settled before its holder is read. If no row's
        // title matches p_saved_locations, nothing is clicked and next() fails with "no activity
        // was started".
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            StartApp.settle(50);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && saved.contentEquals(((TextView) row.itemView.findViewById(R.id.tvTitle)).getText())) {
                row.itemView.findViewById(R.id.lyt).performClick();
                break;
            }
        }
        Intent intent = next();
        assertEquals(AddressActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /**
     * Scrolls first so the holder at that position is laid out. A position past the adapter's end
     * leaves no holder to read.
     */
    private static View row(Activity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rvAddress);
        list.scrollToPosition(position);
        StartApp.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first shown view titled text under root, or the clickable view around it. */
    private static void tap(View root, String text) throws Exception {
        View view = HomeTest.withText(root, text);
        assertNotNull(text + " is not shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(300);
    }

    /** The app's own toast text (a custom view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts use a custom view, so the text comes from its R.id.text child rather
        // than the toast itself. With no toast shown yet, the result is null.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** Pins the map where it stands and confirms; returns the address form it opens, with its intent. */
    private Object[] pinAndConfirm(Intent pin) throws Exception {
        Activity map = launch(pin).get();
        map.findViewById(R.id.tvConfirm).performClick();
        Intent form = next();
        assertEquals(AddressActivity.class.getName(), form.getComponent().getClassName());
        // The slot order is fixed: 0 is the map activity, 1 is the form intent (needed later to
        // route the result), and 2 is the running form activity. saveAndReturn and the tests read
        // these exact indices.
        return new Object[] {map, form, launch(form).get()};
    }

    /** Opens the area list of the form, searches it for the area and picks it. */
    private static void pickArea(Activity form, String area) throws Exception {
        form.findViewById(R.id.etArea).performClick();
        StartApp.settle(300);
        Dialog areas = ShadowDialog.getLatestDialog();
        ((EditText) areas.findViewById(R.id.search_bar)).setText(area.substring(0, 4));
        StartApp.settle(300);
        tap(areas.getWindow().getDecorView(), area);
    }

    /** Saves the form and hands its answer back through the map screen to the saved list. */
    private void saveAndReturn(Object[] pinned, ActivityController<Activity> saved) throws Exception {
        Activity form = (Activity) pinned[2];
        form.findViewById(R.id.tvSave).performClick();
        StartApp.settle(1500);
        // A finishing form means it accepted the input. On a refusal it stays open and shows a
        // toast instead.
        assertTrue("the form stayed open", form.isFinishing());
        Activity map = (Activity) pinned[0];
        // Robolectric does not pass results between activities by itself. The form's result intent
        // is handed to the map as the reply to the form intent, which lets the map finish in turn.
        shadowOf(map).receiveResult((Intent) pinned[1], Activity.RESULT_OK, shadowOf(form).getResultIntent());
        StartApp.settle(300);
        assertTrue("the map stayed open", map.isFinishing());
        // Cycles the saved list through pause and resume, as happens when the screens above it
        // close, before its rows are read.
        saved.pause().resume();
        StartApp.settle(1000);
    }

    private void add(ActivityController<Activity> saved, String area, String building, String apartment) throws Exception {
        RecyclerView list = saved.get().findViewById(R.id.rvAddress);
        // The last adapter position is the entry that starts a new address. After two adds the
        // count is 3: two addresses plus that entry.
        row(saved.get(), list.getAdapter().getItemCount() - 1).performClick();
        Object[] pinned = pinAndConfirm(next());
        Activity form = (Activity) pinned[2];
        pickArea(form, area);
        ((EditText) form.findViewById(R.id.etBuilding)).setText(building);
        ((EditText) form.findViewById(R.id.etApartment)).setText(apartment);
        saveAndReturn(pinned, saved);
    }

    @Test
    public void addTwoEditOneDeleteTheOther() throws Exception {
        ActivityController<Activity> saved = openSavedLocations();
        add(saved, "Dubai Marina", "Marina Tower", "1201");
        add(saved, "Jumeirah", "Villa 7", "2");
        // Row 0 holds the first address added, shown as apartment, building, area, then city.
        assertEquals("1201, Marina Tower, Dubai Marina, Dubai",
                ((TextView) row(saved.get(), 0).findViewById(R.id.tvAddress)).getText().toString());
        assertEquals(3, ((RecyclerView) saved.get().findViewById(R.id.rvAddress)).getAdapter().getItemCount());

        // Editing takes the same pin-and-form path as adding. Only the building is changed, so the
        // area "Dubai Marina" must survive the edit.
        row(saved.get(), 0).findViewById(R.id.tvEdit).performClick();
        Object[] pinned = pinAndConfirm(next());
        ((EditText) ((Activity) pinned[2]).findViewById(R.id.etBuilding)).setText("Marina Heights");
        saveAndReturn(pinned, saved);
        saved.get().onBackPressed();
        StartApp.settle(1000);

        // Row 1 is the second address added (Jumeirah). Its delete asks for confirmation, and that
        // dialog's "Yes" must be tapped before anything is removed.
        row(saved.get(), 1).findViewById(R.id.tvDelete).performClick();
        StartApp.settle(300);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        StartApp.settle(1000);

        // The backend must keep only the edited first address, and the list must show 2 entries:
        // that address plus the add entry.
        List<JsonObject> kept = Peek.addresses(server, EMAIL);
        assertEquals(1, kept.size());
        assertEquals("Marina Heights", kept.get(0).get("building").getAsString());
        assertEquals("Dubai Marina", kept.get(0).get("area").getAsString());
        assertEquals(2, ((RecyclerView) saved.get().findViewById(R.id.rvAddress)).getAdapter().getItemCount());
    }

    @Test
    public void anAddressWithoutItsApartmentIsRefused() throws Exception {
        ActivityController<Activity> saved = openSavedLocations();
        // With no saved addresses yet, row 0 is the add entry.
        row(saved.get(), 0).performClick();
        Activity form = (Activity) pinAndConfirm(next())[2];
        pickArea(form, "Al Barsha");
        ((EditText) form.findViewById(R.id.etBuilding)).setText("Tower 2");
        // The apartment is left empty, so saving must show the missing-fields toast and store
        // nothing.
        form.findViewById(R.id.tvSave).performClick();
        StartApp.settle(1000);
        assertEquals(app.getString(R.string.fill_missing_to_save_address), toastText());
        assertTrue(Peek.addresses(server, EMAIL).isEmpty());
    }

    @Test
    public void changingTheCityDropsTheAreaAndOffersOnlyThatCitysAreas() throws Exception {
        ActivityController<Activity> saved = openSavedLocations();
        row(saved.get(), 0).performClick();
        Activity form = (Activity) pinAndConfirm(next())[2];
        pickArea(form, "Dubai Marina");
        ((EditText) form.findViewById(R.id.etBuilding)).setText("Tower 2");
        ((EditText) form.findViewById(R.id.etApartment)).setText("5");

        form.findViewById(R.id.etCity).performClick();
        StartApp.settle(300);
        // The city picker is an AlertDialog list. The item whose text is "Abu Dhabi" is clicked
        // through the ListView as a tap would.
        ListView cities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < cities.getCount(); i++) {
            if ("Abu Dhabi".contentEquals((CharSequence) cities.getItemAtPosition(i))) cities.performItemClick(null, i, i);
        }
        StartApp.settle(300);
        // Switching city must clear the area picked for the previous city.
        assertEquals("", ((TextView) form.findViewById(R.id.etArea)).getText().toString());
        form.findViewById(R.id.tvSave).performClick();
        StartApp.settle(1000);
        // Saving with the area cleared is refused with the valid-area toast, even though building
        // and apartment are filled in.
        assertEquals(app.getString(R.string.please_choose_valid_area), toastText());
        assertTrue(Peek.addresses(server, EMAIL).isEmpty());

        form.findViewById(R.id.etArea).performClick();
        StartApp.settle(300);
        View areas = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The area list reopened after the switch must offer an Abu Dhabi area and no longer the
        // Dubai one.
        assertNotNull(HomeTest.withText(areas, "Al Reem Island"));
        assertNull(HomeTest.withText(areas, "Dubai Marina"));
    }
}
