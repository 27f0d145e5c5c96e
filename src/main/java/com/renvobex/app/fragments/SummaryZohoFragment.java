/*
 * Drives the booking review screen: it fills the summary rows, shows the price breakdown with tax,
 * wallet credit and coupon discount, lets the user pick card or cash payment, and sends the
 * booking. Pricing state (cost, totalTax, totalTaxRate, addtionalCharges) and the booking request
 * come from the parent SummaryFragment and are rewritten by initPrices, validateWithOptions and
 * removeCoupon, which all redraw the same price views. A coupon goes through two calls in order:
 * validateVoucher fetches the voucher and checks its date window locally, then validateWithOptions
 * asks the server for the discount under service, payment method and city rules. Confirming
 * follows the chain confirm, then an optional coupon redemption, then confirmBooking, then the
 * thank-you screen. init must run first because every other method looks up views it has bound or
 * that the parent holds.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.CreditCardsActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.adapters.AttachmentsAdapter;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.ValidatedVoucher2;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.ResponseZohoBooking;
import com.renvobex.app.dal.models.outcomes.TaxRate;
import com.renvobex.app.dal.models.outcomes.Voucher;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestCreditCards;
import com.renvobex.app.dal.models.requests.RequestGetVoucher;
import com.renvobex.app.dal.models.requests.RequestUpdateCustomerPhone;
import com.renvobex.app.dal.models.requests.RequestValidateVoucher2;
import com.renvobex.app.dal.models.requests.RequestVoucherRedemption2;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SummaryZohoFragment extends SummaryFragment implements View.OnClickListener {
    /**
     * Header, discounted-total and per-hour labels looked up in init; tvCost is bound to the
     * R.id.tvDiscount view.
     */
    TextView tvTitle, tvDiscountedCost, tvPerHour, tvCost;

    public static Fragment newInstance() {
        return new SummaryZohoFragment();
    }

    /**
     * Binds the views, wires the payment radio group, picks the starting payment method, appends
     * the summary rows, shows attachments when there are any, and switches the layout between
     * booking mode and quote-request mode.
     */
    @Override
    public void init() {
        super.init();

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvDiscountedCost = (TextView) view.findViewById(R.id.tvDiscountedCost);
        tvPerHour = (TextView) view.findViewById(R.id.tvPerHour);
        tvCost = (TextView) view.findViewById(R.id.tvDiscount);

        view.findViewById(R.id.ibClose).setOnClickListener(this);
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);

        // The confirm and payment sections are made visible only for a completed booking that is
        // not being shown read-only.
        if (isBookingComplete && !showSummaryOnly)
            show(view, new int[]{R.id.lytConfirm, R.id.lytPayment});

        rgPayment = (RadioGroup) view.findViewById(R.id.rgPayment);
        // On each payment change, every radio button is first reset to the unselected colour so
        // only the newly checked one stays highlighted; any exception here is logged and swallowed
        // so the screen stays usable.
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) instanceof RadioButton)
                            ((RadioButton) group.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected));
                    }

                    final RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
                    radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                    // updateBooking runs before the card lookup so the booking's payment method
                    // and any coupon re-check already reflect the new choice.
                    updateBooking();

                    if (checkedId == R.id.rbPayByCC) {
                        getCC();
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
        // A booking that already pays by card loads its card details; any other method checks
        // child 2 of the group, which updatePaymentMethod(false) also treats as cash.
        if (getBooking().getPaymentMethod().equals("CREDIT_CARD"))
            getCC();

        else
            ((RadioButton) rgPayment.getChildAt(2)).setChecked(true);

        // Rows are appended to the inherited summary list; the first argument of each SummaryItem
        // is passed through unchanged.
        list.add(new SummaryItem(0, "Residence type:", getBooking().getResidenceType()));
        list.add(new SummaryItem(97, "Your job details:", getBooking().getBookingNotes()));
        list.add(new SummaryItem(-111, "Service:", ServicesUtil.getServiceName(serviceId)));
        list.add(new SummaryItem(-110, "Service date:", getBooking().getBookingSchedule()));
        list.add(new SummaryItem(-109, "Address:", getBooking().getBookingLocation()));
        // The attachment grid is shown only when the list is non-empty and its first photo is not
        // of type CAMERA; in that case the summary adapter is told it has attachments and a
        // five-column grid gets its own adapter.
        if (getBooking().getAttachmentsList() != null &&
                getBooking().getAttachmentsList().size() > 0 &&
                getBooking().getAttachmentsList().get(0).getType() != Photo.TYPE.CAMERA) {
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rvPhotos);
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            view.findViewById(R.id.labelAttachments).setVisibility(View.VISIBLE);
            List<Photo> attch = getBooking().getAttachmentsList();
            adapter.setHasAttachemnts(true);
            adapter.notifyDataSetChanged();
            rv.setAdapter(new AttachmentsAdapter(SummaryZohoFragment.this, attch));
            rv.setNestedScrollingEnabled(false);

        } else {
            view.findViewById(R.id.labelAttachments).setVisibility(View.GONE);
        }

        // Set only after the initial card lookup above, so getCC skips the wait dialog on first
        // load and shows it on later lookups.
        isScreenLoaded = true;

        // A quote hides the booking widgets and confirm section; the submit-request button and
        // next-steps panel appear only when the screen is not summary-only.
        if (getBooking().isQuote()) {
            view.findViewById(R.id.lytBookingWidgets).setVisibility(View.GONE);
            view.findViewById(R.id.lytConfirm).setVisibility(View.GONE);


            if (!showSummaryOnly) {
                view.findViewById(R.id.btnSubmitRequest).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btnSubmitRequest).setOnClickListener(this);
                view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
            }

            tvTitle.setText("REVIEW REQUEST DETAILS");
        } else {

            tvTitle.setText("REVIEW BOOKING DETAILS");

        }
    }

    /**
     * Keeps the radio group and the two check-mark images in step: card checks child 0 and marks
     * ibCard, cash checks child 2 and marks ibCash; the disclaimer text is then switched to match.
     */
    public void updatePaymentMethod(boolean isCC) {
        if (isCC) {
            ((RadioButton) rgPayment.getChildAt(0)).setChecked(true);
            ibCash.setImageResource(R.drawable.unchecked);
            ibCard.setImageResource(R.drawable.checked);

        } else {
            ((RadioButton) rgPayment.getChildAt(2)).setChecked(true);
            ibCard.setImageResource(R.drawable.unchecked);
            ibCash.setImageResource(R.drawable.checked);
        }

        setDisclaimerText(isCC);
    }

    /**
     * Rebuilds the price breakdown from a price string with no coupon applied. Wallet credit is
     * subtracted only when the booking is switched and the wallet holds a positive amount; tax is
     * computed on the net amount plus additional charges.
     */
    public void initPrices(String amount) {
        try {
            cost = CUtils.getDouble(amount);
            // A zero price, including a string that CUtils.getDouble reads as 0, hides the
            // breakdown, the confirm section and the promo field instead of showing a zero total.
            if (cost != 0) {
                List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().getDateForTax());
                if (getBooking().isSwitched() && PRICING.getWalletAmount() > 0.0) {
                    double wallet = PRICING.getWalletAmount();
                    tvPrice.setText(USER.getCurrency() + CUtils.round(cost));

                    // Wallet credit is capped at the cost so the net amount never goes below the
                    // additional charges: cost 100 with wallet 150 deducts only 100.
                    if (wallet > cost)
                        wallet = cost;
                    tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(wallet));
                    view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lytPrice).setVisibility(View.VISIBLE);

                    // Example: cost 100, wallet 30, additional charges 10 gives a taxed base of
                    // 100 - 30 + 10 = 80, and the displayed total is 80 plus the tax computed on
                    // 80.
                    double summary = cost;
                    summary = summary - wallet + addtionalCharges;

                    totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                    totalTax = TaxUtil.getTotalTax(summary, totalTaxRate);

                    if (addtionalCharges > 0.0) {
                        view.findViewById(R.id.lytMaterialCharge).setVisibility(View.VISIBLE);
                        tvAdditionalPrice.setText(USER.getCurrency() + addtionalCharges);
                    } else {
                        view.findViewById(R.id.lytMaterialCharge).setVisibility(View.GONE);
                    }
                    tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                    tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, summary));
                    // The VAT total row appears only when the applicable tax rates add up to more
                    // than zero.
                    view.findViewById(R.id.lytTotalWithVAT).setVisibility(totalTaxRate > 0 ? View.VISIBLE : View.GONE);
                    tvDiscountedCost.setText(USER.getCurrency() + CUtils.round(summary + totalTax));
                } else {
                    // Without wallet credit the taxed base is cost plus additional charges, and
                    // the separate original-price row is hidden because it would equal the base
                    // price.
                    double summary = cost;
                    summary = summary + addtionalCharges;
                    totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                    totalTax = TaxUtil.getTotalTax(summary, totalTaxRate);
                    tvDiscountedCost.setText(USER.getCurrency() + CUtils.round(summary + totalTax));
                    if (addtionalCharges > 0.0) {
                        view.findViewById(R.id.lytMaterialCharge).setVisibility(View.VISIBLE);
                        tvAdditionalPrice.setText(USER.getCurrency() + addtionalCharges);
                    } else {
                        view.findViewById(R.id.lytMaterialCharge).setVisibility(View.GONE);
                    }
                    tvPrice.setText(USER.getCurrency() + CUtils.round(cost));
                    tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                    tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, summary));
                    view.findViewById(R.id.lytTotalWithVAT).setVisibility(totalTaxRate > 0 ? View.VISIBLE : View.GONE);
                    view.findViewById(R.id.lytPrice).setVisibility(View.GONE);


                }
            } else {
                view.findViewById(R.id.lytPriceBreakdown).setVisibility(View.GONE);
                view.findViewById(R.id.lytConfirm).setVisibility(View.GONE);
                view.findViewById(R.id.lytPromoCode).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

        // These run even after an exception above; the subtotal stored here is the pre-wallet
        // cost, and totalTax keeps whatever value it last had when the price was zero.
        getBooking().setSubtotal(String.valueOf(cost));
        getBooking().setTax(String.valueOf(totalTax));
        showOrHidePerHour();
    }

    /**
     * Handles clicks from this fragment's own views and any the parent routes here, after the
     * parent's handler has run and the keyboard has been hidden; exceptions are logged so a
     * failing action does not crash the screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        try {

            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

            switch (v.getId()) {
                case R.id.lytPayByCard:
                case R.id.ibCard:

                    updatePaymentMethod(true);

                    break;

                case R.id.lytPayByCash:
                case R.id.ibCash:

                    updatePaymentMethod(false);

                    break;
                case R.id.ibClose:
                    getActivity().onBackPressed();
                    break;

                case R.id.tvAddNewCardPlease:
                case R.id.tvAddNewCard:

                    updatePaymentMethod(true);
                    CreditCardsActivity.start(this, true, true);
                    setTransition(R.anim.slide_in_right);
                    break;

                case R.id.tvChangeCardPlease:
                case R.id.tvAddOrChangeCC:
                    CreditCardsActivity.start(this, true);
                    setTransition(R.anim.slide_in_right);
                    break;

                case R.id.btnConfirm:

                    // Paying by card with no card on the booking opens the add-card flow in the
                    // host activity instead of confirming.
                    if (getBooking().getPaymentMethod().equals("CREDIT_CARD") &&
                            getBooking().getCreditCard() == null) {
                        ((BookingSummaryActivity) getActivity()).showAddCC();
                        return;
                    }

                    // A booking without a contact phone first asks for one; the dialog then calls
                    // confirm itself.
                    if (CUtils.isEmpty(getBooking().getContactInformation().getPersonPhone()))
                        getPhoneNoAndConfirm();
                    else
                        confirm();
                    break;

                case R.id.btnSubmitRequest:

                    submitRequest();

                    break;

                // Clears the applied discount first, then empties the booking's coupon code so
                // onResume and updateBooking do not re-apply it.
                case R.id.tvRemovePromo:
                    removeCoupon();
                    getBooking().setCouponCode("");
                    break;


                case R.id.tvApply:

                    applyCoupon(true);
                    break;


            }

        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }


    /**
     * tvApply doubles as a toggle: while it reads the apply string it validates the typed code,
     * otherwise it acts as cancel and removes the current coupon.
     */
    @Override
    public void applyCoupon(boolean showLoader) {


        // The comparison ignores case and uses the string resource, so the label set in
        // validateWithOptions and removeCoupon decides which branch runs.
        if (tvApply.getText().toString().equalsIgnoreCase(tvApply.getResources().getString(R.string.apply))) {

            // The code is trimmed and upper-cased in the field itself, so later reads of
            // etPromocode see the normalised text.
            etPromocode.setText(etPromocode.getText().toString().trim().toUpperCase());

            if (!CUtils.isEmpty(etPromocode))
                validateVoucher(etPromocode.getText().toString(), showLoader);

        } else {
            removeCoupon();
        }

    }

    /**
     * First step of coupon validation: fetches the voucher by code and passes it on only if the
     * booking date lies within the voucher's validity window. showLoader only controls whether
     * failure toasts appear; the pricing loader is always shown.
     */
    public void validateVoucher(String promocode, boolean showLoader) {

        showPricingLoader();

        final boolean showAlerts = showLoader;

        // The discount is worked out on the integer value CUtils.getInt yields for the original
        // price, and that same value becomes the displayed cost.
        final int finalCost = CUtils.getInt(getBooking().getOriginalPrice());

        new RequestGetVoucher(promocode).send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {

                if (outcome != null) {

                    Voucher ov = (Voucher) outcome.get();

                    // An unknown code (null outcome) and an out-of-date code both end in
                    // removeCoupon, which restores the undiscounted prices.
                    if (isValidDateTime(ov)) {
                        validateWithOptions(ov, promocode, showAlerts, finalCost);
                    } else {
                        hidePricingLoader();
                        hideWaitDialog();
                        if (showLoader)
                            showToast("This promo code can’t be used for the date you selected.");

                        removeCoupon();
                    }

                } else {
                    hidePricingLoader();
                    hideWaitDialog();
                    if (showAlerts)
                        showToast("We don’t recognize this promo code. Try another!");
                    removeCoupon();


                }
            }
        });
    }

    /**
     * Second step of coupon validation: the server checks the code against this booking's rules
     * and returns the discount type and amount, from which the net price, wallet deduction, tax
     * and total are recalculated and stored on the booking.
     */
    public void validateWithOptions(Voucher vouch, final String promocode, final boolean showAlerts, final int finalCost) {
        etPromocode.setText(promocode);
        RequestValidateVoucher2 req = new RequestValidateVoucher2(finalCost, promocode);

        // These rules let the server accept or reject the code per service, sub-service, payment
        // method and city, which is why a change of payment method triggers a re-validation.
        req.addRule("service", MAPPER.getServiceForMetaData(bookingEvent));
        req.addRule("sub_service", MAPPER.getSubServiceForMetaData(bookingEvent));
        req.addRule("payment_method", getBooking().getPaymentMethodMetaData());
        req.addRule("city", MAPPER.getMetaValue(USER.getCurrentCity()));


        req.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {

                hidePricingLoader();
                hideWaitDialog();
                if (outcome != null) {

                    ValidatedVoucher2 ov = (ValidatedVoucher2) outcome.get();

                    double userPrice;  /*Price User pay excluding VAT*/

                    // Percent example: cost 200 at 10 percent gives discount 20 and price 180;
                    // with a limit of 15 the price becomes 185. A limit of 0 means no cap.
                    if (ov.getDiscountType().equals("PERCENT")) {
                        double discount = (finalCost / 100.0) * ov.getDiscountPercentOff();
                        userPrice = finalCost - discount;
                        if (discount > ov.getDiscountAmountOffLimit() && ov.getDiscountAmountOffLimit() != 0) {
                            userPrice = finalCost - ov.getDiscountAmountOffLimit();
                        }

                    } else {
                        // A fixed discount larger than the cost is cut down to the cost, so cost
                        // 200 with 250 off gives a price of 0 rather than a negative one.
                        if (finalCost < ov.getDiscountAmountOff()) {
                            ov.setDiscountAmountOff(finalCost);

                        }
                        userPrice = finalCost - ov.getDiscountAmountOff();

                    }

                    // The net price is rounded to two decimals before the displayed discount is
                    // derived from it, so discount plus price shown match the cost.
                    userPrice = CUtils.roundAsDouble(userPrice, 2);

                    tvDiscount.setText("- " + USER.getCurrency() + CUtils.round(finalCost - userPrice));

                    view.findViewById(R.id.lytDiscount).setVisibility(View.VISIBLE);


                    /*Adding additional charges if any*/
                    double summary = addtionalCharges + userPrice;

                    try {
                        cost = finalCost;
                        List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().getDateForTax());

                        // Wallet credit is capped at the discounted price, not the original cost,
                        // and replaces the taxed base computed above.
                        if (getBooking().isSwitched() && PRICING.getWalletAmount() > 0.0) {
                            double wallet = PRICING.getWalletAmount();

                            if (wallet > userPrice) {
                                wallet = userPrice;
                            }

                            tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(wallet));
                            summary = userPrice - wallet + addtionalCharges;

                            view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
                        } else {
                            view.findViewById(R.id.lytWallet).setVisibility(View.GONE);
                        }

                        // Tax is computed on the discounted base after wallet credit, plus
                        // additional charges.
                        totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                        totalTax = TaxUtil.getTotalTax(summary, totalTaxRate);

                        TaxUtil.getTotalTax(cost, totalTaxRate);
                        tvDiscountedCost.setText(USER.getCurrency() + CUtils.round(totalTax + summary));

                        tvPrice.setText(USER.getCurrency() + CUtils.round(cost));

                        tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                        tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, summary));
                        view.findViewById(R.id.lytTotalWithVAT).setVisibility(totalTaxRate > 0 ? View.VISIBLE : View.GONE);

                        view.findViewById(R.id.lytPrice).setVisibility(View.VISIBLE);
                        tvRemovePromo.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.lytAddPromocode).setVisibility(View.GONE);
                        if (addtionalCharges > 0.0) {
                            view.findViewById(R.id.lytMaterialCharge).setVisibility(View.VISIBLE);
                            tvAdditionalPrice.setText(USER.getCurrency() + addtionalCharges);
                        } else {
                            view.findViewById(R.id.lytMaterialCharge).setVisibility(View.GONE);
                        }

                        showOrHidePerHour();

                    } catch (Exception e) {
                        LOGGER.log(this, e);
                    }
                    // Stored outside the try so the booking is updated even if drawing the
                    // breakdown failed; here the subtotal is the net discounted amount.
                    getBooking().setSubtotal(String.valueOf(summary));
                    getBooking().setTax(String.valueOf(totalTax));
                    getBooking().applyCoupon(promocode, CUtils.roundAsDouble(userPrice));

                    if (showAlerts) {
                        showToast(getString(R.string.coupon_applied));
                        AnalyticsUtils.logUsabilityEvent(getActivity(), "Coupon_Added", etPromocode.getText().toString());
                    }
                    // Switching the label to cancel makes the next tap on tvApply remove the
                    // coupon via applyCoupon.
                    tvApply.setText(android.R.string.cancel);


                } else {

                    // A server message, when present, replaces the generic text, and the failure
                    // is logged to analytics with the code and reason.
                    String faultString = "Sorry, couldn't apply the coupon. Please try again.";
                    if (!CUtils.isEmpty(message)) {
                        faultString = message;
                    }
                    showLongToast(faultString);
                    view.findViewById(R.id.lytPrice).setVisibility(View.GONE);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Coupon_Failed", "Reason", etPromocode.getText().toString() + " : " + faultString);
                    removeCoupon();


                }
                updateSummaryDetails();
            }
        });
    }

    /**
     * Reverts to undiscounted pricing: resets the apply label, clears the coupon on the booking,
     * rebuilds the breakdown from the original price and reopens the promo-code entry.
     */
    @Override
    public void removeCoupon() {
        tvApply.setText(R.string.apply);
        tvDiscountedCost.setText(USER.getCurrency() + CUtils.round(getBooking().getOriginalPrice()));
        view.findViewById(R.id.lytDiscount).setVisibility(View.GONE);

        getBooking().removeCoupon();

        // initPrices redraws the total with tax and wallet, replacing the plain original price
        // written to tvDiscountedCost just above.
        initPrices(getBooking().getOriginalPrice());

        // Runs after initPrices and overrides the price and wallet rows it set, here keyed on
        // USER.getWallet rather than the pricing wallet amount.
        if (getBooking().isSwitched() && USER.getWallet() != 0) {
            view.findViewById(R.id.lytPrice).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.lytPrice).setVisibility(View.GONE);
            view.findViewById(R.id.lytWallet).setVisibility(View.GONE);
        }

        tvRemovePromo.setVisibility(View.GONE);
        view.findViewById(R.id.lytAddPromocode).setVisibility(View.VISIBLE);
        etPromocode.setText("");
        updateSummaryDetails();
    }

    /**
     * Decides whether the booking date falls inside the voucher's validity window; any parse or
     * other exception makes the voucher invalid.
     */
    public boolean isValidDateTime(Voucher ov) {
        // Rules as coded: no expiration date means always valid; with start and end, valid only
        // when start <= booking < end; with only an end, valid when booking < end.
        try {
            Date start = DateUtils.parseDate(ov.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date end = DateUtils.parseDate(ov.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

            Date bookingDate = DateUtils.parseDate(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss");

            // If the required-on value yields no date, the current time, formatted and reparsed at
            // whole-second precision, is used as the booking date.
            if (bookingDate == null)
                bookingDate = DateUtils.parseDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), "yyyy-MM-dd HH:mm:ss");

            /*if "end" of vouch period found then check required field*/
            if (ov.getExpirationDate() != null &&
                    (ov.getStartDate() == null || /*if "start" is missing*/
                            bookingDate.getTime() < start.getTime() || /* if booking date/time is  < "start" date*/
                            bookingDate.getTime() >= end.getTime())) /*if bookingdate >= end date*/
            {
                /*with a "start" date the booking is outside the period*/
                if (ov.getStartDate() != null) {
                    return false;
                }

                /*without a "start" date only the "end" date limits the period*/
                if (bookingDate.getTime() >= end.getTime()) {
                    return false;
                }
            }

            return true;

        } catch (Exception e) {
            LOGGER.log(this, e);
            return false;
        }
    }

    /**
     * Nothing happens while a price is still loading. The wait dialog opened here stays up through
     * coupon redemption and is closed by confirmBooking's callback or by a redemption failure.
     */
    public void confirm() {
        if (!isLoadingPrice()) {
            showWaitDialog();
            if (getBooking().isCouponAdded()) {
                // A coupon is redeemed against the original price before the booking is sent;
                // unlike validation, the rules also carry the booking's start date.
                RequestVoucherRedemption2 redeem = new RequestVoucherRedemption2(CUtils.getInt(getBooking().getOriginalPrice()),
                        getBooking().getCouponCode());

                redeem.addRule("service", MAPPER.getServiceForMetaData(bookingEvent));
                redeem.addRule("sub_service", MAPPER.getSubServiceForMetaData(bookingEvent));

                redeem.addRule("start_date", getBooking().getRequiredOn());
                redeem.addRule("payment_method", getBooking().getPaymentMethodMetaData());
                redeem.addRule("city", MAPPER.getMetaValue(USER.getCurrentCity()));

                redeem.send(new IRequestCallback() {
                    @Override
                    public void onOutcome(Outcome outcome, int id, String message) {

                        if (outcome != null) {

                            ValidatedVoucher2 ov = (ValidatedVoucher2) outcome.get();

                            String redemptionId = ov.getId();
                            // The redemption id is stored on the booking before it is sent, so the
                            // booking request can carry it.
                            getBooking().setRedemptionId(redemptionId);
                            confirmBooking();

                        } else {
                            hideWaitDialog();
                            showToast("Oops! Couldn't redeem the coupon. Please try again.");
                        }
                    }
                });
            } else {
                confirmBooking();
            }

        }
    }

    /**
     * Sends the booking and, on a non-null response, records analytics, bumps the service's
     * booking count, saves the booking as the last one for this event and opens the thank-you
     * screen.
     */
    @Override
    public void confirmBooking() {
        getBooking().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {
                hideWaitDialog();
                if (outcome != null) {
                    // A non-null outcome with a null value counts as a failure and shows the
                    // returned message, as does a null outcome.
                    if (outcome.get() != null) {
                        ResponseZohoBooking rb = (ResponseZohoBooking) outcome.get();
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("fb_content_id", bookingEvent);
                        params.put("fb_content_type", "product");
                        params.put("fb_currency", USER.getCurrency().trim());
                        // valueToSum is the cost field, which after a coupon is the original
                        // integer price, not the discounted total.
                        params.put("valueToSum", cost);
                        AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params);
                        ServicesUtil.updateBookingsCount(serviceId);
                        getBooking().setLastBookingId(getBookingId(rb));
                        // The booking, with its new id, is stored under a key built from the
                        // booking event, so each event keeps its own last booking.
                        Preferences.update("last_" + bookingEvent, getBooking());
                        logEventsOnResponse(true, message);
                        ThankyouActivity.start(SummaryZohoFragment.this, rb, getBooking().getServiceId(),
                                getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                        setTransition(R.anim.slide_in_right);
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

    /**
     * Takes the id from the first data entry's details; the response must contain at least one
     * entry.
     */
    public String getBookingId(ResponseZohoBooking zohoBooking) {
        return zohoBooking.getData().get(0).getDetails().getId();
    }


    /**
     * Asks for a missing phone number in a dialog and confirms the booking once a non-empty number
     * is entered.
     */
    public void getPhoneNoAndConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.phone_title);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_phone_no, null);

        final EditText input = (EditText) view.findViewById(R.id.etPhoneNo);
        builder.setView(view);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dialog buttons close the dialog on click, so an empty entry only shows a toast
                // and the user must press confirm again.
                if (!CUtils.isEmpty(input)) {
                    getBooking().getContactInformation().setPersonPhone(input.getText().toString());
                    CUtils.hideKeyboard(getActivity(), getView());
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Entered_Phone_No", input.getText().toString());
                    confirm();
                    // For a logged-in user the number is also saved to the customer profile, after
                    // confirm has started.
                    if (USER.isLoggedIn())
                        USER.updatePhoneNo(getActivity(), new RequestUpdateCustomerPhone(String.valueOf(USER.getCustomerId()), input.getText().toString()));

                } else {
                    showToast("Please enter a valid phone no.");
                }

            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }


    /**
     * The parent keeps the booking as a general field; this class always treats it as a
     * RequestCreateZohoBooking.
     */
    @Override
    public RequestCreateZohoBooking getBooking() {
        return (RequestCreateZohoBooking) booking;
    }

    /**
     * The summary value reported to the parent is the original, undiscounted price string.
     */
    @Override
    public String getSummary() {
        return getBooking().getOriginalPrice();
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouZohoFragment.newInstance();
    }

    public void updateSummaryDetails() {

    }

    /**
     * Re-applies a coupon when the screen returns to the foreground, taking the typed code first
     * and falling back to the booking's stored code; validation runs silently with no failure
     * toasts.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            getBooking().setCouponCode(!CUtils.isEmpty(etPromocode.getText().toString()) ? etPromocode.getText().toString() : getBooking().getCouponCode());
            if (getBooking().isCouponAdded()) {
                validateVoucher(getBooking().getCouponCode(), false);
            }
        } catch (Exception e) {
            Log.d("Handler", "Exception Occurred:Summary Zoho");
            e.printStackTrace();
        }


    }

    public void logEventsOnResponse(boolean isSuceess, String message) {

    }

    /**
     * A result for request code 110 comes back from the card picker, with the chosen card in the
     * "CC" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            CreditCard cc = (CreditCard) data.getSerializableExtra("CC");

            if (cc != null) {
                // A null card in the result leaves the current card in place, but setCC(true)
                // still redraws and re-checks the coupon.
                getBooking().setCreditCard(cc);
            }
            setCC(true);

        } else if (requestCode == 110) {
            // Any other result for that request re-reads the saved cards, since the user may have
            // deleted the card in use.
            resetIfNoMethodAvailable();
        }


        // Runs for every result, so the card row always follows whether the booking currently has
        // a card.
        view.findViewById(R.id.lytCard).setVisibility(getBooking().getCreditCard() == null ? View.GONE : View.VISIBLE);

    }

    /**
     * Checks child 0 of the group, the child updatePaymentMethod(true) uses for card payment.
     */
    public void resetPaymentMethod() {
        ((RadioButton) rgPayment.getChildAt(0)).setChecked(true);
    }

    /**
     * Copies the checked payment option onto the booking (anything other than the cash button
     * means card), then, if a coupon is applied, removes it and calls validateVoucher with the
     * booking's coupon code so the new payment-method rule is applied.
     */
    public void updateBooking() {
        getBooking().setPaymentMethod(rgPayment.getCheckedRadioButtonId() == R.id.rbPayByCash ? "CASH_ON_DELIVERY" : "CREDIT_CARD");
        getBooking().setCouponCode(!CUtils.isEmpty(etPromocode.getText().toString()) ? etPromocode.getText().toString() : getBooking().getCouponCode());
        if (getBooking().isCouponAdded()) {
            removeCoupon();
            validateVoucher(getBooking().getCouponCode(), false);
        }
    }

    /**
     * Redraws the card section without re-checking the coupon.
     */
    public void setCC() {
        setCC(false);
    }

    /**
     * Redraws the card section from the booking's card and payment method, optionally re-validates
     * the coupon, then enables the confirm button only for cash or when a card is present.
     */
    public void setCC(boolean refetchCoupon) {
        if (getBooking().getCreditCard() != null) {

            view.findViewById(R.id.lytCard).setVisibility(View.GONE);
            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);
            view.findViewById(R.id.lytCC).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tvLast4Characters)).setText("XXXX XXXX XXXX " + getBooking().getCreditCard().getLast4Char());
            ((TextView) view.findViewById(R.id.tvExpiry)).setText("Expires on: " + getBooking().getCreditCard().getExpiryDate());

            // The icon and brand label are chosen by substring of the lower-cased card platform; a
            // platform matching neither name leaves the previous icon and label.
            if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("visa")) {
                ((ImageView) view.findViewById(R.id.ivCard)).setImageResource(R.drawable.visa);
                ((ImageView) view.findViewById(R.id.ivCard)).setColorFilter(null);
                ((TextView) view.findViewById(R.id.tvCardType)).setText("Visa");
            } else if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("mastercard")) {
                ((ImageView) view.findViewById(R.id.ivCard)).setImageResource(R.drawable.mastercard);
                ((ImageView) view.findViewById(R.id.ivCard)).setColorFilter(null);
                ((TextView) view.findViewById(R.id.tvCardType)).setText("MasterCard");
            }

            // The same brand matching fills the second card display used in the added-card panel.
            if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("visa")) {
                ((ImageView) view.findViewById(R.id.ivCardNew)).setImageResource(R.drawable.visa);
                ((TextView) view.findViewById(R.id.tvCardTypeNew)).setText("Visa");
            } else if (getBooking().getCreditCard().getCardPlatform().toLowerCase().contains("mastercard")) {
                ((ImageView) view.findViewById(R.id.ivCardNew)).setImageResource(R.drawable.mastercard);
                ((TextView) view.findViewById(R.id.tvCardTypeNew)).setText("MasterCard");
            }

            ((TextView) view.findViewById(R.id.tvLast4CharactersNew)).setText("XXXX XXXX XXXX " + getBooking().getCreditCard().getLast4Char());
            view.findViewById(R.id.lytCardAddedInfo).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvPayByCard).setVisibility(View.GONE);

            view.findViewById(R.id.tvAddNewCardPlease).setVisibility(View.GONE);
            view.findViewById(R.id.lytCard).setVisibility(View.GONE);
            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);
            btnConfirm.setText("CONFIRM BOOKING");

        } else {
            ((ImageView) view.findViewById(R.id.ivCardNew)).setImageResource(R.drawable.ic_credit_card);
            // With no card the generic card icon is shown and the button reads NEXT, since
            // confirming will first open the add-card flow.
            view.findViewById(R.id.lytCardAddedInfo).setVisibility(View.GONE);
            view.findViewById(R.id.tvPayByCard).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvAddNewCardPlease).setVisibility(View.GONE);
            btnConfirm.setText("NEXT");

        }

        // The card and add-card rows are hidden in both cases; only cash payment forces the button
        // label back to CONFIRM BOOKING.
        if (getBooking().getPaymentMethod().equals("CREDIT_CARD")) {
            view.findViewById(R.id.lytCard).setVisibility(View.GONE);

            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);

        } else {
            view.findViewById(R.id.tvAddNewCard).setVisibility(View.GONE);
            view.findViewById(R.id.lytCard).setVisibility(View.GONE);
            btnConfirm.setText("CONFIRM BOOKING");
        }

        // The card-charge note is shown only when paying by card with no card on file yet.
        if (getBooking().getCreditCard() == null && getBooking().getPaymentMethod().equals("CREDIT_CARD")) {
            view.findViewById(R.id.tvCardChargeInfo).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tvCardChargeInfo).setVisibility(View.GONE);
        }

        // Re-validation happens before the payment method is re-read below, because updateBooking
        // writes that method itself.
        if (refetchCoupon)
            updateBooking();

        // The radio group is the source of truth: its checked option overwrites whatever payment
        // method the booking held.
        getBooking().setPaymentMethod(rgPayment.getCheckedRadioButtonId() == R.id.rbPayByCash ? "CASH_ON_DELIVERY" : "CREDIT_CARD");
        // Example: cash enables the button even without a card; card payment with no card leaves
        // it disabled.
        CUtils.enableButton(btnConfirm, getBooking().getPaymentMethod().equals("CASH_ON_DELIVERY") || getBooking().getCreditCard() != null);
    }

    /**
     * Uses the booking's card if it already has one; otherwise fetches the saved cards, keeps the
     * first, and redraws without re-checking the coupon.
     */
    public void getCC() {
        if (getBooking().getCreditCard() != null) {
            setCC();

        } else {
            // The wait dialog is skipped during init, before isScreenLoaded is set, but is still
            // hidden in the callback.
            if (isScreenLoaded)
                showWaitDialog();
            new RequestCreditCards().send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int id, String message) {
                    hideWaitDialog();
                    if (outcome != null) {
                        List<CreditCard> cards = (List<CreditCard>) outcome.get();
                        // An empty or null list leaves the booking without a card, so setCC shows
                        // the add-card state.
                        if (cards != null && !cards.isEmpty())
                            getBooking().setCreditCard(cards.get(0));
                        setCC(false);
                    }
                }
            });
        }
    }

    /**
     * Re-reads the saved cards after the picker returns without a result; unlike getCC, an empty
     * list clears the booking's card.
     */
    public void resetIfNoMethodAvailable() {
        new RequestCreditCards().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int id, String message) {
                hideWaitDialog();
                if (outcome != null) {
                    List<CreditCard> cards = (List<CreditCard>) outcome.get();
                    if (cards != null && !cards.isEmpty())
                        getBooking().setCreditCard(cards.get(0));
                    else
                        getBooking().setCreditCard(null);

                    // Passing true makes setCC re-validate any applied coupon against the
                    // refreshed payment state.
                    setCC(true);
                }
            }
        });
    }

    /**
     * A null card is ignored, keeping the card already on the booking.
     */
    @Override
    public void updateCCInfo(CreditCard creditCard) {

        if (creditCard != null) {
            getBooking().setCreditCard(creditCard);
        }

    }

    /**
     * Returns disclaimer text for cash payment with the terms wrapped in an HTML anchor whose href
     * is empty.
     */
    @Override
    public String CashOnDeliveryDisclaimerMessage() {
        return "Pay the Team in cash once the service is complete. By making this booking, you agree to Brightway`s." + "<a href=''>" + "Terms and Conditions" + "</a>";
    }

    public void submitRequest() {

    }

    public void showOrHidePerHour() {

    }

}
