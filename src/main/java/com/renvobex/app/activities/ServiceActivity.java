/*
 * Hosts the shared screen for booking a service: it wraps a layout in a common shell with an
 * action bar, title, summary link, wallet banner and a continue button, then steps through booking
 * fragments. The current booking request, price plans, the validated voucher and the completion
 * flag are held in fields that fragments and network callbacks read and update. Tax rates, the
 * service switch flag and the wallet balance are fetched in the background and cached in
 * Preferences. Coupons are checked in two network steps: voucher lookup and date check, then
 * rule-based validation, after which the cost is refreshed. The continue button is bound in
 * onResume, so anything that touches it needs onResume to have run.
 */
package com.renvobex.app.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.ValidatedVoucher2;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.PaintingPricePlan;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.ResponsePaintingPrice;
import com.renvobex.app.dal.models.outcomes.TaxInfo;
import com.renvobex.app.dal.models.outcomes.Voucher;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestGetTaxRates;
import com.renvobex.app.dal.models.requests.RequestGetVoucher;
import com.renvobex.app.dal.models.requests.RequestMoveOutPainting;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.dal.models.requests.RequestServiceSwitch;
import com.renvobex.app.dal.models.requests.RequestValidateVoucher2;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.BookingFragment;
import com.renvobex.app.fragments.CleaningSubscriptionFragment;
import com.renvobex.app.fragments.Step2CleaningFragment;
import com.renvobex.app.fragments.Step2SMFragment;
import com.renvobex.app.fragments.Step2SaudiCleaningFragment;
import com.renvobex.app.fragments.SummaryHandymanHourlyFragment;
import com.renvobex.app.fragments.ZohoFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Date;
import java.util.List;

public class ServiceActivity extends BaseActivity implements View.OnClickListener, BookingFragment.OnNext {

    /**
     * Read from the "SERVICE" intent extra in setContentView; validateWithOptions and getService
     * rely on it being set.
     */
    SupportedService service;

    View ibInfo, lytSummary, actionBar;
    TextView tvPromoApplied;

    Button btnContinue;
    /**
     * serviceFragment is the first booking step, shown again by bookNew and
     * showSignInUpOrContinue; serviceFragment2 is the step onNext moves to when no earlier branch
     * applies.
     */
    BookingFragment serviceFragment, serviceFragment2, serviceQuoteOrBooking;
    /**
     * Shown by onNext only when the service can be subscribed to and the user is on a cleaning
     * step.
     */
    BookingFragment serviceCleaningSubscriptionFragment;


    TextView tvTitle, tvSummary;
    LWPricePlan lwPricePlan;
    PaintingPricePlan paintingPricePlan;
    /**
     * Starts true, then setContentView overwrites it from the cached "SWITCHED_" preference and
     * later from the server answer; showWallet hides the wallet banner while it is false.
     */
    boolean serviceSwitched = true;
    boolean isQuote = false;
    boolean isSubscription = false;
    boolean isSubscribale = false;

    public boolean isSubscribale() {
        return isSubscribale;
    }

    public void setSubscribale(boolean subscribale) {
        isSubscribale = subscribale;
    }

    @Override
    public void setQuote(boolean isQuote) {
        this.isQuote = isQuote;
    }

    @Override
    public void setSubscription(boolean isSubscription) {
        this.isSubscription = isSubscription;
    }

    @Override
    public boolean isQuote() {
        return this.isQuote;
    }

    /**
     * Wraps the given layout in the activity_service shell so every service screen shares the same
     * action bar and buttons. Adding it at index 0 puts it below any views the frame already
     * holds.
     */
    public void setContentView(int layoutId) {
        View parentView = LayoutInflater.from(this).inflate(R.layout.activity_service, null);
        View contantView = LayoutInflater.from(this).inflate(layoutId, null);
        FrameLayout frameLayout = (FrameLayout) parentView.findViewById(R.id.activity_content);
        frameLayout.addView(contantView, 0);
        setContentView(parentView);

        // Must run before anything calls getService, since many methods read service without a
        // null check.
        service = getIntent().getParcelableExtra("SERVICE");
        actionBar = findViewById(R.id.actionBar);
        findViewById(R.id.home).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvSummary = (TextView) findViewById(R.id.summary);
        lytSummary = findViewById(R.id.lytSummary);
        lytSummary.setOnClickListener(this);

        ibInfo = findViewById(R.id.ibInfo);
        ibInfo.setOnClickListener(this);
        tvPromoApplied = (TextView) findViewById(R.id.tvPromoApplied);
        // Both requests start on every setContentView call; their results only go to Preferences
        // or to the title and wallet banner, not to this method.
        getTaxRates();
        updateSwitch();

    }

    /**
     * Caches the tax rate and tax type lists under "TAX_RATES" and "TAX_TYPES"; a null outcome or
     * null TaxInfo leaves the old cached values in place.
     */
    public void getTaxRates() {
        new RequestGetTaxRates().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {
                if (outcome != null) {
                    TaxInfo taxInfo = outcome.get();
                    if (taxInfo != null) {
                        Preferences.update("TAX_RATES", taxInfo.getTaxRateList());
                        Preferences.update("TAX_TYPES", taxInfo.getTaxTypeList());
                    }
                }
            }
        });
    }

    /**
     * Needs btnContinue, which is only assigned in onResume.
     */
    public void updateBtnContiuneText(String text) {
        btnContinue.setText(text);
    }

    /**
     * Applies a promo code saved under "last_promo" to a Zoho booking, then starts loading
     * prerequisite data for the user's current city. The stored code is cleared once applied, so
     * it is used at most once. "NEW20" is applied only when the profile marks a new customer;
     * otherwise it stays stored and the booking gets no code.
     */
    public void init() {
        String couponCode = Preferences.getString("last_promo");
        if (getBooking() instanceof RequestCreateZohoBooking && !CUtils.isEmpty(couponCode)) {
            if (!((couponCode).equalsIgnoreCase("NEW20"))) {
                RequestCreateZohoBooking bookingRequest = (RequestCreateZohoBooking) getBooking();
                bookingRequest.setCouponCode(couponCode);
                setBooking(bookingRequest);
                Preferences.update("last_promo", "");
            } else if (((couponCode).equalsIgnoreCase("NEW20") && USER.getProfile().getIsNewCustomer())) {
                RequestCreateZohoBooking bookingRequest = (RequestCreateZohoBooking) getBooking();
                bookingRequest.setCouponCode(couponCode);
                setBooking(bookingRequest);
                Preferences.update("last_promo", "");
            }
        } else if (getBooking() instanceof RequestSMBooking) {
            CUtils.isEmpty(couponCode);
        }
        getPrereqInfo(LocationUtils.getServiceCityIdForCity(USER.getCurrentCity()));
    }

    /**
     * When the service was booked before, the sign-in-or-continue path runs; the transition
     * animation is set in every case.
     */
    public void showDetails(int anim) {
        if (ServicesUtil.bookedBefore(getServiceId())) {
            showSignInUpOrContinue();
        }
        setTransition(anim);
    }

    /**
     * Closes the screen only when finishIfBooked is true; with false it does nothing, so back and
     * cancel leave the user on the current step.
     */
    public void showDetails(int anim, boolean finishIfBooked) {
        if (finishIfBooked) {
            finish();
        }
    }

    /**
     * A user who is not logged in is sent to LoginActivity; a logged-in user gets the button
     * section back and the first booking step in place of the top back-stack entry. A successful
     * result for request code 103 routes back here through onActivityResult.
     */
    public void showSignInUpOrContinue() {
        if (!USER.isLoggedIn()) {
            LoginActivity.start(this);
            setTransition(R.anim.slide_in_right);
        } else {
            try {
                findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStackImmediate();
                replaceFragment(serviceFragment);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void bookNew() {
        findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
        getSupportFragmentManager().popBackStackImmediate();
        replaceFragment(serviceFragment);
    }

    public Request getBooking() {
        return booking;
    }

    /**
     * The request the fragments fill in; its runtime type (Zoho booking, SM booking, move-out
     * painting) decides the coupon, plan and navigation branches below.
     */
    Request booking;
    Request lastBooking;

    /**
     * Loaded lazily from Preferences under "last_" plus the service's booking event and kept after
     * the first read. getBooking must already be non-null, because its class tells Preferences
     * which type to rebuild.
     */
    public Request getLastBooking() {
        if (lastBooking == null) {
            lastBooking = Preferences.getObject("last_" + getService().getBookingEvent(), getBooking().getClass());
        }
        return lastBooking;
    }

    public void setLastBooking(Request lastBooking) {
        this.lastBooking = lastBooking;
    }

    public void setBooking(Request booking) {
        this.booking = booking;
    }

    /**
     * Hiding the action bar and continue button also makes the content background transparent;
     * showing them restores white.
     */
    public void toggleMenu(boolean show) {
        if (!show) {
            actionBar.setVisibility(View.GONE);
            btnContinue.setVisibility(View.GONE);
            findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(ServiceActivity.this, R.color.transparent));
        } else {
            actionBar.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.VISIBLE);
            findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(ServiceActivity.this, R.color.white));
        }
    }

    boolean isComplete;

    /**
     * Enables continue to match the step's completeness and stores that state for later callbacks.
     * For a Zoho booking with a coupon, no validated voucher yet and a positive price, it starts a
     * silent validation. Once a voucher result is stored, the check fails, so the round trip
     * through validateWithOptions does not repeat.
     */
    public void updateCost(boolean isComplete, BookingFragment bookingFragment) {
        this.isComplete = isComplete;
        CUtils.enableButton(btnContinue, isComplete);
        if (getBooking() instanceof RequestCreateZohoBooking) {

            int originalCost = CUtils.getInt(getPrice());
            if (((RequestCreateZohoBooking) getBooking()).isCouponAdded() && validatedVoucher == null && originalCost > 0) {
                String couponCode = ((RequestCreateZohoBooking) getBooking()).getCouponCode();
                validateVoucher(couponCode, false, originalCost);
            }
        }
    }

    /**
     * cityId is not used here; this only moves on to showDetails with a slide-in-right animation.
     */
    public void getPrereqInfo(int cityId) {
        showDetails(R.anim.slide_in_right);
    }

    public String getMinimumPrice() {
        return null;
    }

    /**
     * Returns null here; updateCost and validateVoucher pass the price through CUtils.getInt, and
     * updateCost only validates when that result is above zero.
     */
    public String getPrice() {
        return null;
    }



    /**
     * Marks the booking complete before opening the summary, so BookingSummaryActivity gets
     * isComplete true.
     */
    public void showDirectSummary() {
        isComplete = true;
        showSummary(false);
    }

    public void showSummary() {
        showSummary(false);
    }

    /**
     * removeLast is passed on unchanged to BookingSummaryActivity; the summary link uses true, the
     * plain showSummary uses false.
     */
    public void showSummary(boolean removeLast) {
        BookingSummaryActivity.start(this, isComplete, getServiceId(), getPrice(), getService().getBookingEvent(), getSummaryFragment(), removeLast);
    }

    public Fragment getSummaryFragment() {
        return SummaryHandymanHourlyFragment.newInstance();
    }

    public SupportedService getService() {
        return service;
    }

    public void setService(SupportedService service) {
        this.service = service;
    }

    /**
     * Returns 0 here, so updateSwitch reads and writes the key "SWITCHED_0" and bookedBefore
     * checks service 0.
     */
    public int getServiceId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ibInfo:

                break;
            case R.id.lytSummary:
                showSummary(true);
                break;
            case R.id.home:
                onBackPressed();
                break;
            // Hands the tap to the first fragment in the manager's list; an empty list or a
            // fragment that is not a BookingFragment throws and is only logged.
            case R.id.btnContinue:
                try {
                    CUtils.hideKeyboard(ServiceActivity.this, getCurrentFocus());
                    FragmentManager fm = getSupportFragmentManager();
                    ((BookingFragment) fm.getFragments().get(0)).onNextRequest();
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }

                break;
        }
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    /**
     * Only request code 103 is handled: success goes back to the sign-in-or-continue path, and
     * cancel closes the screen if the service was booked before.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    showSignInUpOrContinue();
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 103:
                    showDetails(R.anim.slide_in_left, ServicesUtil.bookedBefore(getServiceId()));
                    break;
            }
        }
    }

    /**
     * With one back-stack entry left, the stack is not popped; the screen closes only if the
     * service was booked before. The slide-in-left transition is set on both paths.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            showDetails(R.anim.slide_in_left, ServicesUtil.bookedBefore(getServiceId()));
        } else {
            super.onBackPressed();
        }
        setTransition(R.anim.slide_in_left);
    }

    @Override
    public void onNext() {
        // Moving on is blocked while any attached photo is still uploading.
        if (getBooking() instanceof RequestCreateZohoBooking) {
            List<Photo> photos = ((RequestCreateZohoBooking) getBooking()).getAttachmentsList();
            for (int index = 0; photos != null && index < photos.size(); index++) {
                if (photos.get(index).isUploading()) {
                    showToast(R.string.uploading_photos);
                    return;
                }
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.getFragments().get(0);
        // Branch order matters: the first match wins. The SM step goes to the summary when the
        // service cannot be subscribed to, and the subscription step always does. A cleaning step
        // with a coupon on the household model goes to the summary. Otherwise a subscribable
        // cleaning step opens the subscription fragment, or step two is shown if set. With none of
        // these, the summary opens.
        if ((f instanceof Step2SMFragment && !isSubscribale) || (f instanceof CleaningSubscriptionFragment)) {
            showSummary();
            return;
        } else if (f instanceof Step2CleaningFragment && ((RequestSMBooking) getBooking()).getHouseHoldModel().isCouponAttached()) {
            showSummary();
            return;
        } else if (isSubscribale && (f instanceof Step2CleaningFragment || f instanceof Step2SaudiCleaningFragment) && serviceCleaningSubscriptionFragment != null) {
            replaceFragment(serviceCleaningSubscriptionFragment, true);
            return;
        } else if (serviceFragment2 != null) {
            replaceFragment(serviceFragment2, true);
            return;
        }
        showSummary();
    }


    @Override
    public void updateNextState(boolean isEnable) {
        CUtils.enableButton(btnContinue, isEnable);
    }

    public BookingFragment getStep2() {
        return serviceFragment2;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Bound on every resume, so btnContinue is null until the first onResume.
        btnContinue = (Button) findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(this);

        // Re-validates an already accepted coupon against the current price on resume, so the
        // stored voucher matches the latest cost.
        if (validatedVoucher != null && (getBooking() instanceof RequestCreateZohoBooking) && ((RequestCreateZohoBooking) getBooking()).isCouponAdded()) {
            String couponCode = ((RequestCreateZohoBooking) getBooking()).getCouponCode();
            validateVoucher(couponCode, false, CUtils.getInt(getPrice()));

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fm = getSupportFragmentManager();
        // Permission results are forwarded only when the first fragment is a ZohoFragment; other
        // fragments do not get them from here.
        if (fm.getFragments().size() > 0 && fm.getFragments().get(0) instanceof ZohoFragment) {
            Fragment f = fm.getFragments().get(0);
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Result of the last voucher validation; null means no valid voucher, which lets updateCost
     * try again.
     */
    ValidatedVoucher2 validatedVoucher;


    /**
     * When show is true, a wait dialog and error toasts appear; silent calls from updateCost and
     * onResume skip both but still call hideWaitDialog. A found voucher that passes the date check
     * moves on to validateWithOptions; a failed date check or a missing voucher clears
     * validatedVoucher.
     */
    public void validateVoucher(String couponCode, boolean show, int cost) {

        if (show)
            showWaitDialog();
        int originalCost = CUtils.getInt(cost);

        new RequestGetVoucher(couponCode).send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String message) {
                if (outcome != null) {
                    Voucher voucher = outcome.get();

                    if (isValidDateTime(voucher)) {
                        validateWithOptions(voucher, couponCode, show, originalCost);
                    } else {
                        hideWaitDialog();
                        if (show) {
                            showToast(R.string.promo_invalid_date);
                        }
                        validatedVoucher = null;
                    }
                } else {
                    hideWaitDialog();
                    if (show) {
                        showToast(R.string.invalid_promo);
                    }
                    validatedVoucher = null;
                }
            }
        });
    }


    /**
     * A voucher with no expiration date is always valid. With a start date, now must fall in
     * [start, end): for a start at hour 10 and an end at hour 20, hour 15 passes and hour 20
     * fails, since the end is exclusive. With no start date, now must be before the end. Any parse
     * error returns false.
     */
    public boolean isValidDateTime(Voucher voucher) {
        boolean valid = true;
        try {
            Date startDate = DateUtils.parseDate(voucher.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date endDate = DateUtils.parseDate(voucher.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date today = new Date();

            if (voucher.getExpirationDate() != null && !(voucher.getStartDate() != null && today.getTime() >= startDate.getTime() && today.getTime() < endDate.getTime())) {
                if (!(voucher.getStartDate() == null && today.getTime() < endDate.getTime())) {
                    valid = false;
                }
            }

        } catch (Exception e) {
            LOGGER.log(this, e);
            return false;
        }
        return valid;
    }


    /**
     * Sends the price and code with rules for service, sub-service, payment method and city, all
     * mapped to metadata values. The booking must be a RequestCreateZohoBooking or the cast
     * throws. On success the result is stored and updateCost reruns with the saved isComplete.
     */
    public void validateWithOptions(Voucher voucher, String couponCode, boolean show, int originalCost) {
        RequestValidateVoucher2 requestGetVoucher = new RequestValidateVoucher2(originalCost, couponCode);
        requestGetVoucher.addRule("service", MAPPER.getServiceForMetaData(service.getBookingEvent()));
        requestGetVoucher.addRule("sub_service", MAPPER.getSubServiceForMetaData(service.getBookingEvent()));
        requestGetVoucher.addRule("payment_method", (((RequestCreateZohoBooking) getBooking()).getPaymentMethodMetaData()));
        requestGetVoucher.addRule("city", MAPPER.getMetaValue(USER.getCurrentCity()));

        requestGetVoucher.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String message) {
                hideWaitDialog();
                if (outcome != null) {
                    validatedVoucher = outcome.get();
                    updateCost(isComplete, null);
                } else
                    validatedVoucher = null;
            }
        });
    }

    public void updatePrices(String nextPrice) {
        setTitle(getService().getName());
    }

    public void updatePrices() {
    }

    /**
     * Shows the cached balance at once, then refreshes it from the profile request and caches the
     * profile under "USER_PROFILE". The banner is visible only when the balance is positive and
     * the service switch is on.
     */
    public void showWallet() {
        TextView tvWallet = (TextView) findViewById(R.id.tvWallet);
        if (USER.getWallet() > 0 && isServiceSwitched()) {
            tvWallet.setVisibility(View.VISIBLE);
            tvWallet.setText("You have " + USER.getCurrency() + CUtils.round(USER.getWallet()) + " credit in your wallet! Book now before it expires.");
        } else {
            tvWallet.setVisibility(View.GONE);
        }

        new RequestProfile().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {
                if (outcome != null && outcome.get() != null) {
                    Profile profile = outcome.get();
                    Preferences.update("USER_PROFILE", profile);
                    tvWallet.setText("You have " + USER.getCurrency() + CUtils.round(profile.getWallet().getTotalAmount()) + " credit in your wallet! Book now before it expires.");
                    if (profile.getWallet().getTotalAmount() > 0 && isServiceSwitched()) {
                        tvWallet.setVisibility(View.VISIBLE);
                    } else {
                        tvWallet.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Both id getters expect a plan to be set; with none, the call on a null plan throws.
     */
    public int getLWPricePlanId() {
        return getLWPricePlan().getId();
    }

    public int getPaintingPricePlanId() {
        return getPaintingPricePlan().getId();
    }


    public ResponsePaintingPrice getPriceDetails() {
        return null;
    }


    public LWPricePlan getLWPricePlan() {
        return lwPricePlan;
    }

    public PaintingPricePlan getPaintingPricePlan() {
        return paintingPricePlan;
    }

    /**
     * Also copies the plan into the booking when it is a Zoho booking, so the request sent later
     * carries it.
     */
    public void setLWPricePlan(LWPricePlan lwPricePlan) {
        this.lwPricePlan = lwPricePlan;
        if (getBooking() instanceof RequestCreateZohoBooking) {
            ((RequestCreateZohoBooking) getBooking()).setPricePlan(lwPricePlan);
        }
    }

    public void setPaintingPricePlan(PaintingPricePlan paintingPricePlan) {
        this.paintingPricePlan = paintingPricePlan;
        if (getBooking() instanceof RequestMoveOutPainting) {
            ((RequestCreateZohoBooking) getBooking()).setPaintingPricePlan(this.paintingPricePlan);
        }
    }

    /**
     * Uses the cached "SWITCHED_" plus service id flag until the server answers; the answer is
     * cached, then prices and the wallet banner refresh. The wait dialog opens only after the
     * request is built, so a failed service lookup is logged without leaving a dialog open.
     */
    public void updateSwitch() {
        serviceSwitched = Preferences.getBoolean("SWITCHED_" + getServiceId());
        try {
            RequestServiceSwitch requestApplicableServices = new RequestServiceSwitch(ServicesUtil.getService(getServiceId()).getServiceCode());
            showWaitDialog();
            requestApplicableServices.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int id, String message) {
                    if (outcome != null) {
                        try {
                            boolean chkSwitch = outcome.get();
                            Preferences.update("SWITCHED_" + getServiceId(), chkSwitch);
                            serviceSwitched = chkSwitch;
                            updatePrices();
                            showWallet();
                        } catch (Exception ex) {
                            LOGGER.log(this, ex);
                        }
                    }
                    hideWaitDialog();
                }
            });

        } catch (Exception ex) {
            LOGGER.log(this, ex);
        }
    }

    public boolean isServiceSwitched() {
        return serviceSwitched;
    }

    public void setServiceSwitched(boolean serviceSwitched) {
        this.serviceSwitched = serviceSwitched;
    }
}
