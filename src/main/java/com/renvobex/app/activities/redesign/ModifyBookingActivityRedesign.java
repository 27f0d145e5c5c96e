/*
 * Runs the management screens for one booking that is kept in a static field, so setSMBooking must
 * be called before start. onCreate always shows ManageBookingFragment first. When the Intent
 * carries an action code, onCreate then goes straight to the payment-method, address or date/time
 * screen and sets back_to_detail, so Back closes the whole activity. getPricePlan requests the
 * price plan for the booking's service and city. It opens the cleaning or non-cleaning modify
 * fragment either at once, when PRICING already reports a plan, or once the first plan arrives. If
 * the request fails, it shows a toast and finishes.
 */
package com.renvobex.app.activities.redesign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.dal.models.outcomes.PricePlan;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCleaningPricePlan;
import com.renvobex.app.databinding.ActivityCancelRedesignBinding;
import com.renvobex.app.fragments.BookingSelectAddressFragment;
import com.renvobex.app.fragments.ModifyBookingFragment;
import com.renvobex.app.fragments.ModifyLWBookingFragment;
import com.renvobex.app.fragments.redesign.BookingPaymentMethod;
import com.renvobex.app.fragments.redesign.CancelBookingFragmentRedesign;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeManageFragment;
import com.renvobex.app.ui.managebooking.ManageBookingFragment;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyBookingActivityRedesign extends BaseActivity {

    ActivityCancelRedesignBinding binding;
    /**
     * Set only when onCreate opened an action screen directly, so that onBackPressed finishes the
     * activity instead of returning to the management screen.
     */
    public boolean back_to_detail = false;
    /**
     * Action codes passed through start(Context, int) and compared in onCreate; any other value
     * opens only the management screen.
     */
    public static final int ModifyBookingActivityRedesign_ACTION_PERFORM_PAYMENT_METHOD = 13433;
    public static final int ModifyBookingActivityRedesign_ACTION_PERFORM_ADDRESS_REQUEST = 13434;
    public static final int ModifyBookingActivityRedesign_ACTION_PERFORM_DATE_TIME_REQUEST =  12435;

    /**
     * Values stored in action_type by changeAddress and changePaymentMethod; action_type stays 0
     * until one of them runs.
     */
    int address = 1;
    int payment_method = 2;

    int action_type = 0;

    /**
     * onCreate only checks whether the "newtitle" extra exists, so any value, including null,
     * selects the "Job Support" title.
     */
    public static void start(Context context, String newtitle) {
        Intent intent = new Intent(context, ModifyBookingActivityRedesign.class);
        intent.putExtra("newtitle", newtitle);
        context.startActivity(intent);
    }

    public static void start(Context context, int ACTION_TO_PERFORM_PROGRAMATICALLY) {
        Intent intent = new Intent(context, ModifyBookingActivityRedesign.class);
        intent.putExtra("ACTION_TO_PERFORM_PROGRAMATICALLY", ACTION_TO_PERFORM_PROGRAMATICALLY);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_redesign);

        // The title is set before the fragment is created, because ManageBookingFragment takes
        // both the booking and its title through a static setter.
        if(getIntent() != null && getIntent().hasExtra("newtitle")) {
            ManageBookingFragment.setSMBookingArgument(getBooking(), "Job Support");
        } else {
            ManageBookingFragment.setSMBookingArgument(getBooking(), "Manage Booking");
        }
        // The management fragment is added before any action screen below replaces it.
        addFragment(new ManageBookingFragment());

        // hasExtra returned true, so getExtras() is non-null for the comparisons below.
        if(getIntent() != null && getIntent().hasExtra("ACTION_TO_PERFORM_PROGRAMATICALLY")) {
            if(getIntent().getExtras().getInt("ACTION_TO_PERFORM_PROGRAMATICALLY") == ModifyBookingActivityRedesign_ACTION_PERFORM_PAYMENT_METHOD) {
                back_to_detail = true;
                changePaymentMethod();
            } else if(getIntent().getExtras().getInt("ACTION_TO_PERFORM_PROGRAMATICALLY") == ModifyBookingActivityRedesign_ACTION_PERFORM_ADDRESS_REQUEST) {
                back_to_detail = true;
                changeAddress();
            } else if(getIntent().getExtras().getInt("ACTION_TO_PERFORM_PROGRAMATICALLY") == ModifyBookingActivityRedesign_ACTION_PERFORM_DATE_TIME_REQUEST) {
                back_to_detail = true;
                modify();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (back_to_detail)
            finish();
        else
            super.onBackPressed();

        // Applied after both branches, so the fade runs whether the activity finishes or pops a
        // fragment.
        setTransition(R.anim.fade_in);
    }

    /**
     * Shared by every instance and every static caller, and it outlives the activity; getBooking
     * returns null until setSMBooking has been called.
     */
    private static SMBooking booking;

    public static SMBooking getBooking() {
        return booking;
    }

    public static void setSMBooking(SMBooking booking) {
        ModifyBookingActivityRedesign.booking = booking;
    }

    /**
     * The request is sent even when a cached plan exists, so a cached plan shows the fragment at
     * once and is then refreshed in the background.
     */
    public void getPricePlan() {
        // set params to send
        Map<String, Object> params = new HashMap<>();
        params.put("PARAM_PRICING_SERVICE", String.valueOf(getBooking().getServiceId()));
        // The pricing city is found from the booking address's city name, so the booking must have
        // an address with a city.
        int pricingCityId = LocationUtils.getServiceCityIdForCity(getBooking().getAddress().getCity());
        params.put("PARAM_PRICING_CITY", String.valueOf(pricingCityId));

        // send request to get price plan
        Request requestPlan = new RequestCleaningPricePlan();
        requestPlan.addAllParams(params);

        // With no cached plan, only the wait dialog appears here and the modify fragment is added
        // in the callback instead.
        if (PRICING.hasPricePlan() == null) {
            showWaitDialog();
        } else {
            // Cleaning bookings get ModifyBookingFragment; all other services get
            // ModifyLWBookingFragment.
            if (getBooking().getServiceId() ==  ServicesUtil.getCleaningId()) {
                addFragment(ModifyBookingFragment.newInstance());
            } else {
                addFragment(ModifyLWBookingFragment.newInstance());
            }
        }

        requestPlan.send((outcome, status, message) -> {
            hideWaitDialog();
            // Read before the new plan is used, so the fragment is added here only when PRICING
            // still reports no plan, which matches the branch above that skipped adding it.
            boolean firstTime = (PRICING.hasPricePlan() == null);
            if (outcome != null && outcome.get() != null) {
                PricePlan pricePlan = outcome.get();
                Preferences.update("PRICE_PLAN", pricePlan);
                if (firstTime) {
                    if (getBooking().getServiceId() ==  ServicesUtil.getCleaningId()) {
                        addFragment(ModifyBookingFragment.newInstance());
                    } else {
                        addFragment(ModifyLWBookingFragment.newInstance());
                    }
                }
            } else {
                // On failure the activity finishes, even if a cached plan had already opened the
                // modify fragment.
                showLongToast(message);
                finish();
            }
        });
    }

    /**
     * Builds the date/time screen for the static booking. It passes the booking's service code as
     * "s_code" and its city code as "c_code".
     */
    Fragment getModifyBookingFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("s_code", ServicesUtil.getService(booking.getServiceId()).getServiceCode());
        bundle.putString("c_code", LocationUtils.getCityCode(booking.getAddress().getCity()));

        UIDateAndTimeManageFragment fragment = new UIDateAndTimeManageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void modify() {
        Fragment fragment = getModifyBookingFragment();
        replaceFragment(fragment);
    }

    public void cancel() {
        replaceFragment(CancelBookingFragmentRedesign.newInstance());
    }

    BookingSelectAddressFragment bookingSelectAddressFragment;
    BookingPaymentMethod bookingPaymentMethod;

    /**
     * A new address fragment is created on every call, so it always reflects the current booking
     * rather than an earlier screen.
     */
    public void changeAddress() {
        action_type = address;
        bookingSelectAddressFragment = null;
        bookingSelectAddressFragment = BookingSelectAddressFragment.newInstance(getBooking());
        replaceFragment(bookingSelectAddressFragment);
    }

    public void changePaymentMethod() {
        action_type = payment_method;
        bookingPaymentMethod = null;
        bookingPaymentMethod = BookingPaymentMethod.newInstance(getBooking());
        replaceFragment(bookingPaymentMethod);
    }


}
