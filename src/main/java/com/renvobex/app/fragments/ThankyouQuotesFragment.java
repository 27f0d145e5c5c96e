/*
 * Confirmation screen for quote requests. It builds the generic thank-you screen, hides the
 * reference line and swaps the logo. A guest is logged in in the background with the intent's
 * email and the response's serial time code, and then the profile is fetched. The view-booking
 * button loads the user's leads and opens the detail of the one whose reference id matches the
 * response's request uuid.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.dal.models.Lead;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestLeads;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.app.USER;

import java.util.List;

public class ThankyouQuotesFragment extends ThankyouFragment {
    public static Fragment newInstance() {
        return new ThankyouQuotesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout has to be in view before init reads widgets from it.
        view = inflater.inflate(R.layout.fragment_thankyou, container, false);
        init();
        return view;
    }

    public void init() {
        super.init();
        ((AppCompatImageView) view.findViewById(R.id.logo)).setImageResource(EFFJava.getRenvoBexMainLogo1());

        tvResponse.setVisibility(View.GONE);
        // Logged-in users see the button at once; for guests, getProfile's callback decides
        // whether it appears.
        if (!USER.isLoggedIn()) {
            autoLogin(getActivity().getIntent().getStringExtra("email"), getResponse().getSerialTimeCode());
        } else {
            view.findViewById(R.id.btnViewBooking).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles the home-screen buttons; the slide-in-left transition is set for
        // every click.
        super.onClick(v);
        if (v.getId() == R.id.btnViewBooking) {
            getLeads(getResponse().getRequestUuid());
        }
        setTransition(R.anim.slide_in_left);
    }

    /**
     * Scans the leads for a reference id equal to the uuid, ignoring case, and opens the first
     * match; with no match nothing opens. The wait dialog closes on every outcome.
     */
    public void getLeads(final String requestUuid) {
        showWaitDialog();
        new RequestLeads().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int api_call_mode, String message) {
                if (outcome != null) {
                    List<Lead> bookings = (List<Lead>) outcome.get();
                    for (int i = 0; i < bookings.size(); i++) {
                        if (bookings.get(i).getReferenceId().equalsIgnoreCase(requestUuid)) {
                            BookingDetailActivityRedesign.start(ThankyouQuotesFragment.this, bookings.get(i), true, showRateUs);
                            setTransition(R.anim.slide_in_right);
                            break;
                        }
                    }
                }
                hideWaitDialog();
            }
        });
    }

    /**
     * Sets IS_LOGGED_IN before getProfile, whose guard would otherwise skip the request; a null
     * outcome stops here.
     */
    public void autoLogin(String email, String password) {
        new RequestLogin(email, password).send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int api_call_mode, String message) {
                if (outcome != null) {
                    AuthToken token = (AuthToken) outcome.get();
                    Preferences.update("AUTH_TOKEN", token);
                    Preferences.update("IS_LOGGED_IN", Boolean.valueOf(true));
                    getProfile();
                }
            }
        });
    }

    /**
     * Runs only while IS_LOGGED_IN is set. With a profile it stores it, shows the button if
     * USER.isLoggedIn now holds, and starts token refresh and push registration.
     */
    public void getProfile() {
        if (Preferences.getBoolean("IS_LOGGED_IN")) {
            new RequestProfile().send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int api_call_mode, String message) {
                    if (outcome != null) {
                        Preferences.updateObject("USER_PROFILE", outcome.get());
                        view.findViewById(R.id.btnViewBooking).setVisibility(USER.isLoggedIn() ? View.VISIBLE : View.GONE);
                        AnalyticsUtils.registerOnIntercom();
                        USER.SetupAuthRefresh();
                        USER.registerPushNotifications(true);
                    }
                }
            });
        }

    }

    /**
     * Casts the inherited response; a parcel of any other type throws ClassCastException.
     */
    public ResponseBooking getResponse() {
        return (ResponseBooking) super.responseBooking;
    }
}
