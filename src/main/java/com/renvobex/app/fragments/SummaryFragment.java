/*
 * Shows a booking summary screen: it reads display flags, the analytics event name and the service
 * id from the hosting activity's intent, binds the pricing, promo-code and payment views, and
 * lists SummaryItem rows through a SummaryAdapter that wraps the same list instance. The booking
 * being summarized is held in a static field set through setBooking, so every instance reads the
 * same request. Rows placed in list, for example by an overriding init, are pruned, sorted and
 * split by onResume, with all but the first three parked in detailsList until the
 * view-full-details click appends them back. Several methods return defaults or do nothing here so
 * subclasses can override them.
 */
package com.renvobex.app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.InAppBrowserActivity;
import com.renvobex.app.adapters.SummaryAdapter;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SummaryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so it must be set through setBooking before the fragment builds its view; getBooking
     * returns it and subclasses may narrow its type.
     */
    protected static Request booking; 
    RecyclerView recyclerView;
    SummaryAdapter adapter;
    int serviceId;
    /**
     * Passed by reference to the adapter in init, so changes here appear on screen only after an
     * adapter notify call.
     */
    List<SummaryItem> list = new ArrayList<>();
    TextView tvPrice, tvDiscount, tvWalletDiscount, tvMonthlyPrice, tvCleaningMaterialPrice
            , tvAdditionalPrice, tvFinalCost;
    double totalTax, totalTaxRate;
    Button btnConfirm, btnSubscribe;
    ImageButton ibCard, ibCash;
    View lytPayByCard, lytPayByCash,
            tvPayByCard, tvChangeCardPlease, tvAddNewCardPlease, tvAddCard;

    TextView tvExtraInfo;
    View view;
    RadioGroup rgPayment;
    TextView tvBookingHeader;
    double cost;
    View tvApplyPromo, tvRemovePromo;
    TextView disclaimerTextView;
    EditText etPromocode;
    TextView tvApply;
    String bookingEvent;
    /**
     * Kept in step with the progress bar by showPricingLoader and hidePricingLoader; callers can
     * check it through isLoadingPrice before confirming.
     */
    boolean isLoadingPrice = false;
    double addtionalCharges = 0;
    boolean isScreenLoaded = false;
    boolean showSummaryOnly = false;
    boolean isBookingComplete = false;
    TextView tvSubTotalKeys, tvSubTotalValues;
    TextView tvViewFullDetails;
    List<SummaryItem> detailsList = new ArrayList<>();
    ContentLoadingProgressBar progressPricing;
    NestedScrollView scrollView;

    public void showPricingLoader() {
        progressPricing.setVisibility(View.VISIBLE);
        isLoadingPrice = true;
    }


    public void hidePricingLoader() {
        progressPricing.setVisibility(View.GONE);
        isLoadingPrice = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Any failure while reading the intent or building the views logs the exception and leaves
        // through backToHome; view may then still be null when returned.
        try {
            showSummaryOnly = getActivity().getIntent().getBooleanExtra("SHOW_SUMMARY_ONLY", false);
            isBookingComplete = getActivity().getIntent().getBooleanExtra("IS_BOOKING_COMPLETE", false);

            view = inflater.inflate(R.layout.fragment_booking_summary, container, false);
            init();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            backToHome();
        }
        return view;
    }


    public boolean isLoadingPrice() {
        return isLoadingPrice;
    }

    public void setLoadingPrice(boolean loadingPrice) {
        isLoadingPrice = loadingPrice;
    }


    /**
     * Views are looked up from the inflated view, so this must run after inflation, as
     * onCreateView does; an overriding init should call this first before touching the fields it
     * assigns.
     */
    public void init() {
        progressPricing = (ContentLoadingProgressBar) view.findViewById(R.id.progressPricing);
        tvBookingHeader = (TextView) view.findViewById(R.id.bookingHeader);
        tvExtraInfo = (TextView) view.findViewById(R.id.tvExtraInfo);
        tvAddCard = view.findViewById(R.id.tvAddOrChangeCC);
        tvAddCard.setOnClickListener(this);
        view.findViewById(R.id.tvAddNewCard).setOnClickListener(this);
        btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
        btnSubscribe = (Button) view.findViewById(R.id.btnStartSubscription);
        tvFinalCost = (TextView) view.findViewById(R.id.tvDiscountedCost);
        tvSubTotalValues = (TextView) view.findViewById(R.id.tvCostWithVAT);
        tvSubTotalKeys = (TextView) view.findViewById(R.id.tvSubCategories);

        tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
        tvWalletDiscount = (TextView) view.findViewById(R.id.tvWalletDiscount);
        tvMonthlyPrice = (TextView) view.findViewById(R.id.tvMonthlyPlanPrice);
        tvCleaningMaterialPrice = (TextView) view.findViewById(R.id.tvCleaningMaterialPrice);
        tvAdditionalPrice = (TextView) view.findViewById(R.id.tvMaterialCharge);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this fragment's list, which is why rows are edited in place rather
        // than by replacing list.
        adapter = new SummaryAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        tvViewFullDetails = view.findViewById(R.id.tvViewFullDetails);
        tvViewFullDetails.setOnClickListener(this);

        bookingEvent = getActivity().getIntent().getStringExtra("APPSFLYER_EVENT");
        // Defaults to 0 when the intent carries no service id.
        serviceId = getActivity().getIntent().getIntExtra("SERVICE", 0);
        disclaimerTextView = view.findViewById(R.id.disclaimerTextView);
        disclaimerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InAppBrowserActivity.start(getActivity(), "https://www.bookingsite.example/en/payment-and-refund-policy#cancellations-policy");
                setTransition(R.anim.slide_in_right);
            }
        });


        // Epoch milliseconds divided by 1000 gives seconds, so the attribute "summary_<event>_at"
        // holds a Unix timestamp.
        long current = (new java.util.Date()).getTime();
        AnalyticsUtils.updateUserAttribute(getActivity(), "summary_" + bookingEvent + "_at", current / 1000);


        tvApply = view.findViewById(R.id.tvApply);
        tvApply.setOnClickListener(this);
        etPromocode = view.findViewById(R.id.etPromocode);
        etPromocode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The apply button turns white as soon as the field has at least one character and
                // grey again when it is emptied.
                tvApply.setBackgroundResource(s.length() > 0 ? R.drawable.bg_tv_button_white : R.drawable.bg_tv_button_grey);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // In summary-only mode the confirm, promo-code and payment sections are hidden, leaving a
        // read-only summary.
        if (showSummaryOnly) {
            hide(view, new int[]{R.id.lytConfirm, R.id.lytPromoCode, R.id.lytPayment, R.id.lytAddPromocode});
        }
        scrollView = view.findViewById(R.id.scroll_view);
        tvApplyPromo = view.findViewById(R.id.tvApplyCode);
        tvApplyPromo.setOnClickListener(this);
        tvRemovePromo = view.findViewById(R.id.tvRemovePromo);
        tvRemovePromo.setOnClickListener(this);

        lytPayByCard = view.findViewById(R.id.lytPayByCard);
        lytPayByCash = view.findViewById(R.id.lytPayByCash);
        ibCard = (ImageButton) view.findViewById(R.id.ibCard);
        ibCash = (ImageButton) view.findViewById(R.id.ibCash);

        tvPayByCard = view.findViewById(R.id.tvPayByCard);
        tvAddNewCardPlease = view.findViewById(R.id.tvAddNewCardPlease);
        tvChangeCardPlease = view.findViewById(R.id.tvChangeCardPlease);

        tvPayByCard.setOnClickListener(this);
        tvChangeCardPlease.setOnClickListener(this);
        tvAddNewCardPlease.setOnClickListener(this);
        lytPayByCard.setOnClickListener(this);
        lytPayByCash.setOnClickListener(this);
        ibCard.setOnClickListener(this);
        ibCash.setOnClickListener(this);

        // Starts with the card cancellation text; the cash wording comes from
        // CashOnDeliveryDisclaimerMessage when false is passed.
        setDisclaimerText(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The event value is cost as it stands at onStart.
        if (!showSummaryOnly)
            AnalyticsUtils.logFacebookPageView(getActivity(), "fb_mobile_add_to_cart", bookingEvent, cost);

    }

    void setDisclaimerText(boolean fromCard) {
        Spanned text;
        if (fromCard) {
            // The appended anchor has an empty target, so the link look is visual only; taps reach
            // the policy page through the text view's own click listener set in init.
            text = Html.fromHtml(getResources().getString(R.string.cancellation_CreditCard) + "<a href=''>Terms and Conditions</a>");
            disclaimerTextView.setText(text);
        } else {
            text = Html.fromHtml(CashOnDeliveryDisclaimerMessage());
            disclaimerTextView.setText(text);
        }


    }

    public String CashOnDeliveryDisclaimerMessage() {
        return getResources().getString(R.string.cancellation_COD) + "<a href=''>Terms and Conditions</a>";
    }

    /**
     * Removes at most the first row per list whose key matches, ignoring case, from both the
     * visible list and detailsList; key must not be null because it is lower-cased before the
     * comparison.
     */
    public void removeItem(String key) {

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getKey().equalsIgnoreCase(key.toLowerCase())) {
                    list.remove(i);
                    break;
                }
            }
        }

        if (detailsList != null) {
            for (int i = 0; i < detailsList.size(); i++) {
                if (detailsList.get(i).getKey().equalsIgnoreCase(key.toLowerCase())) {
                    detailsList.remove(i);
                    break;
                }
            }

        }
    }

    public void removeCoupon() {

    }

    public Request getBooking() {
        return booking;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Summary", getSummary());

        } catch (Exception e) {
            Log.d("Handler", "Exception Occurred:SummaryFragment");
            e.printStackTrace();

        }
        // A row is dropped only when its value is empty and it has no child items; the index steps
        // back after each removal so the shifted next row is still checked.
        for (int i = 0; i < list.size(); i++) {
            if (CUtils.isEmpty(list.get(i).getValue())) {
                if (list.get(i).getSummaryItemList() == null || list.get(i).getSummaryItemList().size() == 0) {
                    list.remove(i);
                    i--;
                }


            }
        }
        // Relies on SummaryItem's own ordering, so the three rows kept visible are the first three
        // in that order.
        Collections.sort(list);
        // Only the first three items stay visible; the rest are shown on "view full details"
        if (detailsList.isEmpty()) {
            for (int i = 3; i < list.size(); i++) {
                detailsList.add(list.get(i));
                list.remove(i);
                i--;
            }
        }
        tvViewFullDetails.setVisibility(detailsList.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public String getSummary() {
        return "";
    }

    public void clearSummaryList() {
        list.clear();
        detailsList.clear();
    }

    public Fragment getThankyouFragment() {
        return ThankyouFragment.newInstance();
    }

    public void confirmBooking() {

    }

    public boolean isSubscription() {
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            if (v.getId() == R.id.tvViewFullDetails) {
                if (!detailsList.isEmpty()) {
                    // With 3 visible rows and 2 hidden, start is 3: row 2 is refreshed and
                    // positions 3 and 4 are reported as inserted, which avoids redrawing the whole
                    // list.
                    int start = list.size();
                    list.addAll(detailsList);
                    adapter.notifyItemChanged(start - 1);
                    adapter.notifyItemRangeInserted(start, detailsList.size());
                    detailsList.clear();
                }
                tvViewFullDetails.setVisibility(View.GONE);
            } else if (v.getId() == R.id.tvApplyCode) {
                getPromo();

            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    public static void setBooking(Request booking) {
        SummaryFragment.booking = booking;
    }

    public void getPromo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Set up the input
        builder.setMessage(R.string.enter_promo_code);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_promo, null);

        final EditText input = (EditText) layout.findViewById(R.id.etPromo);
        builder.setView(layout);
        // Set up the buttons
        builder.setPositiveButton(getString(R.string.apply), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // An empty entry shows a toast and opens a new dialog through a recursive call, so
                // the user stays prompted until a code is entered or Cancel is pressed.
                if (!CUtils.isEmpty(input) && input.getText().toString().length() > 0) {
                    CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
                    // The code is upper-cased before it is put into etPromocode, then
                    // applyCoupon(true) runs.
                    etPromocode.setText(input.getText().toString().toUpperCase());
                    applyCoupon(true);
                } else {
                    showToast(R.string.enter_valid_promo_code);
                    getPromo();
                }

            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog cannot be dismissed by back or an outside tap; only its two buttons close it.
        builder.setCancelable(false);
        builder.show();
    }

    public void updateCCInfo(CreditCard card) {

    }

    public void applyCoupon(boolean addToBooking) {
    }
}
