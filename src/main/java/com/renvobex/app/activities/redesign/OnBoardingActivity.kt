/*
 * Runs the first-launch walkthrough pager, marks walkthroughs as shown and logs first_open events.
 * When the user taps Next past the last page, it asks for missing location and notification
 * permissions, then opens home with login on top. currentPage is shared by the Next button and the
 * pager callback, so swiping and tapping stay in step. Navigation happens either right away, when
 * nothing needs asking, or from the permission result callback.
 */
package com.renvobex.app.activities.redesign

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.HomeActivity
import com.renvobex.app.activities.LoginActivity
import com.renvobex.app.adapters.redesign.OnBoardingViewPagerAdapter
import com.renvobex.app.databinding.ActivityOnboardingBinding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.utils.AnalyticsUtils

class OnBoardingActivity : BaseActivity() {

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Kept equal to the pager position by onPageSelected, so a swipe followed by a tap advances
     * from the swiped page.
     */
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Preferences.update("WALKTHROUGHS_SHOWN", true)
        AnalyticsUtils.logAppsFlyerAnalyticsEvent(applicationContext, "first_open")
        AnalyticsUtils.logIntercomAnalyticsEvent(this, "first_open")

        binding.viewPager.adapter = OnBoardingViewPagerAdapter()
        binding.tvNext.setOnClickListener {
            // Pages 0 and 1 advance; a tap at index 2 or later asks for permissions instead.
            if (currentPage > 1) {
                askForLocationPermission()
            } else {
                currentPage += 1
                binding.viewPager.currentItem = currentPage
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })

        binding.dotsIndicator.setViewPager2(binding.viewPager)
    }

    private fun askForLocationPermission() {
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // Notification permission is only requested on API 33 or higher.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        // If every permission is already held, no dialog is shown and navigation happens at once.
        if (permissions.size > 0) ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 1122)
        else {
            goForward()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Navigation follows any non-empty result, whether the permissions were granted or denied;
        // an empty result leaves the user on this screen.
        if (grantResults.isNotEmpty()) {
            goForward()
        }
    }

    private fun goForward() {
        HomeActivity.start(this)
        setTransition(R.anim.fade_in)
        // Login is started after Home, so it opens on top of Home in the task.
        LoginActivity.start(this, true)
        setTransition(R.anim.slide_in_right)
        // Finishing removes onboarding, so back from login does not return to it.
        finish()
    }
}
