/*
 * Base for the redesigned screens. On create it hides the Intercom launcher, Intercom in-app
 * messages and the action bar. Across resume and pause it keeps AppContext's in-front flag in step
 * with this screen and hides the keyboard when leaving.
 */
package com.renvobex.app.activities.redesign

import android.app.Activity
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renvobex.app.app.AppContext
import com.renvobex.app.utils.CUtils
import io.intercom.android.sdk.Intercom

open class BaseActivityRedesign : AppCompatActivity(), LocationListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        supportActionBar?.hide()
    }

    fun setTransition(context: Activity, transition: Int) {
        // The caller chooses the enter animation; the exit animation is always the system
        // fade_out.
        context.overridePendingTransition(transition, android.R.anim.fade_out)
    }

    /**
     * Location updates are accepted and ignored.
     */
    override fun onLocationChanged(location: Location) {}
    override fun onResume() {
        super.onResume()
        AppContext.setIsAppInFront(true)
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared before the keyboard is hidden, so a failure while hiding still
        // leaves it false; any exception is swallowed so onPause completes.
        try {
            AppContext.setIsAppInFront(false)
            CUtils.hideKeyboard(this, currentFocus)
        } catch (_: Exception) {
        }
    }
}
