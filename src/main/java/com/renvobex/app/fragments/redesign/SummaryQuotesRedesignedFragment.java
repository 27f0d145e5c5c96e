/*
 * Base fragment for a booking summary screen that ends in a quote request. onCreateView inflates
 * the layout and calls init. init sets up the list adapter, records when the summary was seen and
 * sets the text about what happens next. Subclasses fill the rows through setSummaryList and can
 * override getSummary, getThankyouFragment, logEventsOnResponse and submitQuotesRequest, which do
 * nothing or return defaults here.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.adapters.redesign.SummaryRedesignedAdapter;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.databinding.FragmentSummaryQuotesRedesignBinding;
import com.renvobex.app.fragments.ThankyouFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SummaryQuotesRedesignedFragment extends BookingRedesignFragment implements View.OnClickListener {

    FragmentSummaryQuotesRedesignBinding binding;
    // Subclasses read the same binding as v.
    FragmentSummaryQuotesRedesignBinding v;
    /**
     * This field is static, so every instance of this class and its subclasses shares the same
     * booking.
     */
    protected static Request booking;
    View view;

    SummaryRedesignedAdapter adapter;
    List<SummaryItem> list = new ArrayList<>();
    List<SummaryItem> paymentBreakdown = new ArrayList<>();

    boolean isScreenLoaded = false;
    boolean showSummaryOnly = false;
    boolean isBookingComplete = true;

    String bookingEvent;
    int serviceId;

    double totalTax, cost;
    boolean isLoadingPrice = false;

    public SummaryQuotesRedesignedFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            // binding and v are assigned the same inflated binding in one step, so both names
            // refer to the same views.
            binding = v = DataBindingUtil.inflate(inflater, R.layout.fragment_summary_quotes_redesign, container, false);
            init();
        } catch (Exception e) {
            // If inflation or init throws, the user is sent home. The method then returns the root
            // only if the binding was created, and null otherwise.
            backToHome();
        }
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Must run before setSummaryList, because that method uses the adapter created here.
     */
    public void init() {

        getServiceActivity().setTitle("Confirm Details & Submit Request");

        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this list object itself, so setSummaryList changes it in place and
        // then notifies the adapter, without replacing it.
        adapter = new SummaryRedesignedAdapter(getContext(), list);
        binding.rv.setAdapter(adapter);
        binding.rv.setNestedScrollingEnabled(false);

        binding.lytMap.setVisibility(View.GONE);

        // The current time in milliseconds is divided by 1000 before it is stored, so the
        // attribute holds whole seconds; for example 1,500 ms becomes 1.
        long from = (new Date().getTime());
        AnalyticsUtils.updateUserAttribute(getActivity(), "summary_" + bookingEvent + "_at", (from / 1000));
        setWhatsNext("We've received your request and will send you quotes from our partners shortly! You will be able to view your quotes in the app in the MY JOBS section. Your quotes will also be emailed to you. We may reach out if we have any questions about your request, so we can ensure we get you quotes that are best suited to your needs.");

    }

    /**
     * The list is cleared and refilled, so calling this again replaces the rows and does not add
     * to them.
     */
    public void setSummaryList(List<SummaryItem> listItem) {
        list.clear();
        list.addAll(listItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setImage(int resource) {
        binding.ivService.setImageResource(resource);
    }

    @Override
    public Request getBooking() {
        return booking;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Summary", getSummary());
            // Uses the activity's total step count, so the summary always shows as the last step.
            // Any exception here is logged and does not stop the resume.
            setCurrentStep(getServiceActivity().totalStepNumbers);//step number of summary is always last
        } catch (Exception e) {
            Log.d("Handler", "Exception Occurred:SummaryFragment");
            e.printStackTrace();
        }
    }

    /**
     * Passed to logPage on resume. It returns an empty string unless a subclass overrides it.
     */
    public String getSummary() {
        return "";
    }

    public Fragment getThankyouFragment() {
        return ThankyouFragment.newInstance();
    }

    @Override
    public void onClick(View v) {
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

            switch (v.getId()) {

            }

        } catch (Exception ex) {
            LOGGER.log(this, ex);
        }

    }

    /**
     * Looks up the string resource and passes it to the String overload.
     */
    public void setWhatsNext(int resource) {
        setWhatsNext(getString(resource));
    }

    public void setWhatsNext(String message) {
        binding.tvWhatsNext.setText(message);
    }

    public void logEventsOnResponse(boolean isSuccess, String message) {

    }

    public void submitQuotesRequest() {

    }

}
