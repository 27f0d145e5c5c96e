/*
 * Summary and checkout screen for a cleaning booking held as a RequestSMBooking, where the user
 * picks cash or card, applies or removes a promo coupon, and confirms. init wires the payment
 * radio group. Its listener runs updateBooking, which records the payment method and re-validates
 * any coupon, then getCC or setCC, which load a saved card and refresh the card views. Coupon
 * state lives in three places that applyCoupon and removeCoupon keep in step: the booking's
 * household model, the tvApply label and the inherited price fields (cost, totalTax,
 * totalTaxRate). Confirming needs a phone number first. confirmBooking then sends the booking and
 * opens the thank-you screen.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.CreditCardsActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Coupon;
import com.renvobex.app.dal.models.outcomes.CouponRules;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;
import com.renvobex.app.dal.models.outcomes.TaxRate;
import com.renvobex.app.dal.models.requests.RequestCouponValidation;
import com.renvobex.app.dal.models.requests.RequestCreditCards;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.dal.models.requests.RequestUpdateCustomerPhone;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes many inherited fields (view, booking, cost, totalTax, totalTaxRate,
 * etPromocode, btnConfirm and others). Each one is used only after super.init() has run.
 */
public class SummarySMFragment extends SummaryFragment implements View.OnClickListener {
    TextView tvTitle;
    TextView tvPerHour;
    TextView tvExplanation;
    /**
     * Handle of the pulse animation on btnConfirm. While it runs, isBeating is true and onClick
     * ignores every click.
     */
    com.daimajia.androidanimations.library.YoYo.YoYoString beating;


    /**
     * Takes no arguments; the booking is read later through the inherited booking field.
     */
    public static Fragment newInstance() {

        return new SummarySMFragment();
    }

    @Override
    public void init() {

        // Runs before any view lookup here, because the inherited views and the summary list are
        // used right after it.
        super.init();

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        tvPerHour = (TextView) view.findViewById(R.id.tvPerHour);
        tvExplanation = (TextView) view.findViewById(R.id.explanation);

        view.findViewById(R.id.ibClose).setOnClickListener(this);
        tvApply = (TextView) view.findViewById(R.id.tvApply);
        // Prefills a coupon that is already attached, so the next updateBooking finds the code in
        // the field and re-validates it.
        if (getBooking().getHouseHoldModel().isCouponAttached())
            etPromocode.setText(getBooking().getHouseHoldModel().getPromoCode());
        rgPayment = (RadioGroup) view.findViewById(R.id.rgPayment);
        // On every change the listener recolours the buttons, records the method on the booking
        // and re-validates the coupon, because the coupon rules include the payment method. It
        // then loads a card or refreshes the cash views.
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {

                    // Children that are not RadioButtons are skipped, so only real options are
                    // recoloured.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) instanceof RadioButton) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected));
                        }
                    }
                    // If the group is cleared, checkedId is -1, the lookup returns null and the
                    // catch below logs the resulting exception.
                    RadioButton checkedRadioButton = (RadioButton) view.findViewById(checkedId);
                    checkedRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));


                    // Runs before the branch so that setCC reads a payment method that matches the
                    // checked button.
                    updateBooking();

                    if (checkedId == R.id.rbPayByCC) {

                        getCC();
                        // Re-checking a button that is already checked fires no change event, so
                        // this call does not re-enter the listener.
                        updatePaymentMethod(true);


                    } else {

                        setCC();
                        updatePaymentMethod(false);
                    }


                } catch (Exception e) {
                    LOGGER.log(this, e);
                }

            }
        });


        // For a card booking, only the card is loaded. Otherwise checking child 2 fires the
        // listener above, which runs updateBooking and setCC for the cash case.
        if (getBooking().getPaymentMethod().equals("CREDIT_CARD"))
            getCC();
        else {

            ((RadioButton) rgPayment.getChildAt(2)).setChecked(true);
        }

        list.add(new SummaryItem(0, getString(R.string.label_service_schedule), getBooking().getBookingSchedule()));

        list.add(new SummaryItem(99, getString(R.string.label_notes), getBooking().getBookingNotes()));
        list.add(new SummaryItem(98, getString(R.string.label_address), getBooking().getBookingLocation()));
        // Shows the confirm and payment layouts only when the booking is complete and the screen
        // is not in summary-only mode.
        updateView();


        // Set last. Because of that, a card fetch started during init shows no wait dialog (see
        // getCC).
        isScreenLoaded = true;
    }

    /**
     * Keeps three controls in step: the radio group (child 0 for card, child 2 for cash), the
     * image toggles and the disclaimer. Checking a different radio fires the listener, which calls
     * back here. The second call checks a button that is already checked, so the recursion stops
     * after one round.
     */
    public void updatePaymentMethod(boolean isCard) {

        if (isCard) {

            ((RadioButton) rgPayment.getChildAt(0)).setChecked(true);

            ibCash.setImageResource(R.drawable.unchecked);

            ibCard.setImageResource(R.drawable.checked);
        } else {

            ((RadioButton) rgPayment.getChildAt(2)).setChecked(true);

            ibCard.setImageResource(R.drawable.unchecked);

            ibCash.setImageResource(R.drawable.checked);
        }
        setDisclaimerText(isCard);
    }

    public void updateView() {
        if (isBookingComplete && !showSummaryOnly) {
            show(view, new int[]{R.id.lytConfirm, R.id.lytPayment});
        }
    }


    /**
     * A plan already stored on the household model takes priority. Otherwise PRICING picks one
     * from hours, cleaners, frequency and the number of weekdays.
     */
    public SubscriptionPricePlan getSubscriptionPlan() {

        if (getBooking().getHouseHoldModel().getPlan() != null)
            return getBooking().getHouseHoldModel().getPlan();
        else
            return PRICING.getSubscriptionPlan(getBooking().getBookingHours(),
                    getBooking().getBookingCleaners(),
                    getBooking().getBookingFrequency(), getBooking().getNoOfWeekDays());
    }


    @Override
    public void onClick(View v) {
        // The inherited handler always runs, even when the pulse check below then returns early.
        super.onClick(v);
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

            // Clicks are dropped while the confirm button is pulsing.
            if (isBeating())
                return;

            switch (v.getId()) {

                case R.id.btnConfirm:
                case R.id.btnStartSubscription:
                    onConfirmClick();

                    break;

                // Switches to card payment before opening the card screen. The chosen card comes
                // back through onActivityResult.
                case R.id.tvAddNewCard:
                case R.id.tvAddNewCardPlease:
                    updatePaymentMethod(true);
                    CreditCardsActivity.start(this, true, true);
                    setTransition(R.anim.slide_in_right);

                    break;

                case R.id.tvAddOrChangeCC:
                case R.id.tvChangeCardPlease:
                    CreditCardsActivity.start(this, true);
                    setTransition(R.anim.slide_in_right);

                    break;
                // The code is trimmed and upper-cased, and the result is written back into the
                // field so the request uses it. For example, " save10 " becomes "SAVE10". An empty
                // result only shows a toast.
                case R.id.tvApply:

                    etPromocode.setText(etPromocode.getText().toString().trim().toUpperCase());
                    if (CUtils.isEmpty(etPromocode.getText().toString())) {
                        showToast(R.string.enter_valid_promo);


                    } else {

                        // applyCoupon checks the tvApply label. If the label already reads cancel,
                        // this tap removes the coupon instead of applying one.
                        applyCoupon(true);

                    }


                    break;

                case R.id.tvRemovePromo:

                    removeCoupon();

                    break;


                case R.id.ibClose:
                    getActivity().onBackPressed();
                    break;


                case R.id.ibCash:
                case R.id.lytPayByCash:
                    updatePaymentMethod(false);

                    break;

                case R.id.ibCard:
                case R.id.lytPayByCard:
                    updatePaymentMethod(true);

                    break;

                default:
                    break;
            }


        } catch (Exception e) {
            LOGGER.log(this, e);
        }

    }

    /**
     * A booking without a phone number goes through the phone dialog, which calls confirmBooking
     * once a valid number is entered.
     */
    public void onConfirmClick() {
        if (getBooking().isPhoneNoAvailable())
            confirmBooking();
        else
            getPhoneNoAndConfirm();
    }


    public void showActualCost() {

    }

    /**
     * Called from onConfirmClick and from the phone dialog.
     */
    @Override
    public void confirmBooking() {
        // A subscription carries a plan id and never a coupon. updateBooking likewise never
        // re-applies a coupon to a subscription.
        if (getBooking().isSubscription()) {
            SubscriptionPricePlan plan = getSubscriptionPlan();

            getBooking().getHouseHoldModel().setPlanId(plan.getId());
            getBooking().getHouseHoldModel().setPromoCode("");
            getBooking().getHouseHoldModel().setCouponAttached(false);
            getBooking().setCouponValidationModel(null);

        }
        // While a price is still loading, the booking is not sent and the user gets no message.
        if (!isLoadingPrice()) {
            // An area of 0 adds a note in front of the description. The startsWith check keeps
            // repeated confirms from adding it twice.
            if (getBooking().getRequestableAddress().getArea() == 0) {
                String areaNote = "Please confirm my AREA before sending the cleaner. ";
                if (!String.valueOf(getBooking().getDescription()).startsWith(areaNote))
                    getBooking().setDescription(areaNote + getBooking().getDescription());
            }
            showWaitDialog();
            // The call counts as a success only when both the outcome and its value are non-null.
            // Every other case shows the server message as a long toast.
            getBooking().send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {

                    hideWaitDialog();


                    if (outcome != null) {
                        if (outcome.get() != null) {
                            ResponseBooking responseBooking = (ResponseBooking) outcome.get();

                            if (responseBooking != null)
                            {
                                // Conversion parameters use the trimmed currency and the
                                // undiscounted inherited cost.
                                Map<String, Object> params = new HashMap<>();
                                params.put("fb_content_id", bookingEvent);
                                params.put("fb_content_type", "product");
                                params.put("fb_currency", USER.getCurrency().trim());
                                params.put("valueToSum", cost);
                                AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params);
                                ServicesUtil.updateBookingsCount(serviceId);

                                logEventsOnResponse(true, message);


                                // Passes the first service id and the contact email to the
                                // thank-you screen, together with the response.
                                ThankyouActivity.start(SummarySMFragment.this, responseBooking, getBooking().getHouseHoldModel().getServiceIds().get(0), getBooking().getHouseHoldModel().getRequestedContactInformation().getPersonEmail(), getThankyouFragment());
                                setTransition(R.anim.slide_in_right);

                            }
                        } else {
                            showLongToast(message);
                            logEventsOnResponse(false, message);
                        }
                    } else {
                        showLongToast(message);
                        logEventsOnResponse(false, message);
                    }
                }

            });
        }
    }

    /**
     * Builds an OK/Cancel dialog from the item_phone_no layout. An AlertDialog button closes the
     * dialog after its handler, so invalid input closes it with a toast and the user has to press
     * confirm again.
     */
    public void getPhoneNoAndConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.phone_title);
        LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_phone_no, null);
        final EditText input = (EditText) linearLayout.findViewById(R.id.etPhoneNo);
        builder.setView(linearLayout);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // Accepts any non-empty text longer than 5 characters. For example, "123456"
                // passes and "12345" is rejected.
                if (!CUtils.isEmpty(input) && input.getText().toString().length() > 5) {
                    // The phone is stored on the booking before confirmBooking sends it.
                    getBooking().setPhoneNo(input.getText().toString());

                    CUtils.hideKeyboard(getActivity(), getView());

                    // The booking is sent before the server-side phone update. That update runs
                    // only for a logged-in user and does not wait for the booking result.
                    confirmBooking();

                    //update phone on server
                    if (USER.isLoggedIn())
                        USER.updatePhoneNo(getActivity(), new RequestUpdateCustomerPhone(String.valueOf(USER.getCustomerId()), input.getText().toString()));

                } else
                    showToast(getString(R.string.enter_valid_phone_no));
                // Logged on every OK press, whether the number is valid or not, and includes the
                // entered text.
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Entered_Phone_No", input.getText().toString());
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * The tvApply label works as a toggle. When it reads apply, the coupon is validated. Any other
     * label (cancel after a success) removes the coupon.
     */
    @Override
    public void applyCoupon(final boolean isLoader) {
        if (getString(R.string.apply).equalsIgnoreCase(tvApply.getText().toString())) {


            final RequestCouponValidation request = new RequestCouponValidation();
            request.setCouponCode(etPromocode.getText().toString());
            // The booking counts as recurring whenever its frequency is not the "once" string.
            Boolean isRecurring = !getBooking().getBookingFrequency().equalsIgnoreCase(getString(R.string.once));
            request.setIsRecurring(isRecurring);
            request.setPrice(CUtils.getInt(cost));
            request.setServiceId(ServicesUtil.getCleaningId());
            request.setServiceLocationId(getBooking().getHouseHoldModel().getServiceLocationIdsToAdd());
            CouponRules couponRules = new CouponRules();
            String date = getBooking().getDate();
            // The coupon rules carry the weekday of the booking date, the job hours and the
            // current payment method. A change to any of these can change the result, which is why
            // updateBooking re-validates.
            couponRules.setDAYS_OF_WEEK(String.valueOf(DateUtils.getBackEndCompatibledayOfWeek(date)));
            couponRules.setHOURS_OF_JOB(String.valueOf(getBooking().getBookingHours()));
            couponRules.setPAYMENT_METHOD(getBooking().getPaymentMethod());
            request.setCouponRules(couponRules);
            request.setValidDate(date);
            showPricingLoader();
            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    // Both loaders are hidden first, whatever the outcome.
                    hidePricingLoader();
                    hideWaitDialog();
                    try {
                        // On failure the label returns to apply and all coupon state on the
                        // booking is cleared. Later re-validation then finds no code on the
                        // booking.
                        if (outcome == null || outcome.get() == null) {

                            showLongToast(message);
                            if (isLoader)
                                AnalyticsUtils.logUsabilityEvent(getActivity(), "Coupon_Failed", "Reason", etPromocode.getText().toString() + " : " + message);

                            tvApply.setText(R.string.apply);

                            showActualCost();

                            getBooking().getHouseHoldModel().setPromoCode("");
                            getBooking().getHouseHoldModel().setCouponAttached(false);
                            getBooking().setCouponValidationModel(null);


                        } else {
                            Coupon coupon = (Coupon) outcome.get();
                            tvFinalCost.setText(USER.getCurrency() + CUtils.round(coupon.getFinalPrice()));
                            // First pass: a flat 5% tax on the discounted price. For example, a
                            // final price of 200 gives a tax of 10.00 and a shown total of 210. If
                            // the TaxUtil block below throws, these figures stay on screen.
                            totalTax = CUtils.roundAsDouble((coupon.getFinalPrice() / 100.0) * 5.0, 2);
                            double totalTax2 = CUtils.roundAsDouble((cost / 100.0) * 5.0, 2);
                            tvFinalCost.setText(USER.getCurrency() + CUtils.round(coupon.getFinalPrice() + totalTax));
                            tvSubTotalValues.setText(USER.getCurrency() + CUtils.round(coupon.getFinalPrice()) + "\n" + USER.getCurrency() + CUtils.round(totalTax));

                            view.findViewById(R.id.lytTotalWithVAT).setVisibility(View.VISIBLE);

                            // The discount is actual minus final. For example, 250 - 200 is shown
                            // as "- 50".
                            tvDiscount.setText("- " + USER.getCurrency() + CUtils.round(coupon.getActualPrice() - coupon.getFinalPrice()));
                            try {

                                List<TaxRate> taxes = TaxUtil.getApplicableTaxes(getBooking().getBookingDate());
                                double totalTaxAmountCouponApplied = coupon.getFinalPrice();
                                // The wallet is capped at the discounted price, and only the
                                // remainder is taxed. With a final price of 200, a wallet of 300
                                // uses 200 and leaves 0 taxable, while a wallet of 50 leaves 150.
                                if (PRICING.getWalletAmount() > 0) {
                                    double walletAmount = PRICING.getWalletAmount();
                                    if (walletAmount > coupon.getFinalPrice()) walletAmount = coupon.getFinalPrice();
                                    tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(walletAmount));
                                    totalTaxAmountCouponApplied = coupon.getFinalPrice() - walletAmount;
                                    view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
                                } else {
                                    view.findViewById(R.id.lytWallet).setVisibility(View.GONE);
                                }

                                // totalTaxRate is kept in the field because removeCoupon reuses it
                                // for the undiscounted total.
                                totalTaxRate = TaxUtil.getTotalTaxRate(taxes);

                                // Replaces the flat 5% tax with the dated tax rates applied to the
                                // amount after the wallet.
                                totalTax = TaxUtil.getTotalTax(totalTaxAmountCouponApplied, totalTaxRate);
                                totalTax2 = TaxUtil.getTotalTax(coupon.getActualPrice(), totalTaxRate);

                                tvFinalCost.setText(USER.getCurrency() + CUtils.round(totalTaxAmountCouponApplied + totalTax));
                                tvPrice.setText(USER.getCurrency() + CUtils.round(coupon.getActualPrice()));
                                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxes));
                                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxes, totalTaxAmountCouponApplied));


                                // The VAT row shows only when the combined rate is above zero.
                                view.findViewById(R.id.lytTotalWithVAT).setVisibility(totalTaxRate > 0d ? View.VISIBLE : View.GONE);
                                view.findViewById(R.id.lytPrice).setVisibility(View.VISIBLE);


                            } catch (Exception e) {
                                LOGGER.log(this, e);
                            }
                            // On success the discount row and the remove link appear, and the
                            // promo entry row is hidden.
                            view.findViewById(R.id.lytDiscount).setVisibility(View.VISIBLE);
                            tvRemovePromo.setVisibility(View.VISIBLE);


                            view.findViewById(R.id.lytAddPromocode).setVisibility(View.GONE);

                            getBooking().getHouseHoldModel().setPromoCode(etPromocode.getText().toString());
                            getBooking().getHouseHoldModel().setCouponAttached(true);
                            // The validation request itself is stored on the booking, next to the
                            // code and the attached flag.
                            getBooking().setCouponValidationModel(request);


                            // The toast and the analytics event happen only for a tap by the user.
                            // Re-validations from updateBooking pass false.
                            if (isLoader) {
                                showToast(getString(R.string.coupon_applied));
                                AnalyticsUtils.logUsabilityEvent(getActivity(), "Coupon_Added", etPromocode.getText().toString());
                            }

                            // The label now reads cancel, so the next tap on it removes the
                            // coupon.
                            tvApply.setText(android.R.string.cancel);
                        }
                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }

                }
            });


        } else
            removeCoupon();


    }

    /**
     * Restores the undiscounted total. Tax is recomputed from cost with the last stored
     * totalTaxRate. The label returns to apply, which lets a following applyCoupon validate again.
     */
    @Override
    public void removeCoupon() {
        tvApply.setText(R.string.apply);

        totalTax = TaxUtil.getTotalTax(cost, totalTaxRate);
        tvFinalCost.setText(USER.getCurrency() + CUtils.round(cost + totalTax));

        view.findViewById(R.id.lytDiscount).setVisibility(View.GONE);

        // The price row stays visible while the user has a wallet balance.
        if (USER.getWallet() == 0)
            view.findViewById(R.id.lytPrice).setVisibility(View.GONE);

        // Clears the code, the attached flag and the stored validation request together, so no
        // stale coupon can be sent.
        getBooking().getHouseHoldModel().setPromoCode("");
        getBooking().getHouseHoldModel().setCouponAttached(false);
        getBooking().setCouponValidationModel(null);
        showActualCost();

        tvRemovePromo.setVisibility(View.GONE);
        view.findViewById(R.id.lytAddPromocode).setVisibility(View.VISIBLE);

    }

    @Override
    public RequestSMBooking getBooking() {
        // The cast means this fragment works only with a RequestSMBooking. Any other booking type
        // fails with ClassCastException here.
        return (RequestSMBooking) booking;
    }


    /**
     * Sets the label and starts the pulse. Clicks are ignored until stopBeating ends it.
     */
    public void startBeating(int text) {
        btnConfirm.setText(text);
        beating = AnimUtil.pulsate(btnConfirm);
    }

    public void stopBeating(int text) {
        btnConfirm.setText(text);
        // Stops the pulse only if one was ever started.
        if (beating != null)
            beating.stop(true);

    }

    boolean isBeating() {
        return beating != null && beating.isRunning();
    }

    public void logEventsOnResponse(boolean status, String message) {

    }

    @Override
    public String getSummary() {

        // The booking cost as text. A null cost becomes "null".
        return String.valueOf(getBooking().getCost());
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    /**
     * Handles the result of the card screen only. A chosen card is stored and setCC(true)
     * re-validates the coupon. Any other result refetches the saved cards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110: request code of the credit card screen
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            CreditCard creditCard = (CreditCard) data.getSerializableExtra("CC");
            if (creditCard != null)
                getBooking().setCreditCard(creditCard);
            setCC(true);
        } else if (requestCode == 110) {
            resetIfNoMethodAvailable();


        }
        // In the refetch case this runs before the card list returns, so it reflects the card held
        // before the refetch.
        view.findViewById(R.id.lytCard).setVisibility(getBooking().getCreditCard() == null ? View.GONE : View.VISIBLE);

    }

    /**
     * Checks child 0, the card option. This fires the payment listener if card was not already
     * checked.
     */
    public void resetPaymentMethod() {

        ((RadioButton) rgPayment.getChildAt(0)).setChecked(true);
    }


    /**
     * Called from the payment listener and from setCC(true).
     */
    public void updateBooking() {

        // Any checked button other than rbPayByCash counts as credit card.
        getBooking().setPaymentMethod(rgPayment.getCheckedRadioButtonId() == R.id.rbPayByCash ? "CASH_ON_DELIVERY" : "CREDIT_CARD");

        String couponCode = "";
        // Text in the field wins. Otherwise the code stored on the booking is used and written
        // back into the field.
        if (!CUtils.isEmpty(etPromocode.getText().toString()))
            couponCode = etPromocode.getText().toString();
        else
            couponCode = getBooking().getHouseHoldModel().getPromoCode();

        etPromocode.setText(couponCode);
        try {
            if (!CUtils.isEmpty(couponCode) && !getBooking().isSubscription()) {
                // removeCoupon runs first because it resets the label to apply. Without it,
                // applyCoupon would read cancel and remove the coupon instead of validating it
                // against the new payment method.
                removeCoupon();

                applyCoupon(false);
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }


    /**
     * Refreshes the card views without re-validating the coupon.
     */
    public void setCC() {
        setCC(false);

    }

    /**
     * Brings the card views, button labels, the charge notice and the confirm button's enabled
     * state in line with the stored card and the checked payment method.
     */
    public void setCC(boolean isFromCCCode) {

        CreditCard card = getBooking().getCreditCard();
        if (card != null) {
            view.findViewById(R.id.lytCard).setVisibility(View.GONE);
            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);
            view.findViewById(R.id.lytCC).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.tvLast4Characters)).setText("XXXX XXXX XXXX " + getBooking().getCreditCard().getLast4Char());
            ((TextView) view.findViewById(R.id.tvExpiry)).setText("Expires on: " + getBooking().getCreditCard().getExpiryDate());

            // The icon is chosen by a case-insensitive substring of the card platform. A platform
            // containing neither "visa" nor "mastercard" keeps whatever icon and label were there
            // before.
            if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("visa")) {
                ((ImageView) view.findViewById(R.id.ivCard)).setImageResource(R.drawable.visa);
                ((ImageView) view.findViewById(R.id.ivCard)).setColorFilter(null);

                ((TextView) view.findViewById(R.id.tvCardType)).setText("Visa");
            } else if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("mastercard")) {
                ((ImageView) view.findViewById(R.id.ivCard)).setImageResource(R.drawable.mastercard);
                ((ImageView) view.findViewById(R.id.ivCard)).setColorFilter(null);

                ((TextView) view.findViewById(R.id.tvCardType)).setText("MasterCard");

            }
            if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("visa")) {
                ((ImageView) view.findViewById(R.id.ivCardNew)).setImageResource(R.drawable.visa);
                ((ImageView) view.findViewById(R.id.ivCardNew)).setColorFilter(null);

                ((TextView) view.findViewById(R.id.tvCardTypeNew)).setText("Visa");
            } else if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("mastercard")) {
                ((ImageView) view.findViewById(R.id.ivCardNew)).setImageResource(R.drawable.mastercard);
                ((ImageView) view.findViewById(R.id.ivCardNew)).setColorFilter(null);

                ((TextView) view.findViewById(R.id.tvCardTypeNew)).setText("MasterCard");

            }

            ((TextView) view.findViewById(R.id.tvLast4CharactersNew)).setText("XXXX XXXX XXXX " + getBooking().getCreditCard().getLast4Char());


            view.findViewById(R.id.lytCardAddedInfo).setVisibility(View.VISIBLE);

            view.findViewById(R.id.tvPayByCard).setVisibility(View.GONE);
            view.findViewById(R.id.tvAddNewCardPlease).setVisibility(View.GONE);
            view.findViewById(R.id.lytCard).setVisibility(View.GONE);
            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);

            btnConfirm.setText(R.string.btn_confirm_booking);

            btnSubscribe.setText(R.string.btn_subscribe);


        } else {
            ((ImageView) view.findViewById(R.id.ivCardNew)).setImageResource(R.drawable.ic_credit_card);

            view.findViewById(R.id.lytCardAddedInfo).setVisibility(View.GONE);
            view.findViewById(R.id.tvPayByCard).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvAddNewCardPlease).setVisibility(View.GONE);


            // With no saved card, both buttons read next.
            btnConfirm.setText(getString(R.string.btn_next));
            btnSubscribe.setText(getString(R.string.btn_next));
        }


        // For cash, the confirm and subscribe labels are set whether or not a card exists,
        // overriding the next labels set above.
        if (getBooking().getPaymentMethod().equals("CREDIT_CARD")) {


            view.findViewById(R.id.lytCard).setVisibility(View.GONE);
            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);

        } else {

            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);
            view.findViewById(R.id.lytCard).setVisibility(View.GONE);

            btnConfirm.setText(R.string.btn_confirm_booking);

            btnSubscribe.setText(R.string.btn_subscribe);


        }

        // The charge notice shows only for card payment when no card is stored.
        if (getBooking().getCreditCard() == null && getBooking().getPaymentMethod().equals("CREDIT_CARD")) {
            view.findViewById(R.id.tvCardChargeInfo).setVisibility(View.VISIBLE);

        } else
            view.findViewById(R.id.tvCardChargeInfo).setVisibility(View.GONE);
        // Only callers passing true (the card screen result and the card refetch) re-validate the
        // coupon.
        if (isFromCCCode) {
            updateBooking();

        }
        // The method is read again from the radio group after updateBooking, so it matches the
        // checked button.
        getBooking().setPaymentMethod(rgPayment.getCheckedRadioButtonId() == R.id.rbPayByCash ? "CASH_ON_DELIVERY" : "CREDIT_CARD");
        // Confirm is enabled for cash, or for card payment once a card is stored.
        CUtils.enableButton(btnConfirm, getBooking().getPaymentMethod().equals("CASH_ON_DELIVERY") || getBooking().getCreditCard() != null);
    }

    /**
     * A card already held on the booking is reused without a request. Otherwise the saved cards
     * are fetched and the first one is taken.
     */
    public void getCC() {

        if (getBooking().getCreditCard() != null) {
            setCC();
        } else {
            if (isScreenLoaded)
                showWaitDialog();
            final RequestCreditCards request = new RequestCreditCards();

            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    hideWaitDialog();
                    if (outcome != null) {

                        List<CreditCard> cards = (List<CreditCard>) outcome.get();
                        if (cards != null && !cards.isEmpty()) {
                            getBooking().setCreditCard(cards.get(0));
                        }
                        // setCC runs even when the list is empty, so the no-card views appear. A
                        // null outcome only hides the dialog.
                        setCC();
                    }
                }
            });

        }


    }

    /**
     * Always refetches, unlike getCC. An empty list clears the stored card. setCC(true) then
     * refreshes the views and re-validates the coupon.
     */
    public void resetIfNoMethodAvailable() {
        final RequestCreditCards request = new RequestCreditCards();

        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                hideWaitDialog();
                if (outcome != null) {

                    List<CreditCard> cards = (List<CreditCard>) outcome.get();
                    if (cards != null && !cards.isEmpty()) {
                        getBooking().setCreditCard(cards.get(0));
                    } else
                        getBooking().setCreditCard(null);
                    setCC(true);
                }
            }
        });

    }


    @Override
    public void updateCCInfo(CreditCard creditCard) {
        if (creditCard != null) {


            getBooking().setCreditCard(creditCard);
            getBooking().setPaymentMethod("CREDIT_CARD");

        }

    }

    @Override
    public boolean isSubscription() {
        return getBooking().isSubscription();
    }


}
