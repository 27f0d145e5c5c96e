/*
 * Runs the cleaning-service booking screen. onCreate builds a RequestSMBooking and the step
 * fragments, then binds views and shows the wallet banner. Each booking change goes through
 * updateCost, which uses PRICING to pick one of three displays: a subscription "from" hourly
 * price, a plain cost, or a server-checked coupon price from applyPromo. applyPromo and
 * applyCoupon write the promo code and the coupon-attached flag back to the household model, and
 * the next updateCost reads that flag to choose its branch. getPrereqInfo fetches the price plan
 * and the subscription plans for a city and stores them in Preferences.
 */
package com.renvobex.app.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.DateFormat;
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
import com.renvobex.app.fragments.Step1CleaningFragment;
import com.renvobex.app.fragments.Step2CleaningFragment;
import com.renvobex.app.fragments.SummaryCleaningFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServiceCleaningActivity extends ServiceActivity {

    /**
     * Struck-through pre-coupon price, bound in init; applyPromo shows it when a coupon is
     * accepted and hides it when validation fails.
     */
    TextView discountedPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init because init and showWallet look up views in it.
        setContentView(R.layout.activity_booking);
        // The booking is created for the cleaning service id before any fragment or pricing call
        // reads it through getBooking.
        booking = new RequestSMBooking(getServiceId());

        serviceFragment = Step1CleaningFragment.newInstance();
        serviceFragment2 = Step2CleaningFragment.newInstance();
        serviceCleaningSubscriptionFragment =   CleaningSubscriptionFragment.newInstance();

        init();
        showWallet();
    }

    @Override
    public void init() {
        super.init();
        // The summary bar is not clickable and the details link is hidden, so the summary opens
        // only through showSummary.
        lytSummary.setClickable(false);
        findViewById(R.id.tvViewDetails).setVisibility(View.GONE);
        discountedPrice = findViewById(R.id.discountedPrice);
    }

    @Override
    public void showSummary() {
        showSummary(false);
    }

    @Override
    public void showSummary(boolean doBack) {
        // isComplete is the flag stored by the last updateCost call, so the summary screen sees
        // the completeness of the latest pricing pass.
        BookingSummaryActivity.start(ServiceCleaningActivity.this, isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), doBack);
    }

    @Override
    public Fragment getSummaryFragment() {
        return SummaryCleaningFragment.newInstance();
    }


    @Override
    public void setSubscription(boolean bookingSubscription) {
        super.setSubscription(bookingSubscription);
        // The flag is kept both in the base class and in isSubscribale here.
        this.isSubscribale = bookingSubscription;
    }

    @Override
    public void updateCost(boolean complete, final BookingFragment bookingFragment) {
        try {
            // The one-off cost is computed first; only the non-subscription branch and applyPromo
            // use it.
            int cost = PRICING.calculateCost(getBooking());
            int bookingHours = getBooking().getBookingHours();
            int bookingCleaners = getBooking().getBookingCleaners();
            int noOfWeekDays = getBooking().getNoOfWeekDays();
            //here set subscription true or false
            SubscriptionPricePlan subscriptionPlan = PRICING.getSubscriptionPlan(bookingHours, bookingCleaners, getBooking().getBookingFrequency(), noOfWeekDays);
            // A subscription plan wins only while no coupon is attached; with a coupon the else
            // branch runs and revalidates the coupon at the new cost.
            if (subscriptionPlan != null && !getBooking().getHouseHoldModel().isCouponAttached()) {
                setSubscribale(true);
                try {
                    // The first charge entry's rate is used; an empty list throws, and the inner
                    // catch logs it and leaves the earlier summary text.
                    int rate = subscriptionPlan.getPlanChargesDtoList().get(0).getRate();
                    if (getBooking().isCleaningMaterialNeeded() && subscriptionPlan.getPlanAdditionalChargesAsMap() != null) {
                        // The cleaning-material surcharge is added to the rate before it is
                        // converted to an hourly figure.
                        rate = rate + subscriptionPlan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL();
                    }
                    tvSummary.setText("From " + USER.getCurrency() +
                            PRICING.getSubscriptionHourly(rate, bookingHours, bookingCleaners, noOfWeekDays) + "/hour*"
                    );
                    if (USER.getWallet() > (double) 0) {
                        // With wallet credit the text is overwritten, using the rate minus the
                        // amount USER.getWallet returns for that rate as the input to the hourly
                        // conversion.
                        tvSummary.setText("You pay from: " + USER.getCurrency() + PRICING.getSubscriptionHourly(rate - USER.getWallet(rate), bookingHours, bookingCleaners, noOfWeekDays) + "/hour*");
                    }
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
                try {
                    String appendedText = tvSummary.getText().toString();
                    SpannableString ss1 = new SpannableString(appendedText);
                    // The span runs from the first "/" to the end; if the text has no "/", indexOf
                    // returns -1, setSpan throws, and the catch keeps the text already set.
                    ss1.setSpan(new RelativeSizeSpan(1f), appendedText.indexOf("/"), appendedText.length(), 0);
                    tvSummary.setText(ss1);
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            } else {
                // Through the override below, this also clears the booking's subscription flag.
                setSubscribale(false);
                if (!getBooking().getHouseHoldModel().isCouponAttached()) {
                    tvSummary.setText(USER.getCurrency() + cost);

                    if (USER.getWallet() > (double) 0) {
                        tvSummary.setText("You pay: " + USER.getCurrency() + (cost - USER.getWallet(cost)));
                    }
                    try {
                        String appendedText = tvSummary.getText().toString();
                        SpannableString ss1 = new SpannableString(appendedText);
                        ss1.setSpan(new RelativeSizeSpan(1f), appendedText.indexOf("/"), appendedText.length(), 0);
                        tvSummary.setText(ss1);
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                } else {
                    // With a coupon attached, the price shown is left to the asynchronous
                    // validation callback; this method returns before the response.
                    applyPromo(cost, false, getBooking().getHouseHoldModel().getPromoCode(), bookingFragment);
                }
            }

            // isComplete is set even while applyPromo is pending; if anything above throws, the
            // outer catch skips it and the old value stays.
            isComplete = complete;
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    @Override
    public void setSubscribale(boolean subscribale) {
        super.setSubscribale(subscribale);
        getBooking().setSubscription(subscribale);
        setSubscription(subscribale);
    }


    /**
     * The cost is recomputed from the current booking and handed to the applyCoupon variant, which
     * has no strike-through display.
     */
    public void applyCoupon(String promo, boolean toShow, final BookingFragment bookingFragment) {
        int cost = PRICING.calculateCost(getBooking());
        applyCoupon(cost, toShow, promo, bookingFragment);
    }

    /**
     * The cost is recomputed and passed to applyPromo, the variant that shows the struck-through
     * original price and updates the step-one promo text.
     */
    public void applyCouponNew25(String promo, boolean toShow, final BookingFragment bookingFragment) {
        int cost = PRICING.calculateCost(getBooking());
        applyPromo(cost, toShow, promo, bookingFragment);
    }
    public void applyPromo(final int cost, final boolean toShow, final String promo, final BookingFragment bookingFragment) {
        int bookingHours = getBooking().getBookingHours();
        int bookingCleaners = getBooking().getBookingCleaners();
        // A start date that equals "Select date" in any case is replaced with today's date as
        // yyyy-MM-dd; any other stored start date is sent as is.
        String date = getBooking().getHouseHoldModel().getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getBookingStartDate();
        if (date.equalsIgnoreCase("Select date")) {
            date = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
        }

        RequestCouponValidation couponValidation = new RequestCouponValidation();
        couponValidation.setCouponCode(promo);
        // Any frequency other than the localized "once" string, compared case-insensitively,
        // counts as recurring.
        boolean isRecurring = !getString(R.string.once).equalsIgnoreCase(getBooking().getBookingFrequency());
        couponValidation.setIsRecurring(isRecurring);
        couponValidation.setPrice(cost);
        couponValidation.setServiceId(getServiceId());
        couponValidation.setServiceLocationId(getBooking().getHouseHoldModel().getServiceLocationIdsToAdd());

        CouponRules couponRules = new CouponRules();
        // The rules carry the weekday that DateUtils derives from the chosen date and the booking
        // hours, both as strings.
        couponRules.setDAYS_OF_WEEK(String.valueOf(DateUtils.getBackEndCompatibledayOfWeek(date)));
        couponRules.setHOURS_OF_JOB(String.valueOf(getBooking().getBookingHours()));
        couponValidation.setCouponRules(couponRules);

        couponValidation.setValidDate(date);

        String request = JsonUtil.getInstance().toJson(couponValidation);
        Map<String, JSONObject> params = new HashMap<>();
        try {
            params.put("JSON_REQUEST", new JSONObject(request));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

        // The wait dialog appears only when toShow is set, but the callback always calls
        // hideWaitDialog.
        if (toShow)
            showWaitDialog();
        couponValidation.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                try {
                    // Acceptance means a non-null outcome whose payload is present; that payload
                    // is read as a Coupon.
                    if (outcome != null && outcome.get() != null) {
                        Coupon result = (Coupon) outcome.get();

                        // The original cost is struck through, and the summary shows the final
                        // price as an int via CUtils.getInt.
                        discountedPrice.setText(USER.getCurrency() + cost);
                        discountedPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        discountedPrice.setVisibility(View.VISIBLE);

                        tvSummary.setText(USER.getCurrency() + CUtils.getInt(result.getFinalPrice()));
                        // The step-one fragment gets the saving: a cost of 200 with a final price
                        // of 150 passes 50.
                        if (serviceFragment instanceof Step1CleaningFragment)
                            ((Step1CleaningFragment) serviceFragment).updatePromoText(cost - CUtils.getInt(result.getFinalPrice()));
                        if (USER.getWallet() > (double) 0) {
                            // With wallet credit, the amount USER.getWallet returns for the final
                            // price is subtracted; if it returned 30 for 150, the summary would
                            // show 120.
                            tvSummary.setText(USER.getCurrency() + CUtils.getInt(result.getFinalPrice() - USER.getWallet(result.getFinalPrice())));
                        }

                        // Storing the code, the attached flag and the validation model makes later
                        // updateCost calls go through applyPromo again.
                        getBooking().getHouseHoldModel().setPromoCode(promo);
                        getBooking().getHouseHoldModel().setCouponAttached(true);
                        getBooking().setCouponValidationModel(couponValidation);
                        if (toShow) {
                            showAlert(getString(R.string.coupon_applied));
                            AnalyticsUtils.logUsabilityEvent(getApplicationContext(), "Coupon_Added", promo);

                        }
                    } else {
                        // On rejection the coupon state is reset: strike-through hidden, promo
                        // saving 0, plain cost shown, code emptied, validation model cleared.
                        getBooking().getHouseHoldModel().setCouponAttached(false);
                        discountedPrice.setVisibility(View.GONE);
                        if (serviceFragment instanceof Step1CleaningFragment)
                            ((Step1CleaningFragment) serviceFragment).updatePromoText(0);
                        tvSummary.setText(USER.getCurrency() + cost);
                        if (USER.getWallet() > (double) 0) {
                            tvSummary.setText(USER.getCurrency() + (cost - USER.getWallet(cost)));
                        }
                        getBooking().getHouseHoldModel().setPromoCode("");
                        getBooking().getHouseHoldModel().setCouponAttached(false);
                        getBooking().setCouponValidationModel(null);
                        if (toShow) {
                            // The server message and the failure event are shown only for
                            // user-initiated attempts, where toShow is true.
                            showAlert(message);
                            AnalyticsUtils.logUsabilityEvent(getApplicationContext(), "Coupon_Failed", "Reason", promo + " : " + message);
                        }
                    }

                    try {
                        String appendedText = tvSummary.getText().toString();
                        SpannableString ss1 = new SpannableString(appendedText);
                        ss1.setSpan(new RelativeSizeSpan(1f), appendedText.indexOf("/"), appendedText.length(), 0);
                        tvSummary.setText(ss1);
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                    // The fragment is refreshed after the summary text settles; callers may pass
                    // null to skip this.
                    if (bookingFragment != null)
                        bookingFragment.updateView();

                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }
        });

    }

    /**
     * Revalidates the stored promo code quietly: no dialog, no alert and no fragment refresh.
     */
    public void applyCoupon(final int cost) {
        applyCoupon(cost, false, getBooking().getHouseHoldModel().getPromoCode(), null);
    }
    /**
     * Same request as applyPromo but a lighter display: no strike-through, no step-one promo text,
     * and a "You pay:" prefix when wallet credit exists.
     */
    public void applyCoupon(final int cost, final boolean toShow, final String promo, final BookingFragment bookingFragment) {
        int bookingHours = getBooking().getBookingHours();
        int bookingCleaners = getBooking().getBookingCleaners();


        RequestCouponValidation couponValidation = new RequestCouponValidation();
        couponValidation.setCouponCode(promo);
        boolean isRecurring = !getString(R.string.once).equalsIgnoreCase(getBooking().getBookingFrequency());
        couponValidation.setIsRecurring(isRecurring);
        couponValidation.setPrice(cost);
        couponValidation.setServiceId(getServiceId());
        couponValidation.setServiceLocationId(getBooking().getHouseHoldModel().getServiceLocationIdsToAdd());

        CouponRules couponRules = new CouponRules();
        // As in applyPromo, the "Select date" placeholder is replaced with today's date; any
        // other stored start date is passed as is.
        String date = getBooking().getHouseHoldModel().getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getBookingStartDate();
        if (date.equalsIgnoreCase("Select date")) {
            date = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
        }
        couponRules.setDAYS_OF_WEEK(String.valueOf(DateUtils.getBackEndCompatibledayOfWeek(date)));
        couponRules.setHOURS_OF_JOB(String.valueOf(getBooking().getBookingHours()));
        couponValidation.setCouponRules(couponRules);

        couponValidation.setValidDate(date);

        String request = JsonUtil.getInstance().toJson(couponValidation);
        Map<String, JSONObject> params = new HashMap<>();
        try {
            params.put("JSON_REQUEST", new JSONObject(request));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

        if (toShow)
            showWaitDialog();
        couponValidation.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                try {
                    if (outcome != null && outcome.get() != null) {
                        Coupon result = (Coupon) outcome.get();
                        // The final price is shown without the CUtils.getInt conversion that
                        // applyPromo applies.
                        tvSummary.setText(USER.getCurrency() + result.getFinalPrice());

                        if (USER.getWallet() > (double) 0) {
                            // The wallet amount returned for the final price is subtracted, as in
                            // applyPromo.
                            tvSummary.setText("You pay: " + USER.getCurrency() + (result.getFinalPrice() - USER.getWallet(result.getFinalPrice())));
                        }

                        getBooking().getHouseHoldModel().setPromoCode(promo);
                        getBooking().getHouseHoldModel().setCouponAttached(true);
                        getBooking().setCouponValidationModel(couponValidation);
                        if (toShow) {
                            showAlert(getString(R.string.coupon_applied));
                            AnalyticsUtils.logUsabilityEvent(getApplicationContext(), "Coupon_Added", promo);

                        }
                    } else {
                        // On rejection the plain cost is restored, minus wallet credit if any, and
                        // the stored coupon state is cleared.
                        getBooking().getHouseHoldModel().setCouponAttached(false);
                        tvSummary.setText(USER.getCurrency() + cost);
                        if (USER.getWallet() > (double) 0) {
                            tvSummary.setText("You pay: " + USER.getCurrency() + (cost - USER.getWallet(cost)));
                        }
                        getBooking().getHouseHoldModel().setPromoCode("");
                        getBooking().getHouseHoldModel().setCouponAttached(false);
                        getBooking().setCouponValidationModel(null);
                        if (toShow) {
                            showAlert(message);
                            AnalyticsUtils.logUsabilityEvent(getApplicationContext(), "Coupon_Failed", "Reason", promo + " : " + message);
                        }
                    }

                    // The same "/"-based span step as in updateCost; the text set above has no
                    // "/", so the catch path keeps it.
                    try {
                        String appendedText = tvSummary.getText().toString();
                        SpannableString ss1 = new SpannableString(appendedText);
                        ss1.setSpan(new RelativeSizeSpan(1f), appendedText.indexOf("/"), appendedText.length(), 0);
                        tvSummary.setText(ss1);
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                    // Refresh happens only when a fragment was passed, as with applyPromo.
                    if (bookingFragment != null)
                        bookingFragment.updateView();

                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }
        });

    }

    public void saveStep(int id, int planId) {
        // Any earlier location list is replaced by a one-element list holding this city id, which
        // coupon validation later sends as the service location.
        List<Integer> cities = new ArrayList<>();
        cities.add(id);
        getBooking().getHouseHoldModel().setServiceLocationIdsToAdd(cities);
        getBooking().getHouseHoldModel().setPlanId(planId);
    }

    @Override
    public void getPrereqInfo(final int id) {
        final Map<String,Object> params= new HashMap<>();
        // Both pricing requests share these two parameters: the cleaning service id and the city
        // id.
        params.put("PARAM_PRICING_SERVICE", String.valueOf(getServiceId()));
        params.put("PARAM_PRICING_CITY", String.valueOf(id));

        Request request = new RequestCleaningPricePlan();
        request.addAllParams(params);
        // Without a price plan, a wait dialog appears and navigation waits for the response; with
        // one, the step is saved and details open at once, and the request only refreshes the
        // plan.
        if (PRICING.hasPricePlan() == null) {
            showWaitDialog();
        } else {
            saveStep(id,PRICING.hasPricePlan().getId());
            showDetails(R.anim.slide_in_right);
        }
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                // Checked before the plan is stored below, so details open here only if they were
                // not already opened from an existing plan.
                boolean showDetails = PRICING.hasPricePlan() == null;
                if (outcome!=null && outcome.get()!=null) {
                    PricePlan pricePlan = (PricePlan) outcome.get();
                    Preferences.update("PRICE_PLAN", pricePlan);

                    saveStep(id,pricePlan.getId());
                    if (showDetails)
                        showDetails(R.anim.slide_in_right);
                } else {
                    // On failure, the screen backs out only when no plan was available; otherwise
                    // the earlier plan stays in use.
                    if (showDetails) {
                        showLongToast(message);
                        onBackPressed();
                    }
                }
            }
        });

        // Subscription plans are fetched alongside the price plan; both callbacks call
        // hideWaitDialog, so whichever returns first dismisses it.
        Request request2 = new RequestCleaningSubscriptionPricePlan();
        request2.addAllParams(params);
        request2.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                // The plans are stored only on success; a failure leaves any earlier subscription
                // plans in place.
                if (outcome!=null && outcome.get()!=null) {
                    List<SubscriptionPricePlan> plans= (List<SubscriptionPricePlan>) outcome.get();
                    Preferences.update("SUBSCRIPTION_PRICE_PLAN", plans);
                }
            }
        });
    }

    @Override
    public RequestSMBooking getBooking() {
        // onCreate assigns a RequestSMBooking, so the cast holds for this activity.
        return (RequestSMBooking) booking;
    }

    @Override
    public int getServiceId() {
        // This id keys the booking, both pricing requests and coupon validation.
        return ServicesUtil.getCleaningId();
    }


    @Override
    public void showWallet() {
        final TextView tvWallet = (TextView) findViewById(R.id.tvWallet);
        // The locally known wallet amount is shown at once; the profile request below then
        // replaces it with the server value.
        if (USER.getWallet() > (double) 0) {
            tvWallet.setVisibility(View.VISIBLE);
            tvWallet.setText("You have " + USER.getCurrency() + CUtils.round(USER.getWallet()) + " credit in your wallet! Book now before it expires.");
        } else {
            tvWallet.setVisibility(View.GONE);
        }
        Request request = new RequestProfile();
        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                if (outcome != null && outcome.get() != null) {
                    Profile profile = (Profile) outcome.get();
                    // The fetched profile is stored under USER_PROFILE, and the banner text and
                    // visibility follow the profile's wallet total.
                    Preferences.update("USER_PROFILE", profile);
                    tvWallet.setText("You have " + USER.getCurrency() + CUtils.round(profile.getWallet().getTotalAmount()) + " credit in your wallet! Book now before it expires.");
                    if (profile.getWallet().getTotalAmount() > (double) 0) {
                        tvWallet.setVisibility(View.VISIBLE);
                    } else {
                        tvWallet.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
