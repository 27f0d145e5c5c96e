/*
 * Provides the common base for booking detail screens. It keeps the booking in a static field set
 * through setBooking, picks the screen class in newInstance, and in init binds the views that
 * every detail layout shares and attaches the summary adapter to list. Subclasses assign view
 * before calling init, then fill list and call updateListing. detailsList holds extra rows that
 * the full-details click appends to the summary.
 */
package com.renvobex.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.adapters.redesign.SummaryRedesignedAdapter;
import com.renvobex.app.dal.models.Booking;
import com.renvobex.app.dal.models.Lead;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.views.PullToRefresh;

import java.util.ArrayList;
import java.util.List;

public class DetailRedesignFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so one booking is shared by every instance and must be set through setBooking before
     * newInstance or init reads it.
     */
    static Booking booking;

    TextView tvViewFullDetails;

    View lytCC;
    View view;

    ImageView ivHeader;
    PullToRefresh pullToRefresh;
    RecyclerView recyclerView;

    TextView tvStatus;
    LinearLayout lytServiceStatus;
    LinearLayout new_layout_received_status;

    RecyclerView rvPayable;
    ImageView ivDropArrow;
    TextView tvPaymentAmount;

    /**
     * list feeds the summary adapter and is redrawn only after an adapter notify; detailsList is
     * held back until the full-details click.
     */
    List<SummaryItem> list = new ArrayList<>();
    List<SummaryItem> detailsList = new ArrayList<>();
    SummaryRedesignedAdapter adapter;


    /**
     * Returns the plain BaseFragment instance unless the stored booking is a Lead, in which case
     * the redesigned lead screen is built instead; a null booking also gives the plain instance.
     */
    public static Fragment newInstance() {

        Fragment fragment = BaseFragment.newInstance();
        if (booking != null) {

            booking.getServiceId();
            if (booking instanceof Lead) { // checking for lead data or not
                fragment = new DetailLeadRedesignFragment();
            }

        }

        return fragment;
    }

    public void init() {
        // Refresh starts disabled; the lead subclasses switch it on after this setup.
        pullToRefresh = (PullToRefresh) view.findViewById(R.id.refreshLayout);
        pullToRefresh.setEnabled(false);



        // The analytics page name is "service | final cost | status", with any service name
        // containing PCR reported as "PCR Test at Home"; a failure is only logged, so view setup
        // still continues.
        try {
            String service = getBooking().getServiceName().contains("PCR") ? "PCR Test at Home" : getBooking().getServiceName();
            String label = "Details";
            String page = service + " | " + getBooking().getFinalCost() + " | " + getBooking().getStatus();
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), label, page);

        } catch (Exception e) {
            LOGGER.log(this, e);
        }


        view.findViewById(R.id.back).setOnClickListener(this);

        tvStatus = (TextView) view.findViewById(R.id.tvStatusValue);
        lytServiceStatus = (LinearLayout) view.findViewById(R.id.lytServiceStatus);
        new_layout_received_status = (LinearLayout) view.findViewById(R.id.new_layout_received_status);
        rvPayable = (RecyclerView) view.findViewById(R.id.rvPayable);
        ivDropArrow = (ImageView) view.findViewById(R.id.ivDropArrow);
        tvPaymentAmount = (TextView) view.findViewById(R.id.tvPaymentAmount);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SummaryRedesignedAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);


        recyclerView.setNestedScrollingEnabled(false);

        ivHeader = (ImageView) view.findViewById(R.id.ivHeader);
    }

    @Override
    public void onClick(View v) {
        try {

            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

            switch (v.getId()) {

                case R.id.back:
                    getActivity().onBackPressed();
                    break;

                case R.id.tvViewFullDetails:

                    // Staged rows are appended once and then cleared, so a second click adds
                    // nothing; the button is hidden in both cases.
                    if (!detailsList.isEmpty()) {
                        list.addAll(detailsList);
                        adapter.notifyItemChanged(2);
                        adapter.notifyItemRangeInserted(3, detailsList.size());

                        detailsList.clear();
                    }
                    tvViewFullDetails.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception c) {
            LOGGER.log(this, c);
        }
    }


    public Booking getBooking() {
        return booking;
    }

    public static void setBooking(Booking booking) {
        DetailRedesignFragment.booking = booking;
    }

    /**
     * Redraws the whole summary because subclasses clear and refill list in one go.
     */
    public void updateListing() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Removes only the first row whose key equals the given key ignoring case, e.g. "Timing:" also
     * removes a "timing:" row; when nothing matches, the list is left unchanged.
     */
    public void removeItem(String key) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getKey().equalsIgnoreCase(key.toLowerCase())) {
                list.remove(i);
                break;
            }
        }
    }
}
