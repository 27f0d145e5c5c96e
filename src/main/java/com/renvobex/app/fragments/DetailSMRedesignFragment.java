/*
 * Shows the full detail screen for one service booking and lets the customer act on it. init fills
 * the inherited summary list, card and reference rows, photos, chat icon, price breakdown and
 * status badge, then turns on the rating, book-again and help areas based on status and time. The
 * booking status decides what the screen shows: quote states switch to a quote layout built by
 * fetchPriceAndDetails, and cancelled states zero the shown amount. Taps go through onClick to
 * send quote accept or decline requests, to create a chat channel, or to open
 * ModifyBookingActivityRedesign, whose RESULT_OK closes the host activity too. mActivity is kept
 * between attach and detach so that delayed and network callbacks can tell whether the fragment is
 * still attached.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.AgentOfflineActivity;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.activities.InAppBrowserActivity;
import com.renvobex.app.activities.ThankyouActivity;
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign;
import com.renvobex.app.activities.redesign.ReviewRedesignActivity;
import com.renvobex.app.adapters.AttachmentsAdapter;
import com.renvobex.app.adapters.NewPriceBreakAdapter;
import com.renvobex.app.adapters.redesign.PayableAdapter;
import com.renvobex.app.adapters.redesign.SummaryRedesignedAdapter;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.callbacks.PricingAdaptersCallBacks;
import com.renvobex.app.callbacks.ZendeskAndWhatsappCallBack;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.SinglePriceItem;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.EventBeingReviewed;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking;
import com.renvobex.app.dal.models.requests.RequestCancelBooking;
import com.renvobex.app.dal.models.requests.RequestCreateChannel;
import com.renvobex.app.dal.models.requests.RequestMaidsReviewed;
import com.renvobex.app.dal.models.requests.RequestUpdateQuoteStatus;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.views.JRatingBar;
import com.renvobex.app.views.JRatingCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Booking detail screen for SMBooking records. The booking itself lives in the inherited booking
 * field, and getBooking casts it on each call, so every getBooking() below re-reads that same
 * object.
 */
public class DetailSMRedesignFragment extends DetailRedesignFragment implements PayableAdapter.PayableAdapterCallBack, PricingAdaptersCallBacks {
    /**
     * Request code passed to startActivityForResult in modify and checked again in
     * onActivityResult.
     */
    public static final int MODIFY_BOOKING = 200;
    TextView tvQuotePrice, tvDiscount, tvTotalCost, tvWalletDiscount, tvTitle;
    /**
     * Bound to the cancellation-charge view in init.
     */
    protected TextView getTvCancellationChargesAfterTax;
    /**
     * Set in onAttach and cleared in both onDetach and onDestroy. The delayed help task and the
     * chat-channel callback check it for null so they do nothing once the fragment has left its
     * activity.
     */
    Activity mActivity;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mActivity = null;
    }

    double cost;
    /**
     * Adapter behind rvPayable. It is created in init before setPricing runs, and
     * setPaymentBreakdown refills it.
     */
    NewPriceBreakAdapter payableAdapter;
    List<SummaryItem> paymentBreakdown = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_booking_detail_redesign, container, false);
            init();
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }

        return view;
    }

    /**
     * Registers this fragment as click listener for modify, chat, decline and accept. For
     * cancelled and pending-confirmation bookings, the chat icon shows only when the event id is
     * non-zero, the SHOW_CHAT_OPTION extra is not false (it defaults to true) and the channel
     * status flag is null or true. For example, a cancelled booking with event id 0 hides it
     * whatever the extra says. An exception, such as from a null status, is logged and leaves the
     * icon as the layout set it.
     */
    void initButtons() {
        view.findViewById(R.id.lytModify).setOnClickListener(this);

        view.findViewById(R.id.ivChat).setOnClickListener(this);
        view.findViewById(R.id.lytDecline).setOnClickListener(this);
        view.findViewById(R.id.lytAccept).setOnClickListener(this);
        try {
            // Status is compared ignoring case here, so "Cancelled" and "CANCELLED" take the same
            // branch.
            if (getBooking().getStatus().equalsIgnoreCase("cancelled")) {
                if (getBooking().getBookingEventId() != 0) {
                    if (getActivity().getIntent().getBooleanExtra("SHOW_CHAT_OPTION", true)) {
                        if (getBooking().getBookingEventId() != 0) {
                            if (getBooking().isSendBirdChannelStatus() == null || getBooking().isSendBirdChannelStatus()) {
                                show(view, new int[]{R.id.ivChat});
                            } else {
                                hide(view, new int[]{R.id.ivChat});
                            }
                        } else {
                            hide(view, new int[]{R.id.ivChat});
                        }
                    } else {
                        hide(view, new int[]{R.id.ivChat});
                    }
                } else {
                    hide(view, new int[]{R.id.ivChat});
                }
            } else if (getBooking().getStatus().equalsIgnoreCase("Pending Booking Confirmation")){

                if (getBooking().getBookingEventId() != 0) {
                    if (getActivity().getIntent().getBooleanExtra("SHOW_CHAT_OPTION", true)) {
                        if (getBooking().getBookingEventId() != 0) {
                            if (getBooking().isSendBirdChannelStatus() == null || getBooking().isSendBirdChannelStatus()) {
                                show(view, new int[]{R.id.ivChat});
                            } else {
                                hide(view, new int[]{R.id.ivChat});
                            }
                        } else {
                            hide(view, new int[]{R.id.ivChat});
                        }
                    } else {
                        hide(view, new int[]{R.id.ivChat});
                    }
                } else {
                    hide(view, new int[]{R.id.ivChat});
                }
            }else {
                // Any other status does not look at the event id. The icon shows whenever the
                // extra allows it and a chat channel URL is already stored on the booking.
                if (getActivity().getIntent().getBooleanExtra("SHOW_CHAT_OPTION", true)) {
                    if (CUtils.isEmpty(getBooking().getSendBirdChannelUrl())) {
                        hide(view, new int[]{R.id.ivChat});
                    } else {
                        show(view, new int[]{R.id.ivChat});
                    }
                } else {
                    hide(view, new int[]{R.id.ivChat});
                }
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

    }

    /**
     * Supplied to ThankyouActivity after a quote is accepted or declined. Because the method is
     * public and not final, a subclass can return a different fragment.
     */
    public Fragment getThankyouFragment() {
        return ThankyouSMFragment.getInstance();
    }

    @Override
    public void init() {
        super.init();
        hide(view, new int[]{R.id.tvMyQuote});
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTotalCost = view.findViewById(R.id.tvDiscountedCost);
        tvDiscount = view.findViewById(R.id.tvDiscount);
        tvWalletDiscount = view.findViewById(R.id.tvWalletDiscount);
        getTvCancellationChargesAfterTax = (TextView) view.findViewById(R.id.tvCancellationChargeAfterTax);
        tvQuotePrice = view.findViewById(R.id.tvQuotePrice);
        // Passing this as callback lets the adapter call back into showExtraPayInfo. It has to
        // exist before setPricing fills it.
        payableAdapter = new NewPriceBreakAdapter(getContext(), this);
        rvPayable.setAdapter(payableAdapter);
        rvPayable.setNestedScrollingEnabled(false);
        tvTitle.setText(getBooking().getBookingTitle());
        ivHeader.setImageResource(MAPPER.getServiceImage(getBooking().getServiceName()));
        view.findViewById(R.id.lytTogglePayable).setOnClickListener(this);
        setCC();
        list.add(new SummaryItem(-5, "Service:", getBooking().getServiceName()));
        if (booking.getServiceId() == ServicesUtil.getCleaningId()) {
            int noOfCleaners = 0;
            // The worker count from the service details wins when it is positive. Otherwise the
            // booking-level cleaner count is used. For example, details 0 and booking 3 give "3
            // cleaners".
            if (getBooking().getServiceDetails().getNoOfWorkers() > 0) {
                noOfCleaners = getBooking().getServiceDetails().getNoOfWorkers();
            } else {
                noOfCleaners = getBooking().getNumberOfCleaners();
            }
            // English text uses the singular only for exactly 1. RTL locales replace it with
            // localized wording that has separate forms for one, two and more cleaners.
            String strCleaners = noOfCleaners == 1 ? "1 cleaner" : noOfCleaners + " cleaners";
            if (LocaleUtils.isRTL()) {
                strCleaners = noOfCleaners == 1 ? "عاملة نظافة واحدة" : noOfCleaners == 2 ? "عاملتان نظافة" : noOfCleaners + " عاملات نظافة";
            }

            // The value joins the frequency, the duration, the "with" string resource and the
            // cleaner text, so it reads as frequency, then duration with N cleaners.
            list.add(new SummaryItem(-4, getString(R.string.duration), getBooking().getFrequency() + ", " + getBooking().getBookingDuration() + " " + getString(R.string.with) + " " + strCleaners));
        }

        list.add(new SummaryItem(-3, getString(R.string.label_timing), getBooking().getBookingSchedule()));
        // A NewSMBooking never gets the subscription row, even when isSubscription is true.
        if (getBooking().isSubscription() && !(getBooking() instanceof NewSMBooking)) {
            list.add(new SummaryItem(-2, getString(R.string.subscription_type), getBooking().getFrequencyAsItIs()));
        }
        list.add(new SummaryItem(97, getString(R.string.label_address), getBooking().getBookingLocation()));

        // Each image entry is cast to String and wrapped as a Photo. A non-string entry throws a
        // ClassCastException, which reaches onCreateView's catch.
        List<Photo> photoList = new ArrayList<>();
        if (getBooking().getImages() != null && getBooking().getImages().size() > 0) {
            for (int i = 0; i < getBooking().getImages().size(); i++) {
                photoList.add(new Photo((String) getBooking().getImages().get(i)));
            }
        }

        // The attachments section shows only when there is at least one image, laid out in a
        // five-column grid. The summary adapter is told about the attachments and refreshed before
        // the photo adapter is set.
        if (getBooking().getImages() != null && getBooking().getImages().size() > 0) {
            RecyclerView rvPhotos = view.findViewById(R.id.rvPhotos);
            rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            view.findViewById(R.id.lytPhotos).setVisibility(View.VISIBLE);
            view.findViewById(R.id.labelAttachments).setVisibility(View.VISIBLE);
            adapter.setHasAttachemnts(true);
            adapter.notifyDataSetChanged();
            rvPhotos.setAdapter(new AttachmentsAdapter(this, photoList));
            rvPhotos.setNestedScrollingEnabled(false);
        } else {
            view.findViewById(R.id.labelAttachments).setVisibility(View.GONE);
            view.findViewById(R.id.lytPhotos).setVisibility(View.GONE);
        }

        // Order matters here. updateStatus runs after initButtons so that quote states can hide
        // the chat and modify views that initButtons may have shown. It also runs after setPricing
        // so that cancelled states can overwrite the amount with zero.
        initButtons();
        setPricing();
        updateStatus();
        // This compares the raw status with exact case. The rating area appears once the current
        // time is later than the booking time plus the offset. For example, a booking at 10:00
        // shows it from 12:00:01 on.
        if (getBooking().getStatus().equals("Scheduled")) {
            Date startDate = new Date(System.currentTimeMillis());

            // Two hours after the booking time
            Date endDate = new Date(booking.getDateTimeMillis() + 7200000L);

            if (startDate.after(endDate)) {
                view.findViewById(R.id.layout_rating_and_book_again).setVisibility(View.VISIBLE);

            }
        }

        // Book-again uses the mapped status, so any raw status that MAPPER turns into Delivered or
        // Confirmed qualifies. Errors from openBookAgain are swallowed, so a failed tap does
        // nothing.
        if (MAPPER.getStatus(getBooking().getStatus()).equalsIgnoreCase("Delivered") || MAPPER.getStatus(getBooking().getStatus()).equalsIgnoreCase("Confirmed")) {
            view.findViewById(R.id.bookAgainButtonLyt).setVisibility(View.VISIBLE);
            view.findViewById(R.id.bookAgainBtn).setOnClickListener(v -> {
                try {
                    ServiceProvider.openBookAgain(getBooking(), requireActivity());
                } catch (Exception ignored) {
                }

            });
        }


        // Only real events (non-zero event id) that are neither cancelled nor awaiting
        // confirmation get the rating bar and the help link. Choosing the same rating and changing
        // it both open the review screen with the encoded event id and the picked star count.
        if (getBooking().getBookingEventId() != 0 && !getBooking().getStatus().equalsIgnoreCase("cancelled") && !getBooking().getStatus().equalsIgnoreCase("Pending Booking Confirmation")) {
            view.findViewById(R.id.layout_rating_and_book_again).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytCallForErrors).setVisibility(View.VISIBLE);
            ((JRatingBar) view.findViewById(R.id.j_rating_bar)).setJRatingCallBack(new JRatingCallBack() {
                @Override
                public void onSameRating(int rating) {
                    ReviewRedesignActivity.start(requireActivity(),
                            ServicesUtil.getEncodedEventId(getBooking().getDate(), getBooking().getBookingEventId()), getBooking().getBookingEventId(), false, rating);
                }

                @Override
                public void onChangeRating(int rating) {
                    ReviewRedesignActivity.start(requireActivity(),
                            ServicesUtil.getEncodedEventId(getBooking().getDate(), getBooking().getBookingEventId()), getBooking().getBookingEventId(), false, rating);
                }
            });
            // When tapped after the booking time has passed, this opens the offline-agent request
            // with booking details. Before that time, it opens the support chooser dialog.
            view.findViewById(R.id.lytCallForErrors).setOnClickListener(v -> {
                if (new Date(booking.getDateTimeMillis()).before(
                        new Date(System.currentTimeMillis())
                )) {
                    createRequest(getBooking());
                } else {
                    openZDWA();

                }
            });
        }


        // The rating is checked here and again in onResume, so returning from
        // ReviewRedesignActivity shows the newly submitted rating in frozen form.
        checkRatingIsGiven();


        // The provider row appears only when a provider is attached. Otherwise the label keeps its
        // layout visibility.
        if (getBooking().getServiceProvider() != null) {
            view.findViewById(R.id.lblServiceProvider).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tvServiceProviderName)).setText(getBooking().getServiceProvider().getName());
        }
    }

    /**
     * Shows a "connecting" dialog, then waits 500 ms before calling EFFJava.openWhatsApp. Both
     * callback outcomes dismiss the dialog. If the fragment detached during the wait, mActivity is
     * null and the task returns, leaving the dialog to go away with its fragment manager.
     */
    private void openZDWA() {
        try {
            ChatOptionsDialog chatOptionsDialog = ChatOptionsDialog.getInstance("We are now connecting you to our customer support...");
            chatOptionsDialog.show(getChildFragmentManager(), "");
            new Handler().postDelayed(() -> {
                if (mActivity == null) return;
                EFFJava.openWhatsApp(requireActivity(), new ZendeskAndWhatsappCallBack() {
                    @Override
                    public void opened() {
                        chatOptionsDialog.dismiss();
                    }

                    @Override
                    public void nothingOpen(String error, String error2) {
                        chatOptionsDialog.dismiss();
                    }
                },null);
            }, 500L);
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    /**
     * The ticket id is the booking UUID alone when the event id is 0, and otherwise the UUID, a
     * dash and the event id. For example, UUID "A1" with event 42 gives "A1-42". If provider or
     * service data is missing, the exception falls back to the no-argument start.
     */
    private void createRequest(SMBooking bookingModel) {
        try {
            String tckId = (bookingModel.getBookingEventId() == 0 ? bookingModel.getUuid().toString()
                    : bookingModel.getUuid() + "-" + bookingModel.getBookingEventId());
            AgentOfflineActivity.start(requireActivity(), bookingModel.getServiceProvider().getName(),
                    tckId, bookingModel.getService().getServiceCode().toLowerCase());
        } catch (Exception ignored) {
            AgentOfflineActivity.start(requireActivity());
        }
    }

    /**
     * Hides the bar and heading first, so nothing rating-related is visible until the review check
     * replies. A null outcome leaves both hidden.
     */
    void checkRatingIsGiven() {
        view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.j_rating_bar).setVisibility(View.GONE);
        view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.tv_rate_our_service_heading).setVisibility(View.GONE);
        try {
            new RequestMaidsReviewed(ServicesUtil.getEncodedEventId(getBooking().getDate(), getBooking().getBookingEventId())).send((outcome, statusCode, error) -> {
                if (outcome != null) {

                    // Any message other than the exact already-submitted text (ignoring case)
                    // means no review exists yet. In that case the bar is unfrozen and reset to 0
                    // stars for a new rating.
                    if (!((EventBeingReviewed) outcome.get()).getMessage().equalsIgnoreCase("Event review has already been submitted.")) {
                        view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.j_rating_bar).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.tv_rate_our_service_heading).setVisibility(View.VISIBLE);
                        ((JRatingBar) view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.j_rating_bar)).freezeRating(false);
                        ((JRatingBar) view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.j_rating_bar)).setJRating(0);


                    } else {
                        ((JRatingBar) view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.j_rating_bar)).freezeRating(true);
                        // In the already-rated case, the heading text changes and the bar shows
                        // the stored rating frozen. The stored rating is truncated by the int
                        // cast, so 4.7 shows as 4 stars.
                        view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.tv_rate_our_service_heading).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.tv_rate_our_service_heading)).setText("You've rated\nthis service:");
                        view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.j_rating_bar).setVisibility(View.VISIBLE);
                        ((JRatingBar) view.findViewById(R.id.layout_rating_and_book_again).findViewById(R.id.j_rating_bar)).setJRating((int) ((EventBeingReviewed) outcome.get()).getRating());
                    }
                }
            });
        } catch (Exception e) {
            LOGGER.log(this, e);
            e.printStackTrace();
        }
    }

    /**
     * The raw status is logged, mapped through MAPPER.getStatus, and shown localized. Rejected,
     * Junk and Cancelled and Un-Paid are then folded into Cancelled only for choosing colours and
     * layout. Open-type states get the "received" colours, and unknown states fall to the
     * completed colours.
     */
    void updateStatus() {
        String status = getBooking().getStatus();
        Log.d("Status", getBooking().getStatus());
        status = MAPPER.getStatus(status);
        tvStatus.setText(MAPPER.getLocalizedStatus(status, LocaleUtils.isRTL()));
        switch (status) {
            case "Rejected":
            case "Junk":
            case "Cancelled and Un-Paid":
                status = "Cancelled";
                break;
        }
        switch (status) {
            case "Open":
            case "Pending":
            case "Pending Booking Confirmation":
            case "Change Requested":
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_bg_color));
                break;
            case "Request received":
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_bg_color));
                // "Request received" swaps the normal service-status layout for the dedicated
                // received layout.
                lytServiceStatus.setVisibility(View.GONE);
                new_layout_received_status.setVisibility(View.VISIBLE);
                break;
            case "Rejected":
            case "Cancelled":
            case "Could not be reached and closed":
            case "Junk":
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_cancelled_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_cancelled_bg_color));
                // This overwrites the amount that setPricing wrote, so any cancelled-type booking
                // always reads as "<currency> 0.00".
                tvPaymentAmount.setText(getBooking().getCurrency() + " 0.00");
                break;
            case "Awaiting Quote":
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_quote_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_quote_bg_color));
                show(view, new int[]{R.id.lytQuotesDetails, R.id.tvWaitingForQuotes});

                // While waiting for a quote, the regular summary, payment, reference, modify and
                // chat views are hidden, and the quote area shows only its waiting text plus
                // whatever fetchPriceAndDetails fills.
                hide(view, new int[]{R.id.rv, R.id.lytChoosePaymentMethods, R.id.lytReferenceID, R.id.lytPayment, R.id.lytModify, R.id.ivChat});

                fetchPriceAndDetails();
                break;
            case "Quote Received":
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_quote_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_quote_bg_color));
                // A received quote shows the quote header, details, forms button and attachment
                // area, while hiding the normal booking controls.
                show(view, new int[]{R.id.quotesParentLayout, R.id.btnForms, R.id.lytQuotesDetails, R.id.tvQuoteHeader, R.id.tvQuoteDetails, R.id.lytAttachments});
                hide(view, new int[]{R.id.rv, R.id.lytChoosePaymentMethods, R.id.lytReferenceID, R.id.lytPayment, R.id.lytModify});

                fetchPriceAndDetails();
                break;

            default:
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_completed_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_completed_bg_color));
                break;
        }
    }


    /**
     * Builds the quote layout. It wires view-more and view-less toggles, labels the first
     * attachment, builds payable rows from bookingPrice and builds the quote-detail rows. Each
     * price step and each detail step runs in its own try, so a failure leaves that list partly
     * filled but still shown.
     */
    void fetchPriceAndDetails() {
        TextView tvQuoteTotalPrice = view.findViewById(R.id.tvQuoteTotalPrice);
        RecyclerView rvPayableQuotes = view.findViewById(R.id.rvPayableQuotes);
        RecyclerView rvQuotesDetails = view.findViewById(R.id.rvQuotesDetails);
        TextView tvAttachmentFile = view.findViewById(R.id.tvAttachmentFile);
        TextView tvViewMore = view.findViewById(R.id.tvViewMore);
        TextView tvViewLess = view.findViewById(R.id.tvViewLess);
        LinearLayout lytTotalQuotePrice = view.findViewById(R.id.lytTotalQuotePrice);
        // View-more reveals the price rows and total and swaps itself for view-less. View-less
        // reverses exactly those four visibility changes.
        tvViewMore.setOnClickListener(v -> {
            rvPayableQuotes.setVisibility(View.VISIBLE);
            tvViewLess.setVisibility(View.VISIBLE);
            tvViewMore.setVisibility(View.GONE);
            lytTotalQuotePrice.setVisibility(View.VISIBLE);
        });
        tvViewLess.setOnClickListener(v -> {
            rvPayableQuotes.setVisibility(View.GONE);
            tvViewLess.setVisibility(View.GONE);
            lytTotalQuotePrice.setVisibility(View.GONE);
            tvViewMore.setVisibility(View.VISIBLE);
        });
        List list_for_payable_quotes = new ArrayList<>();
        List<SummaryItem> list_for_quote_details = new ArrayList<>();
        // Only the first attachment is used. Its label takes the text after the last dot, so
        // "files/q.pdf" becomes "Quote.pdf". A URL without a dot is labelled "Quote Attachment",
        // and tapping opens the URL in the in-app browser.
        if (getBooking().getAttachments().size() > 0) {
            String url = (String) getBooking().getAttachments().get(0);
            if(url.contains(".")){
                String[] urlArray = url.split(Pattern.quote("."));

                if (urlArray.length > 0) {
                    tvAttachmentFile.setText(Html.fromHtml("<u>Quote." + urlArray[urlArray.length - 1] + "</u>"));
                }
            }
            else {
                tvAttachmentFile.setText(Html.fromHtml("<u>Quote Attachment</u>"));
            }

            view.findViewById(R.id.lytAttachments).setVisibility(View.VISIBLE);
            tvAttachmentFile.setOnClickListener(v -> {
                InAppBrowserActivity.start(getActivity(), url);

            });
        } else {
            view.findViewById(R.id.lytAttachments).setVisibility(View.GONE);
        }
        try {
            // Adds up every additional charge whose field is CASH_ON_DELIVERY, ignoring case. With
            // no bookingPrice the loop is skipped, but the next line then throws and the catch
            // leaves the price rows empty.
            double cashOnDelivery = 0;
            if (getBooking().getBookingPrice() != null) {
                for (int i = 0; i < getBooking().getBookingPrice().getAdditionalChargesDetail().size(); i++) {
                    if (((SMBooking.BookingPrice.AdditionalChargesDetail) getBooking().getBookingPrice().getAdditionalChargesDetail().get(i)).getField().equalsIgnoreCase("CASH_ON_DELIVERY")) {
                        cashOnDelivery += ((SMBooking.BookingPrice.AdditionalChargesDetail) getBooking().getBookingPrice().getAdditionalChargesDetail().get(i)).getCharges();
                    }
                }
            }
            tvQuotePrice.setText(getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getTotalAmountToCollect()));
            // With cash on delivery present, it is split out of the additional charges. For
            // example, total additional 30 with COD 10 gives an "Additional charges" row of 20 and
            // a COD row of 10. Total 10 with COD 10 gives only the COD row. Without COD, one
            // additional row appears when the total is positive.
            if (cashOnDelivery > 0) {
                if (getBooking().getBookingPrice().getTotalAdditionalCharges() - cashOnDelivery > 0) {
                    list_for_payable_quotes.add(new SummaryItem(3, "Additional\ncharges:", getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getTotalAdditionalCharges() - cashOnDelivery)));
                }
                list_for_payable_quotes.add(new SummaryItem(2, "Cash on delivery\ncharges:", getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(cashOnDelivery)));
            } else {
                if (getBooking().getBookingPrice().getTotalAdditionalCharges() > 0) {
                    list_for_payable_quotes.add(new SummaryItem(2, "Additional\ncharges:", getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getTotalAdditionalCharges())));
                }
            }
            // Promo discount and wallet credit rows are added only when positive, and they carry a
            // "- " prefix to read as deductions.
            if (getBooking().getBookingPrice().getTotalDiscount() > 0) {
                list_for_payable_quotes.add(new SummaryItem(4, "Promo code\ndiscount:", "- " + getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getTotalDiscount())));
            }
            if (getBooking().getBookingPrice().getWalletDebitAmount() > 0) {
                list_for_payable_quotes.add(new SummaryItem(5, "Wallet\ncredit:", "- " + getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getWalletDebitAmount())));
            }
            // The VAT row is always added and shows totalTax as given. The 5% in its label is
            // fixed text and is not computed here.
            list_for_payable_quotes.add(new SummaryItem(6, "VAT (5%):", getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getTotalTax())));
            tvQuoteTotalPrice.setText(getBooking().getBookingPrice().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getTotalAmountToCollect()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The detail rows are service, proposed timings, address and job ID (the booking UUID), in
        // that order.
        try {
            list_for_quote_details.add(new SummaryItem(1, "Service:", getBooking().getServiceName()));
            list_for_quote_details.add(new SummaryItem(2, "Proposed\nTimings:", getBooking().getBookingSchedule()));
            list_for_quote_details.add(new SummaryItem(3, getString(R.string.label_address), getBooking().getBookingLocation()));
            list_for_quote_details.add(new SummaryItem(4, "Job ID:", getBooking().getUuid()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // New adapters are attached every time this runs, even if a list is empty after a failure
        // above.
        rvPayableQuotes.setAdapter(new PayableAdapter(getContext(), list_for_payable_quotes));
        rvPayableQuotes.setNestedScrollingEnabled(false);
        rvQuotesDetails.setAdapter(new SummaryRedesignedAdapter(getContext(), list_for_quote_details));
        rvQuotesDetails.setNestedScrollingEnabled(false);
    }

    /**
     * Shows the total from bookingPrice and feeds its price list, reshaped by
     * EFFJava.updatePriceArray, to the breakdown adapter. If any step throws, for instance with no
     * bookingPrice, the breakdown is disabled: the arrow is hidden, the toggle listener is
     * removed, and the amount falls back to the booking-level total.
     */
    void setPricing() {
        try {
            tvPaymentAmount.setText(getBooking().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getBookingPrice().getTotalAmountToCollect()));
            setPaymentBreakdown(EFFJava.updatePriceArray(getBooking().getBookingPrice().getPriceListDtoList()));

        } catch (Exception e) {
            e.printStackTrace();
            ivDropArrow.setVisibility(View.GONE);
            view.findViewById(R.id.lytTogglePayable).setOnClickListener(null);


            tvPaymentAmount.setClickable(false);


            tvPaymentAmount.setText(getBooking().getCurrency() + " " + CUtils.roundTwoDecimals(getBooking().getTotalAmountToCollect()));
        }
    }

    /**
     * Re-runs the review check each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkRatingIsGiven();

    }

    /**
     * A payment method of "Credit Card" (any case) shows "Ending " plus the last four characters
     * and picks the Visa or Mastercard icon by a substring match on the lowercased platform. Other
     * platforms keep the layout's image. Any other method shows its own text and hides the card
     * icon.
     */
    public void setCC() {
        lytCC = view.findViewById(R.id.lytCC);
        SMBooking.CCard cc = getBooking().getCreditCard();
        if (getBooking().getPaymentMethod().getValue().equalsIgnoreCase("Credit Card")) {
            ((TextView) view.findViewById(R.id.tvPaymentMethod)).setText("Ending " + cc.getLast4Char());
            if (cc.getCardPlatform().toLowerCase().contains("visa")) {
                ((ImageView) view.findViewById(R.id.ivCardType)).setImageResource(R.drawable.visa);
            } else if (cc.getCardPlatform().toLowerCase().contains("mastercard")) {
                ((ImageView) view.findViewById(R.id.ivCardType)).setImageResource(R.drawable.mastercard);

            }

            if (cc.getCardPlatform().toLowerCase().contains("visa")) {
                ((ImageView) view.findViewById(R.id.ivCardType)).setImageResource(R.drawable.visa);
            } else if (cc.getCardPlatform().toLowerCase().contains("mastercard")) {
                ((ImageView) view.findViewById(R.id.ivCardType)).setImageResource(R.drawable.mastercard);

            }
        } else {
            ((TextView) view.findViewById(R.id.tvPaymentMethod)).setText(getBooking().getPaymentMethod().getValue());
            view.findViewById(R.id.ivCardType).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvReferenceID)).setText(getBooking().getUuid());
        ((TextView) view.findViewById(R.id.tvReferenceID)).setOnClickListener(view -> {
            EFFJava.copyText(requireContext(), getBooking().getUuid(), true, null);
        });

    }

    /**
     * Flips the breakdown list between shown and hidden, and swaps the arrow icon to match. It
     * also moves the provider name to the start edge when collapsed and to the end edge when
     * expanded.
     */
    public void toggleBreakDown() {
        if (rvPayable.getVisibility() == View.VISIBLE) {
            rvPayable.setVisibility(View.GONE);
            ivDropArrow.setImageResource(R.drawable.ic_dropdown_new);
            ((TextView) view.findViewById(R.id.tvServiceProviderName)).setGravity(Gravity.START);
        } else {
            rvPayable.setVisibility(View.VISIBLE);
            ivDropArrow.setImageResource(R.drawable.ic_dropdown_collapse);
            ((TextView) view.findViewById(R.id.tvServiceProviderName)).setGravity(Gravity.END);
        }
    }

    /**
     * Replaces the breakdown rows shown in rvPayable.
     */
    public void setPaymentBreakdown(List<SinglePriceItem> list) {
        payableAdapter.updateList(list);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (v.getId()) {
                // Accepting asks for confirmation, then sends the ACCEPTED quote status for this
                // event id with a wait dialog shown until the reply. On success, ThankyouActivity
                // gets the contact email (empty unless the booking is NewSMBooking or
                // UpcomingSMBooking) and a flag set when the payment constant is CREDIT_CARD. A
                // null outcome shows the error text.
                case R.id.lytAccept:
                    if (getActivity() != null) {
                        Spanned message = Html.fromHtml("By accepting this quote, we will confirm a booking at this rate, scope of work at the agreed date and time.<br><br>" +
                                "You will not be charged for the service now. You will only pay after the service has been delivered.<br><br>" +
                                "Once the booking is created, you can view and manage it in your Jobs tab.");
                        ((BaseActivity) getActivity()).showCustomNewAlert(message, "Accept Quote", true, "Cancel", "Yes, Accept", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RequestUpdateQuoteStatus requestCheckAccessToken = new RequestUpdateQuoteStatus(getBooking().getBookingEventId(), "BOOKING_EVENT_QUOTE_STATUS_ACCEPTED");
                                showWaitDialog();
                                requestCheckAccessToken.send(new IRequestCallback() {
                                    @Override
                                    public void onOutcome(Outcome outcome, int statusCode, String error) {
                                        hideWaitDialog();
                                        if (outcome != null) {
                                            String email = "";
                                            if (getBooking() instanceof NewSMBooking) {
                                                email = ((NewSMBooking) getBooking()).getContactInformation().getEmail();
                                            } else if (getBooking() instanceof UpcomingSMBooking) {
                                                email = ((UpcomingSMBooking) getBooking()).getContactInformation().getEmail();
                                            }

                                            ThankyouActivity.start(DetailSMRedesignFragment.this, getBooking().getServiceId(), email, true, getThankyouFragment(), getBooking().getBookingId(), false, getBooking().getPaymentMethod().getConstant().equalsIgnoreCase("CREDIT_CARD"));
                                            setTransition(R.anim.slide_in_right);
                                        } else {
                                            showLongToast(error);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
                // Creates or fetches the chat channel for this event id, sent as a string. The
                // reply value is the channel URL, passed as the groupChannelUrl extra, and the
                // chat screen opens only if the fragment is still attached.
                case R.id.ivChat:

                    RequestCreateChannel createChannelRequest = new RequestCreateChannel(getBooking().getBookingEventId() + "");
                    showWaitDialog();
                    createChannelRequest.send((outcome, statusCode, error) -> {
                        hideWaitDialog();
                        if (outcome != null) {
                            String channelurl = (String) outcome.get();
                            if (mActivity != null) {
                                Intent intent = new Intent(mActivity, GroupChannelActivity.class);
                                intent.putExtra("groupChannelUrl", channelurl);
                                startActivity(intent);
                            }
                        }
                    });

                    break;
                // Declining follows the same confirm, request and thank-you path as accepting, but
                // sends the REJECTED status.
                case R.id.lytDecline:
                    if (getActivity() != null) {
                        Spanned message = Html.fromHtml("By declining this quote, we will cancel this request." +
                                        "<br><br>" +
                                        "<b><u>Want a revision to the quote instead?</u></b>" +
                                        "<br>If you’d like us to revise the quote based on updated\n" +
                                        "requirements, go back to the job order and chat with our\n" +
                                        "team. We can update the quote based on your updated\n" +
                                        "requirements."
                        );
                        ((BaseActivity) getActivity()).showCustomNewAlertHtmlTexting(message, "Decline Quote", false, "Cancel", "Yes, Decline", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RequestUpdateQuoteStatus requestCheckAccessToken = new RequestUpdateQuoteStatus(getBooking().getBookingEventId(), "BOOKING_EVENT_QUOTE_STATUS_REJECTED");
                                showWaitDialog();
                                requestCheckAccessToken.send(new IRequestCallback() {
                                    @Override
                                    public void onOutcome(Outcome outcome, int statusCode, String error) {
                                        hideWaitDialog();
                                        if (outcome != null) {
                                            String email = "";
                                            if (getBooking() instanceof NewSMBooking) {
                                                email = ((NewSMBooking) getBooking()).getContactInformation().getEmail();
                                            } else if (getBooking() instanceof UpcomingSMBooking) {
                                                email = ((UpcomingSMBooking) getBooking()).getContactInformation().getEmail();
                                            }
                                            // The last two flags are true and false here, where
                                            // accepting passes false and the credit-card check.
                                            ThankyouActivity.start(DetailSMRedesignFragment.this, getBooking().getServiceId(), email, true, getThankyouFragment(), getBooking().getBookingId(), true, false);
                                            setTransition(R.anim.slide_in_right);
                                        } else {
                                            showLongToast(error);
                                        }

                                    }

                                });
                            }
                        });
                    }
                    break;
                // Modify and cancel both open the modify screen. Cancelling is handled there, not
                // by a request sent from this click.
                case R.id.lytModify:
                    modify();
                    break;
                case R.id.lytTogglePayable:
                    toggleBreakDown();
                    break;
                case R.id.lytCancel:
                    cancelBooking();
                    break;
            }

        } catch (Exception e) {
            LOGGER.log(this, e);
            e.printStackTrace();
        }
    }

    /**
     * Routes to the modify screen rather than sending a cancel request.
     */
    public void cancelBooking() {
        modify();
    }

    /**
     * The booking-level endpoint is used for tag cancel requests or any NewSMBooking, and the
     * event-level endpoint otherwise. For example, an UpcomingSMBooking with the flag false
     * cancels only its event and shows the event-cancelled message. A true result logs analytics
     * with the UUID, returns RESULT_OK and finishes. A false result shows a toast, and a null
     * outcome or value shows an alert.
     */
    public void cancel(boolean isTagCancelRequest, String reason) {
        String url = isTagCancelRequest || getBooking() instanceof NewSMBooking ? "v1.0/booking/status" : "v1.0/bookingEvent/status";
        RequestCancelBooking requestCancelBooking = new RequestCancelBooking(getBooking(), isTagCancelRequest, reason, url);
        showWaitDialog();
        requestCancelBooking.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String error) {
                hideWaitDialog();
                if (outcome != null && outcome.get() != null) {
                    boolean status = (boolean) outcome.get();
                    if (status) {
                        showToast(getString(isTagCancelRequest || (getBooking() instanceof NewSMBooking) ? R.string.m_booking_cancelled : R.string.m_booking_event_cancelled));
                        AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Cancelled", "UUID", getBooking().getUuid());
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    } else {
                        showToast(error);
                    }
                } else {

                    showAlert(error);
                }
            }
        });
    }

    /**
     * The booking is handed over through ModifyBookingActivityRedesign's static setter before the
     * start, not through the intent. The result comes back under MODIFY_BOOKING.
     */
    public void modify() {
        Intent i = new Intent(getActivity(), ModifyBookingActivityRedesign.class);
        ModifyBookingActivityRedesign.setSMBooking(getBooking());
        startActivityForResult(i, MODIFY_BOOKING);
        setTransition(R.anim.slide_in_right, R.anim.slide_in_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MODIFY_BOOKING && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
        }
    }

    @Override
    public SMBooking getBooking() {
        return ((SMBooking) booking);
    }

    @Override
    public void showExtraPayInfo(View view) {
        EFFJava.toolTipDialog(requireContext(), view, getLayoutInflater().inflate(R.layout.info_layout, null), "This Fee allow us to support and improve your experience with Service Market.");
    }


}
