/*
 * Builds the booking confirmation screen. It inflates a data-bound layout and fills two recycler
 * views, one for summary rows and one for the price breakdown. Taps on the promo, breakdown,
 * payment-method and address controls all go through one click handler. Subclasses supply the rows
 * through setSummaryList and setPaymentBreakdown, and supply booking behaviour by overriding the
 * empty hooks such as confirmBooking and applyCoupon. When the view is created, the payment row is
 * set from the saved cards fetched over the network. The address text and map image follow the
 * address held by the hosting service activity. The booking request sits in a static field, so
 * every instance and subclass shares it.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.redesign.ChangePaymentMethodActivity;
import com.renvobex.app.adapters.NewPriceBreakAdapter;
import com.renvobex.app.adapters.SKUSummaryAdapter;
import com.renvobex.app.adapters.redesign.PayableAdapter;
import com.renvobex.app.adapters.redesign.SummaryRedesignedAdapter;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.Price;
import com.renvobex.app.dal.models.outcomes.SingleSKUData;
import com.renvobex.app.dal.models.requests.AddGeolocation;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCreditCards;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.databinding.FragmentSummaryRedesignBinding;
import com.renvobex.app.fragments.ThankyouFragment;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SummaryRedesignedFragment extends BookingRedesignFragment implements View.OnClickListener, PayableAdapter.PayableAdapterCallBack {
    SummaryRedesignedAdapter adapter;
    /**
     * Backing list for adapter. setSummaryList refills it in place because the adapter keeps this
     * exact list object.
     */
    List<SummaryItem> list = new ArrayList<>();
    /**
     * Backing list for payableAdapter, refilled in place by setPaymentBreakdown for the same
     * reason.
     */
    List<SummaryItem> paymentBreakdown = new ArrayList<>();
    /**
     * Sent as valueToSum in the conversion event that subclasses log after a booking is created.
     */
    double cost;
    Price price;
    /**
     * Set by factory methods before the fragment is shown. hideChangePaymentMethod and subclass
     * booking code look the service up by this id.
     */
    int serviceId;
    FragmentSummaryRedesignBinding binding;
    // Subclasses read the same binding as v.
    FragmentSummaryRedesignBinding v;
    /**
     * Two adapters share rvPayable. newPayableAdapter is attached in init, and setPaymentBreakdown
     * swaps in this one.
     */
    PayableAdapter payableAdapter;
    NewPriceBreakAdapter newPayableAdapter;
    /**
     * Forms part of the analytics attribute key written in init, so it has to be set before
     * onCreateView runs.
     */
    String bookingEvent;
    boolean showSummaryOnly = false;
    boolean isBookingComplete = true;
    /**
     * Read through isLoadingPrice(). Subclasses only create a booking while it is false.
     */
    boolean isLoadingPrice = false;
    /**
     * Static, so one request is shared across all summary fragments. Subclasses may override
     * getBooking to read the activity's booking instead.
     */
    protected static Request booking;
    long selected_smiles_points=0;

    public SummaryRedesignedFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showStaticLocationImage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation or init throws, the user is sent back home. The returned view is null when
        // the binding was never created.
        try {
            binding = v = DataBindingUtil.inflate(inflater, R.layout.fragment_summary_redesign, container, false);
            init();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            backToHome();
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Inverts the visibility it is given. VISIBLE hides the SKU details block, and GONE or
     * INVISIBLE shows it.
     */
    public void productCatLogExtraDetails(int visibility){
        binding.laySkuDetails.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Requires binding to be set. It attaches the adapters, records a timestamp attribute,
     * registers click listeners and starts the saved-card request.
     */
    public void init() {
        getServiceActivity().setTitle("Confirm Details & Book Now");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SummaryRedesignedAdapter(getContext(), list);
        binding.rv.setAdapter(adapter);
        binding.rv.setNestedScrollingEnabled(false);

        // payable adapter initialization
        binding.rvPayable.setLayoutManager(new LinearLayoutManager(getActivity()));
        payableAdapter = new PayableAdapter(getContext(), paymentBreakdown, this);
        newPayableAdapter = new NewPriceBreakAdapter(requireContext(), v -> {
            // show Tooltip
            EFFJava.toolTipDialog(requireContext(), v, getLayoutInflater().inflate(R.layout.info_layout, null), "This Fee allow us to support and improve your experience with Acme Homecare.");
        });
        binding.rvPayable.setAdapter(newPayableAdapter);
        binding.rvPayable.setNestedScrollingEnabled(false);

        // The timestamp is stored in seconds by integer division, so 1700000000123 ms becomes
        // 1700000000.
        long current_time = (new Date()).getTime();
        AnalyticsUtils.updateUserAttribute(getActivity(), "summary_" + bookingEvent + "_at", current_time / 1000);

        //callbacks
        binding.lblAddPromo.setOnClickListener(this);
        binding.btnApplyPromo.setOnClickListener(this);
        binding.lytTogglePayable.setOnClickListener(this);
        binding.ivEditPaymentMethod.setOnClickListener(this);
        binding.ivEditAddress.setOnClickListener(this);
        binding.ivCancelPromo.setOnClickListener(this);
        binding.ivEditCancelSmilePTS.setOnClickListener(this);

        // Shows a wait dialog and sets the payment row once the card list arrives.
        getCurrentCC();

        EditText etPromo = binding.etPromo;
        // Only the Done action is consumed, and it just closes the keyboard. Other actions return
        // false so default handling still runs.
        binding.etPromo.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                CUtils.hideKeyboard(getContext(), etPromo); //hide keyboard
                return true;
            }
            return false;
        });
    }

    public void hideChangePaymentMethod(){
        try {
            // Hides the edit-payment control only when the service label matches this text,
            // ignoring case. Any lookup failure is ignored and the control stays as it is.
            if(ServicesUtil.getServiceLabel(serviceId).equalsIgnoreCase("Personal Training at Home")){
                binding.ivEditPaymentMethod.setVisibility(View.GONE);
            }
        }catch (Exception ignored){
            
        }
    }


    /**
     * A new adapter replaces rvSKU's adapter on every call. The local variable hides the field of
     * the same name.
     */
    public void setSKUSummaryAdapter(List<SingleSKUData> list, String bookingEvent) {
        SKUSummaryAdapter adapter = new SKUSummaryAdapter();
        adapter.updateList(list, bookingEvent);
        binding.rvSKU.setAdapter(adapter);
    }

    public void setSummaryList(List<SummaryItem> summaryList) {
        list.clear();
        list.addAll(summaryList);
        adapter.notifyDataSetChanged();
    }

    public void setPaymentBreakdown(List<SummaryItem> summaryList) {
        // After the first call, rvPayable stays on payableAdapter instead of newPayableAdapter.
        binding.rvPayable.setAdapter(payableAdapter);
        paymentBreakdown.clear();
        paymentBreakdown.addAll(summaryList);
        payableAdapter.notifyDataSetChanged();
    }

    /**
     * Hook the Apply button calls with true, but only after checking that the promo field is not
     * empty.
     */
    public void applyCoupon(boolean isManual) {
    }

    @Override
    public Request getBooking() { return booking; }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        // Runs on every resume, so an address picked in another screen shows here. Example:
        // apartment "5", building "Block B", area "North", city "Springfield" gives "5 Block B,
        // North, Springfield". Any failure is logged and the screen is left as it was.
        super.onResume();
        try {
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Summary", getSummary());
            // Marks this screen as the last step by passing the activity's total step count.
            setCurrentStep(getServiceActivity().totalStepNumbers);
            if (getServiceActivity().getSelectedAddress() != null) {
                Address address = getServiceActivity().getSelectedAddress();
                binding.tvAddress.setText(address.getApartment() + " " + address.getBuilding() + ", " + address.getArea() + ", " + address.getCity());
            }
        } catch (Exception e) {
            Log.d("Handler", "Exception Occurred:"+"SummaryFragment");
            e.printStackTrace();
        }
    }


    /**
     * Subclasses return their own thank-you screen, which is handed to the thank-you activity
     * after a booking succeeds.
     */
    public Fragment getThankyouFragment(){
        return ThankyouFragment.newInstance();
    }


    //region Override Methods
    public void confirmBooking() {}

    public void logCustomEventsOnResponse(String responseStatus) {
    }

    public void logEventsOnResponse(boolean isSuccess, String message) {
    }

    /**
     * Sent as extra data with the Summary page log in onResume. The base version returns an empty
     * string.
     */
    public String getSummary() {
        return "";
    }

    //endregion

    private final void focusOnView(){
        // Posted so the scroll runs after the next layout pass, when rvPayable's bottom reflects
        // it having just been shown.
        binding.scroller.post(() -> binding.scroller.scrollTo(0, binding.rvPayable.getBottom()));
    }

    //region Callbacks
    @Override
    public void onClick(View view) {
        try {
            // The keyboard is hidden before any handler runs. An exception from a handler is
            // logged instead of propagating.
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (view.getId()) {
                case R.id.ivCancelPromo:
                    removeCoupon();
                    break;
                case R.id.lblAddPromo:
                    addPromo();
                    break;
                case R.id.btnApplyPromo:
                    // An empty promo field shakes the field and shows a message instead of calling
                    // applyCoupon.
                    if (CUtils.isEmpty(binding.etPromo)) {
                        showToast("Please enter a valid promo code");
                        AnimUtil.shake(binding.etPromo);
                    } else {
                        applyCoupon(true);
                    }
                    break;
                case R.id.lytTogglePayable:
                    toggleBreakDown();
                    break;
                case R.id.ivEditPaymentMethod:
                    changePaymentMethod();
                    break;
                case R.id.ivEditAddress:
                    changeAddress();
                    break;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }
    //endregion

    //region Coupon Methods
    public void removeCoupon() {
        // Puts the promo area back in its starting state: editor and applied row hidden, add-promo
        // label and promo layout shown.
        binding.lytPromoEditor.setVisibility(View.GONE);
        binding.lytPromo.setVisibility(View.VISIBLE);
        binding.lytPromoApplied.setVisibility(View.GONE);
        binding.lblAddPromo.setVisibility(View.VISIBLE);
    }

    public void addPromo() {
        binding.lytPromoEditor.setVisibility(View.VISIBLE);
        binding.lytPromo.setVisibility(View.GONE);
    }

    /**
     * Shows the applied-discount row with the given text and hides both the editor and the add
     * label.
     */
    public void setDiscount(String amount) {
        binding.lytPromo.setVisibility(View.VISIBLE);
        binding.lblAddPromo.setVisibility(View.GONE);
        binding.lytPromoApplied.setVisibility(View.VISIBLE);
        binding.lytPromoEditor.setVisibility(View.GONE);
        binding.ivCancelPromo.setVisibility(View.VISIBLE);
        binding.tvPromoDiscount.setText(amount);
    }

    public void setSmilesDiscount(String amount, boolean isCalculated) {
        // isCalculated true shows the redeemed amount row, and false shows the redeem prompt. The
        // amount text is set in both cases.
        binding.layRedeemSmilePTS.setVisibility(isCalculated ? View.GONE : View.VISIBLE);
        binding.layRedeemedSmilePTS.setVisibility(isCalculated ? View.VISIBLE : View.GONE);
        binding.tvSmilesPromoDiscount.setText(amount);
    }

    public void setWalletDiscount(String amount, boolean isCalculated) {
        // Same switch as setSmilesDiscount, applied to the wallet-credit rows.
        binding.layUseWalletCreditPTS.setVisibility(isCalculated ? View.GONE : View.VISIBLE);
        binding.layRedeemedWalletPTS.setVisibility(isCalculated ? View.VISIBLE : View.GONE);
        binding.tvWalletCreditDiscount.setText(amount);
    }

    public void setPaymentMethod(String paymentMethod, CreditCard cc) {

        // A null method is treated as cash on delivery. For any other non-cash method, card
        // details appear only when a card is passed. With a null card, the row keeps what it
        // showed before.
        if (paymentMethod != null && !paymentMethod.equalsIgnoreCase("CASH_ON_DELIVERY")) {
            if (cc != null) {
                binding.ivCardType.setVisibility(View.VISIBLE);
                // Any platform that does not contain "visa", ignoring case, gets the mastercard
                // icon.
                binding.ivCardType.setImageResource(cc.getCardPlatform().toLowerCase().contains("visa") ? R.drawable.visa : R.drawable.mastercard);
                binding.tvPaymentMethod.setText("Ending " + cc.getLast4Char());
            }
        } else {
            binding.ivCardType.setVisibility(View.GONE);
            binding.tvPaymentMethod.setText("Cash on Delivery");
        }
    }

    public void toggleBreakDown() {
        // Collapsing just hides the list. Expanding also swaps the arrow and scrolls down to the
        // end of the breakdown.
        if (binding.rvPayable.getVisibility() == View.VISIBLE) {
            binding.rvPayable.setVisibility(View.GONE);
            binding.ivDropArrow.setImageResource(R.drawable.ic_dropdown_new);
        } else {
            binding.rvPayable.setVisibility(View.VISIBLE);
            binding.ivDropArrow.setImageResource(R.drawable.ic_dropdown_collapse);
            focusOnView();
        }
    }

    public void changePaymentMethod() {
        ChangePaymentMethodActivity.start(this);
        setTransition(R.anim.slide_in_right);
    }

    public void changeAddress() {
        Intent intent = new Intent(requireActivity(), AddressActivity.class);
        intent.putExtra("CITY", USER.getCurrentCityId());
        intent.putExtra("SERVICE", getServiceId());
        intent.putExtra("SUPPORTED_SERVICE", getServiceActivity().getService());
        intent.putExtra("SAVED_LOCATIONS", true);
        intent.putExtra("SELECTABLE", true);
        intent.putExtra("SELECTED_ADDRESS", getServiceActivity().getSelectedAddress());
        intent.putExtra("NOT_MOVING_SERVICE", true);
        // A returned address replaces the selection only if it is non-null and the service
        // supports its city. Otherwise the old address stays. The address text is refreshed by
        // onResume, and the map image is refreshed here.
        activityLauncher.launch(intent, (res) -> {
            int resultCode = res.getResultCode();
            Intent data = res.getData();
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Address address = data.getParcelableExtra("ADDRESS");
                    if (address != null && getServiceActivity().getService().isSupportedWith(address.getCity())) {
                        getServiceActivity().setSelectedAddress(address);
                        showStaticLocationImage();
                    }
                }
            }
        });
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void showStaticLocationImage() {
        // Needs both a selected address and its geolocation. Otherwise the map image is hidden.
        if (getServiceActivity().getSelectedAddress() != null && getServiceActivity().getSelectedAddress().getAddressGeolocation() != null) {
            AddGeolocation geoLocation = getServiceActivity().getSelectedAddress().getAddressGeolocation();
            EFFJava.showStaticLocationImage(requireActivity(),geoLocation.getLatitude(), geoLocation.getLongitude(), binding.ivStaticImage);
        } else {
            binding.ivStaticImage.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses the first non-expired default card. Failing that, it takes the last non-expired card
     * in list order, and failing that, cash on delivery. Example: [A valid, B default but expired,
     * C valid] gives C, because B is skipped and C overwrites A. A null outcome leaves the payment
     * row untouched.
     */
    public void getCurrentCC() {

        RequestCreditCards req = new RequestCreditCards();
        showWaitDialog();
        req.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int responseCode, String message) {
                // The dialog is hidden before the outcome is checked, so it also closes when the
                // request fails.
                hideWaitDialog();
                if (outcome != null) {
                    List<CreditCard> list = (List<CreditCard>) outcome.get();

                    if (list != null && !list.isEmpty()) {

                        CreditCard cc = null;
                        for (int i = 0; i < list.size(); i++) {
                            CreditCard c = list.get(i);

                            if (c.getIsDefault() && !EFFJava.isCardExpiredOrNot(c.getExpiryDate())) {
                                cc = c;
                                break;
                            } else if (!EFFJava.isCardExpiredOrNot(c.getExpiryDate())) {
                                cc = c;
                            }
                        }

                        if (cc != null) {

                            setPaymentMethod("CREDIT_CARD", cc);
                        } else {
                            setPaymentMethod("CASH_ON_DELIVERY", null);
                        }
                    } else {
                        setPaymentMethod("CASH_ON_DELIVERY", null);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1043 is handled. The chosen method and card are stored on the
            // activity and shown on this screen.
            if (requestCode == 1043) {
                String paymentMode = data.getStringExtra("EXTRA_PAYMENT_METHOD");
                CreditCard creditCard = (CreditCard) data.getSerializableExtra("EXTRA_CC");
                getServiceActivity().setPaymentMethod(paymentMode, creditCard);
                setPaymentMethod(paymentMode, creditCard);
            }
        }
    }

    public boolean isLoadingPrice() {
        return isLoadingPrice;
    }

    @Override
    public void showExtraPayInfo(View v) {
        EFFJava.toolTipDialog(requireContext(), v, getLayoutInflater().inflate(R.layout.info_layout, null), "This Fee allow us to support and improve your experience with Acme Homecare.");
    }
    //endregion
}
