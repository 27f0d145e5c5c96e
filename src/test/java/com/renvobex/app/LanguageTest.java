package com.renvobex.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.LocaleUtils;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The language job: with Arabic chosen through LocaleUtils, home names the city in Arabic. */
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
    public void arabicShowsTheArabicCityName() throws Exception {
        LocaleUtils.setLocale("ar");
        Activity home = HomeTest.openHome(app);
        assertEquals("ENGLISH", ((TextView) home.findViewById(R.id.tvLanguage)).getText().toString());
        assertEquals("دبي", ((TextView) home.findViewById(R.id.tvCurrentCity)).getText().toString());
    }
}
