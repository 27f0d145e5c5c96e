/*
 * Logs a "Step1" page view to analytics each time this fragment resumes, after the parent's resume
 * handling.
 */
package com.renvobex.app.fragments;

import com.facebook.FacebookSdk;
import com.renvobex.app.utils.AnalyticsUtils;

public class Step1SMFragment extends SMFragment {
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step1");
    }
}
