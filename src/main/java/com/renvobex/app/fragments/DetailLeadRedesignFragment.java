/*
 * Shows a lead's detail screen in the redesigned layout. The header comes from the shared static
 * booking, then a lead-details request fills a status badge, the base class's summary list and a
 * quote list. As in the other lead screen, init calls the base setup first, starts the first load
 * and lets pull-to-refresh repeat it. This variant colours the status badge by status group and
 * breaks row labels over two lines. It also drops the timing row for storage leads and adds the
 * comments and address rows only when they have content. Quotes are filtered to two statuses, and
 * a quote named by the launching notification is opened.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.QuoteDetailActivity;
import com.renvobex.app.adapters.QuotesAdapter;
import com.renvobex.app.adapters.QuotesRedesignAdapter;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.dal.models.Lead;
import com.renvobex.app.dal.models.LeadDetails;
import com.renvobex.app.dal.models.NotificationInfo;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.requests.RequestLeadDetails;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;

import java.util.List;

public class DetailLeadRedesignFragment extends DetailRedesignFragment implements View.OnClickListener, QuotesAdapter.OnQuoteInteraction {

    LeadDetails leadDetails;
    TextView tvTitle;
    TextView tvDiscountedCost;
    TextView tvDiscount;
    RecyclerView rvQuotes;

    /**
     * Inflates the redesigned layout and runs init; on any exception it logs, sends the user home
     * and returns whatever view was assigned by then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_booking_detail_redesign, container, false);
            init();
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        super.init();


        tvTitle = view.findViewById(R.id.tvTitle);

        tvDiscountedCost = (TextView) view.findViewById(R.id.tvDiscountedCost);
        tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);


        String serviceCategory = MAPPER.getServiceCategory(getBooking().getServiceName());

        tvTitle.setText(serviceCategory);

        ivHeader.setImageResource(MAPPER.getServiceImage(getBooking().getServiceName()));


        hide(view, new int[]{R.id.lytReportModify, R.id.lytReportModify, R.id.ivChat, R.id.lytChoosePaymentMethods, R.id.lytPayment, R.id.rvPayable, R.id.lytReferenceID, R.id.lytModify});

        show(view, new int[]{R.id.tvMyQuote});

        updateDetails();

        pullToRefresh.setEnabled(true);

        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(false);
            updateDetails();
        });

    }

    /**
     * Maps the lead's simple status to a display status and shows its localized text, passing the
     * current right-to-left flag. It then picks text and background colours for three groups:
     * received-like, cancelled-like, and everything else.
     */
    void updateStatus(LeadDetails leadIssue){
        String status = MAPPER.getStatus(leadIssue.getSimpleStatus());

        tvStatus.setText(MAPPER.getLocalizedStatus(status, LocaleUtils.isRTL()));
        // Switching on a null string throws NullPointerException.
        switch (status) {
            case "Open":
            case "Request received":
            case "Pending":
            case "Pending Booking Confirmation":
            case "Change Requested":
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_bg_color));
                break;

            case "Rejected":
            case "Cancelled":
            case "Could not be reached and closed":
            case "Junk":
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_cancelled_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_cancelled_bg_color));
                break;


            // These three statuses fall through into default and share the completed colours with
            // any status that is not listed.
            case "Accepted":
            case "Scheduled":
            case "Delivered":

            default:
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_completed_text_color));
                tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_completed_bg_color));
        }
    }

    /**
     * Loads the lead by reference ID; every reply hides the wait dialog, and a null outcome leaves
     * the screen as it was.
     */
    public void updateDetails() {
        showWaitDialog();
        new RequestLeadDetails(getBooking().getReferenceId()).send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int requestCode, String message) {
                hideWaitDialog();
                if (outcome != null) {
                    leadDetails = (LeadDetails) outcome.get();
                    list.clear();
                    try {

                        // Runs first inside the try, so an exception from the badge leaves the
                        // summary empty while the quotes below still load.
                        updateStatus( leadDetails);

                        // Labels in this screen carry a line break, e.g. "Moving\nfrom:"; this
                        // timing row is taken out again below for storage leads.
                        list.add(new SummaryItem(-3, "Timing:", leadDetails.getDateTime()));

                        if(!CUtils.isEmpty(leadDetails.getAddress().getLine1()))
                        list.add(new SummaryItem(97, "Moving\nfrom:", leadDetails.getAddress().getLine1()));

                        if (leadDetails.getToAddress() != null) {
                            list.add(new SummaryItem(97, "Moving\nto:", leadDetails.getToAddress().getLine1()));
                        }

                        // For a storage lead the timing row is replaced by the store dates, which
                        // are reformatted from "yyyy-MM-dd HH:mm:ss" into weekday, day, month name
                        // and year. removeItem finds the "Timing:" row by key, ignoring case.
                        if (leadDetails.getStorageDetails() != null) {
                            removeItem("Timing:");
                            list.add(new SummaryItem(97, "Store\nfrom:", DateUtils.changeFormat(leadDetails.getStorageDetails().getStoreItemFromDate(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")));
                            list.add(new SummaryItem(97, "Store\ntill:", DateUtils.changeFormat(leadDetails.getStorageDetails().getStoreItemTillDate(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")));
                            list.add(new SummaryItem(97, "What to\nstore:", leadDetails.getStorageDetails().getOtherDetail()));
                            list.add(new SummaryItem(97, "Storage\nsize:", leadDetails.getStorageDetails().getSizeToBeRentedOut()));
                        }

                        // Names are joined one per line and trim removes the last newline, e.g.
                        // Packing and Cleaning give "Packing\nCleaning".
                        if (leadDetails.getOtherRequiredServices() != null && leadDetails.getOtherRequiredServices().size() > 0) {
                            String services = "";
                            for (int i = 0; i < leadDetails.getOtherRequiredServices().size(); i++) {
                                services = services + leadDetails.getOtherRequiredServices().get(i).getName() + "\n";
                            }
                            list.add(new SummaryItem(97, "Other required\nservices:", services.trim()));
                        }


                        // The comments row is added only when there are comments, so a lead
                        // without them shows no empty row.
                        if (!CUtils.isEmpty(leadDetails.getComments()))
                            list.add(new SummaryItem(98, "Comments:", leadDetails.getComments()));


                        // The address row needs a non-empty formatted address, a city other than
                        // "N/A" in any case, and a non-empty area.
                        if (!CUtils.isEmpty(LocationUtils.getAddressString(leadDetails.getAddress())) && !leadDetails.getAddress().getCity().equalsIgnoreCase("N/A") && !CUtils.isEmpty(leadDetails.getAddress().getArea()))
                            list.add(new SummaryItem(98, "Address:", LocationUtils.getAddressString(leadDetails.getAddress())));
                        list.add(new SummaryItem(99, "Reference\nID:", leadDetails.getReferenceId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Nothing is staged for the base class's full-details click, and the rebuilt
                    // summary is redrawn in one pass.
                    detailsList.clear();
                    updateListing();

                    rvQuotes = (RecyclerView) view.findViewById(R.id.rvQuotes);
                    rvQuotes.setLayoutManager(new LinearLayoutManager(getActivity()));
                    List<LeadDetails.MainQuotes> allQuotes = leadDetails.getAllQuotes();

                    // keep only quotes with status 1 or 3
                    for (int i = 0; i < allQuotes.size(); i++) {
                        // Filters the lead's list in place; decrementing i re-checks the element
                        // that moved into the removed slot, e.g. statuses 1, 2, 4, 3 leave 1 and
                        // 3.
                        if (allQuotes.get(i).getStatus() != 1 && allQuotes.get(i).getStatus() != 3) {
                            allQuotes.remove(i);
                            i--;
                        }
                    }

                    QuotesRedesignAdapter adapter = new QuotesRedesignAdapter(DetailLeadRedesignFragment.this, allQuotes);
                    rvQuotes.setAdapter(adapter);
                    rvQuotes.setNestedScrollingEnabled(false);
                    if (allQuotes.size() == 0)
                        view.findViewById(R.id.tvNoQuotesYet).setVisibility(View.VISIBLE);

                    // If the launching intent's notification info has a quote ID, the first kept
                    // quote with that numeric ID is opened; this repeats on every refresh.
                    NotificationInfo info = (NotificationInfo) getActivity().getIntent().getSerializableExtra("NOTIFICATION_INFO");

                    if (!CUtils.isEmpty(info.getQuoteId())) {
                        for (int i = 0; i < allQuotes.size(); i++) {
                            if (allQuotes.get(i).getId() == CUtils.getInt(info.getQuoteId())) {
                                onQuoteOpen(allQuotes.get(i));
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the keyboard for the focused view, then hands the click to the base class, which
     * routes it by view id.
     */
    @Override
    public void onClick(View view) {

        CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        super.onClick(view);

    }

    /**
     * Casts the shared static booking to Lead; newInstance creates this class only when the
     * booking is a Lead, so the cast holds on that path.
     */
    @Override
    public Lead getBooking() {
        return (Lead) booking;
    }

    /**
     * Reached from the quote rows and from the notification match; opens the detail screen of the
     * given quote.
     */
    @Override
    public void onQuoteOpen(LeadDetails.MainQuotes mainQuote) {
        QuoteDetailActivity.start(this, mainQuote);
    }
}
