/*
 * Checks home's language switch in a Saudi city. The label restarts HomeActivity in Arabic with a
 * right-to-left layout, a cleaning screen opened from there is in Arabic too, and a second tap
 * brings back English and left-to-right. tapLanguage drains the intents already started, taps the
 * label, starts the home it asks for and returns the resumed activity. The default locale is saved
 * in setup so teardown can put it back after the switch.
 */
package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.activities.HomeActivity;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.USER;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The language job: in a Saudi city, home's language label restarts home in Arabic, right to left, and back. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private BackendServer server;
    private Application app;
    private Locale before;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0).start();
        Preferences.update("BASE_URL", server.baseUrl());
        FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
        Preferences.update("WALKTHROUGHS_SHOWN", true);
        app = RuntimeEnvironment.getApplication();
        // Saved here so that teardown can restore it.
        before = Locale.getDefault();
    }

    @After
    public void stopBackend() {
        // The app is set back to English first, and the locale saved in setup is restored after,
        // so a later test does not start in Arabic.
        LocaleUtils.setLocale("en");
        LocaleUtils.setLocale(before);
        server.stop();
    }

    @Test
    public void theLanguageLabelRestartsHomeInArabic() throws Exception {
        // Set before signing in, so home opens for Riyadh, a city where the language label is
        // shown.
        USER.setCurrentCity("Riyadh");
        Activity home = BookingCleaningTest.signedInHome(app, server, false);
        TextView label = home.findViewById(R.id.tvLanguage);
        assertTrue("no language switch in a Saudi city", label.isShown());
        // While the app is in English, the label names the language it switches to; after the
        // switch it reads ENGLISH.
        assertEquals("العربية", label.getText().toString());

        Activity arabic = tapLanguage(home);
        assertEquals("ENGLISH", ((TextView) arabic.findViewById(R.id.tvLanguage)).getText().toString());
        assertEquals("الرياض", ((TextView) arabic.findViewById(R.id.tvCurrentCity)).getText().toString());
        assertNotNull(HomeTest.withText(arabic.findViewById(R.id.tabBookings), "الحجوزات"));
        // Layout direction is read from the window's decor view, which the switch turns right to
        // left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());

        // The cleaning row, titled by the code in Arabic, opens Saudi cleaning: the layout's Continue
        // button, and the toast its step gives with no frequency.
        RecyclerView grid = arabic.findViewById(R.id.rvServices);
        View row = null;
        // RecyclerView binds only rows near the visible area, so each position is scrolled to and
        // settled before its holder is looked up. The loop stops at the first row holding the
        // Arabic cleaning title.
        for (int i = 0; row == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            StartApp.settle(100);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (holder != null && HomeTest.withText(holder.itemView, "خدمات التنظيف") != null) row = holder.itemView;
        }
        Activity booking = BookingSaudiCleaningTest.openTile(app, BookingCleaningTest.titled(row, "Home Cleaning"));
        TextView next = booking.findViewById(R.id.btnContinue);
        assertEquals("متابعة", next.getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, booking.getWindow().getDecorView().getLayoutDirection());
        next.performClick();
        StartApp.settle(300);
        assertEquals("يرجى اختيار عدد مرات التنظيف", BookingCleaningTest.toastText());
        // The booking screen is finished so the Arabic home is on top again for the second tap.
        booking.finish();

        Activity english = tapLanguage(arabic);
        assertEquals("العربية", ((TextView) english.findViewById(R.id.tvLanguage)).getText().toString());
        assertEquals("Riyadh", ((TextView) english.findViewById(R.id.tvCurrentCity)).getText().toString());
        assertNotNull(HomeTest.withText(english.findViewById(R.id.tabBookings), "Bookings"));
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());
    }

    /** Taps home's language label and opens the home it restarts. */
    private Activity tapLanguage(Activity home) throws Exception {
        // Pops all earlier intents, so the next nextOwnActivity call returns the restart that the
        // tap causes.
        while (StartApp.nextOwnActivity(app) != null) { }
        home.findViewById(R.id.tvLanguage).performClick();
        Intent again = StartApp.nextOwnActivity(app);
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        StartApp.start(again);
        // Longer settle than elsewhere, giving the restarted home time to load in the new
        // language.
        StartApp.settle(3000);
        return StartApp.resumedActivity();
    }
}
