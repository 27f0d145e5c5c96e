/*
 * Drives the cleaning booking flow: it creates a RequestSMBooking for the cleaning service, holds
 * the step, subscription and summary fragments, and keeps the price line in tvSummary current.
 * updateCost chooses between a subscription plan price and the regular hourly cost. When a coupon
 * is attached it hands off to applyCoupon, which validates the code with the server and rewrites
 * the same line from the response. getPrereqInfo fetches the city's price plan and subscription
 * plans into Preferences, and saveStep records the city and plan on the booking. The wallet
 * balance is shown from cached user data and then refreshed from the profile.
 */
package com.renvobex.app.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Coupon;
import com.renvobex.app.dal.models.outcomes.CouponRules;
import com.renvobex.app.dal.models.outcomes.PricePlan;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCleaningPricePlan;
import com.renvobex.app.dal.models.requests.RequestCleaningSubscriptionPricePlan;
import com.renvobex.app.dal.models.requests.RequestCouponValidation;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.BookingFragment;
import com.renvobex.app.fragments.CleaningSubscriptionFragment;
import com.renvobex.app.fragments.Step1SaudiCleaningFragment;
import com.renvobex.app.fragments.Step2SaudiCleaningFragment;
import com.renvobex.app.fragments.SummarySaudiCleaningFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServiceSaudiCleaningActivity extends ServiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        // getBooking() casts this field to RequestSMBooking, so it must hold that type for
        // updateCost, applyCoupon and saveStep to work.
        booking = new RequestSMBooking(getServiceId());
        serviceFragment = Step1SaudiCleaningFragment.newInstance();
        serviceFragment2 = Step2SaudiCleaningFragment.newInstance();
        serviceCleaningSubscriptionFragment = CleaningSubscriptionFragment.newInstance();
        init();
        // showWallet looks up tvWallet in the layout, so it has to run after setContentView.
        showWallet();
    }

    @Override
    public void showSummary() {
        showSummary(false);
    }

    @Override
    public void showSummary(boolean isGetQuote) {
        // isComplete is the flag last written by updateCost from its isProceed argument.
        BookingSummaryActivity.start(ServiceSaudiCleaningActivity.this,
                isComplete,
                getServiceId(),
                getService().getBookingEvent(),
                getSummaryFragment(), isGetQuote);
    }

    @Override
    public Fragment getSummaryFragment() {
        return SummarySaudiCleaningFragment.newInstance();
    }

    @Override
    public void setSubscription(boolean isSubscribale) {
        super.setSubscription(isSubscribale);
        // Keeps this class's own isSubscribale field in step with the inherited state.
        this.isSubscribale = isSubscribale;
    }

    @Override
    public void updateCost(boolean isProceed, BookingFragment bookingFragment) {
        try {
            int costpertime = PRICING.calculateCost(getBooking());
            int bookingHours = getBooking().getBookingHours();
            int bookingCleaners = getBooking().getBookingCleaners();
            int noOfWeekDays = getBooking().getNoOfWeekDays();
            SubscriptionPricePlan subscriptionPricePlan = PRICING.getSubscriptionPlan(bookingHours, bookingCleaners, getBooking().getBookingFrequency(), noOfWeekDays);
            if (subscriptionPricePlan == null) {
                setSubscribale(false);
                if (!getBooking().getHouseHoldModel().isCouponAttached()) {
                    // With a wallet balance the line is replaced by a you-pay price: the cost
                    // minus the part that USER.getWallet(cost) returns for it, then converted to
                    // hourly.
                    tvSummary.setText(getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getHourly((double) costpertime, bookingHours, bookingCleaners)));
                    if (USER.getWallet() > 0)
                        tvSummary.setText(getString(R.string.you_pay) + " " + getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getHourly((double) costpertime - USER.getWallet((double) costpertime), bookingHours, bookingCleaners)));
                    try {
                        String perhrspstr1 = tvSummary.getText().toString();
                        SpannableString spanable1 = new SpannableString(perhrspstr1);
                        // The span runs from the first slash to the end. If the text has no slash,
                        // indexOf gives -1 and setSpan throws; the catch logs it and the unspanned
                        // text stays.
                        spanable1.setSpan(new RelativeSizeSpan(1.0f), perhrspstr1.indexOf("/"), perhrspstr1.length(), 0);
                        tvSummary.setText(spanable1);
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                } else {
                    // On the coupon path tvSummary is set in the server callback, not here.
                    applyCoupon(costpertime, false, getBooking().getHouseHoldModel().getPromoCode(), bookingFragment);
                }
            } else {
                setSubscribale(true);
                try {
                    // The plan price is the rate of the first charge entry. An empty list throws
                    // here, the catch logs it, and tvSummary keeps its previous text.
                    int price = subscriptionPricePlan.getPlanChargesDtoList().get(0).getRate();
                    // The cleaning material surcharge is added only when materials are needed and
                    // the plan carries an additional-charges map.
                    if (getBooking().isCleaningMaterialNeeded() && subscriptionPricePlan.getPlanAdditionalChargesAsMap() != null) {
                        price += subscriptionPricePlan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL();
                    }
                    tvSummary.setText(getString(R.string.from) + " " + getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getSubscriptionHourly((double) price, bookingHours, bookingCleaners, noOfWeekDays)));
                    if (USER.getWallet() > 0)
                        tvSummary.setText(getString(R.string.you_pay_from) + " " + getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getSubscriptionHourly((double) price - USER.getWallet((double) price), bookingHours, bookingCleaners, noOfWeekDays)));
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
                try {
                    String perhrspstr1 = tvSummary.getText().toString();
                    SpannableString spanable1 = new SpannableString(perhrspstr1);
                    spanable1.setSpan(new RelativeSizeSpan(1.0f), perhrspstr1.indexOf("/"), perhrspstr1.length(), 0);
                    tvSummary.setText(spanable1);
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }
            // Reached only when nothing above escaped to the outer catch. A failure in
            // calculateCost or in the plan lookup leaves isComplete at its old value, which
            // showSummary later passes on.
            this.isComplete = isProceed;
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

    }

    @Override
    public void setSubscribale(boolean subscribale) {
        // Propagates the flag to three places: the inherited state, the booking request, and
        // setSubscription, which also updates the local isSubscribale field.
        super.setSubscribale(subscribale);
        getBooking().setSubscription(subscribale);
        setSubscription(subscribale);
    }

    /**
     * Validates a code entered by the user against the booking's current cost from PRICING.
     */
    public void applyCoupon(String couponCode, boolean isCoupon, BookingFragment bookingFragment) {
        applyCoupon(PRICING.calculateCost(getBooking()), isCoupon, couponCode, bookingFragment);
    }

    /**
     * Re-applies the coupon already stored on the booking for the given price. Because isCoupon is
     * false and bookingFragment is null, it shows no wait dialog or alert and refreshes no
     * fragment.
     */
    public void applyCoupon(int finalPrice2) {
        applyCoupon(finalPrice2, false, getBooking().getHouseHoldModel().getPromoCode(), null);
    }


    /**
     * Validates couponCode with the server for prevPrice and updates both the price line and the
     * booking's coupon state from the answer. isCoupon marks a user-initiated attempt; only then
     * are the wait dialog, the alert and the analytics event shown or logged.
     */
    public void applyCoupon(final int prevPrice, final boolean isCoupon, String couponCode, final BookingFragment bookingFragment) {

        final int bookingHours = getBooking().getBookingHours();
        final int bookingCleaners = getBooking().getBookingCleaners();
        RequestCouponValidation requestModel = new RequestCouponValidation();
        requestModel.setCouponCode(couponCode);
        // The booking counts as recurring whenever its frequency differs, ignoring case, from the
        // localized once string.
        requestModel.setIsRecurring(getString(R.string.once).equalsIgnoreCase(getBooking().getBookingFrequency()) ? false : true);
        requestModel.setPrice(prevPrice);
        requestModel.setServiceId(getServiceId());
        requestModel.setServiceLocationId(getBooking().getHouseHoldModel().getServiceLocationIdsToAdd());
        CouponRules couponRules = new CouponRules();
        // The coupon rules and valid date come from the requested start date, so the booking
        // details must already be filled in. A null anywhere in this chain throws before the
        // request is sent.
        String bookingStartDate = getBooking().getHouseHoldModel().getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getBookingStartDate();
        couponRules.setDAYS_OF_WEEK(String.valueOf(DateUtils.getBackEndCompatibledayOfWeek(bookingStartDate)));
        couponRules.setHOURS_OF_JOB(String.valueOf(getBooking().getBookingHours()));
        requestModel.setCouponRules(couponRules);
        requestModel.setValidDate(bookingStartDate);
        String jsonObj = JsonUtil.getInstance().toJson(requestModel);
        Map<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("JSON_REQUEST", new JSONObject(jsonObj));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        if (isCoupon) {
            showWaitDialog();
        }
        requestModel.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                // Called even when no dialog was shown, so every response hides it.
                hideWaitDialog();
                try {
                    if (outcome != null && outcome.get() != null) {

                        // A non-null outcome means the coupon was accepted. Its final price
                        // replaces prevPrice in the line, and the code, the attached flag and the
                        // request model are stored so the booking carries the validated coupon.
                        Coupon coupon = (Coupon) outcome.get();
                        tvSummary.setText(getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getHourly(coupon.getFinalPrice(), bookingHours, bookingCleaners)));
                        if (USER.getWallet() > 0) {
                            tvSummary.setText(getString(R.string.you_pay) + " " + getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getHourly(coupon.getFinalPrice() - USER.getWallet(coupon.getFinalPrice()), bookingHours, bookingCleaners)));

                        }
                        getBooking().getHouseHoldModel().setPromoCode(couponCode);
                        getBooking().getHouseHoldModel().setCouponAttached(true);
                        getBooking().setCouponValidationModel(requestModel);
                        if (isCoupon) {
                            showAlert(getString(R.string.coupon_applied));
                            AnalyticsUtils.logUsabilityEvent(getApplicationContext(), "Coupon_Added", couponCode);
                        }
                    } else {
                        // On rejection the line falls back to prevPrice and all coupon state is
                        // cleared. updateCost therefore shows the plain price until a code is
                        // attached again.
                        getBooking().getHouseHoldModel().setCouponAttached(false);
                        tvSummary.setText(getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getHourly(prevPrice, bookingHours, bookingCleaners)));
                        if (USER.getWallet() > 0) {
                            tvSummary.setText(getString(R.string.you_pay) + " " + getString(R.string.per_hour_staric, USER.getCurrency() + PRICING.getHourly(prevPrice - USER.getWallet(prevPrice), bookingHours, bookingCleaners)));
                        }
                        getBooking().getHouseHoldModel().setPromoCode("");
                        getBooking().getHouseHoldModel().setCouponAttached(false);
                        getBooking().setCouponValidationModel(null);
                        if (isCoupon) {
                            showAlert(message);
                            AnalyticsUtils.logUsabilityEvent(getApplicationContext(), "Coupon_Failed", "Reason", couponCode + " : " + message);
                        }
                    }
                    try {
                        String perhrspstr1 = tvSummary.getText().toString();
                        SpannableString spanable1 = new SpannableString(perhrspstr1);
                        spanable1.setSpan(new RelativeSizeSpan(1.0f), perhrspstr1.indexOf("/"), perhrspstr1.length(), 0);
                        tvSummary.setText(spanable1);
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                    // Lets the calling fragment redraw after the booking's coupon state changed;
                    // the null passed by applyCoupon(int) skips this.
                    if (bookingFragment != null) {
                        bookingFragment.updateView();
                    }
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }
        });
    }

    /**
     * Stores the city as the only service location, plus the chosen plan id. applyCoupon later
     * sends that location list with the coupon request.
     */
    public void saveStep(int cityId, int planId) {
        List<Integer> areaIds = new ArrayList<>();
        areaIds.add(cityId);
        getBooking().getHouseHoldModel().setServiceLocationIdsToAdd(areaIds);
        getBooking().getHouseHoldModel().setPlanId(planId);
    }


    @Override
    public void getPrereqInfo(final int cityId) {
        Map<String, Object> requestParameters = new HashMap<>();
        requestParameters.put("PARAM_PRICING_SERVICE", String.valueOf(getServiceId()));
        requestParameters.put("PARAM_PRICING_CITY", String.valueOf(cityId));

        final Request request = new RequestCleaningPricePlan();
        request.addAllParams(requestParameters);
        if (PRICING.hasPricePlan() == null) {
            showWaitDialog();
        } else {
            saveStep(cityId, PRICING.hasPricePlan().getId());
            showDetails(R.anim.slide_in_right);
        }
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                // shp is read before this response's plan is stored. It is true only when no plan
                // was available at this point, matching the branch that showed the wait dialog
                // instead of the details.
                boolean shp = (PRICING.hasPricePlan() == null) ? true : false;

                if (outcome != null && outcome.get() != null) {
                    PricePlan pricePlan = (PricePlan) outcome.get();
                    Preferences.update("PRICE_PLAN", pricePlan);
                    saveStep(cityId, pricePlan.getId());
                    if (shp)
                        showDetails(R.anim.slide_in_right);
                } else {
                    // Without any plan the flow cannot continue, so the error is shown and the
                    // screen is left. When a plan was already available, the failure is ignored.
                    if (shp) {
                        showLongToast(message);
                        onBackPressed();
                    }

                }
            }
        });

        Request planRequest = new RequestCleaningSubscriptionPricePlan();
        planRequest.addAllParams(requestParameters);
        planRequest.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                // Both callbacks hide the dialog, so it closes on whichever response arrives
                // first, possibly before the price plan is in.
                hideWaitDialog();
                if (outcome != null && outcome.get() != null) {
                    List<SubscriptionPricePlan> plans = (List<SubscriptionPricePlan>) outcome.get();
                    // A failed request stores nothing, leaving any list saved earlier in place.
                    Preferences.update("SUBSCRIPTION_PRICE_PLAN", plans);
                }
            }
        });

    }

    @Override
    public RequestSMBooking getBooking() {
        // The cast holds because onCreate assigns a RequestSMBooking to booking.
        return (RequestSMBooking) booking;
    }

    @Override
    public int getServiceId() {
        return ServicesUtil.getCleaningId();
    }

    @Override
    public void showWallet() {
        final TextView tvWallet = (TextView) findViewById(R.id.tvWallet);
        if (USER.getWallet() > 0) {
            tvWallet.setVisibility(View.VISIBLE);
            // Right-to-left locales get the Arabic text; all others get the English one.
            if (LocaleUtils.isRTL())
                tvWallet.setText("لديك  " + USER.getCurrency() + CUtils.round(USER.getWallet()) + " سعودي في محفظتك. احجز الآن قبل انتهاء مدتها");
            else
                tvWallet.setText("You have " + USER.getCurrency() + CUtils.round(USER.getWallet()) + " credit in your wallet! Book now before it expires.");

        } else {
            tvWallet.setVisibility(View.GONE);

        }
        RequestProfile request = new RequestProfile();
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                // A failed profile request leaves the cached message and visibility as they were.
                if (outcome != null && outcome.get() != null) {
                    Profile profile = (Profile) outcome.get();
                    Preferences.update("USER_PROFILE", profile);
                    if (LocaleUtils.isRTL())
                        tvWallet.setText("لديك  " + USER.getCurrency() + CUtils.round(USER.getWallet()) + " سعودي في محفظتك. احجز الآن قبل انتهاء مدتها");
                    else
                        tvWallet.setText("You have " + USER.getCurrency() + CUtils.round(profile.getWallet().getTotalAmount()) + " credit in your wallet! Book now before it expires.");

                    if (profile.getWallet().getTotalAmount() > 0) {
                        tvWallet.setVisibility(View.VISIBLE);
                    } else {
                        tvWallet.setVisibility(View.GONE);

                    }
                }


            }
        });
    }
}
