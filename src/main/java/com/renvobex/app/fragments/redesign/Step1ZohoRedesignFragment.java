/*
 * After the parent resumes, logs a "Step1" page view with the Facebook SDK application context.
 */
package com.renvobex.app.fragments.redesign;

import com.facebook.FacebookSdk;
import com.renvobex.app.utils.AnalyticsUtils;

public class Step1ZohoRedesignFragment extends BookingCommonRedesignFragment {
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step1");
    }
}
