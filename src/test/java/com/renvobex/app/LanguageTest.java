package com.renvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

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

/** The language job: in a Saudi city, home's language label restarts home in Arabic. */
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
        before = Locale.getDefault();
    }

    @After
    public void stopBackend() {
        LocaleUtils.setLocale("en");
        LocaleUtils.setLocale(before);
        server.stop();
    }

    @Test
    public void theLanguageLabelRestartsHomeInArabic() throws Exception {
        USER.setCurrentCity("Riyadh");
        Activity home = HomeTest.openHome(app);
        TextView label = home.findViewById(R.id.tvLanguage);
        assertTrue("no language switch in a Saudi city", label.isShown());
        assertEquals("العربية", label.getText().toString());
        while (StartApp.nextOwnActivity(app) != null) { }

        label.performClick();
        Intent again = StartApp.nextOwnActivity(app);
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        StartApp.start(again);
        StartApp.settle(3000);
        Activity arabic = StartApp.resumedActivity();
        assertEquals("ENGLISH", ((TextView) arabic.findViewById(R.id.tvLanguage)).getText().toString());
        assertEquals("الرياض", ((TextView) arabic.findViewById(R.id.tvCurrentCity)).getText().toString());
    }
}
