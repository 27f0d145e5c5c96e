/*
 * Shows the summary and payment screen for an already requested booking and keeps its price
 * current. On resume, and after each change to the coupon, payment method, Smiles points or wallet
 * credit, fetchPriceDetails sends a price confirmation request. Each response replaces the shared
 * price field and redraws the amount, discount, Smiles and wallet views from it. The Smiles and
 * wallet handlers read that field, so they only work after a price has arrived. confirmBooking
 * sends the booking, logs a conversion event, stores the booking and opens the thank-you screen.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.CCPayment;
import com.renvobex.app.dal.models.Coupon;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.AppliedWalletPayload;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.Price;
import com.renvobex.app.dal.models.outcomes.RequestSoftBookingDetailsResponse;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.SmilesPoints;
import com.renvobex.app.dal.models.requests.RequestConfirmationPrice;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.bottomsheetdialogfragment.WalletMessageSheet;
import com.renvobex.app.ui.smiles_points.RedeemSmilePtsSheet;
import com.renvobex.app.ui.wallet_credit_points.WalletCreditPointsSheet;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the checked-change listener so the fragment itself can be the wallet switch's
 * listener, which setUpToggle attaches.
 */
public class DetailsSoftBookingFragment extends SoftBookingFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Takes no arguments; the booking data is read later through getBooking().
     */
    public static Fragment newInstance() {
        return new DetailsSoftBookingFragment();
    }

    /**
     * Holds the last "use for future bookings" choice from the wallet sheet. It is passed back to
     * the sheet on the next opening and decides whether tvFutureBooking is shown.
     */
    private boolean use_for_future_events = false;
    /**
     * Once set it stays true for the fragment's lifetime, so the wallet switch is checked
     * automatically at most once.
     */
    private boolean wallet_switch_auto_checked = false;

    @Override
    public void init() {
        // The base setup runs first. The rest of init then fills the service detail list, the
        // summary rows and the promo field from the booking.
        super.init();

        List<Slug> slugList = getBooking().getBooking().getServiceDetail().getSlugs();
        // The service detail list is set only when slugs exist. A null or empty list leaves it as
        // it was.
        if(slugList != null && slugList.size() > 0){
            setServiceDetailList(slugList, getBooking().getServiceCode());
        }

        setSummaryList(getList());

        // Prefills the promo field with a coupon already on the booking, because applyCoupon reads
        // the code from this field.
        if(getBooking().getCoupon()!=null) v.etPromo.setText(getBooking().getCoupon().getCouponCode());
    }

    /**
     * The first SummaryItem argument is the row's position. Service and Timing rows are always
     * added. Further rows depend on which service id the booking's service code resolves to, and
     * only the first matching branch runs.
     */
    private List<SummaryItem> getList() {
        List<SummaryItem> list = new ArrayList<>();
        list.add(new SummaryItem(1, "Service:", getBooking().getBookingName()));

        String format = "EEEE, dd MMMM, yyyy";
        String date = DateUtils.changeFormat(getBooking().getBooking().getStartDate(), "yyyy-MM-dd", format);
        String date1 = DateUtils.changeFormat(getBooking().getBooking().getTime(), "HH:mm:ss", "h:mm a");
        // The time converts from 24-hour to 12-hour form, so "14:30:00" becomes "2:30 PM" and the
        // row reads "2:30 PM, " followed by the long date. If the time can't be converted, only
        // the date is shown.
        String time = !CUtils.isEmpty(date1) ? date1 + ", " + date : date;
        list.add(new SummaryItem(2, "Timing:", time));

        RequestSoftBookingDetailsResponse.ServiceDetail serviceDetail = getBooking().getBooking().getServiceDetail();
        // Cleaning is matched against getCleaningId(), while the other services are matched by
        // looking up an id from a code or name.
        if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getCleaningId()) {
            String text = "";
            String frequency = getBooking().getBooking().getFrequency();
            // A frequency other than the four listed leaves text empty, so the row then starts
            // with ", ".
            switch (frequency) {
                case "ONCE":
                    text = "One time";
                    break;
                case "EVERY_WEEK":
                    text = "Weekly";
                    break;
                case "EVERY_TWO_WEEKS":
                    text = "Biweekly";
                    break;
                case "MULTIPLE_TIMES_WEEK":
                    text = "Multiple times";
                    break;
            }
            // Duration is treated as minutes, so a duration of 120 shows as ", 2 hours".
            text += ", " + (getBooking().getBooking().getServiceDetail().getDuration() / 60) + " hours";

            list.add(new SummaryItem(3, "Duration:", text));
        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("TV Mounting")) {
            list.add(new SummaryItem(3, "TV Size:", MAPPER.common(serviceDetail.getTvSize())));
        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("CSN")) {
            // Zero rooms shows as "Studio". Three rooms in an apartment reads "3 BR, Apartment".
            // Any property type other than Apartment is labelled Villa.
            String s = serviceDetail.getNoOfRooms() != 0 ? "" + serviceDetail.getNoOfRooms() + " BR" : "Studio";
            s += ", " + (serviceDetail.getPropertyType().equalsIgnoreCase("Apartment") ? "Apartment" : "Villa");
            list.add(new SummaryItem(3, "Home\nSize", s));

            list.add(new SummaryItem(4, "Cleaing\nType", serviceDetail.getCleaningTypeLabel()));

        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("Laundry and Dry cleaning")) {
            list.remove(new SummaryItem(2, "Timing:", time));
            // The pick-up row repeats the same time and date text. The drop-off row puts the
            // delivery option in hours, so an option of 24 reads "In 24 hours".
            list.add(new SummaryItem(2, "Pick up\ntime:", !CUtils.isEmpty(date1) ? date1 + ", " + date : date));
            list.add(new SummaryItem(3, "Drop off\ntime:", "In " + serviceDetail.getDeliveryOption() + " hours"));

        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("MI")) {
            String roomSize = serviceDetail.getNoOfRooms() != 0 ? "" + serviceDetail.getNoOfRooms() + " BR" : "Studio";
            roomSize += ", " + (serviceDetail.getPropertyType().equalsIgnoreCase("Apartment") ? "Apartment" : "Villa");
            list.add(new SummaryItem(3, "Home\nSize:", roomSize));

            list.add(new SummaryItem(4, "Old\nColor:", serviceDetail.getOldColor()));
            list.add(new SummaryItem(5, "New\nColor:", serviceDetail.getNewColor()));
            list.add(new SummaryItem(6, "Home\nFurnished:", !serviceDetail.isHomeFurnished() ? "No" : "Yes"));

            // The ceilings row is added only for a positive count. Zero ceilings adds no row.
            if (serviceDetail.getNoOfCeilings() > 0) {
                list.add(new SummaryItem(7, "Number of\nCeilings:", serviceDetail.getNoOfCeilings() + ""));
            }
        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("AC cleaning")
                || ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("ADC")
                || ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("ACCC")) {

            list.add(new SummaryItem(3, "No. of\nUnits:", serviceDetail.getNoOfUnits() + ""));
        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("HARI")) {

            list.add(new SummaryItem(3, "Appliance\nType:", serviceDetail.getApplianceType()));
            list.add(new SummaryItem(4, "Appliance\nModel:", serviceDetail.getApplianceName()));

        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("MV")) {

            // Small moves show a tariff name mapped from the moving size. Other moves show the
            // move category with only its first letter raised, so "medium" becomes "Medium".
            if (serviceDetail.getMoveSizeType().equalsIgnoreCase("small")) {
                list.add(new SummaryItem(3, "Package:", moveSizeToTariffName(serviceDetail.getMovingSize())));
            } else {
                list.add(new SummaryItem(3, "Package:", serviceDetail.getMoveCategory().substring(0, 1).toUpperCase() + serviceDetail.getMoveCategory().substring(1)));
            }

            list.add(new SummaryItem(4, "Moving\nFrom:", getSimpleAddress(getBooking().getAddress())));
            list.add(new SummaryItem(5, "Moving\nTo:", getSimpleAddress(getBooking().getToAddress())));

            // For a move, the from and to addresses are already shown as summary rows, so the
            // separate address layout is hidden.
            v.lytAddress.setVisibility(View.GONE);

        } else if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("BS")) {

            if (serviceDetail.isUnderAgeTwo()) {
                list.add(new SummaryItem(3, "Children under\nage of two:", !serviceDetail.isUnderAgeTwo() ? "No" : "Yes"));
            }
            list.add(new SummaryItem(4, "No. of\nchildren:", serviceDetail.getNoOfChildren() + ""));

            // Unlike the cleaning branch, the raw frequency value is shown here, followed by the
            // hours parsed through CUtils.getInt.
            list.add(new SummaryItem(5, "Duration:", getBooking().getBooking().getFrequency() + ", " + CUtils.getInt(serviceDetail.getNoOfHours()) + " hours"));
        }


        return list;
    }

    /**
     * Maps the three known move-size labels to display names. Any other value, including a
     * different letter case, yields "Invalid Tariff".
     */
    public String moveSizeToTariffName(String moveSize) {
        String tariff_name = "";
        switch (moveSize) {
            case "Crew and a Truck":
                tariff_name = "Truck, driver & a small crew";
                break;
            case "2 Man and a Truck":
                tariff_name = "Truck, driver & a helping hand";
                break;
            case "1 Man and a Truck":
                tariff_name = "Truck & driver";
                break;
            default:
                tariff_name = "Invalid Tariff";
                break;
        }
        return tariff_name;
    }

    /**
     * Joins apartment, building, area and city with ", ". Java string concatenation writes a null
     * part as the text "null".
     */
    public String getSimpleAddress(Address address) {
        String simpleAddress = "";
        simpleAddress = address.getApartment();
        simpleAddress += ", " + address.getBuilding();
        simpleAddress += ", " + address.getArea();
        simpleAddress += ", " + address.getCity();
        return simpleAddress;
    }

    /**
     * A null name or cash on delivery resets the payment to a plain Payment and does not fetch a
     * new price. A card choice with a card object sets a credit-card payment with the card id and
     * fetches a new price. A card name with no card object leaves the payment unchanged.
     */
    @Override
    public void setPaymentMethod(String name, CreditCard creditCard) {
        super.setPaymentMethod(name, creditCard);
        if (name == null || name.equalsIgnoreCase("CASH_ON_DELIVERY")) {
            getBooking().setPayment(new Payment());
        } else {
            if (creditCard != null) {
                getBooking().setPayment(new CCPayment("CREDIT_CARD", creditCard.getId()));
                fetchPriceDetails();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the price after the user returns from another
        // screen.
        fetchPriceDetails();
    }

    @Override
    public void confirmBooking() {
        showWaitDialog();

        RequestCreateLWBooking request = new RequestCreateLWBooking(getBooking());
        // Read before sending, which needs a payment to be set on the booking. The flag is
        // captured for the thank-you screen.
        boolean isPaymentMethodCC = getBooking().getPayment().getPaymentmethod().equals("CREDIT_CARD");

        request.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int status, String message) {
                // The dialog is hidden before any branch, so every outcome clears it.
                hideWaitDialog();
                if (outcome != null) {
                    if (outcome.get() != null) {
                        ResponseBooking responseBooking = (ResponseBooking) outcome.get();

                        Map<String, Object> params = new HashMap<>();
                        // bookingEvent, cost and serviceId are not declared in this class. The
                        // event uses the booking event as content id, the trimmed user currency,
                        // and cost as the summed value.
                        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookingEvent);
                        params.put(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                        params.put(AppEventsConstants.EVENT_PARAM_CURRENCY, USER.getCurrency().trim());
                        params.put("valueToSum", cost);
                        AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, params);
                        ServicesUtil.updateBookingsCount(serviceId);
                        // Stores the whole booking under a key built from the event name, for
                        // example "last_" plus the event value.
                        Preferences.update("last_" + bookingEvent, getBooking());

                        logEventsOnResponse(true, message);
                        // The thank-you screen receives the response, the service id, whether a
                        // card was used, the contact email and the fragment from
                        // getThankyouFragment().
                        ThankyouActivity.start(DetailsSoftBookingFragment.this, responseBooking, ServicesUtil.getServiceId(getBooking().getServiceCode()), isPaymentMethodCC, getBooking().getContactInformation().getEmail(), getThankyouFragment());
                        setTransition(R.anim.slide_in_right);
                    } else {
                        // A response with no payload shows the server message and logs a failure,
                        // the same as a null outcome below.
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
     * Overridden with an empty body, so the calls in confirmBooking log nothing from this class.
     */
    @Override
    public void logEventsOnResponse(boolean toLog, String message) {

    }

    /**
     * The one routine that recomputes the price. Exceptions anywhere in it are only printed, so a
     * failure leaves the last shown price in place.
     */
    void fetchPriceDetails() {
        try {
            String lastPromo = Preferences.getString("last_promo");

            String couponcode = !CUtils.isEmpty(lastPromo) ? lastPromo : "";
            // The stored promo is used once. It is cleared as soon as it is read, so later fetches
            // don't apply it again.
            if (!CUtils.isEmpty(lastPromo)) {
                Preferences.update("last_promo", "");
            }
            if (CUtils.isEmpty(couponcode) && USER.getProfile().getIsNewCustomer()) {
                couponcode = "NEW20";
            }

            if (USER.getProfile().getIsNewCustomer() && couponcode.equalsIgnoreCase("NEW20")) {
                couponcode = "";
            }

            try {
                if (!CUtils.isEmpty(couponcode)) {
                    // Replaces any coupon on the booking with one for this service, start date and
                    // duration before the price request is built.
                    Coupon coupon = new Coupon(couponcode, ServicesUtil.getServiceId(getBooking().getServiceCode()), getBooking().getBooking().getStartDate(), "CASH_ON_DELIVERY", getBooking().getBooking().getServiceDetail().getDuration());

                    getBooking().setCoupon(coupon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Without an address no price request is sent. The laundry view changes below still
            // run.
            if (getBooking() != null && getBooking().getAddress() != null) {
                RequestConfirmationPrice request = new RequestConfirmationPrice(getBooking());

                // The callback runs after the request returns, so everything after it in this
                // method, including the laundry changes, happens first.
                request.send((outcome, status, message) -> {
                    if (outcome != null && outcome.get() != null) {
                        // price must be set before the calls below, because showSmilesEarnPoints
                        // and updatePayableAmount read the field rather than an argument.
                        price = (Price) outcome.get();
                        showSmilesEarnPoints(price.getTotalAmountToCollect());
                        updatePayableAmount();


                        v.tvPaymentAmount.setText(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getTotalAmountToCollect()));

                        if (price.getDiscountApplicable()) {
                            setDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getTotalDiscount()) + " off");
                        }

                        // Dropping a coupon the server rejected keeps it out of later requests.
                        if (!price.getDiscountApplicable()) {
                            getBooking().setCoupon(null);
                        }
                        if (price.getWallet() != null) {
                            boolean inFrequency = false;
                            // The wallet line is flagged when a positive wallet debit is part of
                            // this price.
                            if (price.getWalletDebitAmount() > 0) {
                                inFrequency = true;
                            }
                            setWalletDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getWallet().getApplied()), inFrequency);
                        }
                        if (price.getSmilesPoints() != null) {
                            try {
                                // The Smiles discount line is shown only when the response lists
                                // used points. Errors in this block are ignored.
                                if (price.getSmilesPoints().getUsed() != null && !price.getSmilesPoints().getUsed().isEmpty()) {
                                    setSmilesDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getSmilesPoints().getValue()) + " off", true);
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Rebuilds the adapter after the discount and wallet values are set.
                        setNewAdapter();
                    }
                });
            }

            // For laundry, the amount and toggle arrow are hidden, "confirm on pickup" is shown,
            // and the payable toggle loses its click listener. This runs right away, without
            // waiting for the price.
            if (ServicesUtil.getServiceId(getBooking().getServiceCode()) == ServicesUtil.getServiceId("Laundry and Dry cleaning")) {
                v.tvPaymentAmount.setVisibility(View.GONE);
                v.ivDropArrow.setVisibility(View.GONE);
                v.tvConfirmOnPickup.setVisibility(View.VISIBLE);
                v.lytTogglePayable.setOnClickListener(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void applyCoupon(boolean force) {

        String promo = v.etPromo.getText().toString();

        // The NEW20 code is rejected locally for customers who are not new or who have a positive
        // wallet balance. removeCoupon clears the field and fetches the price again.
        if (promo.equalsIgnoreCase("NEW20")) {
            if (!USER.getProfile().getIsNewCustomer()) {
                removeCoupon();
                showToast("Coupon is only valid for new user.");
                return;
            } else if (USER.getProfile().getWallet() != null && USER.getProfile().getWallet().getTotalAmount() > 0) {
                removeCoupon();
                showToast("Hmm… Coupon cannot apply since you have credit in your account.");
                return;
            }
        }

        // The typed code replaces any coupon on the booking before the request.
        Coupon coupon = new Coupon(promo, ServicesUtil.getServiceId(getBooking().getServiceCode()), getBooking().getBooking().getStartDate(), "CASH_ON_DELIVERY", getBooking().getBooking().getServiceDetail().getDuration());
        getBooking().setCoupon(coupon);

        if (getBooking() != null && getBooking().getAddress() != null) {
            RequestConfirmationPrice request = new RequestConfirmationPrice(getBooking());
            // The wait dialog is shown only when a request is sent, and the callback hides it
            // before checking the outcome.
            showWaitDialog();
            request.send((outcome, status, message) -> {
                hideWaitDialog();
                if (outcome != null) {
                    price = (Price) outcome.get();
                    if (price != null) {
                        showSmilesEarnPoints(price.getTotalAmountToCollect());
                        updatePayableAmount();

                        if (price.getDiscountApplicable()) {
                            // Only codes the server accepts are recorded as a Crashlytics custom
                            // key.
                            FirebaseCrashlytics.getInstance().setCustomKey("Promo code", promo);

                            v.tvPaymentAmount.setText(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getTotalAmountToCollect()));

                            if (!price.getDiscountApplicable()) {
                                getBooking().setCoupon(null);
                            }
                            if (price.getDiscountApplicable()) {
                                setDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getTotalDiscount()) + " off");
                            }
                            if (price.getWallet() != null) {
                                boolean inFrequency = false;
                                if (price.getWalletDebitAmount() > 0) {
                                    inFrequency = true;
                                }
                                setWalletDiscount(price.getCurrency() + " " + CUtils.roundTwoDecimals(price.getWallet().getApplied()), inFrequency);
                            }


                            setNewAdapter();

                        } else {
                            // Shows the server's discount description, or the generic
                            // invalid-promo text when it is empty. removeCoupon then clears the
                            // code and asks for a new price.
                            if (CUtils.isEmpty(price.getDiscountDescription())) {
                                showToast(getString(R.string.invalid_promo));
                            } else {
                                showToast(price.getDiscountDescription());
                            }
                            removeCoupon();
                        }
                    }
                }
            });
        }

    }

    /**
     * Both Smiles layouts are hidden first. They reappear only for users with a Smiles profile, on
     * a service code that is not MV and not the laundry or moving service code.
     */
    void showSmilesEarnPoints(double payableAmount) {
        v.laySmilesPoint.setVisibility(View.GONE);
        v.lytSmile.setVisibility(View.GONE);
        if (USER.getProfile().isSmiles_profile_exists() && !getBooking().getServiceCode().equalsIgnoreCase("MV") && !ServiceProvider.getMeLaundryService().getServiceCode().equals(getBooking().getServiceCode()) && !ServiceProvider.getMeMovingService().getServiceCode().equals(getBooking().getServiceCode())) {
            v.lytSmile.setVisibility(View.VISIBLE);
            v.laySmilesPoint.setVisibility(View.VISIBLE);
            // Points earned equal the payable amount rounded to a whole number. For example, 149.6
            // gives "150". An amount under 0.5 rounds to "0" and hides the earn row.
            if (Integer.parseInt(String.format("%.0f", payableAmount)) > 0) {
                v.tvEarnSmilePoints.setText("You will earn " + String.format("%.0f", payableAmount) + " smile points on this booking.");
            } else {
                v.laySmilesPoint.setVisibility(View.GONE);

            }
            setupSmile();
        }

        // The wallet credit section is set up only when the wallet total is positive. Otherwise it
        // is hidden.
        if (price.getWallet() != null && price.getWallet().getMeTotal() > 0) {
            setUpWalletCreditPoints();
        } else {
            v.lytWalletCredit.setVisibility(View.GONE);
        }

    }

    /**
     * Runs after each price fetch, so its listeners and labels always reflect the latest price.
     */
    void setupSmile() {
        v.layRedeemSmilePTS.setOnClickListener(view -> {
            RedeemSmilePtsSheet selectSMSheet = new RedeemSmilePtsSheet((point) -> {
                // The chosen points are stored on the booking as a string, and a new price is
                // fetched so the server applies them.
                selected_smiles_points = point;
                SmilesPoints smilesPoints = new SmilesPoints(point + "");
                getBooking().setSmilesPoints(smilesPoints);
                fetchPriceDetails();
            }, price);
            Bundle args = new Bundle();
            // The sheet receives the current payable amount under the key "payable_amount".
            args.putDouble("payable_amount", price.getTotalAmountToCollect());
            selectSMSheet.setArguments(args);
            selectSMSheet.show(getChildFragmentManager(), selectSMSheet.getTag());
        });
        v.ivEditCancelSmilePTS.setOnClickListener(view -> {
            setSmilesDiscount("", false);
            // Cancelling clears the Smiles label and the booking's points, then fetches a price
            // without them.
            getBooking().setSmilesPoints(null);
            fetchPriceDetails();
        });
        v.tvAvailSmilePTS.setText("Available Points: " + EFFJava.numberFormatComa(price.getSmilesPoints().getTotal()));
        // The redeem layout is shown only when the total is non-null, non-empty and not the string
        // "0".
        if (price.getSmilesPoints().getTotal() != null && !price.getSmilesPoints().getTotal().isEmpty() && !price.getSmilesPoints().getTotal().equals("0")) {
            v.lytSmile.setVisibility(View.VISIBLE);
        } else {
            v.lytSmile.setVisibility(View.GONE);
        }

    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    /**
     * Clears the booking's coupon and the promo field before fetching, so the new request is built
     * without a coupon.
     */
    @Override
    public void removeCoupon() {
        super.removeCoupon();
        getBooking().setCoupon(null);
        v.etPromo.setText("");
        fetchPriceDetails();
    }

    void updatePayableAmount() {
        // Only for a booking with the single slug "Dry Cleaning" and a basic price of zero or
        // less. The amount then reads "Confirmed on pickup", the toggle can't be tapped, the
        // second wallet design is shown and the future booking note is hidden.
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

    private void appliedWallet() {
        // The sheet returns an amount and a future-use flag. The flag is stored, the matching
        // wallet payload is set on the booking and the price is fetched again.
        WalletCreditPointsSheet walletCreditPointsSheet = new WalletCreditPointsSheet((amount, is_future_event) -> {
            use_for_future_events = is_future_event;
            if (is_future_event) {
                getBooking().setAppliedWalletPayload(new AppliedWalletPayload("" + amount, true));
            } else {
                getBooking().setAppliedWalletPayload(new AppliedWalletPayload("" + amount));
            }
            v.tvFutureBooking.setVisibility(use_for_future_events ? View.VISIBLE : View.GONE);
            fetchPriceDetails();
        }, price, getBooking().getBooking().getFrequency(), use_for_future_events);
        walletCreditPointsSheet.show(getChildFragmentManager(), walletCreditPointsSheet.getTag());
    }

    /**
     * The switch is wired only for dry-cleaning-only bookings. Other bookings use the wallet sheet
     * instead.
     */
    private void setUpToggle() {
        if (checkIfDryCleaning()) {
            // The listener is attached before setChecked so that the automatic check applies the
            // wallet through onCheckedChanged. That starts a new price fetch, which comes back
            // here. The automatic check is made only once, so it does not loop and a later
            // switch-off by the user stays off.
            v.walletCreditSwitch.setOnCheckedChangeListener(this);
            if (!wallet_switch_auto_checked && price.getWallet().getMeTotal() > 0) {
                wallet_switch_auto_checked = true;
                v.walletCreditSwitch.setChecked(true);
            }
        }
    }

    /**
     * Both the use and edit buttons open the same wallet sheet. Both credit labels show the same
     * total followed by the currency.
     */
    void setUpWalletCreditPoints() {
        v.lytWalletCredit.setVisibility(View.VISIBLE);
        v.layUseWalletCreditPTS.setOnClickListener(view -> {
            appliedWallet();
        });
        v.ivEditCancelWalletCredit.setOnClickListener(view -> {
            appliedWallet();
        });
        v.tvAvailWalletCredit.setText("Available Wallet Credit: " + price.getWallet().getMeTotal() + " " + price.getCurrency());
        v.tvAvailWalletCredit2.setText("Available Wallet Credit: " + price.getWallet().getMeTotal() + " " + price.getCurrency());
        v.ivToggleWalletInfo.setOnClickListener((view) -> {
            WalletMessageSheet.show(price, getChildFragmentManager(), null);
        });
        // Called after each price fetch with a positive wallet total, so the switch listener is
        // attached again each time.
        setUpToggle();
    }

    private boolean checkIfDryCleaning() {
        // True only for exactly one slug whose name equals "Dry Cleaning", with letter case.
        // Objects.equals also covers a null name.
        if (getBooking().getBooking().getServiceDetail().getSlugs() != null && getBooking().getBooking().getServiceDetail().getSlugs().size() == 1) {
            if (Objects.equals(getBooking().getBooking().getServiceDetail().getSlugs().get(0).getName(), "Dry Cleaning")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSwitched) {
        setWalletSwitchValue(isSwitched);
    }


    private void setWalletSwitchValue(boolean isSwitched) {
        // wallet credit applied by the switch is capped at this amount
        double appliedValue = 50.0;
        double amount = 0.0;
        if (isSwitched) {
            // A wallet total of 80 applies 50, a total of 30 applies 30, and switching off applies
            // 0.
            amount = Math.min(price.getWallet().getMeTotal(), appliedValue);
        } else {
            amount = 0.0;
        }
        // The amount is sent as text from a double, so 50 becomes "50.0". The payload replaces any
        // earlier wallet choice before the price is fetched again.
        getBooking().setAppliedWalletPayload(new AppliedWalletPayload("" + amount));
        fetchPriceDetails();
    }
}
