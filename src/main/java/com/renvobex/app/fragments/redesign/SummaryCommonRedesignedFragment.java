/*
 * Shows the booking summary for a service, sends an early soft booking with no payment method, and
 * keeps the inherited `price` in step with the server. A new confirmation price is requested
 * whenever the promo code, wallet credit, Smiles points or payment method change, and on every
 * resume. Each price response goes through `updatePayableAmount`, `showSmilesEarnPoints` and
 * `setNewPricingSummary`, which redraw the payable amount, the optional Smiles and wallet sections
 * and the price breakdown. Sheets, the switch and the promo field write the user's choice onto the
 * shared booking object first, then re-price from it. A booking with a single "Dry Cleaning" item
 * gets a wallet switch, and shows "Confirmed on pickup" when its basic price is zero or below.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.AppliedWalletPayload;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.Price;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.outcomes.SingleSKUData;
import com.renvobex.app.dal.models.outcomes.SmilesPoints;
import com.renvobex.app.dal.models.requests.RequestConfirmationPrice;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestSingleService;
import com.renvobex.app.ui.bottomsheetdialogfragment.WalletMessageSheet;
import com.renvobex.app.ui.smiles_points.RedeemSmilePtsSheet;
import com.renvobex.app.ui.wallet_credit_points.WalletCreditPointsSheet;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SummaryCommonRedesignedFragment extends SummaryRedesignedFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the last choice returned by the wallet sheet. It is passed back when the sheet reopens
     * and decides whether `tvFutureBooking` is shown.
     */
    private boolean use_for_future_events = false;

    @Override
    public void init() {
        super.init();
        List<SummaryItem> summaryList = new ArrayList<>();
        if (getBooking() != null) {
            summaryList.add(new SummaryItem(1, "Service:", getServiceActivity().getService().getName()));
            String requiredWhen;
            // A `requiredWhen` containing a dash is read as a time range. For example, "10:00 AM -
            // 12:00 PM" splits into "10:00 AM " and " 12:00 PM", and spaces are then stripped to
            // "10:00AM" and "12:00PM". Any exception, such as a value with nothing after the dash,
            // falls back to the plain "when, date" form.
            if (getBooking().getRequiredWhen().contains("-")) {
                try {
                    String[] startEndTime = getBooking().getRequiredWhen().split("-");
                    requiredWhen = DateUtils.changeFormat(getBooking().getRequiredOn().trim(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")
                            + "\n Between " +
                            startEndTime[0].replace(" ", "") + " and " + startEndTime[1].replace(" ", "");

                } catch (Exception e) {
                    requiredWhen = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
                }
            } else {
                requiredWhen = getBooking().getRequiredWhen() + ", " + DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy");
            }
            if (!CUtils.isEmpty(requiredWhen)) {
                summaryList.add(new SummaryItem(2, "Start Time:", requiredWhen));
            }
            setSummaryList(summaryList);
            // Puts an already added coupon back into the promo field when the screen is rebuilt.
            if (getBooking().isCouponAdded())
                v.etPromo.setText(getBooking().getCouponCode());
        }
        // Copies the activity's book-again payload onto the booking, so later price and booking
        // requests carry it.
        if (((ServiceRedesignActivity) getActivity()).getBookAgain() != null)
            getBooking().setBookAgainPayLoad(((ServiceRedesignActivity) getActivity()).getBookAgain());

        // Takes the price the activity already holds instead of waiting for a request. Any
        // exception here is swallowed, so the soft booking below is still sent.
        try {
            price = ((ServiceRedesignActivity) getActivity()).getLivePrice();
            updatePayableAmount();
            showSmilesEarnPoints(price.getTotalAmountToCollect());
            setNewPricingSummary();
        } catch (Exception e) {

        }
        createASoftBooking();

        // Runs after `price` is assigned, because the switch setup reads the wallet total from it.
        setUpToggle();
    }

    private void setUpToggle() {
        if (checkIfDryCleaning()) {
            // The listener is attached before `setChecked(true)`, so pre-checking the switch fires
            // `onCheckedChanged`, which applies wallet credit and re-prices.
            v.walletCreditSwitch.setOnCheckedChangeListener(this);
            if (price.getWallet().getMeTotal() > 0)
                v.walletCreditSwitch.setChecked(true);
        }
    }

    private void setNewPricingSummary() {
        // Rebuilds the breakdown list from the price lines, then updates the discount, wallet and
        // Smiles rows.
        newPayableAdapter.updateList(EFFJava.updatePriceArray(price.getPriceListDtoList()));
        getPriceDetailList(price);
    }

    /**
     * Creates a booking on the server with the placeholder method "BOOKING_PAYMENT_METHOD_EMPTY".
     * On success the returned ID is stored as the booking's soft booking ID. A failed or empty
     * response leaves it unset and shows no message.
     */
    private void createASoftBooking() {
        Service service = ServicesUtil.getService(getServiceId());
        RequestCreateLWBooking requestBooking = new RequestCreateLWBooking(service, getBooking());
        if (((ServiceRedesignActivity) getActivity()).getBookAgain() != null)
            requestBooking.getBooking().setBookAgainPayLoad(((ServiceRedesignActivity) getActivity()).getBookAgain());
        requestBooking.setPayment(new Payment("BOOKING_PAYMENT_METHOD_EMPTY"));

        showWaitDialog();
        requestBooking.send((outcome, code, msg) -> {
            hideWaitDialog();
            if (outcome != null && outcome.get() != null) {
                ResponseBooking responseBooking = (ResponseBooking) outcome.get();
                if (responseBooking != null) {
                    getBooking().setSoftbookingID(responseBooking.getBookingId());
                }
            }
        });
    }

    /**
     * Re-prices silently, with no wait dialog, and does nothing without a booking or an address.
     * On success it replaces `price`, copies the price plan ID onto the booking and redraws. A
     * failed response keeps the previous price on screen.
     */
    void fetchPriceDetails() {
        if (getBooking() == null || getBooking().getAddress() == null) return;
        Service service = ServicesUtil.getService(getServiceId());
        RequestConfirmationPrice requestConfirmationPrice = new RequestConfirmationPrice(service, getBooking());

        requestConfirmationPrice.send((outcome, code, errorMessage) -> {
            if (outcome != null && outcome.get() != null) {
                price = (Price) outcome.get();
                getBooking().setPricePlanId(price.getPricePlanId());
                updatePayableAmount();
                showSmilesEarnPoints(price.getTotalAmountToCollect());
                setNewPricingSummary();
            }
        });
    }

    /**
     * True only for a `RequestSingleService` with exactly one selected slug, whose name equals
     * "Dry Cleaning" exactly, case included.
     */
    private boolean checkIfDryCleaning() {
        return (getBooking() instanceof RequestSingleService &&
                ((RequestSingleService) getBooking()).getSelectedSlugs().size() == 1 &&
                Objects.equals(((SingleSKUData) ((RequestSingleService) getBooking()).getSelectedSlugs().get(0)).getName(), "Dry Cleaning"));
    }

    void updatePayableAmount() {
        // When the amount is only known at pickup, the payable row cannot be expanded and the
        // alternate wallet layout is shown. Only this branch hides `tvFutureBooking`; the other
        // branch leaves it as the wallet sheet set it.
        if (price.getBasicServicePrice() <= 0 && checkIfDryCleaning()) {
            v.tvPaymentAmount.setText("Confirmed on pickup");
            v.lytTogglePayable.setClickable(false);
            v.ivDropArrow.setVisibility(View.GONE);
            v.walletDesgin1.setVisibility(View.GONE);
            v.walletDesgin2.setVisibility(View.VISIBLE);
            v.tvFutureBooking.setVisibility(View.GONE);
        } else {
            v.tvPaymentAmount.setText(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getTotalAmountToCollect()));
            v.lytTogglePayable.setClickable(true);
            v.ivDropArrow.setVisibility(View.VISIBLE);
            v.walletDesgin1.setVisibility(View.VISIBLE);
            v.walletDesgin2.setVisibility(View.GONE);
        }
    }

    void showSmilesEarnPoints(double earnPoints) {
        // Both Smiles sections start hidden. They are shown only for a Smiles profile whose
        // service name is not "Moving" and whose service ID matches neither the laundry nor the
        // moving provider service.
        v.laySmilesPoint.setVisibility(View.GONE);
        v.lytSmile.setVisibility(View.GONE);
        if (USER.getProfile().isSmiles_profile_exists())
            if (!getBooking().getService().equalsIgnoreCase("Moving"))
                if ((ServiceProvider.getMeLaundryService().getId() != getBooking().getServiceId()) && (ServiceProvider.getMeMovingService().getId() != getBooking().getServiceId())) {
                    v.lytSmile.setVisibility(View.VISIBLE);
                    v.laySmilesPoint.setVisibility(View.VISIBLE);
                    // The points are rounded to a whole number by "%.0f". For example, 12.6 shows
                    // "13", while 0.4 formats as "0" and hides the earn line.
                    if (Integer.parseInt(String.format("%.0f", earnPoints)) > 0) {
                        v.tvEarnSmilePoints.setText("You will earn " + String.format("%.0f", earnPoints) + " smile points on this booking.");
                    } else v.laySmilesPoint.setVisibility(View.GONE);
                    setupSmile();
                }
        // The wallet section appears only when the wallet total is positive.
        if (price.getWallet().getMeTotal() > 0) setUpWalletCreditPoints();
        else v.lytWalletCredit.setVisibility(View.GONE);
    }

    private void appliedWallet() {
        // The sheet callback stores the future-use flag and builds the payload, using the
        // two-argument form when the credit should also apply to future events. It then re-prices
        // with the chosen credits.
        WalletCreditPointsSheet walletCreditPointsSheet = new WalletCreditPointsSheet(((credits, use_for_future_events) -> {
            this.use_for_future_events = use_for_future_events;
            if (use_for_future_events)
                getBooking().setAppliedWalletPayload(new AppliedWalletPayload("" + credits, true));
            else getBooking().setAppliedWalletPayload(new AppliedWalletPayload("" + credits));
            v.tvFutureBooking.setVisibility(this.use_for_future_events ? View.VISIBLE : View.GONE);
            fetchPriceDetails();
        }), price, getBooking().getFrequency(), use_for_future_events);
        walletCreditPointsSheet.show(getChildFragmentManager(), walletCreditPointsSheet.getTag());
    }

    /**
     * Both click targets open the same sheet. The two text views show the same balance for the two
     * wallet layouts that `updatePayableAmount` switches between.
     */
    void setUpWalletCreditPoints() {
        v.lytWalletCredit.setVisibility(View.VISIBLE);
        v.layUseWalletCreditPTS.setOnClickListener(view -> appliedWallet());
        v.ivEditCancelWalletCredit.setOnClickListener(view -> appliedWallet());
        v.tvAvailWalletCredit.setText("Available Wallet Credit: " + price.getWallet().getMeTotal() + " " + price.getCurrency());
        v.tvAvailWalletCredit2.setText("Available Wallet Credit: " + price.getWallet().getMeTotal() + " " + price.getCurrency());
        v.ivToggleWalletInfo.setOnClickListener(view -> WalletMessageSheet.show(price, getChildFragmentManager(), null));
    }

    void setupSmile() {
        // With a price, the redeem sheet opens with the current payable amount as an argument. The
        // chosen points go into `selected_smiles_points` and onto the booking before re-pricing.
        // Without a price, the tap only re-prices.
        v.layRedeemSmilePTS.setOnClickListener(view -> {
            if (price != null) {
                RedeemSmilePtsSheet redeemSmilePtsSheet = new RedeemSmilePtsSheet((point -> {
                    selected_smiles_points = point;
                    getBooking().setSmilesPoints(new SmilesPoints("" + point));
                    fetchPriceDetails();
                }), price);
                Bundle b = new Bundle();
                b.putDouble("payable_amount", price.getTotalAmountToCollect());
                redeemSmilePtsSheet.setArguments(b);
                redeemSmilePtsSheet.show(getChildFragmentManager(), redeemSmilePtsSheet.getTag());
            } else {
                fetchPriceDetails();
            }
        });
        // Cancelling clears the Smiles discount row and the booking's points, so the next price
        // request sends none.
        v.ivEditCancelSmilePTS.setOnClickListener(view -> {
            setSmilesDiscount("", false);
            getBooking().setSmilesPoints(null);
            fetchPriceDetails();
        });
        v.tvAvailSmilePTS.setText("Available Points: " + EFFJava.numberFormatComa(price.getSmilesPoints().getTotal()));
        // Hides the redeem section when the point total is null, empty or "0". This overrides the
        // `VISIBLE` set just before in `showSmilesEarnPoints`.
        if (price.getSmilesPoints().getTotal() == null || price.getSmilesPoints().getTotal().isEmpty() || price.getSmilesPoints().getTotal().equals("0")) {
            v.lytSmile.setVisibility(View.GONE);
        } else {
            v.lytSmile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void logCustomEventsOnResponse(String type) {
        // Analytics failures are logged and not rethrown, so a booking response is never
        // interrupted by them.
        try {
            AnalyticsUtils.logUsabilityEvent(getActivity(), type, "Schedule", getBooking().getBookingSchedule());
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    @Override
    public void logEventsOnResponse(boolean bookingStatus, String msg) {
        try {
            if (bookingStatus) {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
            } else {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", msg);
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    @Override
    public void setPaymentMethod(String uuid, CreditCard creditCard) {
        super.setPaymentMethod(uuid, creditCard);
        // Captures the method before this call so a change can be detected below.
        String before = getBooking() != null ? getBooking().getPaymentMethod() : null;
        // A non-cash method is stored only together with a card; a non-null UUID with no card
        // leaves the booking unchanged. Cash on delivery or a null UUID is stored as it is.
        if (uuid != null && !uuid.equalsIgnoreCase("CASH_ON_DELIVERY")) {
            if (creditCard != null && getBooking() != null) {
                getBooking().setPaymentMethod(uuid);
                getBooking().setCreditCard(creditCard);
            }
        } else {
            if (getBooking() != null) {
                getBooking().setPaymentMethod(uuid);
            }
        }
        // The cash fee depends on the method: saved cards answering after onResume's price (the
        // doctor and nurse steps choose no method) price the booking again.
        if (isResumed() && getBooking() != null && !Objects.equals(before, getBooking().getPaymentMethod()))
            fetchPriceDetails();
    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        return (RequestCreateZohoBooking) super.getBooking();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-prices on every resume, so choices made on other screens are reflected.
        fetchPriceDetails();
    }

    @Override
    public void confirmBooking() {
        super.confirmBooking();
    }

    private void getPriceDetailList(Price price) {
        // Records the promo code in Crashlytics and shows the discount as "<currency> <amount>
        // off".
        if (price.getDiscountApplicable()) {
            FirebaseCrashlytics.getInstance().setCustomKey("Promo code", getBooking().getCouponCode());
            setDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getTotalDiscount()) + " off");
        }

        // Without a valid discount, the coupon is cleared from the booking, so later price
        // requests stop sending it.
        if (!price.getDiscountApplicable()) {
            getBooking().setCouponAdded(false);
            getBooking().setCouponCode("");
        }

        if (price.getWallet() != null) {
            // The wallet row is enabled only when the server actually debits wallet credit.
            boolean isEnable = price.getWalletDebitAmount() > 0;
            setWalletDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getWallet().getApplied()), isEnable);
        }

        if (price.getSmilesPoints() != null) {
            // The Smiles discount row is set only when the response reports points used. Any
            // exception while reading the points is ignored.
            try {
                if (price.getSmilesPoints().getUsed() != null && !price.getSmilesPoints().getUsed().isEmpty())
                    setSmilesDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getSmilesPoints().getValue()) + " off", true);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void applyCoupon(boolean isClicked) {
        // Spaces are removed before matching. For example, "new 20" becomes "new20", which equals
        // "NEW20" ignoring case.
        String msg = v.etPromo.getText().toString().replace(" ", "").trim();
        if (msg.equalsIgnoreCase("NEW20")) {
            // "NEW20" is refused locally for non-new customers, and for profiles with a positive
            // wallet total. `removeCoupon` also re-prices without the code.
            if (!USER.getProfile().getIsNewCustomer()) {
                removeCoupon();
                showToast("Coupon is only valid for new user.");
                return;
            } else if (USER.getProfile().getWallet() != null) {
                if (USER.getProfile().getWallet().getTotalAmount() > 0.0) {
                    removeCoupon();
                    showToast("Hmm\u2026 Coupon cannot apply since you have credit in your account.");
                    return;
                }
            }
        }
        if (getBooking() == null) {
            return;
        }
        // The code is stored uppercased before the address check. Without an address, no request
        // is sent, but the code rides along with later price requests.
        getBooking().setCouponCode(msg.toUpperCase());
        getBooking().setCouponAdded(true);
        if (getBooking().getAddress() == null) {
            return;
        }
        Service service = ServicesUtil.getService(getServiceId());
        RequestConfirmationPrice requestConfirmationPrice = new RequestConfirmationPrice(service, getBooking());
        showWaitDialog();

        // Unlike `fetchPriceDetails`, this request shows a wait dialog. A rejected code shows the
        // server's description, or a generic message when there is none, and is then removed.
        requestConfirmationPrice.send((outcome, code, errorMessage) -> {
            hideWaitDialog();
            if (outcome != null && outcome.get() != null) {
                price = (Price) outcome.get();
                if (price != null) {
                    if (price.getDiscountApplicable()) {
                        FirebaseCrashlytics.getInstance().setCustomKey("Promo code", msg);
                        updatePayableAmount();
                        showSmilesEarnPoints(price.getTotalAmountToCollect());
                        if (!price.getDiscountApplicable()) {
                            getBooking().setCouponAdded(false);
                            getBooking().setCouponCode("");
                        }

                        setNewPricingSummary();

                    } else {
                        if (CUtils.isEmpty(price.getDiscountDescription()))
                            showToast(getString(R.string.invalid_promo));
                        else showToast(price.getDiscountDescription());
                        removeCoupon();
                    }
                }
            }
        });
    }

    @Override
    public void removeCoupon() {
        // Clears the coupon on the booking and in the field, then re-prices without it.
        super.removeCoupon();
        getBooking().setCouponAdded(false);
        getBooking().setCouponCode("");
        v.etPromo.setText("");
        fetchPriceDetails();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        setWalletSwitchValue(b);
    }

    private void setWalletSwitchValue(boolean b) {
        // When switched on, the wallet total is capped at 50. A total of 80 applies 50, sent as
        // the string "50.0", and a total of 30 applies 30. Switching off sends "0.0".
        double walletCredit = 0.0;
        if (b) {
            walletCredit = Math.min(price.getWallet().getMeTotal(), 50.0);
        }

        getBooking().setAppliedWalletPayload(new AppliedWalletPayload("" + walletCredit));
        fetchPriceDetails();
    }
}
