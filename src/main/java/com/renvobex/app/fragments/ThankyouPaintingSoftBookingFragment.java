/*
 * Confirmation screen for a painting soft booking. It builds the generic thank-you screen, then
 * hides the stock texts and shows a fixed contact message. A guest is logged in in the background
 * with the intent's email and the response's serial time code, and then the profile is fetched so
 * the view-booking button can appear. Tapping that button loads the user's bookings and opens the
 * detail of the one whose id matches the response.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.BookingLists;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.requests.RequestBookings;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.app.USER;

public class ThankyouPaintingSoftBookingFragment extends ThankyouFragment {
    public static Fragment newInstance() {
        return new ThankyouPaintingSoftBookingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout has to be in view before init, which reads every widget from it.
        view = inflater.inflate(R.layout.fragment_thankyou, container, false);
        init();
        return view;
    }

    public void init() {
        super.init();
        // Sets the reference id text; the line is hidden further down.
        tvResponse.setText(getString(R.string.your_reference_id) + getResponse().getRequestUuid());
        ((AppCompatImageView) view.findViewById(R.id.logo)).setImageResource(EFFJava.getRenvoBexMainLogo1());

        // For a guest, login is asynchronous, so the button's final state is decided later in
        // getProfile's callback.
        if (!USER.isLoggedIn()) {
            autoLogin(getActivity().getIntent().getStringExtra("email"), getResponse().getSerialTimeCode());
        } else {
            view.findViewById(R.id.btnViewBooking).setVisibility(View.VISIBLE);
        }
        // After this line the button is hidden; only getProfile's callback, when it runs later,
        // can show it again.
        view.findViewById(R.id.btnViewBooking).setVisibility(View.GONE);

        tvResponse.setVisibility(View.GONE);
        tvYouAreSet.setVisibility(View.GONE);
        tvThankyouMessage.setVisibility(View.GONE);


        view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
        TextView tvWhatsNext = view.findViewById(R.id.tvWhatsNext);
        // Fixed contact message written straight into tvWhatsNext.
        tvWhatsNext.setText("One of our agents will contact you shortly on the number you have provided to discuss your painting requirements with you. If you need to get in touch with us in the meantime, feel free to email us at support@homeservices.example, or call us on 555 000 111.");
    }

    @Override
    public void onClick(View v) {
        // The parent handles the home-screen buttons; the slide-in-left transition is then set for
        // every click, including view booking.
        super.onClick(v);
        if (v.getId() == R.id.btnViewBooking) {
            getBookings(getResponse().getBookingId());
        }
        setTransition(R.anim.slide_in_left);
    }

    /**
     * Fetches all bookings, scans only the new ones for a matching id and opens the first match;
     * if none matches, nothing opens. The wait dialog closes on every outcome, including null.
     */
    public void getBookings(final int bookingId) {
        showWaitDialog();
        new RequestBookings().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int api_call_mode, String message) {
                if (outcome != null) {
                    BookingLists bookings = (BookingLists) outcome.get();
                    for (int i = 0; i < bookings.getNewBookings().size(); i++) {
                        if (bookings.getNewBookings().get(i).getBookingId() == bookingId) {
                            BookingDetailActivityRedesign.start(ThankyouPaintingSoftBookingFragment.this, bookings.getNewBookings().get(i), true, showRateUs);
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
     * On success it saves the token and sets IS_LOGGED_IN before calling getProfile, which checks
     * that flag and would otherwise skip the request. A null outcome stops here and leaves the
     * button hidden.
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
     * Stores the profile, re-evaluates the button against USER.isLoggedIn, then calls
     * registerOnIntercom and starts token refresh and push registration.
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
