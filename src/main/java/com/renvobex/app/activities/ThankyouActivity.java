/*
 * Shows a thank-you screen after a booking by hosting a fragment that the caller supplies. Each
 * start overload puts booking details into the Intent extras, stores the fragment in a static
 * field and starts the activity. onCreate adds that fragment and onDestroy clears the field. Going
 * back sends the user home with a flag that asks for a rating prompt.
 */
package com.renvobex.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.ResponseZohoBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.LOGGER;

public class ThankyouActivity extends BaseActivity {
    /**
     * The fragment is handed over through this static field, not the Intent, so start must set it
     * before the activity is created; onDestroy sets it back to null.
     */
    private static Fragment thankyouFragment;

    public static void start(Fragment fragment, ResponseBooking booking, int serviceId, String email, Fragment fragment2) {
        Intent intent = new Intent(fragment.getActivity(), ThankyouActivity.class);
        intent.putExtra("RESPONSE_BOOKING", booking);
        intent.putExtra("SERVICE", serviceId);
        intent.putExtra("email", email);
        thankyouFragment = fragment2;
        fragment.startActivity(intent);
    }

    /**
     * Same as the first overload, plus PAYMENT_METHOD telling whether payment was made online.
     */
    public static void start(Fragment fragment, ResponseBooking booking, int serviceId, boolean isOnlinePayment, String email, Fragment fragment2) {
        Intent intent = new Intent(fragment.getActivity(), ThankyouActivity.class);
        intent.putExtra("RESPONSE_BOOKING", booking);
        intent.putExtra("SERVICE", serviceId);
        intent.putExtra("email", email);
        intent.putExtra("PAYMENT_METHOD", isOnlinePayment);
        thankyouFragment = fragment2;
        fragment.startActivity(intent);
    }

    /**
     * Same as the first overload, plus BOOKING_TYPE carrying isCategoryAvailable.
     */
    public static void start(Fragment fragment, ResponseBooking booking, int serviceId, String email, Fragment fragment2, boolean isCategoryAvailable) {
        Intent intent = new Intent(fragment.getActivity(), ThankyouActivity.class);
        intent.putExtra("RESPONSE_BOOKING", booking);
        intent.putExtra("SERVICE", serviceId);
        intent.putExtra("email", email);
        intent.putExtra("BOOKING_TYPE", isCategoryAvailable);
        thankyouFragment = fragment2;
        fragment.startActivity(intent);
    }

    /**
     * Same as the first overload, plus the QUOTE flag.
     */
    public static void start(Fragment fragment, ResponseBooking booking, int serviceId, String email, boolean isQuote, Fragment fragment2) {
        Intent intent = new Intent(fragment.getActivity(), ThankyouActivity.class);
        intent.putExtra("RESPONSE_BOOKING", booking);
        intent.putExtra("SERVICE", serviceId);
        intent.putExtra("email", email);
        intent.putExtra("QUOTE", isQuote);
        thankyouFragment = fragment2;
        fragment.startActivity(intent);
    }


    /**
     * Sends no RESPONSE_BOOKING; it passes the quote, decline and payment flags together with
     * EVENT_ID instead.
     */
    public static void start(Fragment fragment, int serviceId, String email, boolean isQuote, Fragment fragment2, int eventId, boolean isDecline, boolean isOnlinePayment) {
        Intent intent = new Intent(fragment.getActivity(), ThankyouActivity.class);
        intent.putExtra("SERVICE", serviceId);
        intent.putExtra("email", email);
        intent.putExtra("QUOTE", isQuote);
        intent.putExtra("DECLINE", isDecline);
        intent.putExtra("EVENT_ID", eventId);
        intent.putExtra("PAYMENT_METHOD", isOnlinePayment);
        thankyouFragment = fragment2;
        fragment.startActivity(intent);
    }

    /**
     * Same extras as the first overload, but for the other booking response type, under the same
     * RESPONSE_BOOKING key.
     */
    public static void start(Fragment fragment, ResponseZohoBooking booking, int serviceId, String email, Fragment fragment2) {
        Intent intent = new Intent(fragment.getActivity(), ThankyouActivity.class);
        intent.putExtra("RESPONSE_BOOKING", booking);
        intent.putExtra("SERVICE", serviceId);
        intent.putExtra("email", email);
        thankyouFragment = fragment2;
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        addFragment(thankyouFragment);
    }

    @Override
    protected void onDestroy() {
        thankyouFragment = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A rating prompt is requested when the stored booking count is even and the user has not
        // rated yet. For example, a count of 4 gives 4 % 2 == 0, so rate is true; 3 gives false.
        // Since Java's remainder keeps the sign, -1 gives -1, which is also false.
        boolean rate = false;
        try {
            if (Preferences.getInt("NO_OF_TOTAL_BOOKINGS") != -1) {
                Preferences.getInt("NO_OF_TOTAL_BOOKINGS");
            }
            if ((Preferences.getInt("NO_OF_TOTAL_BOOKINGS")) % 2 == 0 && !Preferences.getBoolean("RATED")) {
                rate = true;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        // Home is started after super.onBackPressed, with the slide-in-left transition.
        HomeActivity.start(ThankyouActivity.this, rate);
        setTransition(R.anim.slide_in_left);
    }
}
