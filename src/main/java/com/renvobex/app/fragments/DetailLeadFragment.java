/*
 * Shows one lead's detail screen. The header comes from the shared static booking, then a
 * lead-details request fills the base class's summary list and a quote list below it. init runs
 * the base setup first, so the header image, refresh layout and summary adapter exist before this
 * class uses them. It then starts the first load and turns on pull-to-refresh, which repeats that
 * load. Each load rebuilds the summary, keeps quotes of two statuses, and may open one quote named
 * by the launching notification.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.QuoteDetailActivity;
import com.renvobex.app.adapters.QuotesAdapter;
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
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;

import java.util.List;

public class DetailLeadFragment extends DetailRedesignFragment implements View.OnClickListener, QuotesAdapter.OnQuoteInteraction {

    LeadDetails leadDetails;
    RecyclerView rvQuotes;

    TextView tvTitle;
    TextView tvDiscountedCost;
    TextView tvDiscount;


    /**
     * Inflates the layout and runs init; any exception there is logged and the user is sent home,
     * and the view returned is whatever was assigned before the failure.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_booking_detail, container, false);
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


        // Both the title text and the header image are looked up from the same service name, so
        // they always describe the same service.
        String serviceCategory = MAPPER.getServiceCategory(getBooking().getServiceName());

        tvTitle.setText(serviceCategory);

        ivHeader.setImageResource(MAPPER.getServiceImage(getBooking().getServiceName()));

        hide(view, new int[]{R.id.lytPriceBreakdown, R.id.lytCancelModify, R.id.lytReportModify, R.id.lytCancel, R.id.lytCallForErrors});

        show(view, new int[]{R.id.tvMyQuote});

        updateDetails();

        pullToRefresh.setEnabled(true);

        // The refresh spinner is cleared at once; the wait dialog shown by updateDetails covers
        // the reload instead.
        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(false);
            updateDetails();
        });
    }


    /**
     * Loads the lead by its reference ID and rebuilds the screen in the callback; the wait dialog
     * is hidden on every reply, and a null outcome leaves the previous content as it was.
     */
    public void updateDetails() {
        showWaitDialog();
        new RequestLeadDetails(getBooking().getReferenceId()).send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String msg) {
                hideWaitDialog();
                if (outcome != null) {
                    leadDetails = (LeadDetails) outcome.get();

                    // The summary is rebuilt from scratch on each load, so a pull-to-refresh
                    // replaces rows instead of appending duplicates.
                    list.clear();

                    // Exceptions from the lead fields are caught here, so the quote list further
                    // down is still built.
                    try {
                        list.add(new SummaryItem(-3, "Date of service:", leadDetails.getDateTime()));
                        list.add(new SummaryItem(-2, "Status:", leadDetails.getSimpleStatus()));

                        // The origin row is skipped when the first address line is empty, but the
                        // destination row only checks that the address object exists, so it can
                        // show an empty line.
                        if (!CUtils.isEmpty(leadDetails.getAddress().getLine1()))
                            list.add(new SummaryItem(97, "Moving from:", leadDetails.getAddress().getLine1()));

                        if (leadDetails.getToAddress() != null) {
                            list.add(new SummaryItem(97, "Moving to:", leadDetails.getToAddress().getLine1()));
                        }

                        if (leadDetails.getStorageDetails() != null) {
                            list.add(new SummaryItem(97, "Store from:", DateUtils.changeFormat(leadDetails.getStorageDetails().getStoreItemFromDate(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")));
                            list.add(new SummaryItem(97, "Store till:", DateUtils.changeFormat(leadDetails.getStorageDetails().getStoreItemTillDate(), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")));
                            list.add(new SummaryItem(97, "What to store:", leadDetails.getStorageDetails().getOtherDetail()));
                            list.add(new SummaryItem(97, "Storage size:", leadDetails.getStorageDetails().getSizeToBeRentedOut()));
                        }

                        // Service names are joined one per line and trim drops the trailing
                        // newline, e.g. Packing and Cleaning become "Packing\nCleaning".
                        if (leadDetails.getOtherRequiredServices() != null && leadDetails.getOtherRequiredServices().size() > 0) {
                            String services = "";
                            for (int i = 0; i < leadDetails.getOtherRequiredServices().size(); i++) {
                                services = services + leadDetails.getOtherRequiredServices().get(i).getName() + "\n";
                            }
                            list.add(new SummaryItem(97, "Other required services:", services.trim()));
                        }

                        list.add(new SummaryItem(98, "Comments:", leadDetails.getComments()));

                        // The full address row needs a non-empty formatted address and a city
                        // other than "N/A", compared ignoring case.
                        if (!CUtils.isEmpty(LocationUtils.getAddressString(leadDetails.getAddress())) && !leadDetails.getAddress().getCity().equalsIgnoreCase("N/A"))
                            list.add(new SummaryItem(98, "Address:", LocationUtils.getAddressString(leadDetails.getAddress())));
                        list.add(new SummaryItem(99, "Reference ID:", leadDetails.getReferenceId()));
                    } catch (Exception e) {
                        // missing lead fields leave the summary partially filled
                    }


                    // Emptying the staged extra rows leaves nothing for the base class's
                    // full-details click to append, and updateListing then redraws the rebuilt
                    // summary.
                    detailsList.clear();
                    updateListing();


                    rvQuotes = (RecyclerView) view.findViewById(R.id.rvQuotes);
                    rvQuotes.setLayoutManager(new LinearLayoutManager(getActivity()));
                    List<LeadDetails.MainQuotes> allQuotes = leadDetails.getAllQuotes();

                    // keep only quotes with status 1 or 3
                    for (int i = 0; i < allQuotes.size(); i++) {
                        if (allQuotes.get(i).getStatus() != 1 && allQuotes.get(i).getStatus() != 3) {
                            allQuotes.remove(i);
                            i--;
                        }
                    }

                    QuotesAdapter adapter = new QuotesAdapter(DetailLeadFragment.this, allQuotes);
                    rvQuotes.setAdapter(adapter);
                    rvQuotes.setNestedScrollingEnabled(false);


                    if (allQuotes.size() == 0)
                        view.findViewById(R.id.tvNoQuotesYet).setVisibility(View.VISIBLE);


                    // When the activity was started with notification info carrying a quote ID,
                    // the first kept quote whose numeric ID matches it is opened; this runs after
                    // every load, refreshes included.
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
     * Hides the keyboard for the focused view, then lets the base class route the click by view
     * id.
     */
    @Override
    public void onClick(View view) {

        CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        super.onClick(view);

    }

    /**
     * Narrows the shared static booking to a Lead; a booking of another type would throw
     * ClassCastException here, so this screen needs a Lead to be set first.
     */
    @Override
    public Lead getBooking() {
        return (Lead) booking;
    }

    /**
     * Called by the quotes adapter and by the notification match in updateDetails; opens the
     * detail screen for that quote.
     */
    @Override
    public void onQuoteOpen(LeadDetails.MainQuotes mainQuote) {
        QuoteDetailActivity.start(this, mainQuote);
    }
}
