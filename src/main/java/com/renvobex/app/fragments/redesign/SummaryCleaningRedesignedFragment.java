/*
 * Shows the order summary for a home cleaning booking and submits it. getBooking casts the host
 * activity's booking to RequestCleaningService, and the other methods share that object: init
 * builds the summary rows, setPaymentMethod records the payment kind on it, and confirmBooking
 * sends it as a RequestCreateLWBooking or defers to the parent class. A successful reply tags
 * crash reports, logs a conversion event, updates the booking count, saves the booking in
 * preferences and opens the thank-you screen. A failed reply shows the server message in a toast.
 */
package com.renvobex.app.fragments.redesign;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvobex.app.R;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;
import com.renvobex.app.dal.models.requests.RequestCleaningService;
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking;
import com.renvobex.app.dal.models.requests.RequestedContactInformation;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.ThankyouSMFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryCleaningRedesignedFragment extends SummaryCommonRedesignedFragment {

    RequestedContactInformation contactInformation;

    /**
     * Sets the inherited fields through casts, because the local variable is declared as Fragment.
     */
    public static Fragment newInstance(boolean isBookingComplete, int serviceId, String bookingEvent, Fragment redirectedFrom, boolean showSummaryOnly) {
        Fragment fr = new SummaryCleaningRedesignedFragment();
        ((SummaryCleaningRedesignedFragment) fr).isBookingComplete = isBookingComplete;
        ((SummaryCleaningRedesignedFragment) fr).serviceId = serviceId;
        ((SummaryCleaningRedesignedFragment) fr).bookingEvent = bookingEvent;
        ((SummaryCleaningRedesignedFragment) fr).showSummaryOnly = showSummaryOnly;
        return fr;
    }


    @Override
    public void setPaymentMethod(String paymentMethodUuid, CreditCard creditCard) {
        super.setPaymentMethod(paymentMethodUuid, creditCard);
        // A non-cash uuid switches the booking to CREDIT_CARD only when a card object is passed; a
        // null uuid or "cash_on_delivery" in any case sets cash on delivery.
        if (paymentMethodUuid != null && !paymentMethodUuid.equalsIgnoreCase("CASH_ON_DELIVERY")) {
            if (creditCard != null) {
                getBooking().setPaymentMethod("CREDIT_CARD");
                getBooking().setCreditCard(creditCard);
            }
        } else
            getBooking().setPaymentMethod("CASH_ON_DELIVERY");
    }

    @Override
    public void init() {
        super.init();

        List<SummaryItem> list = new ArrayList<>();

        list.add(new SummaryItem(1, "Service:", "Home Cleaning"));

        // The timing row needs both a non-empty requiredWhen and a non-empty result from
        // reformatting requiredOn into the long day form; otherwise it is left out.
        if(!CUtils.isEmpty(getBooking().getRequiredWhen()) && !CUtils.isEmpty(DateUtils.changeFormat(getBooking().getRequiredOn(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")))
        list.add(EFFJava.getSummaryTimingSlot(getBooking().getRequiredOn(), getBooking().getRequiredWhen()));
        String frequencyText = "";
        // A null frequency makes this string switch throw; an unlisted one leaves the label empty.
        switch (getBooking().getFrequency()) {
            case "MULTIPLE_TIMES_WEEK":
                frequencyText = "Multiple times";
                break;
            case "ONCE":
                frequencyText = "One time";
                break;
            case "EVERY_TWO_WEEKS":
                frequencyText = "Biweekly";
                break;
            case "EVERY_WEEK":
                frequencyText = "Weekly";
                break;
        }
        // Duration is in minutes and the division is integer, so 150 minutes shows as "Weekly, 2
        // hours" and 45 minutes as "..., 0 hours".
        frequencyText = frequencyText + ", " + getBooking().getDuration() / 60 + " hours";

        list.add(new SummaryItem(3, "Duration:", frequencyText));
        // The rows are also added to the inherited list field, so each call to init appends
        // another copy of them there.
        this.list.addAll(list);

        setSummaryList(list);

        // Shows the stored coupon code in the promo field when a coupon is already applied.
        if (getBooking().isCouponAdded())
            if (getBooking().isCouponAdded())
                v.etPromo.setText(getBooking().getCouponCode());
    }

    @Override
    public void confirmBooking() {
        try {
            // The request is built and sent here only for a switched booking whose price has
            // finished loading; otherwise the parent class confirms the booking.
            if (getBooking().isSwitched() && !isLoadingPrice()) {
                final Service service = ServicesUtil.getService(serviceId);
                RequestCreateLWBooking requestCreateLWBooking = new RequestCreateLWBooking(service, getBooking());
                // Captured before the send, so a later change to the payment method does not
                // affect what the thank-you screen receives.
                final boolean isPaymentMethodCC = getBooking().isPaymentMethodCC();
                showWaitDialog();
                requestCreateLWBooking.send(new IRequestCallback() {
                    @Override
                    public void onOutcome(Outcome outcome, int id, String message) {
                        // Dismisses the wait dialog on every reply before the outcome is checked.
                        hideWaitDialog();
                        if (outcome != null) {
                            if (outcome.get() != null) {
                                ResponseBooking responseBooking = (ResponseBooking) outcome.get();
                                try {
                                    // For new customers only, crash reports get the profile id,
                                    // email, service name and wallet total (0 if there is no
                                    // wallet). Failures here are recorded and do not stop the
                                    // success path.
                                    if (USER.getProfile().getIsNewCustomer()) {
                                        FirebaseCrashlytics.getInstance().setUserId("" + USER.getProfile().getId());
                                        FirebaseCrashlytics.getInstance().setCustomKey("Emaill", USER.getProfile().getEmail());
                                        FirebaseCrashlytics.getInstance().setCustomKey("isNew", USER.getProfile().getIsNewCustomer());
                                        FirebaseCrashlytics.getInstance().setCustomKey("Service", getServiceActivity().getService().getName());
                                        FirebaseCrashlytics.getInstance().setCustomKey("Wallet Credit", (USER.getProfile().getWallet() != null && USER.getProfile().getWallet().getTotalAmount() != 0) ? USER.getProfile().getWallet().getTotalAmount() : 0);
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                                Map<String, Object> eventParamsMap = new HashMap<>();
                                eventParamsMap.put("fb_content_id", bookingEvent);
                                eventParamsMap.put("fb_content_type", "product");
                                eventParamsMap.put("fb_currency", USER.getCurrency().trim());
                                // Sends the inherited cost as the summed value of a product
                                // conversion, keyed by bookingEvent.
                                eventParamsMap.put("valueToSum", cost);
                                AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), bookingEvent, eventParamsMap);
                                ServicesUtil.updateBookingsCount(serviceId);
                                getBooking().setLastBookingId(responseBooking.getRequestUuid());
                                // Saves the whole booking, now carrying its new id, under "last_"
                                // followed by bookingEvent.
                                Preferences.update("last_" + bookingEvent, getBooking());
                                logEventsOnResponse(true, message);
                                // Passes the contact email and the payment kind captured before
                                // sending.
                                ThankyouActivity.start(SummaryCleaningRedesignedFragment.this, responseBooking, getBooking().getServiceId(), isPaymentMethodCC, getBooking().getContactInformation().getPersonEmail(), getThankyouFragment());
                                setTransition(R.anim.slide_in_right);
                            } else {
                                // A reply with no booking payload is treated as a failure, the
                                // same as a null outcome.
                                showLongToast(message);
                                logEventsOnResponse(false, message);
                            }
                        } else {
                            showLongToast(message);
                            logEventsOnResponse(false, message);
                        }
                    }
                });
            } else
                super.confirmBooking();
        } catch (Exception e) {
            // Exceptions from building or sending are printed and not passed to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Always returns null, so this screen offers no subscription plan.
     */
    public SubscriptionPricePlan getSubscriptionPlan() {
        return null;
    }

    @Override
    public RequestCleaningService getBooking() {
        // Throws ClassCastException if the activity's booking is not a cleaning request.
        return (RequestCleaningService) getServiceActivity().getBooking();
    }

    @Override
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

}
