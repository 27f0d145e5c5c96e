/*
 * Starts the app by setting up Intercom for the user's login state, pointing web calls at the
 * stored base URL and starting background downloads of three pricing files from Firebase Storage
 * into Preferences. One second later it opens the home screen or onboarding, depending on whether
 * walkthroughs were shown, and finishes itself. onResume and onPause keep AppContext's in-front
 * flag current, and a navigation that fired while the activity was not in front waits in
 * pendingNavigation for the next onResume.
 */
package com.renvobex.app.activities.redesign

import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat

import com.google.firebase.storage.FirebaseStorage
import com.renvobex.app.R
import com.renvobex.app.activities.HomeActivity
import com.renvobex.app.app.AppContext
import com.renvobex.app.databinding.ActivitySplashBinding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.preferences.WebConstants
import com.renvobex.app.receivers.connectivity_change.NetworkConnectivityObserver
import com.renvobex.app.services.IntercomFix
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.removeRequestForSmilesConnect

import io.intercom.android.sdk.Intercom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivityRedesign() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Holds the navigation when the timer fires while the app is not in front; onResume runs and
     * clears it.
     */
    private var pendingNavigation: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val networkConnectivityObserver = NetworkConnectivityObserver(applicationContext)

        // Logged-out users get an anonymous Intercom registration; logged-in users go through
        // IntercomFix instead.
        if(!USER.isLoggedIn)
            Intercom.client().registerUnidentifiedUser()
        else
            IntercomFix.start(this)

        WebConstants.setEndPoint(Preferences.getString("BASE_URL"))

        AnalyticsUtils.logPage(applicationContext, "Splash")

        // This only starts the downloads; their results reach Preferences whenever they finish,
        // independent of the navigation below.
        CoroutineScope(Dispatchers.IO).launch {
            getServiceInfo()
        }

        // Back is ignored while the splash screen is shown
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })

        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // After one second, navigation happens only if this activity is still in front. If it was
        // paused in the meantime, navigation runs when the activity resumes.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000L)
            runOnUiThread {
                val navigate = Runnable {
                    // The WALKTHROUGHS_SHOWN flag picks the target: home with the clearing flags
                    // when set, onboarding otherwise.
                    if (Preferences.getBoolean("WALKTHROUGHS_SHOWN")) {
                        startActivity(intent)
                    } else
                        startActivity(Intent(this@SplashActivity, OnBoardingActivity::class.java))


                    setTransition(this@SplashActivity, R.anim.fade_in)
                    finish()
                }
                // Runs on the main thread, as onResume does, so checking the flag and storing
                // pendingNavigation cannot interleave with it.
                if (AppContext.isAppInFront()) navigate.run() else pendingNavigation = navigate
            }
        }

        removeRequestForSmilesConnect(this)


    }

    private fun getServiceInfo() {
        updateData("android/PricingCityResidenceBased.json", "PricingCityResidenceBased.json")
        updateData("android/PricingCityHourlyServices.json", "PricingCityHourlyServices.json")
        updateData(
            "android/PricingCityPackageBasedServices.json",
            "PricingCityPackageBasedServices.json"
        )
    }

    /**
     * Downloads at most 1024 * 1024 bytes; a larger file or any other failure is only logged,
     * leaving the stored value as it was. On success the bytes are decoded as UTF-8 and saved
     * under pref.
     */
    private fun updateData(file: String?, pref: String) {
        if (file != null) {
            val riversRef = FirebaseStorage.getInstance().reference.child(file)
            riversRef.getBytes(1024 * 1024).addOnSuccessListener {
                Preferences.update(pref, String(it))
            }.addOnFailureListener { e: java.lang.Exception ->
                LOGGER.log("FIREBASE_DOWNLOAD", e)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        AppContext.setIsAppInFront(true)
        // Clears the field before running it, so the navigation happens once.
        pendingNavigation?.let {
            pendingNavigation = null
            it.run()
        }
    }

    override fun onPause() {
        super.onPause()
        AppContext.setIsAppInFront(false)
    }
}
