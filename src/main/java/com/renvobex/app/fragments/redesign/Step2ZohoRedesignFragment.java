/*
 * After the parent resumes, logs a "Step2" page view with the Facebook SDK application context.
 */
package com.renvobex.app.fragments.redesign;

import com.facebook.FacebookSdk;
import com.renvobex.app.utils.AnalyticsUtils;

public class Step2ZohoRedesignFragment extends ZohoRedesignFragment {
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step2");
    }
}
