/*
 * Extends the SM booking fragment only to log a "Step2" analytics page view on every resume.
 */
package com.renvobex.app.fragments;

import com.facebook.FacebookSdk;
import com.renvobex.app.utils.AnalyticsUtils;

public class Step2SMFragment extends SMFragment {


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step2");
    }

}
