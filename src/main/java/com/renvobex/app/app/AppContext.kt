package com.renvobex.app.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.renvobex.app.R
import com.renvobex.app.notifications.OneSignalNotificationOpenedHandler
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.utils.LocaleUtils
import com.renvobex.app.utils.ServiceProvider
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.intercom.android.sdk.Intercom

/**
 * The Application class. The running instance is the app-wide context: AppContext.context and
 * AppContext.getContext() both give it (Java callers cast it back to AppContext).
 */
class AppContext : Application() {

    /**
     * The analytics trackers the app can ask for; each is made once and kept.
     */
    enum class TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    private val trackers = HashMap<TrackerName, Tracker>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The saved language ("" the first time: English); LocaleUtils needs it before any screen.
        LocaleUtils.setLocale(Preferences.getString("LANGUAGE"))
        // The SDKs the app uses, each with the placeholder ids in res/values/sdk_keys.xml.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        Fresco.initialize(this)
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.setNotificationOpenedHandler(OneSignalNotificationOpenedHandler())
        // A deferred deep link is kept for HomeActivity, which hands it to the home tab.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            if (result.status == DeepLinkResult.Status.FOUND) {
                result.deepLink?.deepLinkValue?.let { Preferences.update("af_ddp_link", it) }
            }
        }
        AppsFlyerLib.getInstance().start(this)
        ServiceProvider.setContext(this)
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto.ttf")
                .build()))
            .build())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.updateConfig(this, newConfig)
    }

    @Synchronized
    fun getTracker(trackerId: TrackerName): Tracker {
        return trackers.getOrPut(trackerId) {
            GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID)
        }
    }

    companion object {
        private const val TRACKING_ID = "UA-RENVOBEX-1"

        private var instance: AppContext? = null
        private var appInFront = false

        @get:JvmName("context_")
        val context: Context
            get() = instance!!

        @JvmStatic
        fun getContext(): Context = instance!!

        @JvmStatic
        fun isAppInFront(): Boolean = appInFront

        @JvmStatic
        fun setIsAppInFront(inFront: Boolean) {
            appInFront = inFront
        }
    }
}
