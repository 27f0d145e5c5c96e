package com.renvobex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.firebase.storage.FirebaseStorage;
import com.renvobex.app.preferences.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start, run by the README's start command (not by the test run): the backend stand-in on a
 * free port, BASE_URL pointed at it, then the launcher activity from the manifest is launched
 * twice, as a device would, following each activity the app starts. Every screen reached is saved
 * as a PNG under target/start/. The first launch shows onboarding, the second home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(0).start();
        try {
            Preferences.update("BASE_URL", server.baseUrl());
            FirebaseStorage.setBaseUrl(server.baseUrl() + "files/");
            for (int launch = 1; launch <= 2; launch++) {
                for (String screen : launch(launch)) System.out.println("start: " + screen);
            }
        } finally {
            server.stop();
        }
    }

    /** Launches the launcher activity and follows what it starts; returns the PNGs written. */
    static List<String> launch(int launch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> screens = new ArrayList<>();
        while (next != null && screens.size() < 6) {
            start(next);
            settle(2500);
            Activity activity = resumedActivity();
            screens.add(save(activity, launch + "-" + (screens.size() + 1) + "-" + activity.getClass().getSimpleName()));
            next = nextOwnActivity(app);
        }
        return screens;
    }

    /**
     * Launches the launcher activity and returns the activity it leads to, or null. The splash moves
     * on only if it is still in front a second after it started; a first start in a fresh test JVM,
     * or on a busy machine, can take longer, so it is launched again, as a user would.
     */
    static Intent launchToNext(Application app) throws Exception {
        Intent next = null;
        for (int launch = 0; next == null && launch < 3; launch++) {
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            for (int waited = 0; next == null && waited < 8; waited++) {
                settle(500);
                next = nextOwnActivity(app);
            }
        }
        return next;
    }

    /** The next activity of this app that was started; other intents (a browser, a store) are skipped. */
    static Intent nextOwnActivity(Application app) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) return intent;
            System.out.println("start: not followed: " + intent);
        }
        return null;
    }

    private static Application tracked;
    private static Activity resumed;

    /** The activity in front now (an activity may have recreated itself since it was started). */
    static Activity resumedActivity() {
        return resumed;
    }

    private static void track(Application app) {
        if (tracked == app) return;
        tracked = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { resumed = activity; }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        track(RuntimeEnvironment.getApplication());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's timers, background calls and main-thread work run for a while. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }
}
