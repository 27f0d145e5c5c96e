package com.renvobex.app.app

import android.app.Application
import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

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
