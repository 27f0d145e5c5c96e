/*
 * Lets the user cancel the booking that ModifyBookingActivity holds. init reads the booking and
 * decides whether to offer a choice between one event and the whole series. It then fetches
 * cancellation reasons from the server into list and idList, and updateReasons draws them as radio
 * buttons. A separate request checks for late-cancellation charges; when any come back, a warning
 * is shown and a flag routes Confirm through an extra dialog. cancel picks the endpoint and reason
 * type from cancelAll, the frequency and whether the booking is a NewSMBooking, and on success
 * finishes the activity with RESULT_OK.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.InAppBrowserActivity;
import com.renvobex.app.activities.ModifyBookingActivity;
import com.renvobex.app.dal.models.Feedback;
import com.renvobex.app.dal.models.cancellation_charges.CancellationCharges;
import com.renvobex.app.dal.models.cancellation_charges.PenaltyChargeDetail;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.requests.RequestCancelBooking;
import com.renvobex.app.dal.models.requests.RequestCancellationCharges;
import com.renvobex.app.dal.models.requests.RequestFeedbackReasons;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.AnimUtil;

import java.util.ArrayList;
import java.util.List;

public class CancelBookingFragment extends BaseFragment implements View.OnClickListener
{
	RadioGroup		    rgCancel;
	RadioGroup          rgCancelReasons;
	View			    view;
    SMBooking           smBooking;
	/**
	 * Reason texts and their server ids are kept index-aligned: getReasons fills both in the same
	 * loop, and the reasons listener finds the chosen text in list and takes idList at that index.
	 */
	List<String>		list=new ArrayList<>();
    List<Integer>       idList=new ArrayList<>();
    /**
     * Empty until a reason button is checked. isValid treats empty as no choice, and updateReasons
     * empties it again whenever the buttons are rebuilt.
     */
    String              selectedReason="";
    /**
     * Keeps its previous value, 0 at first, when the chosen text matches no entry in list.
     */
    int                 selectedReasonId = 0;
    /**
     * Set by the charges callback; when true, Confirm shows cancelChargesAlert with
     * cancellationChargesAmount instead of cancelling at once.
     */
    private boolean isCancellationChargesApply = false;
    private String cancellationChargesAmount = "";
    private List<CancellationCharges> cancellationChargesResponse;

	public static Fragment newInstance()
	{
		return new CancelBookingFragment();
	}

    /**
     * Becomes true only when the user picks rbAllEvents. cancel uses it to choose between
     * cancelling the whole booking and a single event.
     */
    boolean cancelAll = false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is kept, so coming back to this fragment reuses it and does not run
		// init or log the page a second time.
		if(view == null)
		{
			view = inflater.inflate(R.layout.fragment_cancel_booking, container, false);
			init();
			AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Cancel_Booking");
		}
		return view;
	}

	public void init()
	{
        // The booking is read from a static getter on ModifyBookingActivity, so it has to be set
        // there before this fragment builds its view; it may be null.
        smBooking                 = ModifyBookingActivity.getBooking();
		ImageButton btnBack		  = (ImageButton) view.findViewById(R.id.home);
		Button btnDontCancel	  = (Button)view.findViewById(R.id.btnDontCancel);
		Button btnConfirm		  = (Button)view.findViewById(R.id.btnConfirm);

		btnBack.setOnClickListener(this);
		btnDontCancel.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);

		rgCancelReasons = (RadioGroup) view.findViewById(R.id.rgReasons);

		// Colours only the checked button, then maps its text back to a reason id. If several
		// entries in list match the text ignoring case, the last matching index wins.
		rgCancelReasons.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < group.getChildCount(); i++)
            {
                ((RadioButton)group.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected));
            }
            RadioButton btn = (RadioButton) view.findViewById(checkedId);
            btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            selectedReason = btn.getText().toString();
            try
            {
                for (int i = 0; i < list.size(); i++)
                {
                    if(selectedReason.equalsIgnoreCase(list.get(i)))
                    {
                        selectedReasonId = idList.get(i);
                    }
                }
            }
            catch (Exception ignored){

            }
        });

		// A null booking, a once-only booking or a NewSMBooking skips the series choice and loads
		// reasons at once. Other bookings first show the rbAllEvents/rbOnlyThis group and load
		// reasons only after one is picked.
		if(getBooking()==null || getBooking().getFrequency().equalsIgnoreCase(getString(R.string.once_2)) || getBooking() instanceof NewSMBooking)
		{
			view.findViewById(R.id.lytRecurring).setVisibility(View.GONE);
			view.findViewById(R.id.lytCancelReasons).setVisibility(View.VISIBLE);
			// list is emptied so updateReasons draws an empty group until getReasons' callback
			// fills list and draws it again.
			list.clear();
            getReasons(false);
			updateReasons();
		}
		else
		{
			view.findViewById(R.id.lytRecurring).setVisibility(View.VISIBLE);
			view.findViewById(R.id.lytCancelReasons).setVisibility(View.GONE);
			rgCancel  = (RadioGroup) view.findViewById(R.id.rgCancel);

			if (rgCancel != null)
			{
				rgCancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        for (int i = 0; i < group.getChildCount(); i++)
                        {
                            ((RadioButton)group.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected));
                        }
                        RadioButton rbCancel = (RadioButton) view.findViewById(checkedId);
                        rbCancel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                        // Each choice reloads reasons and charges for its own scope: all events
                        // asks for charges by booking id, only this one asks by event id.
                        if(checkedId == R.id.rbAllEvents)
                        {
                            list.clear();
                            view.findViewById(R.id.lytCancelReasons).setVisibility(View.VISIBLE);
                            cancelAll=true;
                            getReasons(cancelAll);
							updateReasons();
                            getCancellationCharges(true);
                        }
                        else if(checkedId == R.id.rbOnlyThis)
                        {
                            list.clear();
                            view.findViewById(R.id.lytCancelReasons).setVisibility(View.VISIBLE);
                            updateReasons();
                            cancelAll=false;
                            getReasons(cancelAll);
                            getCancellationCharges(false);
                        }
                    }
                });
			}
		}
        // Runs for every booking, so a recurring booking gets an event-scope charge check before
        // either option is chosen, and picking an option starts another check.
        getCancellationCharges(false);
	}

	private void getCancellationCharges(boolean cancelAll) {
		// Late-cancellation charges are only looked up for scheduled bookings paid by card
		if(smBooking != null && smBooking.getPaymentMethod().getConstant().equals("CREDIT_CARD")) {
			// Stays null, and nothing is sent, unless the status is Scheduled and the frequency is
			// exactly Once or Weekly; these are case-sensitive comparisons.
			RequestCancellationCharges requestCancellationCharges = null;
			if (smBooking.getStatus().equals("Scheduled")) {
				if (smBooking.getFrequency().equals("Once")) {
					requestCancellationCharges = new RequestCancellationCharges("CANCELLATION", "BOOKING_ID", String.valueOf(smBooking.getBookingId()));
				}
				else if (smBooking.getFrequency().equals("Weekly")) {
					if (cancelAll) {
						requestCancellationCharges = new RequestCancellationCharges("CANCELLATION", "BOOKING_ID", String.valueOf(smBooking.getBookingId()));
					} else {
						requestCancellationCharges = new RequestCancellationCharges("CANCELLATION", "BOOKING_EVENT_ID", String.valueOf(smBooking.getBookingEventId()));
					}
				}
			}

			if (requestCancellationCharges != null) {
				showWaitDialog();
				requestCancellationCharges.send(new IRequestCallback() {
					@Override
					public void onOutcome(Outcome outcome, int status, String statusMessage) {
						// The wait dialog is hidden first so it closes even when outcome is null.
						hideWaitDialog();
						if (outcome != null) {
							cancellationChargesResponse = (List<CancellationCharges>) outcome.get();
							if (cancellationChargesResponse != null && cancellationChargesResponse.size() > 0) {
								isCancellationChargesApply = true;
								// Only the first penalty detail of the first charge entry is used.
								// With currency USD and an amount of 50.0, the text reads "late
								// cancellation charges of USD50.0 as you are", with no space
								// between the two values.
								cancellationChargesAmount = String.format("You will incur late cancellation charges of %s%s as you are cancelling less than 24 hrs before your scheduled booking. ", getBooking().getCurrency(), ((PenaltyChargeDetail) cancellationChargesResponse.get(0).getPenaltyChargeDetails().get(0)).getPenaltyAmountAfterTax());
								// Html.fromHtml turns the u tag into underlined text. The later
								// confirmation dialog shows the plain cancellationChargesAmount
								// without this policy text.
								Spanned spannedText = Html.fromHtml(cancellationChargesAmount + "View our <u>Refund and Payment Policy.");
								showPenaltyAmountWarning(spannedText);
							} else {
								// A null or empty list clears the flag and hides the warning, so a
								// later check for another scope can undo an earlier warning.
								isCancellationChargesApply = false;
								view.findViewById(R.id.lateCancellationChargesLayout).setVisibility(View.GONE);
							}
						}
					}
				});
			}
		}
	}

	private Double getPenaltyChargesOnCustomer(List<PenaltyChargeDetail> penaltyChargeDetails) {
		for (PenaltyChargeDetail penaltyChargeDetail : penaltyChargeDetails) {
			if ("CUSTOMER_LATE_CANCELLATION_CHARGE".equals(penaltyChargeDetail.getPenaltyChargeType().getConstant())) {
				return penaltyChargeDetail.getPenaltyAmountAfterTax();
			}
		}
		return 0.0;
	}

	/**
	 * Shows the warning layout and makes the whole layout open the refund policy page in the
	 * in-app browser. The text is set even when the layout is missing, so tvPenaltyAmountWarning
	 * must be present.
	 */
	private void showPenaltyAmountWarning(CharSequence warning) {
		View lateCancellationChargesLayout = view.findViewById(R.id.lateCancellationChargesLayout);
		TextView amountWarning = (TextView) view.findViewById(R.id.tvPenaltyAmountWarning);
		if(lateCancellationChargesLayout != null) {
			lateCancellationChargesLayout.setVisibility(View.VISIBLE);
			lateCancellationChargesLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = "https://www.booking-site.example/en/payment-and-refund-policy#cancellations-policy";
					InAppBrowserActivity.start(getActivity(), url);
					setTransition(R.anim.slide_in_right);
				}
			});
		}
		amountWarning.setText(warning);
	}

    /**
     * Rebuilds the reason buttons from list. Resetting selectedReason means a reason picked for an
     * earlier scope cannot be submitted; with an empty list the group is left empty.
     */
    public void updateReasons()
    {
		selectedReason ="";
        LayoutInflater li = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rgCancelReasons.removeAllViews();
        for(int i=0;list!=null && i<list.size();i++){
            RadioButton rb = (RadioButton)li.inflate(R.layout.item_custom_radio_button, null);
            rb.setText(list.get(i));

            rgCancelReasons.addView(rb);
        }
    }

    @Override
	public void onClick(View v)
	{
		// Back and Don't Cancel both leave through the activity's back handling. Confirm needs a
		// selected reason; without one it shows a toast and shakes the reasons group.
		switch (v.getId())
		{
			case R.id.home:
			case R.id.btnDontCancel:
			{
                getActivity().onBackPressed();
				break;
			}
			case R.id.btnConfirm:
			{
				if(isValid())
				{
					// When late charges apply, the user must accept them in a dialog first;
					// otherwise the cancel request goes out directly.
					if (isCancellationChargesApply) {
						cancelChargesAlert(cancellationChargesAmount);

					} else {
						cancel();
					}
				}
				else
				{
					showToast(R.string.select_reason_to_cancel);
					AnimUtil.shake(view.findViewById(R.id.rgReasons));
				}
			break;
			}
		}
	}

	/**
	 * Keeping the booking is on the positive button and leaves the screen; cancelling is on the
	 * negative button. A NullPointerException, for example from getActivity() returning null, is
	 * printed instead of crashing.
	 */
	private void cancelChargesAlert(String confirmMessage) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("Are you sure you would like to cancel?");
			builder.setMessage(confirmMessage);
			builder.setPositiveButton("No, Keep my Booking", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					try {
						getActivity().onBackPressed();
					} catch (NullPointerException nex) {
						nex.printStackTrace();
					}
				}
			});

			builder.setNegativeButton("Yes, Cancel Anyway", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					cancel();
				}
			});

			// Closing the dialog by back or an outside tap runs neither action, so the booking is
			// kept and the screen stays open.
			builder.setCancelable(true);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		} catch (NullPointerException nex) {
			nex.printStackTrace();
		}
	}

	public SMBooking getBooking()
	{
		return smBooking;
	}

	public boolean isValid()
	{
		return !CUtils.isEmpty(selectedReason);
	}

	/**
	 * getBooking() must be non-null here, because its frequency is read directly; cancel is
	 * reached only from Confirm or the charges dialog.
	 */
	public void cancel()
	{
        RequestCancelBooking requestCancelBooking;
        // The default endpoint changes the status of the whole booking. Only a recurring booking
        // that is not a NewSMBooking, cancelled for this event alone, uses the per-event endpoint
        // with its event id appended.
        String url = "v1.0/booking/status";
        String reason="";
		if(!cancelAll && !(getBooking() instanceof NewSMBooking) && !getBooking().getFrequency().equalsIgnoreCase("once"))
		{
			url = "v1.0/bookingEvent/"+getBooking().getBookingEventId();
		}

		// The reason type depends on the frequency and on whether the booking is a NewSMBooking.
		// For example, a weekly booking that is not a NewSMBooking gives
		// RECURRING_EVENT_CANCELLATION.
		if(cancelAll)
		{
			if(getBooking().getFrequency().equalsIgnoreCase("ONCE"))
			{
				if(getBooking() instanceof NewSMBooking)
				{
					reason="ONCE_BOOKING_CANCELLATION";
				}
				else
				{
					reason="ONCE_EVENT_CANCELLATION";
				}
			}
			else
			{
				if(getBooking() instanceof NewSMBooking)
				{
					reason="RECURRING_BOOKING_CANCELLATION";
				}
				else
				{
					reason="RECURRING_EVENT_CANCELLATION";
				}
			}
		}
		else
		{
			if(getBooking().getFrequency().equalsIgnoreCase("ONCE"))
			{
				if(getBooking() instanceof NewSMBooking)
				{
					reason="ONCE_BOOKING_CANCELLATION";
				}
				else
				{
					reason="ONCE_EVENT_CANCELLATION";
				}
			}
			else
			{
				if(getBooking() instanceof NewSMBooking)
				{
					reason="RECURRING_BOOKING_CANCELLATION";
				}
				else
				{
					reason="RECURRING_EVENT_CANCELLATION";
				}
			}
		}

        // The second argument is true when the whole booking is cancelled, which includes every
        // once-only booking whatever cancelAll holds. The server reason id comes from the reasons
        // listener.
        requestCancelBooking = new RequestCancelBooking(getBooking(),cancelAll || getBooking().getFrequency().equalsIgnoreCase("once"), selectedReason, url,reason,selectedReasonId);

        showWaitDialog();
        requestCancelBooking.send(new IRequestCallback()
        {
            @Override
            public void onOutcome(Outcome outcome, int status, String statusMessage)
            {
                hideWaitDialog();
                // A null outcome or null payload shows the status message in an alert, and a false
                // payload shows it as a toast. Only true counts as success and finishes the
                // activity with RESULT_OK.
                if(outcome==null || outcome.get()==null){showAlert(statusMessage);}
                else if((Boolean)outcome.get())
                {
                    showToast(R.string.booking_cancelled);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Cancelled", "UUID", getBooking().getUuid());
                    getActivity().setResult(Activity.RESULT_OK, new Intent());
                    getActivity().finish();
                }
                else
                {
                    showToast(statusMessage);
                }
            }
        });
    }
    /**
     * Asks the server for feedback reasons for this booking's service, reason type and kind, then
     * keeps only the Customer Causes category. Does nothing when there is no booking. The
     * cancelAll parameter hides the field of the same name.
     */
    public void getReasons(boolean cancelAll)
	{

        String reason= "";
        if(getBooking()!=null)
        {
            if(cancelAll)
            {
                if (getBooking().getFrequency().equalsIgnoreCase("ONCE"))
                {
                    if (getBooking() instanceof NewSMBooking)
                    {
                        reason = "ONCE_BOOKING_CANCELLATION";
                    }
                    else
                    {
                        reason = "ONCE_EVENT_CANCELLATION";
                    }
                }
                else
                {
                    if (getBooking() instanceof NewSMBooking)
                    {
                        reason = "RECURRING_BOOKING_CANCELLATION";
                    } else
                    {
                        reason = "RECURRING_EVENT_CANCELLATION";
                    }
                }
            }
            else
            {
                if (getBooking().getFrequency().equalsIgnoreCase("ONCE"))
                {
                    if (getBooking() instanceof NewSMBooking)
                    {
                        reason = "ONCE_BOOKING_CANCELLATION";
                    }
                    else
                    {
                        reason = "ONCE_EVENT_CANCELLATION";
                    }
                }
                else
                {
                    if (getBooking() instanceof NewSMBooking)
                    {
                        reason = "RECURRING_BOOKING_CANCELLATION";
                    }
                    else
                    {
                        reason = "RECURRING_EVENT_CANCELLATION";
                    }
                }
            }
            RequestFeedbackReasons requestPR = new RequestFeedbackReasons();
            requestPR.setParam("serviceId", getBooking().getServiceId());
            requestPR.setParam("platform", "APP");
            // A NewSMBooking is requested as BOOKING; every other booking is requested as EVENT.
            requestPR.setParam("feedbackRequestType", getBooking() instanceof NewSMBooking ? "BOOKING" : "EVENT");
            requestPR.setParam("feedbackType", reason);
            showWaitDialog();
            requestPR.send(new IRequestCallback()
            {
                @Override
                public void onOutcome(Outcome out, int status, String statusMessage)
                {
                    hideWaitDialog();
                    if (out != null)
                    {
                        List<Feedback> feedbackList=(List<Feedback>) out.get();
                        List<Feedback.FeedbackReasons> feedbackReasons = new ArrayList<>();
                        for (int j = 0; feedbackList != null && j < feedbackList.size(); j++)
                        {
                            // Only the first category named Customer Causes, ignoring case, is
                            // used. If none matches, feedbackReasons stays empty.
                            if(feedbackList.get(j).getCategoryName().equalsIgnoreCase("Customer Causes"))
                            {
                                feedbackReasons = feedbackList.get(j).getFeedbackReasons();
                                break;
                            }
                        }
                        // list and idList are cleared and refilled together only when reasons
                        // arrived, which keeps their indexes aligned for the reasons listener.
                        if(feedbackReasons.size() > 0)
                        {
                            list.clear();
                            idList.clear();
                        }
                        for (int j=0;j<feedbackReasons.size();j++)
                        {
                            list.add(feedbackReasons.get(j).getValue());
                            idList.add(feedbackReasons.get(j).getId());
                        }
						// The group is redrawn even when no reasons came back, which also empties
						// selectedReason.
						updateReasons();
                    }
                }
            });
        }
    }
}
