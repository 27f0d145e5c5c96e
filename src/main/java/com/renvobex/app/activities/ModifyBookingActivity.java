/*
 * Shows the modify and cancel screens for one booking held in a static field, which callers must
 * set with setSMBooking before getPricePlan or a fragment reads it. getPricePlan requests the
 * price plan for the booking's service and city, caches it in Preferences, and adds the editor
 * that matches the service. The cleaning editor is used for the cleaning service id and the other
 * editor for any other service. A failed fetch shows the server message and closes the screen.
 */
package com.renvobex.app.activities;

import android.os.Bundle;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.PricePlan;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCleaningPricePlan;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.CancelBookingFragment;
import com.renvobex.app.fragments.ModifyBookingBaseFragment;
import com.renvobex.app.fragments.ModifyBookingFragment;
import com.renvobex.app.fragments.ModifyLWBookingFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyBookingActivity extends BaseActivity {

    /**
     * Static, so the booking outlives this activity and is shared by every instance until it is
     * replaced.
     */
    private static SMBooking booking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        // The base fragment goes on first; the editor and cancel fragments are added over it by
        // getPricePlan and cancel.
        addFragment(ModifyBookingBaseFragment.newInstance());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTransition(R.anim.fade_in);
    }


    public static SMBooking getBooking() {
        return booking;
    }

    public static void setSMBooking(SMBooking smBooking) {
        booking = smBooking;
    }


    public void getPricePlan() {
        Map<String, Object> map = new HashMap<>();
        map.put("PARAM_PRICING_SERVICE", String.valueOf(getBooking().getServiceId()));
        map.put("PARAM_PRICING_CITY", String.valueOf(LocationUtils.getServiceCityIdForCity(booking.getAddress().getCity())));
        Request request = new RequestCleaningPricePlan();
        request.addAllParams(map);
        // With a cached plan the editor is shown at once and the request only refreshes the cache;
        // without one the user waits on the dialog for the response.
        if (PRICING.hasPricePlan() == null)
            showWaitDialog();
        else {
            if (getBooking().getServiceId() == ServicesUtil.getCleaningId())
                addFragment(ModifyBookingFragment.newInstance());
            else
                addFragment(ModifyLWBookingFragment.newInstance());
        }
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String message) {
                hideWaitDialog();
                // The fragment is only added here if no price plan was cached yet
                boolean showFrag = PRICING.hasPricePlan() == null;
                // Both the outcome and its payload must be non-null; otherwise the screen closes
                // even when a cached plan has already put the editor on screen.
                if (outcome != null && outcome.get() != null) {
                    Preferences.update("PRICE_PLAN", (PricePlan) outcome.get());
                    if (showFrag) {
                        if (getBooking().getServiceId() == ServicesUtil.getCleaningId())
                            addFragment(ModifyBookingFragment.newInstance());
                        else
                            addFragment(ModifyLWBookingFragment.newInstance());
                    }
                } else {
                    showLongToast(message);
                    finish();
                }
            }
        });
    }

    public void cancel() {
        // Adds the cancel screen on top of whatever fragment is currently showing.
        addFragment(CancelBookingFragment.newInstance());
    }
}
