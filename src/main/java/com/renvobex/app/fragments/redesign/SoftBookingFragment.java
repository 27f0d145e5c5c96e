/*
 * Drives the summary screen of a soft booking, built on a data-bound layout that holds recyclers
 * for summary rows, SKU slugs and the payable breakdown, plus promo, payment and address controls.
 * The booking object lives in the hosting SoftBookingActivity and is reached through getBooking;
 * payment and address choices are written back into it. On creation the screen requests saved
 * credit cards and preselects the first one, or cash on delivery when there are none. The payment
 * and address screens return through onActivityResult with request codes 1043 and 102. In this
 * class applyCoupon, confirmBooking and logEventsOnResponse do nothing and getSummary returns an
 * empty string, so the promo buttons here only change which layouts are visible.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.renvobex.app.activities.redesign.SoftBookingActivity;
import com.renvobex.app.adapters.NewPriceBreakAdapter;
import com.renvobex.app.adapters.SKUSummaryAdapter;
import com.renvobex.app.adapters.redesign.PayableAdapter;
import com.renvobex.app.adapters.redesign.SummaryRedesignedAdapter;
import com.renvobex.app.dal.models.CCPayment;
import com.renvobex.app.dal.models.Payment;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.Price;
import com.renvobex.app.dal.models.outcomes.RequestSoftBookingDetailsResponse;
import com.renvobex.app.dal.models.requests.AddGeolocation;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestCreditCards;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.databinding.FragmentSummaryRedesignBinding;
import com.renvobex.app.fragments.BaseFragment;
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

public class SoftBookingFragment extends BaseFragment implements View.OnClickListener, PayableAdapter.PayableAdapterCallBack {

    /**
     * Static, so a single value is shared by every instance of this class and of its subclasses.
     */
    protected static Request booking = null;

    SummaryRedesignedAdapter adapter;
    SKUSummaryAdapter skuSummaryAdapter;
    FragmentSummaryRedesignBinding binding;
    // Subclasses read the same binding as v.
    FragmentSummaryRedesignBinding v;
    long selected_smiles_points = 0;
    /**
     * Backing list handed to the summary adapter; setSummaryList refills it in place so the
     * adapter keeps the same reference.
     */
    List<SummaryItem> list = new ArrayList<>();
    String bookingEvent;
    double cost;
    Price price;
    int serviceId;
    /**
     * Read through isLoadingPrice(); nothing in this class changes it from false.
     */
    boolean isLoadingPrice = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Both fields point at the same binding. If inflating or init throws, the user is sent
            // home, and a null binding makes the method return no view.
            binding = v = DataBindingUtil.inflate(inflater, R.layout.fragment_summary_redesign, container, false);
            init();
        } catch (Exception r) {
            backToHome();
        }
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * Returns null when the host is not a SoftBookingActivity. init, setPaymentMethod,
     * changeAddress and showStaticLocationImage dereference the result directly, so they throw in
     * that case; during onCreateView that exception leads to backToHome.
     */
    public RequestSoftBookingDetailsResponse getBooking() {
        if (getActivity() instanceof SoftBookingActivity)
            return ((SoftBookingActivity) getActivity()).getBooking();
        else return null;
    }

    /**
     * With reddem true the "use wallet credit" row is hidden and the redeemed row shown; the
     * discount text is set in both cases.
     */
    public void setWalletDiscount(String discount, boolean reddem) {
        binding.layUseWalletCreditPTS.setVisibility(reddem ? View.GONE : View.VISIBLE);
        binding.layRedeemedWalletPTS.setVisibility(reddem ? View.VISIBLE : View.GONE);
        binding.tvWalletCreditDiscount.setText(discount);
    }

    public void init() {
        skuSummaryAdapter = new SKUSummaryAdapter();
        binding.rvSKU.setAdapter(skuSummaryAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SummaryRedesignedAdapter(getContext(), list);
        binding.rv.setAdapter(adapter);
        // Nested scrolling is off so these lists move with the outer scroller that toggleBreakDown
        // scrolls.
        binding.rv.setNestedScrollingEnabled(false);
        binding.rvPayable.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvPayable.setNestedScrollingEnabled(false);
        long time = new Date().getTime();
        // Epoch milliseconds are divided down to whole seconds, so 1700000000123 becomes
        // 1700000000. The attribute name is built from bookingEvent.
        AnalyticsUtils.updateUserAttribute(getActivity(), "summary_" + bookingEvent + "_at", time / 1000L);
        binding.lblAddPromo.setOnClickListener(this);
        binding.btnApplyPromo.setOnClickListener(this);
        binding.lytTogglePayable.setOnClickListener(this);
        binding.ivEditPaymentMethod.setOnClickListener(this);
        binding.ivEditAddress.setOnClickListener(this);
        binding.ivCancelPromo.setOnClickListener(this);
        // Sends the card request; its callback later picks the payment method and writes it into
        // the booking.
        getCurrentCC();
        // This local EditText hides the field v inside the lambda below.
        EditText v = binding.etPromo;
        // The keyboard Done action runs the same empty-code check as the apply button. Returning
        // true consumes Done, and every other action returns false so it is not consumed.
        binding.etPromo.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (CUtils.isEmpty(v)) {
                    showToast("Please enter a valid promo code");
                    AnimUtil.shake(v);
                } else {
                    CUtils.hideKeyboard(getContext(), v);
                    applyCoupon(true);
                }
                return true;
            }
            return false;
        });
        // A plain Payment is the value setPaymentMethod also uses for cash on delivery.
        getBooking().setPayment(new Payment());
        showStaticLocationImage();
    }

    public void setServiceDetailList(List<Slug> slugs, String name) {
        skuSummaryAdapter.updateSlugsList(slugs, name);
        binding.laySkuDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter.
     */
    public void setSummaryList(List<SummaryItem> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the payable breakdown from price, and its info icon shows the same tooltip as
     * showExtraPayInfo. price is not assigned in this class, so it must already be set; a null
     * price throws inside the try and leaves rvPayable as it was.
     */
    public void setNewAdapter() {
        try {
            NewPriceBreakAdapter adapter = new NewPriceBreakAdapter(requireContext(),
                    anchorView -> EFFJava.toolTipDialog(requireContext(), anchorView,
                            getLayoutInflater().inflate(R.layout.info_layout, null),
                            "This Fee allow us to support and improve your experience with Service Market."));
            binding.rvPayable.setAdapter(adapter);
            adapter.updateList(EFFJava.updatePriceArray(price.getPriceListDtoList()));
        } catch (Exception e) {
            // price break-down is optional; failures are ignored
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Summary", getSummary());
            // For example, apartment "Apt 4", building "Block B", area "North" and city
            // "Springfield" display as "Apt 4 Block B, North, Springfield".
            if (getBooking().getAddress() != null) {
                Address address = getBooking().getAddress();
                binding.tvAddress.setText(address.getApartment() + " " + address.getBuilding() + ", " + address.getArea() + ", " + address.getCity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSummary() {
        return "";
    }

    public Fragment getThankyouFragment() {
        return ThankyouFragment.newInstance();
    }

    @Override
    public void onClick(View v) {
        try {
            // The keyboard is hidden before every click is handled, whatever the view.
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

            switch (v.getId()) {
                case R.id.lblAddPromo:
                    addPromo();
                    break;
                case R.id.lytTogglePayable:
                    toggleBreakDown();
                    break;
                case R.id.ivEditAddress:
                    changeAddress();
                    break;
                case R.id.ivCancelPromo:
                    removeCoupon();
                    break;
                case R.id.btnApplyPromo: {

                    if (CUtils.isEmpty(binding.etPromo)) {
                        showToast("Please enter a valid promo code");
                        AnimUtil.shake(binding.etPromo);
                    } else {
                        applyCoupon(true);
                    }

                    break;
                }
                case R.id.ivEditPaymentMethod: {
                    changePaymentMethod();
                    break;
                }

            }
        } catch (Exception ex) {
            // Any exception from a click handler is logged and not rethrown.
            LOGGER.log(this, ex);
        }

    }

    public void applyCoupon(boolean isManual) {
    }

    public void confirmBooking() {
    }

    /**
     * Resets only which promo layouts are visible; the text in etPromo and the booking are left
     * unchanged.
     */
    public void removeCoupon() {
        binding.lytPromoEditor.setVisibility(View.GONE);
        binding.lytPromo.setVisibility(View.VISIBLE);
        binding.lytPromoApplied.setVisibility(View.GONE);
        binding.lblAddPromo.setVisibility(View.VISIBLE);
    }

    public void logEventsOnResponse(boolean success, String message) {
    }


    public void addPromo() {
        binding.lytPromoEditor.setVisibility(View.VISIBLE);
        binding.lytPromo.setVisibility(View.GONE);
    }

    /**
     * Shows the applied-promo row with its cancel icon, and hides the editor and the add label.
     */
    public void setDiscount(String discount) {
        binding.lytPromo.setVisibility(View.VISIBLE);
        binding.lblAddPromo.setVisibility(View.GONE);
        binding.lytPromoApplied.setVisibility(View.VISIBLE);
        binding.lytPromoEditor.setVisibility(View.GONE);
        binding.ivCancelPromo.setVisibility(View.VISIBLE);
        binding.tvPromoDiscount.setText(discount);
    }

    /**
     * A null type, or "CASH_ON_DELIVERY" in any letter case, selects cash. Any other type with a
     * card stores a CCPayment holding the card id. Any other type with a null card changes
     * nothing. A platform containing "visa" in any case gets the visa icon, and every other
     * platform gets the mastercard icon.
     */
    public void setPaymentMethod(String type, CreditCard card) {

        if (type != null && !type.equalsIgnoreCase("CASH_ON_DELIVERY")) {
            if (card != null) {
                binding.ivCardType.setVisibility(View.VISIBLE);
                binding.ivCardType.setImageResource(card.getCardPlatform().toLowerCase().contains("visa") ? R.drawable.visa : R.drawable.mastercard);
                binding.tvPaymentMethod.setText("Ending " + card.getLast4Char());
                getBooking().setPayment(new CCPayment("CREDIT_CARD", card.getId()));
            }
        } else {
            binding.ivCardType.setVisibility(View.GONE);
            binding.tvPaymentMethod.setText("Cash on Delivery");
            getBooking().setPayment(new Payment());
        }
    }

    /**
     * When the breakdown expands, the scroller is moved to its own bottom edge so the newly shown
     * rows come into view.
     */
    public void toggleBreakDown() {
        if (binding.rvPayable.getVisibility() == View.VISIBLE) {
            binding.rvPayable.setVisibility(View.GONE);
            binding.ivDropArrow.setImageResource(R.drawable.ic_dropdown_new);
        } else {
            binding.rvPayable.setVisibility(View.VISIBLE);
            binding.ivDropArrow.setImageResource(R.drawable.ic_dropdown_collapse);
            binding.scroller.scrollTo(0, binding.scroller.getBottom());
        }
    }

    public void changePaymentMethod() {
        ChangePaymentMethodActivity.start(SoftBookingFragment.this);
        // The transition is applied right after the activity is started.
        setTransition(R.anim.slide_in_right);
    }


    public void changeAddress() {

        // The service id is derived from the booking's service code and used both as an argument
        // and to look up the service details passed along.
        AddressActivity.start(SoftBookingFragment.this, USER.getCurrentCityId(), ServicesUtil.getServiceId(getBooking().getServiceCode()),
                true, true, getBooking().getAddress(), ServicesUtil.getServiceDetails(getContext(), ServicesUtil.getServiceId(getBooking().getServiceCode())));
        setTransition(R.anim.slide_in_from_bottom);


    }

    /**
     * The wait dialog is hidden on every callback. A null outcome leaves the payment as it is, a
     * non-empty list selects its first card, and an empty or null list selects cash.
     */
    public void getCurrentCC() {
        showWaitDialog();
        new RequestCreditCards().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int viewId, String tag) {
                hideWaitDialog();
                if (outcome != null) {
                    List cards = (List) outcome.get();
                    if (cards != null && !cards.isEmpty()) {
                        CreditCard card = (CreditCard) cards.get(0);
                        setPaymentMethod("CREDIT_CARD", card);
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
        // Result from the payment method screen: the chosen type and card go through
        // setPaymentMethod.
        if (resultCode == Activity.RESULT_OK && requestCode == 1043) {
            setPaymentMethod(data.getStringExtra("EXTRA_PAYMENT_METHOD"), (CreditCard) data.getSerializableExtra("EXTRA_CC"));
        }
        // Result from the address screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            data.getBooleanExtra("ADDRESS_ADDED", false);
            Address address = data.getParcelableExtra("ADDRESS");
            // A returned address is applied only when the booking's service supports its city;
            // otherwise it is dropped and the old address and map stay.
            if (address != null && ServicesUtil.getServiceDetails(getContext(), ServicesUtil.getServiceId(getBooking().getServiceCode())).isSupportedWith(address.getCity())) {
                getBooking().setAddress(address);
                showStaticLocationImage();
            }
        }

    }

    public void setSmilesDiscount(String discount, boolean reddem) {
        binding.layRedeemSmilePTS.setVisibility(reddem ? View.GONE : View.VISIBLE);
        binding.layRedeemedSmilePTS.setVisibility(reddem ? View.VISIBLE : View.GONE);
        binding.tvSmilesPromoDiscount.setText(discount);
    }

    public void showStaticLocationImage() {
        // The map image is hidden when there is no address or no geolocation.
        if (getBooking().getAddress() == null || getBooking().getAddress().getAddressGeolocation() == null) {
            binding.ivStaticImage.setVisibility(View.GONE);
            return;
        }
        AddGeolocation gl = getBooking().getAddress().getAddressGeolocation();
        EFFJava.showStaticLocationImage(requireActivity(), gl.getLatitude(), gl.getLongitude(), binding.ivStaticImage);
    }

    public boolean isLoadingPrice() {
        return isLoadingPrice;
    }

    @Override
    public void showExtraPayInfo(View anchorView) {
        EFFJava.toolTipDialog(requireContext(), anchorView, getLayoutInflater().inflate(R.layout.info_layout, null),
                "This Fee allow us to support and improve your experience with Service Market.");
    }
}
