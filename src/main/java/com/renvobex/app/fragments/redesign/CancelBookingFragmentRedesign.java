/*
 * Runs the screen for cancelling the booking held by ModifyBookingActivityRedesign: it loads
 * cancellation reasons from the server into a radio group, checks whether late-cancellation
 * charges apply, and sends the cancellation request. For a booking whose frequency is not the
 * once_2 string and which is not a NewSMBooking, the reasons area stays hidden until the user
 * chooses between cancelling all events and only this one. That choice sets cancelAll, which then
 * drives the reasons, charges and cancel requests. The list and idList fields hold reason texts
 * and their ids at matching indexes, and the checked button's text is matched back to an id.
 * Cancelling starts in showCancelDialog, which needs a chosen reason and, when charges apply,
 * first shows a confirmation dialog.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.InAppBrowserActivity;
import com.renvobex.app.activities.redesign.BookingStatusUpdateActivity;
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign;
import com.renvobex.app.dal.models.Feedback;
import com.renvobex.app.dal.models.cancellation_charges.CancellationCharges;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.requests.RequestCancelBooking;
import com.renvobex.app.dal.models.requests.RequestCancellationCharges;
import com.renvobex.app.dal.models.requests.RequestFeedbackReasons;
import com.renvobex.app.fragments.BaseFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;

import java.util.ArrayList;
import java.util.List;

public class CancelBookingFragmentRedesign extends BaseFragment {

    /**
     * Inflated once and kept; onCreateView runs init only while this is null, so listeners and
     * requests are not set up again when the view is requested a second time.
     */
    View view;
    /**
     * Booking being cancelled, read once in init; every request built here takes its frequency,
     * ids, currency and type from it.
     */
    SMBooking SMBooking;
    RadioGroup rgCancelReasons, rgCancel;
    /**
     * Reason texts, paired by index with idList; getReasons fills both lists together, and the
     * check listener relies on that pairing to find the id.
     */
    List<String> list = new ArrayList<>();
    List<Integer> idList = new ArrayList<>();
    Dialog customDialog;


    /**
     * An empty string means no reason is chosen; isValid tests it, and updateReasons resets it
     * each time the options are rebuilt.
     */
    String selectedReason = "";
    /**
     * Id sent with the cancel request; it keeps its last value, starting at 0, when the checked
     * text matches no entry in list.
     */
    int selectedReasonId = 0;
    /**
     * Set from the charges response; while true, showCancelDialog shows the confirmation dialog
     * with the warning text instead of cancelling at once.
     */
    private boolean isCancellationChargesApply = false;
    private String cancellationChargesAmount = "";

    public static Fragment newInstance() {
        return new CancelBookingFragmentRedesign();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, init and the page log run only on the first call, while view is still null.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cancel_booking_redesign, container, false);
            init();
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Cancel_Booking");
        }
        return view;
    }

    public void init() {

        SMBooking = ModifyBookingActivityRedesign.getBooking();

        view.findViewById(R.id.btnContinue).setOnClickListener(v -> showCancelDialog());

        view.findViewById(R.id.lytCancelFalse).setOnClickListener(v -> back());
        view.findViewById(R.id.home).setOnClickListener(v -> back());

        // concerning about reason part
        rgCancelReasons = view.findViewById(R.id.rgReasons);
        // Maps the checked button back to an id by scanning list case-insensitively, and the last
        // match wins; with list ["Moving", "Too expensive"] and idList [4, 9], checking "Too
        // expensive" sets selectedReasonId to 9.
        rgCancelReasons.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = view.findViewById(checkedId);
            selectedReason = rb.getText().toString();
            try {
                for (int i = 0; i < list.size(); i++) {
                    if (selectedReason.equalsIgnoreCase(list.get(i))) {
                        selectedReasonId = idList.get(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // A null service name is passed as an empty string, and any exception while setting the
        // image is ignored so the rest of init still runs.
        try {
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            iv.setBackgroundResource(MAPPER.getServiceImage((SMBooking
                    .getServiceName() == null) ? "" : SMBooking
                    .getServiceName()));
        } catch (Exception e) {
        }

        // The all-or-this choice appears only for an existing booking that is not a NewSMBooking
        // and whose frequency differs from the once_2 string; otherwise reasons for a single
        // cancellation are requested at once.
        if ((getBooking() != null
                && !getBooking().getFrequency().equalsIgnoreCase(getString(R.string.once_2)))
                && !(getBooking() instanceof NewSMBooking)) {
            view.findViewById(R.id.lytRecurring).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytCancelReasons).setVisibility(View.GONE);
            rgCancel = view.findViewById(R.id.rgCancel);
            if (rgCancel != null)
                rgCancel.setOnCheckedChangeListener((radioGroup, id) -> {
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        RadioButton button = (RadioButton) radioGroup.getChildAt(i);
                        button.setTextColor(getResources().getColor(R.color.unselected));
                    }
                    RadioButton button = view.findViewById(id);
                    button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    // Both choices clear list and rebuild the group so stale options vanish while
                    // new ones load; "all events" sets cancelAll to true, "only this" sets it to
                    // false, and each then fetches reasons and charges for that choice.
                    if (id == R.id.rbAllEvents) {
                        list.clear();
                        view.findViewById(R.id.lytCancelReasons)
                                .setVisibility(View.VISIBLE);
                        cancelAll = true;
                        getReasons(true);
                        updateReasons();
                        getCancellationCharges(true);
                    } else if (id == R.id.rbOnlyThis) {
                        list.clear();
                        view.findViewById(R.id.lytCancelReasons)
                                .setVisibility(View.VISIBLE);
                        updateReasons();
                        cancelAll = false;
                        getReasons(false);
                        getCancellationCharges(false);
                    }
                });
        } else {
            view.findViewById(R.id.lytRecurring).setVisibility(View.GONE);
            view.findViewById(R.id.lytCancelReasons).setVisibility(View.VISIBLE);
            list.clear();
            getReasons(false);
            updateReasons();
        }
        // Charges are looked up for the single-event case on every open, whichever branch ran
        // above; a later choice in rgCancel repeats the lookup for that choice.
        getCancellationCharges(false);
    }

    /**
     * When the activity's back_to_detail flag is set, the activity is finished; otherwise the
     * usual back handling runs.
     */
    private void back() {
        if (((ModifyBookingActivityRedesign) requireActivity()).back_to_detail)
            requireActivity().finish();
        else
            requireActivity().onBackPressed();
    }

    /**
     * Only a credit-card booking whose mapped status is "Scheduled" is checked. Frequency "Once"
     * queries by booking id, and "Weekly" queries by booking id when cancelAll is true and by
     * booking event id otherwise. For any other frequency no request is sent, so the earlier flag
     * and warning stay as they were.
     */
    private void getCancellationCharges(boolean cancelAll) {

        if (SMBooking != null && SMBooking.getPaymentMethod() != null) {
            if (SMBooking.getPaymentMethod().getConstant().equals("CREDIT_CARD")) {

                String status = MAPPER.getStatus(SMBooking.getStatus());
                RequestCancellationCharges cancellationCharges = null;
                if (status.equalsIgnoreCase("Scheduled")) {
                    if (SMBooking.getFrequency().equals("Once")) {
                        cancellationCharges = new RequestCancellationCharges("CANCELLATION", "BOOKING_ID", String.valueOf(SMBooking.getBookingId()));
                    } else if (SMBooking.getFrequency().equals("Weekly")) {
                        if (cancelAll) {
                            cancellationCharges = new RequestCancellationCharges("CANCELLATION", "BOOKING_ID", String.valueOf(SMBooking.getBookingId()));
                        } else {
                            cancellationCharges = new RequestCancellationCharges("CANCELLATION", "BOOKING_EVENT_ID", String.valueOf(SMBooking.getBookingEventId()));
                        }
                    }
                }
                if (cancellationCharges != null) {
                    showWaitDialog();
                    cancellationCharges.send((result, error, statusCode) -> {
                        hideWaitDialog();
                        // A non-empty response marks charges as applying and builds the warning
                        // from the booking currency and the after-tax amount of the first penalty
                        // detail of the first entry. An empty or null list hides the warning, and
                        // a null result changes nothing.
                        if (result != null) {
                            cancellationChargesResponse = result.get();
                            if (cancellationChargesResponse != null && cancellationChargesResponse.size() > 0) {
                                isCancellationChargesApply = true;
                                cancellationChargesAmount = String.format("You will incur late cancellation charges of %s%s as you are cancelling less than 24 hrs before your scheduled booking. ", getBooking().getCurrency(), cancellationChargesResponse.get(0).getPenaltyChargeDetails().get(0).getPenaltyAmountAfterTax());
                                CharSequence warning = Html.fromHtml(cancellationChargesAmount + "View our <u>Refund and Payment Policy.");
                                showPenaltyAmountWarning(warning);

                            } else {
                                isCancellationChargesApply = false;
                                view.findViewById(R.id.lateCancellationChargesLayout).setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Last charges response, kept so the callback can read the penalty details.
     */
    private List<CancellationCharges> cancellationChargesResponse;

    /**
     * Shows the warning layout, and a tap on it opens the refund and payment policy page in
     * InAppBrowserActivity with a slide transition.
     */
    private void showPenaltyAmountWarning(CharSequence warning) {
        View lateCancellationChargesLayout = view.findViewById(R.id.lateCancellationChargesLayout);
        TextView tvPenaltyAmountWarning = view.findViewById(R.id.tvPenaltyAmountWarning);
        if (lateCancellationChargesLayout != null) {

            lateCancellationChargesLayout.setVisibility(View.VISIBLE);
            lateCancellationChargesLayout.setOnClickListener(view -> {
                InAppBrowserActivity.start(getActivity(), "https://www.app-host.example/en/payment-and-refund-policy#cancellations-policy");
                setTransition(R.anim.slide_in_right);
            });
        }
        tvPenaltyAmountWarning.setText(warning);
    }

    /**
     * Rebuilds the radio group from list, one inflated button per entry in order. selectedReason
     * is cleared because the previously checked button is removed, and a null or empty list leaves
     * the group empty.
     */
    public void updateReasons() {
        selectedReason = "";
        LayoutInflater li = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rgCancelReasons.removeAllViews();
        int i = 0;
        while (list != null && i < list.size()) {
            RadioButton rb = (RadioButton) li.inflate(
                    R.layout.item_custom_radio_button, null);
            rb.setText(list.get(i));
            rgCancelReasons.addView(rb);
            i++;
        }
    }

    /**
     * Without a reason, a toast is shown and the reasons group shakes; with one, charges decide
     * whether the confirmation dialog comes first.
     */
    public void showCancelDialog() {
        if (isValid()) {
            if (isCancellationChargesApply) {
                cancelChargesAlert(cancellationChargesAmount);
            } else {
                cancel();
            }
        } else {
            showToast(R.string.select_reason_to_cancel);
            AnimUtil.shake(view.findViewById(R.id.rgReasons));
        }
    }

    /**
     * Changed only by the rgCancel listener; cancel reads it to pick the URL and the flag passed
     * to RequestCancelBooking.
     */
    boolean cancelAll = false;

    /**
     * The dialog cannot be dismissed from outside and shows the charges text; btnNo closes it and
     * continues with cancel, while btnYes only closes it. A NullPointerException while building it
     * is printed and no dialog appears.
     */
    private void cancelChargesAlert(String details) {
        try {
            customDialog = new Dialog(getContext(), R.style.CustomDialog);

            // Width is 95% of the screen, so 1080 px gives 1026; height takes the full screen
            // height.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
            int height = getResources().getDisplayMetrics().heightPixels;

            customDialog.getWindow().setLayout(width, height);
            customDialog.setCancelable(false);
            customDialog.setContentView(R.layout.confirm_cancellation_dialog_box);
            Window window = customDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;

            LinearLayout btnNo = customDialog.findViewById(R.id.btnNo);
            LinearLayout btnYes = customDialog.findViewById(R.id.btnYes);
            TextView tvChargesDetails = customDialog.findViewById(R.id.tvChargesDetails);
            tvChargesDetails.setText(details);

            btnNo.setOnClickListener(v -> {
                customDialog.dismiss();
                cancel();
            });
            btnYes.setOnClickListener(v -> {
                customDialog.dismiss();
            });

            customDialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public SMBooking getBooking() {
        return SMBooking;
    }

    public boolean isValid() {
        return !CUtils.isEmpty(selectedReason);
    }

    /**
     * The URL is the booking status path when cancelAll is true, for a NewSMBooking, or when the
     * frequency is "once"; otherwise it is the booking event path with the event id.
     */
    public void cancel() {
        String URL = "";
        if (cancelAll || getBooking() instanceof NewSMBooking || getBooking().getFrequency().equalsIgnoreCase("once"))
            URL = "v1.0/booking/status";
        else
            URL = "v1.0/bookingEvent/" + getBooking().getBookingEventId();
        // Both branches below compute the type the same way, from the frequency and NewSMBooking
        // alone; a weekly booking that is not a NewSMBooking gives RECURRING_EVENT_CANCELLATION
        // whether c is true or false.
        String mcancel = "";
        boolean c = cancelAll;
        if (c) {
            if (getBooking().getFrequency().equalsIgnoreCase("ONCE")) {

                if (!(getBooking() instanceof NewSMBooking)) {
                    mcancel = "ONCE_EVENT_CANCELLATION";
                } else {
                    mcancel = "ONCE_BOOKING_CANCELLATION";
                }
            } else {
                if (!(getBooking() instanceof NewSMBooking)) {
                    mcancel = "RECURRING_EVENT_CANCELLATION";
                } else {
                    mcancel = "RECURRING_BOOKING_CANCELLATION";
                }

            }
        }
        else {
            if (getBooking().getFrequency().equalsIgnoreCase("ONCE")) {

                if (!(getBooking() instanceof NewSMBooking)) {
                    mcancel = "ONCE_EVENT_CANCELLATION";
                } else {
                    mcancel = "ONCE_BOOKING_CANCELLATION";
                }
            } else {
                if (!(getBooking() instanceof NewSMBooking)) {
                    mcancel = "RECURRING_EVENT_CANCELLATION";
                } else {
                    mcancel = "RECURRING_BOOKING_CANCELLATION";
                }

            }
        }
        // The flag argument is true when cancelling all events or when the frequency is "once".
        RequestCancelBooking cancel = new RequestCancelBooking(getBooking(), (c || getBooking()
                .getFrequency().equalsIgnoreCase("once")), selectedReason, URL, mcancel,
                selectedReasonId);
        showWaitDialog();
        // A true result logs the cancellation and opens BookingStatusUpdateActivity; false shows
        // the error as a toast, and a missing result shows it as an alert.
        cancel.send((data, statusCode, error) -> {
            hideWaitDialog();
            if (data != null && data.get() != null) {
                if (data.get()) {
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Cancelled",
                            "UUID", getBooking().getUuid());

                    BookingStatusUpdateActivity.start(requireContext(),
                            "Your booking has been cancelled.",
                            "We are sorry to go. If you ever need a service again, keep us in mind!",
                            getBooking().getServiceId());

                } else {
                    showToast(error);
                }
            } else {
                showAlert(error);
            }
        });
    }

    /**
     * apply the request to get the required user reasons for cancellation
     */
    public void getReasons(boolean cancelAll) {
        // The feedback type follows the same frequency and NewSMBooking rule as cancel, so
        // cancelAll does not change it; feedbackRequestType is BOOKING for a NewSMBooking and
        // EVENT otherwise.
        if (getBooking() != null) {

            // concerning about reasons part
            String mcancel = "";
            if (cancelAll) {
                if (getBooking().getFrequency().equalsIgnoreCase("ONCE")) {

                    if (!(getBooking() instanceof NewSMBooking)) {
                        mcancel = "ONCE_EVENT_CANCELLATION";
                    } else {
                        mcancel = "ONCE_BOOKING_CANCELLATION";
                    }
                } else {
                    if (!(getBooking() instanceof NewSMBooking)) {
                        mcancel = "RECURRING_EVENT_CANCELLATION";
                    } else {
                        mcancel = "RECURRING_BOOKING_CANCELLATION";
                    }

                }
            }
            else {
                if (getBooking().getFrequency().equalsIgnoreCase("ONCE")) {

                    if (!(getBooking() instanceof NewSMBooking)) {
                        mcancel = "ONCE_EVENT_CANCELLATION";
                    } else {
                        mcancel = "ONCE_BOOKING_CANCELLATION";
                    }
                } else {
                    if (!(getBooking() instanceof NewSMBooking)) {
                        mcancel = "RECURRING_EVENT_CANCELLATION";
                    } else {
                        mcancel = "RECURRING_BOOKING_CANCELLATION";
                    }

                }
            }

            RequestFeedbackReasons feedbackReasons = new RequestFeedbackReasons();
            feedbackReasons.setParam("serviceId", getBooking().getServiceId());
            feedbackReasons.setParam("platform", "APP");
            feedbackReasons.setParam("feedbackRequestType", (getBooking() instanceof NewSMBooking ? "BOOKING" : "EVENT"));
            feedbackReasons.setParam("feedbackType", mcancel);

            showWaitDialog();
            // Only the first category named "Customer Causes" (case-insensitive) is used. list and
            // idList are replaced only when that category has reasons; otherwise the earlier
            // entries stay and updateReasons shows them again.
            feedbackReasons.send((data, error, statusCode) -> {
                hideWaitDialog();
                if (data != null) {
                    List<Feedback> result = data.get();
                    List<Feedback.FeedbackReasons> rs = new ArrayList<>();

                    int i = 0;
                    while (result != null && i < result.size()) {
                        if (result.get(i).getCategoryName().equalsIgnoreCase("Customer Causes")) {
                            rs = result.get(i).getFeedbackReasons();
                            break;
                        }
                        i++;
                    }
                    if (rs.size() > 0) {
                        list.clear();
                        idList.clear();
                    }
                    i = 0;
                    while (i < rs.size()) {
                        list.add(rs.get(i).getValue());
                        idList.add(rs.get(i).getId());
                        i++;
                    }
                    updateReasons();
                }
            });
        }
    }
}
