/*
 * Covers quote requests (leads) for painting and maintenance. Each test walks a lead screen
 * through its service, description, photo and date steps, submits, and reads back the lead, the
 * uploaded files and the next activity through Peek. Photos arrive in one of two ways. photoFrom
 * taps the photo tile's popup menu and returns the picker intent the app started; a gallery result
 * then carries a FileProvider URI from picture(). Alternatively, takePhoto writes the bytes where
 * the camera intent's output URI points. Setup clears bookings and FileProvider's cached roots
 * before each test.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.LeadPaintingRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceLeadHandymanRedesignActivity;
import com.renvobex.app.preferences.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Peek;

/** Quote requests (leads) for painting and maintenance, with photos, from home to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        // Uploads go to the same server, so Peek.uploads can read back the photo bytes.
        Preferences.update("HOST_UPLOAD", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        Peek.clearBookings(server);
        // Must run before any picture() or camera URI is made in this test; see
        // forgetFileProviderRoots.
        forgetFileProviderRoots();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** From the app's start, signed in: home, See all, the search box, the "Painting" quote entry. */
    private Activity openPaintingQuote() throws Exception {
        Activity home = BookingCleaningTest.signedInHome(app, server, true);
        HomeTest.withText(home.getWindow().getDecorView(), "See all").performClick();
        StartApp.settle(500);
        // The See all list is a fragment found on the activity's manager by the tag it was added
        // with. Its search box filters the services so that Painting can be picked.
        androidx.fragment.app.Fragment sheet = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("");
        ((EditText) sheet.getView().findViewById(R.id.etSearch)).setText("Painting");
        StartApp.settle(300);
        BookingCleaningTest.pick(sheet.getView().findViewById(R.id.rvServices), R.id.tvName, "Painting");
        // Picking Painting must have started the painting lead activity, which is then started by
        // hand.
        Intent started = StartApp.nextOwnActivity(app);
        assertEquals(LeadPaintingRedesignActivity.class.getName(), started.getComponent().getClassName());
        Activity lead = StartApp.start(started);
        StartApp.settle(2500);
        return lead;
    }

    /** Taps the photo tile and then gallery or camera (R.id.gallery, R.id.camera) in its menu; the picker asked for. */
    static Intent photoFrom(Activity screen, int option) throws Exception {
        // Permissions are granted first, so the tap goes straight to the menu rather than to a
        // permission request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView photos = screen.findViewById(R.id.rvPhotos);
        // Position 0 of the photo list is the chooser tile that opens the menu.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivHeaderImage).performClick();
        StartApp.settle(300);
        // the menu is shown in a popup window as a list of its items
        android.widget.ListView items = listIn(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Each menu entry is a MenuItem, and only the one whose id equals option is clicked,
            // with its position also passed as the row id. If none matches, nothing is clicked and
            // no picker intent is started.
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == option) items.performItemClick(null, i, i);
        }
        StartApp.settle(300);
        // The intent returned is the one the app passed to startActivityForResult, so callers can
        // hand a result back on that same intent with receiveResult.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static android.widget.ListView listIn(android.view.View view) {
        // Searches depth-first and returns the first ListView under view, or null when there is
        // none.
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * FileProvider keeps each authority's roots in a static map, made from the first test's files
     * directory; every test here has a directory of its own.
     */
    static void forgetFileProviderRoots() throws Exception {
        // sCache is private to FileProvider, so it is reached by reflection; get(null) reads the
        // static map. Clearing it makes the next URI lookup rebuild the roots from the current
        // files directory.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Takes a photo with the camera from the photo tile's menu: the camera writes it where the app's URI points. */
    static void takePhoto(Activity screen, byte[] bytes) throws Exception {
        Intent camera = photoFrom(screen, R.id.camera);
        // The camera target is the URI the app put in EXTRA_OUTPUT. The bytes are written in the
        // files directory under that URI's last path segment, which is where this test takes the
        // app's file to be.
        Uri target = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(screen.getFilesDir(), target.getLastPathSegment()))) {
            out.write(bytes);
        }
        // The result carries no data, because the photo is already in the file the output URI
        // names.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // A long settle, so the app has handled the photo before the caller continues.
        StartApp.settle(2500);
    }

    /** A picture file in the app's files, shared through the app's FileProvider as a gallery would hand it over. */
    static Uri picture(Application app, String name, byte[] bytes) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The authority must match the app's FileProvider; the content URI returned is what a
        // gallery result hands back as its data.
        return FileProvider.getUriForFile(app, "com.renvobex.app", file);
    }

    @Test
    public void paintingQuoteIsRequestedWithAPhoto() throws Exception {
        Activity lead = openPaintingQuote();
        // the saved address is listed on the first step
        assertEquals(1, ((RecyclerView) lead.findViewById(R.id.rvAddress)).getAdapter().getItemCount());
        // choosing it again under Change keeps it listed once
        lead.findViewById(R.id.tvChange).performClick();
        // Change starts the address picker for a result. The picker is started by hand, and its
        // result intent is passed back to the lead screen below.
        Intent change = shadowOf(lead).getNextStartedActivityForResult().intent;
        Activity picker = StartApp.start(change);
        StartApp.settle(1500);
        BookingCleaningTest.pick(picker.findViewById(R.id.rvAddress), R.id.tvAddressTitle, null);
        shadowOf(lead).receiveResult(change, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        StartApp.settle(500);
        // Still 1 after choosing the address again, so the listed address was not added twice.
        assertEquals(1, ((RecyclerView) lead.findViewById(R.id.rvAddress)).getAdapter().getItemCount());
        lead.findViewById(R.id.lytTypeOfPainting).performClick();
        StartApp.settle(300);
        BookingCleaningTest.pick(lead.findViewById(R.id.rvServices), R.id.areaName, "Home Painting");
        ((EditText) lead.findViewById(R.id.etDescription)).setText("Two bedrooms, light grey walls");
        byte[] bytes = "wall-photo".getBytes(StandardCharsets.US_ASCII);
        Intent gallery = photoFrom(lead, R.id.gallery);
        // The gallery result carries the FileProvider URI from picture() as its data.
        shadowOf(lead).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture(app, "wall.png", bytes)));
        StartApp.settle(2500);
        byte[] shot = "ceiling-photo".getBytes(StandardCharsets.US_ASCII);
        takePhoto(lead, shot);
        // the chooser's tile, then a tile for each photo
        assertEquals(3, ((RecyclerView) lead.findViewById(R.id.rvPhotos)).getAdapter().getItemCount());
        lead.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        assertEquals("Date & Time", ((TextView) lead.findViewById(R.id.title)).getText().toString());
        lead.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        // Painting's date step is passed with Continue alone, without picking a slot.
        assertEquals("Confirm Details & Submit Request", ((TextView) lead.findViewById(R.id.title)).getText().toString());
        lead.findViewById(R.id.btnSubmitRequest).performClick();
        StartApp.settle(2500);

        List<JsonObject> held = Peek.leads(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        // The lead carries the picked service as the first entry of its services array, checked by
        // id.
        assertEquals(42, held.get(0).getAsJsonArray("services").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("Two bedrooms, light grey walls", held.get(0).get("comments").getAsString());
        // the painting date step asks for a day only
        assertTrue(held.get(0).get("requiredDateOfService").isJsonPrimitive());
        Map<String, byte[]> uploads = Peek.uploads(server);
        // Exactly two files are uploaded, one per photo, and each is matched by content because
        // the stored names are not checked.
        assertEquals(2, uploads.size());
        assertTrue(uploads.values().stream().anyMatch(f -> Arrays.equals(bytes, f)));
        assertTrue(uploads.values().stream().anyMatch(f -> Arrays.equals(shot, f)));
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    @Test
    public void maintenanceQuoteIsRequested() throws Exception {
        // Maintenance is opened through BookingCleaningTest.openService rather than the search,
        // and must land on the handyman lead screen.
        Activity lead = BookingCleaningTest.openService(server, app, "Maintenance", null,
                ServiceLeadHandymanRedesignActivity.class, true);
        lead.findViewById(R.id.lytTypeOfHandyman).performClick();
        StartApp.settle(300);
        BookingCleaningTest.pick(lead.findViewById(R.id.rvServices), R.id.areaName, "Carpentry");
        ((EditText) lead.findViewById(R.id.etDescription)).setText("Fix two kitchen cabinet doors");
        lead.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        assertEquals("Date & Time", ((TextView) lead.findViewById(R.id.title)).getText().toString());
        // Unlike the painting date step, this one needs a time slot picked before Continue.
        BookingCleaningTest.pick(lead.findViewById(R.id.rvHourSlots), R.id.tvTime, "10 AM - 10:30 AM");
        lead.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(2500);
        assertEquals("Confirm Details & Submit Request", ((TextView) lead.findViewById(R.id.title)).getText().toString());
        lead.findViewById(R.id.btnSubmitRequest).performClick();
        StartApp.settle(2500);
        List<JsonObject> held = Peek.leads(server, BookingCleaningTest.EMAIL);
        assertEquals(1, held.size());
        // As in the painting test, the picked service is checked by its id as the first entry of
        // services.
        assertEquals(19, held.get(0).getAsJsonArray("services").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("Fix two kitchen cabinet doors", held.get(0).get("comments").getAsString());
        assertEquals(ThankyouActivity.class.getName(), StartApp.nextOwnActivity(app).getComponent().getClassName());
    }

    @Test
    public void paintingQuoteWithoutAServiceIsRefused() throws Exception {
        Activity lead = openPaintingQuote();
        lead.findViewById(R.id.btnContinue).performClick();
        StartApp.settle(1000);
        // Continue with no painting service picked is refused with this toast.
        assertEquals("Please select your service", BookingCleaningTest.toastText());
        // The service step stays on screen, and no lead reaches the server.
        assertTrue(lead.findViewById(R.id.lytTypeOfPainting).isShown());
        assertTrue(Peek.leads(server, BookingCleaningTest.EMAIL).isEmpty());
    }
}
