/*
 * Runs a multi-step service booking flow: it wraps a screen layout in a shared frame with action
 * bar, stepper, price summary and continue, book-now and quote buttons, and swaps step fragments
 * into that frame as the user moves on. The fragment at index 0 of the fragment list decides what
 * onNext, the buttons and permission results do. A shared Request booking is filled in across the
 * steps; when it is a RequestCreateZohoBooking, promo codes, payment method and live price plans
 * are written into it. Prices are fetched on worker threads, and a sequence counter lets only the
 * newest response reach the screen. Addresses are fetched and then filtered by supported city in a
 * background task.
 */
package com.renvobex.app.activities.redesign;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.PaintingPricePlan;
import com.renvobex.app.dal.models.outcomes.Price;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.ResponsePaintingPrice;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.outcomes.SingleSKUData;
import com.renvobex.app.dal.models.requests.BookAgainPayLoad;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestPrice;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.data.datatimerepository.DateTimeRepository;
import com.renvobex.app.fragments.SummaryHandymanHourlyFragment;
import com.renvobex.app.fragments.redesign.BookingCommonRedesignFragment;
import com.renvobex.app.fragments.redesign.BookingRedesignFragment;
import com.renvobex.app.fragments.redesign.DateTimeBookTruckFragment;
import com.renvobex.app.fragments.redesign.DateTimeDoctorAtHomeFragment;
import com.renvobex.app.fragments.redesign.DateTimeNewDesignFragment;
import com.renvobex.app.fragments.redesign.HomeCleaningFragment;
import com.renvobex.app.fragments.redesign.PaymentMethodFragment;
import com.renvobex.app.fragments.redesign.Step1InternationalMoveRedesignFragment;
import com.renvobex.app.fragments.redesign.Step2SmallMoveRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryCleaningRedesignedFragment;
import com.renvobex.app.fragments.redesign.SummaryQuotesRedesignedFragment;
import com.renvobex.app.fragments.redesign.SummaryRedesignedFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.booking_pricing_summary.PriceSummarySheet;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeInternationalMovingFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeMovingFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeMovingTruckFragment;
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime;
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateTimeFactory;
import com.renvobex.app.ui.sku.SKUBaseFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.StepsView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class ServiceRedesignActivity extends BaseActivity implements View.OnClickListener, BookingRedesignFragment.OnNext {
    /**
     * Delay in milliseconds between the promo banner sliding in (move_down) and sliding back out
     * (move_up).
     */
    public static final int WALLET_TIME = 3000;
    public View actionBar;
    public LinearLayout btnContinue;
    public TextView btnContineText;
    public View lytSummary;
    public boolean isComplete;
    public TextView tvTitle;
    public TextView tvSummary;
    View btnBookNow;
    View btnGetQuotes;
    public SupportedService service;
    BookingRedesignFragment packagesFragment;
    public BookingRedesignFragment serviceFragment;
    public BookingRedesignFragment serviceFragment2;
    public BookingRedesignFragment serviceQuoteOrBooking;
    public LWPricePlan lwPricePlan;
    public PaintingPricePlan paintingPricePlan;
    /**
     * Starts true and is changed only through setServiceSwitched; nothing in this class reads it
     * except isServiceSwitched.
     */
    public boolean serviceSwitched = true;
    public boolean isQuote = false;
    public boolean isSubscription = false;
    public boolean isSubscribale = false;
    public Request booking;
    public Request lastBooking;
    StepsView stepper;
    public BookingRedesignFragment serviceCleaningSubscriptionFragment;
    /**
     * Starts at 3 and becomes 4 when the profile has a card list that is empty, so the stepper
     * shows one more step for choosing a payment method.
     */
    public int totalStepNumbers = 3;
    /**
     * Filled only by AddressListManipulator.onPostExecute and cleared when a new address response
     * arrives; init fetches addresses only while it is empty.
     */
    final List<Address> addressList = new ArrayList<>();
    public TextView tvPromoApplied;
    SMBooking bookAgainBooking;
    /**
     * Text of the promo banner shown last; showPromoCodeBanner compares against it so the same
     * message is not animated twice in a row.
     */
    String isNewMessage = "";
    @Inject
    VMDateTimeFactory vmDateTimeFactory;
    @Inject
    public VMDateAndTime vmDateAndTime;
    /**
     * Message placed in the chat that the WhatsApp button opens; it is URL-encoded before it goes
     * into the link.
     */
    public String whats_app_text = "Hi There";

    /**
     * Total from the last price applied, or 0.0 if none; onNext skips the payment step for SKU
     * services when it is 0.0 or less.
     */
    double priceCheck = 0.0;
    /**
     * Last non-null price received; a later null response leaves it in place.
     */
    private Price live_price = null;
    /**
     * Bumped once for each UpdatePricesRunnable created, so a response can tell whether a newer
     * price request has started since it was sent.
     */
    private final AtomicInteger priceRequestSeq = new AtomicInteger();


    @Override
    public void setContentView(int layoutResID) {
        // Wraps the requested layout: the shared shell is inflated, and the caller's layout goes
        // into its activity_content frame at index 0, so the header, stepper and buttons surround
        // every step.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_redesign_service, null);
        View child = LayoutInflater.from(this).inflate(layoutResID, null);
        FrameLayout child_parent = view.findViewById(R.id.activity_content);
        child_parent.addView(child, 0);
        // Calls the View overload of setContentView, not this int overload, so there is no
        // recursion.
        setContentView(view);

        // The service being booked comes from the SERVICE parcelable extra; getService returns it
        // and it may be null if the extra is absent.
        service = getIntent().getParcelableExtra("SERVICE");

        actionBar = findViewById(R.id.actionBar);
        // The factory and view model are built here by hand, and the injected fields are
        // overwritten with them.
        vmDateTimeFactory = new VMDateTimeFactory(new DateTimeRepository(), ServiceRedesignActivity.this, new ArrayList<>());
        vmDateAndTime = new ViewModelProvider(this, vmDateTimeFactory).get(VMDateAndTime.class);

        try {
            ((ImageView) findViewById(R.id.home)).setImageResource(R.drawable.ic_back_new);
        } catch (Resources.NotFoundException ex) {
            ((ImageView) findViewById(R.id.home)).setImageResource(R.drawable.ic_back_new);
        }
        findViewById(R.id.home).setOnClickListener(this);
        tvTitle = findViewById(R.id.title);
        tvSummary = findViewById(R.id.summary);
        lytSummary = findViewById(R.id.lytSummary);
        lytSummary.setOnClickListener(this);

        stepper = findViewById(R.id.statusViewer);
        ((TextView) findViewById(R.id.tv_strike_through_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Must run before setTotalSteps below, because it may raise totalStepNumbers from 3 to 4.
        isCreditCardAdded();
        stepper.setTotalSteps(totalStepNumbers);
        stepper.setCurrentStep(1);
        tvPromoApplied = findViewById(R.id.tvPromoApplied);

        // A JSON SMBooking in the smbooking extra marks a book-again flow; getBookAgain turns it
        // into a payload.
        if (getIntent() != null && getIntent().hasExtra("smbooking")) {
            Gson gson = new Gson();
            bookAgainBooking = gson.fromJson(getIntent().getStringExtra("smbooking"), SMBooking.class);
        }
        // A null code makes getDateAndTime resolve the service code itself.
        getDateAndTime(null);
    }

    public void initWhatsappButton() {
        findViewById(R.id.layout_whatsapp_button).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_whatsapp_button).setOnClickListener(v -> callWhatsApp());
    }

    public void hideWhatsAppButton(){
        findViewById(R.id.layout_whatsapp_button).setVisibility(View.GONE);
    }

    /**
     * Opens a chat in the installed WhatsApp app, or sends the user to its store listing when the
     * package cannot be found.
     */
    private void callWhatsApp() {

        if (isWhatsAppInstalled()) {
            openWhatsApp();
        } else {
            openWhatsAppInPlayStore();
        }

    }

    private void openWhatsApp() {
        try {
            final String mobile_num = "15555550100";
            final PackageManager pm = getPackageManager();
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // Builds a send link for the fixed number with whats_app_text encoded as UTF-8 so
            // spaces and symbols survive in the query string.
            final String url = "https://api.whatsapp.com/send?phone=" + mobile_num + "&text=" + URLEncoder.encode(whats_app_text, "UTF-8");
            // Restricting the intent to the WhatsApp package stops the link from opening in a
            // browser; if no activity in that package resolves it, nothing is started.
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(pm) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure while building or starting the intent falls back to the store listing.
            openWhatsAppInPlayStore();
        }
    }

    private void openWhatsAppInPlayStore() {
        // Tries the store app's market URI first; if no app handles it, the same listing opens
        // over https instead.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
            startActivity(webIntent);
        }
    }


    private boolean isWhatsAppInstalled() {
        PackageManager pm = getPackageManager();
        try {
            // Reports the package as installed when the package manager can return its info, and
            // as missing when it throws NameNotFoundException.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Returns null unless a book-again booking came in through the intent; otherwise it carries
     * the booking and event ids as strings with the flag true and the type BOOK_AGAIN.
     */
    public BookAgainPayLoad getBookAgain() {
        BookAgainPayLoad bookAgain = null;
        if (bookAgainBooking != null) {
            bookAgain = new BookAgainPayLoad(bookAgainBooking.getBookingId() + "", bookAgainBooking.getBookingEventId() + "", true, "BOOK_AGAIN");
        }
        return bookAgain;
    }

    /**
     * Adds one step when the profile's card list exists but is empty; a null list leaves the count
     * unchanged.
     */
    void isCreditCardAdded() {
        if (USER.getProfile().getCreditCardList() != null) {
            if (USER.getProfile().getCreditCardList().size() == 0) {
                totalStepNumbers++;
            }
        }
    }

    String selectedPaymentMethod;


    Address selectedAddress;

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(Address selectedAddress) {


        this.selectedAddress = selectedAddress;
    }

    public void updateBtnContiuneText(String str) {
        btnContineText.setText(str);
    }

    /**
     * Puts a promo code on a RequestCreateZohoBooking. A stored last_promo, for example from a
     * deep link, is used first; if there is none, a new customer gets NEW20, but only when
     * serviceFragment is already set. A code other than NEW20 is applied for any customer, while
     * NEW20 is applied only to new customers. Once a code is applied, last_promo is cleared so it
     * is not reused.
     */
    public void applyPromoCode() {

        // Apply default promo code for all new customers, unless a promo code is passed through extra in deep link
        String promoCode = Preferences.getString("last_promo");
        // Records in crash reports whether a stored promo code was present when the booking
        // started.
        FirebaseCrashlytics.getInstance().setCustomKey("isDeepLink", !CUtils.isEmpty(promoCode));
        if (CUtils.isEmpty(promoCode) && USER.getProfile().getIsNewCustomer())
        {
            if (serviceFragment != null) {
                promoCode = "NEW20";
            }
        }

        if((getBooking() instanceof RequestCreateZohoBooking ) && !CUtils.isEmpty((promoCode))) {

            if (!promoCode.equalsIgnoreCase("NEW20")) { // Normal Promo code
                RequestCreateZohoBooking b = (RequestCreateZohoBooking) getBooking();
                b.setCouponCode(promoCode);
                b.setCouponAdded(true);
                setBooking(b);
                Preferences.update("last_promo", "");
            } else // NEW20 Promo code
            {
                if (USER.getProfile().getIsNewCustomer()) {
                    RequestCreateZohoBooking b = (RequestCreateZohoBooking) getBooking();
                    b.setCouponCode(promoCode);
                    b.setCouponAdded(true);
                    setBooking(b);
                    Preferences.update("last_promo", "");
                }
            }
        }
    }

    /**
     * Sets up a booking once the subclass has its fragments and booking: promo first, then the
     * login or first-step screen, the default address, the keyboard listener and a default payment
     * method.
     */
    public void init() {
        applyPromoCode();
        getPrereqInfo(LocationUtils.getServiceCityIdForCity(USER.getCurrentCity()));
        findViewById(R.id.tvViewDetails).setVisibility(View.GONE);
        if (USER.isLoggedIn()) {
            // A profile address is used directly; if there is none, the address list is fetched
            // with selectDefault true so the task picks one.
            if (addressList.isEmpty()) {
                if (USER.getProfile().getAddress() != null) {
                    selectedAddress = USER.getProfile().getAddress();
                    setSelectedAddress(USER.getProfile().getAddress());
                } else {
                    selectedAddress = null;
                    updateAddressList(true, false);
                }
            }
        }
        // The bottom button section is hidden while the soft keyboard is open and shown again when
        // it closes.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if (isOpen)
                hideButtons();
            else showButtons();

        });
        try {
            if (getBooking() instanceof RequestCreateZohoBooking) {
                // The first saved card becomes the booking's card with method CREDIT_CARD; with no
                // cards, the method is set to BOOKING_PAYMENT_METHOD_EMPTY.
                if (USER.getProfile().getCreditCardList() != null && USER.getProfile().getCreditCardList().size() > 0) {
                    Profile.CreditCardList _list = USER.getProfile().getCreditCardList().get(0);
                    CreditCard creditCard = new CreditCard();
                    creditCard.setId(_list.getId());
                    creditCard.setCardPlatform(_list.getCardPlatform());
                    creditCard.setExpiryDate(_list.getExpiryDate());
                    creditCard.setLast4Char(_list.getLast4Char());
                    creditCard.setCreationDate(_list.getCreationDate() + "");
                    ((RequestCreateZohoBooking) getBooking()).setCreditCard(creditCard);
                    ((RequestCreateZohoBooking) getBooking()).setPaymentMethod("CREDIT_CARD");
                } else ((RequestCreateZohoBooking) getBooking()).setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
            }
        } catch (Exception ex) {
            // Any failure while filling in payment details is printed and the flow goes on without
            // them.
            ex.printStackTrace();
        }
    }

    @Override
    public void setQuote(boolean q) {
        isQuote = q;
    }

    @Override
    public void setSubscription(boolean q) {
        isSubscription = q;
    }

    public void setSubscribale(boolean s) {
        isSubscribale = s;
    }

    @Override
    public boolean isQuote() {
        return isQuote;
    }

    public void showDetails(int a) {
        // The animation id is not used; this only routes to login or to the first step.
        showSignInUpOrContinue();
    }

    public void showDetails() {
        // Leaves the booking flow by finishing the activity.
        finish();
    }

    /**
     * A user who is not logged in is sent to LoginActivity, and the result handling for request
     * code 103 comes back here. A logged-in user gets the button section, one back-stack entry
     * popped, the profile address if any, and serviceFragment as the current step.
     */
    public void showSignInUpOrContinue() {
        if (USER.isLoggedIn() == false) {
            LoginActivity.start(this);
            setTransition(R.anim.slide_in_right);
        } else {

            try {
                findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStackImmediate();
                if (USER.getProfile().getAddress() != null) {
                    setSelectedAddress(USER.getProfile().getAddress());
                }
                replaceFragment(serviceFragment);

            } catch (Exception ex) {
                // A failure, for example a null serviceFragment, is printed and leaves the current
                // screen as it is.
                ex.printStackTrace();
            }


        }
    }

    public Request getBooking() {
        return booking;
    }

    /**
     * Loaded lazily from Preferences under last_ plus the service's booking event and kept after
     * that; the first call needs a non-null booking, whose class sets the type to deserialize.
     */
    public Request getLastBooking() {
        if (lastBooking == null)
            lastBooking = (Request) Preferences.getObject("last_"+getService().getBookingEvent(), getBooking().getClass());
        return lastBooking;
    }

    public void setLastBooking(Request oldBooking) {
        this.lastBooking = oldBooking;
    }

    public void setBooking(Request booking) {
        this.booking = booking;
    }

    @Override
    public void onClick(View view) {
        // Each button is routed to the fragment now on screen; keyboard hiding comes first so the
        // IME does not cover the next screen.
        switch (view.getId()) {
            case R.id.home:
                onBackPressed();
                break;

            case R.id.btnContinue:
                try {
                    CUtils.hideKeyboard(this, getCurrentFocus());
                    ((BookingRedesignFragment) getSupportFragmentManager().getFragments().get(0)).onNextRequest();
                } catch (Exception ex) {
                    LOGGER.log(this, ex);
                }
                break;
            case R.id.btnBookNow:
                CUtils.hideKeyboard(this, getCurrentFocus());
                bookNow();
                break;
            case R.id.btnGetQuotes:
                CUtils.hideKeyboard(this, getCurrentFocus());
                submitQuotesRequest();
                break;
            case R.id.lytSummary:
                showServicePriceDetails();
                break;

        }
    }

    /**
     * true shows the action bar and continue button on a white content background; false hides
     * both and makes the background transparent.
     */
    public void toggleMenu(boolean hide) {
        if (hide) {
            actionBar.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.VISIBLE);
            findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else {
            actionBar.setVisibility(View.GONE);
            btnContinue.setVisibility(View.GONE);
            findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
    }

    /**
     * Turns the continue button on or off, and for RequestCreateZohoBooking bookings starts a new
     * price request on its own thread. Each call creates a runnable with a higher sequence number,
     * so if calls one and two overlap and response one comes back last, its seq 1 no longer
     * matches the counter value 2 and it is ignored.
     */
    public void updateCost(boolean b, BookingRedesignFragment f) {
        isComplete = (b == true ? true : false);
        CUtils.enableButton(btnContinue, isComplete);


        if (getBooking() instanceof RequestCreateZohoBooking) {
            UpdatePricesRunnable updatePricesRunnable = new UpdatePricesRunnable();
            Thread newThread = new Thread(updatePricesRunnable);
            newThread.start();

        }


    }
    List<SingleSKUData> sku_list;

    /**
     * Keeps the SKU list for the price details sheet; sku_code is not used.
     */
    public void updateSKUSummaryList(List<SingleSKUData> list, String sku_code) {
        this.sku_list = list;

    }

    public Price getLivePrice(){
        return live_price;
    }

    public String current_service_code = "";

    /**
     * Shows a new price: the total with currency, any promo banner, the per-visit tag, which falls
     * back to "per visit" in the text but stays hidden when the tag is null, and the
     * struck-through price, shown only when present. priceCheck is reset first, so a null price
     * leaves it at 0.0.
     */
    void updatePriceUI(Price live_price) {
        priceCheck = 0.0;
        if (live_price != null) {
            this.live_price = live_price;
            priceCheck = live_price.getTotalAmountToCollect();
            tvSummary.setText(live_price.getCurrency() + " " + CUtils.roundTwoDecimals(live_price.getTotalAmountToCollect()));
            isPromoCodeApplied(live_price);

            ((TextView) findViewById(R.id.per_visit)).setText(live_price.getActualPriceTag() != null ? live_price.getActualPriceTag() : "per visit");
            findViewById(R.id.per_visit).setVisibility(live_price.getActualPriceTag() != null ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_strike_through_price).setVisibility(live_price.getStrikeThroughPrice() != null?View.VISIBLE:View.GONE);
            ((TextView) findViewById(R.id.tv_strike_through_price)).setText(live_price.getCurrency() + " " + CUtils.roundTwoDecimals(live_price.getStrikeThroughPrice() != null ? live_price.getStrikeThroughPrice() : 0.0));

        }
    }

    /**
     * The city id is not used; this goes straight to login or the first step.
     */
    public void getPrereqInfo(int cityId) {
        showDetails(R.anim.slide_in_right);
    }

    public void showDirectSummary() {
        isComplete = true;
        showSummary(false);
    }

    public void showSummary() {
        showSummary(false);
    }

    /**
     * Opens the summary in a separate activity with the current completion state, service id,
     * price, booking event and summary fragment.
     */
    public void showSummary(boolean isSubscibble) {

        BookingSummaryActivity.start(this, isComplete, getServiceId(), getPrice(), getService().getBookingEvent(), getSummaryFragment(), isSubscibble);
    }

    public Fragment getSummaryFragment() {
        return SummaryHandymanHourlyFragment.newInstance();
    }

    public boolean isMultipleDayBooking()
    {
        return false;
    }

    public SupportedService getService() {
        return service;
    }

    /**
     * Returns whether the price carries a discount, showing its description in the banner if so.
     * For customers who are not new, a discount code from the server is written to the booking;
     * this assumes the booking is a RequestCreateZohoBooking.
     */
    boolean isPromoCodeApplied(Price price) {
        if (price.getDiscountApplicable()) {
            showPromoCodeBanner(price.getDiscountDescription());
            if (price.getDiscountCode() != null && !USER.getProfile().getIsNewCustomer()) {
                RequestCreateZohoBooking b = (RequestCreateZohoBooking) getBooking();
                b.setCouponCode(price.getDiscountCode());
                b.setCouponAdded(true);
                setBooking(b);
            }
            return true;
        } else return false;
    }

    /**
     * Book Now reaches here only while updateButtons shows it, which is when a
     * SummaryRedesignedFragment is at index 0, so the cast matches that screen.
     */
    public void bookNow() {
        SummaryRedesignedFragment f = (SummaryRedesignedFragment) getSupportFragmentManager().getFragments().get(0);
        f.confirmBooking();
    }

    /**
     * Get Quotes is shown only when a SummaryQuotesRedesignedFragment is at index 0, which this
     * cast relies on.
     */
    public void submitQuotesRequest() {
        SummaryQuotesRedesignedFragment f = (SummaryQuotesRedesignedFragment) getSupportFragmentManager().getFragments().get(0);
        f.submitQuotesRequest();
    }

    public void showServicePriceDetails() {

        Bundle bundle = new Bundle();
        // The sheet gets the last live price and the SKU list from updateSKUSummaryList; the cast
        // requires the stored list to be an ArrayList.
        bundle.putParcelableArrayList("sku_list", (ArrayList<? extends Parcelable>) sku_list);
        PriceSummarySheet.show(live_price, getSupportFragmentManager(), bundle);

    }

    /**
     * Setting a title also refreshes the buttons, so a step that sets its title on entry gets the
     * right button set.
     */
    public void setTitle(String h) {
        tvTitle.setText(h);
        updateButtons();
    }

    @Override
    public void setTitle(int resId) {
        tvTitle.setText(resId);
        updateButtons();

    }

    /**
     * With the price block gone, a weight sum of 1 lets the remaining button fill the row.
     */
    public void hidePrice() {
        LinearLayout forms = findViewById(R.id.btnForms);
        findViewById(R.id.lytSummary).setVisibility(View.GONE);
        forms.setWeightSum((float) 1.0);
    }

    public void hideButtons() {
        if (findViewById(R.id.btnSection) != null)
            findViewById(R.id.btnSection).setVisibility(View.GONE);
    }

    public void showButtons() {
        if (findViewById(R.id.btnSection) != null)
            findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
    }

    /**
     * Picks buttons for the top fragment: Book Now for SummaryRedesignedFragment, Get Quotes for
     * SummaryQuotesRedesignedFragment, and the form buttons for every other step.
     */
    public void updateButtons() {
        Fragment frag = ((Fragment) getSupportFragmentManager().getFragments().get(0));
        if (frag instanceof SummaryRedesignedFragment) {
            findViewById(R.id.btnBookNow).setVisibility(View.VISIBLE);
            findViewById(R.id.btnGetQuotes).setVisibility(View.GONE);
            findViewById(R.id.btnForms).setVisibility(View.GONE);
        } else if (frag instanceof SummaryQuotesRedesignedFragment) {
            findViewById(R.id.btnGetQuotes).setVisibility(View.VISIBLE);
            findViewById(R.id.btnBookNow).setVisibility(View.GONE);
            findViewById(R.id.btnForms).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btnBookNow).setVisibility(View.GONE);
            findViewById(R.id.btnGetQuotes).setVisibility(View.GONE);
            findViewById(R.id.btnForms).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            // After login succeeds the routing runs again, now as a logged-in user, and shows the
            // first step.
            if (requestCode == 103) // Login
            {
                showSignInUpOrContinue();
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling login ends the whole booking flow.
            if (requestCode == 103) {

                showDetails();
            }
        }

    }

    @Override
    public void onBackPressed() {

        // With one back-stack entry left, popping would leave an empty container, so the activity
        // finishes instead; the slide-left transition is set in both cases.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) showDetails();
        else
            super.onBackPressed();
        setTransition(R.anim.slide_in_left);


    }

    /**
     * Chooses the next screen from the fragment at index 0, and the order of the checks matters.
     * It stops while any attached photo is still uploading. A subscribable cleaning step moves to
     * the subscription fragment, date/time steps move to serviceQuoteOrBooking when it exists, and
     * a non-quote truck date step moves to packages. Users without saved cards see the payment
     * step unless an SKU service is priced at 0.0 or less, which is booked as cash on delivery.
     * Common first steps move to serviceFragment2 if set, and anything else goes to the summary.
     */
    @Override
    public void onNext() {

        if (getBooking() instanceof RequestCreateZohoBooking) {
            List<Photo> photoList = ((RequestCreateZohoBooking) getBooking()).getAttachmentsList();
            if (photoList != null && photoList.size() > 0) {
                for (int i = 0; i < photoList.size(); i++) {
                    if (photoList.get(i).isUploading()) {
                        showToast(R.string.uploading_photos);
                        return;
                    }
                }
            }
        }
        Fragment flast = ((Fragment) getSupportFragmentManager().getFragments().get(0));

        if (isSubscribale && flast instanceof HomeCleaningFragment && serviceCleaningSubscriptionFragment != null) {
            replaceFragment(serviceCleaningSubscriptionFragment, true);
            return;
        }
        if ((flast instanceof DateTimeNewDesignFragment
                || flast instanceof UIDateAndTimeMovingFragment
                || flast instanceof UIDateAndTimeInternationalMovingFragment)
                && serviceQuoteOrBooking != null) {
            replaceFragment(serviceQuoteOrBooking, true);
            return;
        }
        if ((flast instanceof DateTimeBookTruckFragment || flast instanceof UIDateAndTimeMovingTruckFragment)
                && getBooking() instanceof RequestCreateZohoBooking
                && !((RequestCreateZohoBooking) getBooking()).isQuote()) {
            replaceFragment(packagesFragment, true);
        } else if (flast instanceof DateTimeDoctorAtHomeFragment) {
            confirmDetails();
        } else if (USER.getProfile().getCreditCardList() != null && USER.getProfile().getCreditCardList().size() == 0 && (

                flast instanceof DateTimeNewDesignFragment
                        || flast instanceof UIDateAndTimeFragment
                        || flast instanceof UIDateAndTimeMovingFragment
                        || flast instanceof Step2SmallMoveRedesignFragment)
        ) {
            // A free or not yet priced SKU booking skips card entry, e.g. priceCheck 0.0 sets
            // CASH_ON_DELIVERY with no card and goes straight to the summary.
            if ((serviceFragment instanceof SKUBaseFragment && priceCheck <= 0.0)) {
                setPaymentMethod("CASH_ON_DELIVERY", null);
                confirmDetails();

            } else {
                getPaymentMethod();
            }
        } else if (flast instanceof DateTimeNewDesignFragment
                || flast instanceof UIDateAndTimeMovingFragment
                || flast instanceof UIDateAndTimeInternationalMovingFragment
                || flast instanceof DateTimeBookTruckFragment
                || flast instanceof PaymentMethodFragment) {
            confirmDetails();
        } else if ((flast instanceof BookingCommonRedesignFragment || flast instanceof Step1InternationalMoveRedesignFragment)
                && serviceFragment2 != null) {
            replaceFragment(serviceFragment2, true);
        } else {
            confirmDetails();
        }
    }

    /**
     * Pushes the summary step onto the back stack, built from the completion flag, service id,
     * booking event and summary fragment.
     */
    public void confirmDetails() {

        replaceFragment(SummaryCleaningRedesignedFragment.newInstance(isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false), true);
    }

    @Override
    public void updateNextState(boolean b) {
        CUtils.enableButton(btnContinue, b);
    }


    public BookingRedesignFragment getStep2() {
        return serviceFragment2;
    }

    /**
     * The buttons are looked up and given listeners here, so btnContinue and btnContineText are
     * null until the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        btnContinue = findViewById(R.id.btnContinue);

        btnContineText = findViewById(R.id.btnContinueText);
        btnContinue.setOnClickListener(this);
        btnBookNow = findViewById(R.id.btnBookNow);
        btnBookNow.setOnClickListener(this);
        btnGetQuotes = findViewById(R.id.btnGetQuotes);
        btnGetQuotes.setOnClickListener(this);
    }


    /**
     * Permission results are passed only to a BookingCommonRedesignFragment at index 0; other
     * steps do not receive them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getFragments().size() > 0) {
            if (fm.getFragments().get(0) instanceof BookingCommonRedesignFragment) {
                Fragment fragment = ((Fragment) fm.getFragments().get(0));
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }



    /**
     * Id 0 is used for the service lookup in getDateAndTime, for the address city filter and for
     * the price request.
     */
    public int getServiceId() {
        return 0;
    }

    /**
     * A null message does nothing, and a repeat of the last shown text does not show or animate
     * the banner again.
     */
    public void showPromoCodeBanner(String message) {
        LinearLayout lytPromoAmount = findViewById(R.id.lytPromoAmount);
        TextView tvPromo = findViewById(R.id.tvPromo);
        if (message != null) {
            if (!isNewMessage.equals(message)) {
                lytPromoAmount.setVisibility(View.VISIBLE);
                isNewMessage = message;
                tvPromo.setText(message);
                animatePromo(lytPromoAmount);
            }

        }

    }

    void animatePromo(View view) {
        Animation move_down = AnimationUtils.loadAnimation(this, R.anim.move_down);
        view.startAnimation(move_down);
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main thread; after WALLET_TIME the banner slides back.
        new Handler().postDelayed(() -> shrinkPromo(view), WALLET_TIME);
    }

    void shrinkPromo(View view) {
        Animation move_down = AnimationUtils.loadAnimation(this, R.anim.move_up);
        view.startAnimation(move_down);
    }

    public void updatePrices() {
    }

    /**
     * The argument is not used; it resets the title to the service name, which also refreshes the
     * buttons.
     */
    public void updatePrices(String ignore) {
        setTitle(getService().getName());
    }

    public String getPrice() {
        return null;
    }


    public ResponsePaintingPrice getPriceDetails() {
        return null;
    }


    public LWPricePlan getLWPricePlan() {
        return lwPricePlan;
    }

    public PaintingPricePlan getPaintingPricePlan() {
        return paintingPricePlan;
    }

    /**
     * Also copies the plan into the booking when it is a RequestCreateZohoBooking, so the two stay
     * in step.
     */
    public void setLWPricePlan(LWPricePlan lwPricePlan) {
        this.lwPricePlan = lwPricePlan;
        if (getBooking() instanceof RequestCreateZohoBooking) {
            ((RequestCreateZohoBooking) getBooking()).setPricePlan(lwPricePlan);
        }
    }

    public boolean isServiceSwitched() {
        return serviceSwitched;
    }

    public void setServiceSwitched(boolean b) {
        serviceSwitched = b;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    CreditCard creditCard;

    /**
     * Records the user's choice from the payment step, or cash on delivery with a null card from
     * onNext.
     */
    public void setPaymentMethod(String method, CreditCard card) {
        selectedPaymentMethod = method;
        creditCard = card;
    }

    public void showWallet() {


    }

    /**
     * Static, so every instance of this activity shares the last message from the newest price
     * response.
     */
    private static String minimumPriceError = "";

    public static String getMinimumPriceError() {
        return minimumPriceError;
    }

    public String getMinimumPrice() {
        return null;
    }


    public void getPaymentMethod() {
        replaceFragment(PaymentMethodFragment.newInstance(), true);
    }

    public void setTotalSteps(int stepNo) {
        stepper.setTotalSteps(stepNo);
    }

    public void setCurrentStep(int stepNo) {
        stepper.setCurrentStep(stepNo);
    }

    /**
     * Fetches saved addresses; when a response arrives, the list is cleared and rebuilt
     * asynchronously, so it is briefly empty. selectDefault asks the task to pick an address;
     * continueToCheckout is stored by the task but not read.
     */
    public void updateAddressList(boolean selectDefault, boolean continueToCheckout) {
        RequestAddresses requestAddress = new RequestAddresses();
        requestAddress.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int responseCode, String message) {

                if (outcome != null) {
                    addressList.clear();
                    new AddressListManipulator((List<Address>) outcome.get(), selectDefault, continueToCheckout).execute();


                }

            }
        });

    }

    /**
     * Filters the fetched addresses on a background thread down to cities where this service is
     * offered, then adds them and picks a default on the main thread.
     */
    private class AddressListManipulator extends AsyncTask<Void, Void, String> {

        List<Address> tempList;
        boolean continueToCheckout;

        boolean selectByDefault;

        private AddressListManipulator(List<Address> objects, boolean selectDefault, boolean continueToCheckout) {
            selectByDefault = selectDefault;
            tempList = objects;
            this.continueToCheckout = continueToCheckout;

        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Turns the service's locations into city names, drops cities the service does not
                // support, and keeps the city ids of the rest; with no service, the id list stays
                // empty and every address is dropped below.
                List<String> cityList = LocationUtils.getCities(LocationUtils.getServiceLocations(getServiceId()));
                List<Integer> cityLocationIdList = new ArrayList<>();

                if (getService() != null) {
                    for (int i = 0; i < cityList.size(); i++) {
                        if (!getService().isSupportedWith(cityList.get(i))) {
                            cityList.remove(i);
                            // Stepping back after removing one keeps the loop on the element that
                            // moved into index i, e.g. removing B from [A, B, C] at i=1 sets i to
                            // 0, and the next pass checks C at 1.
                            i--;
                        } else {
                            cityLocationIdList.add(LocationUtils.getCityId(cityList.get(i)));

                        }

                    }
                }

                if (tempList != null && tempList.size() > 0) {

                    // Drop addresses whose city is not served by this service
                    for (int i = 0; i < tempList.size(); i++) {

                        boolean isLocationSupported = false;
                        for (int j = 0; j < cityLocationIdList.size(); j++) {
                            // An address is kept when its requestable address city matches any
                            // supported city id.
                            if (tempList.get(i).getRequestableAddress().getCity() == cityLocationIdList.get(j)) {
                                isLocationSupported = true;
                                break;
                            }
                        }
                        if (!isLocationSupported) {
                            tempList.remove(i);
                            i--;
                        }


                    }
                }
            } catch (Exception ex) {
                // An error stops filtering where it happened and keeps what is left in tempList.
                LOGGER.log(this, ex);
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            try

            {
                // Picks the first address in the user's current city whose area is not empty; if
                // there is none, the first address is chosen. Selection is skipped when
                // selectByDefault is false or nothing is left.
                addressList.addAll(tempList);
                boolean isAddressSelected = false;
                if (!addressList.isEmpty() && selectByDefault) {
                    for (int i = 0; i < addressList.size(); i++) {
                        if (addressList.get(i).getCity().equalsIgnoreCase(USER.getCurrentCity())) {
                            if (addressList.get(i).getCity().equalsIgnoreCase(USER.getCurrentCity())) {
                                if (!CUtils.isEmpty(tempList.get(i).getArea())) {
                                    isAddressSelected = true;
                                    addressList.get(i).setSelected(true);
                                    selectedAddress = addressList.get(i);
                                    setSelectedAddress(selectedAddress);
                                    break;

                                }
                            }

                        }
                    }
                    if (!isAddressSelected)

                    {
                        addressList.get(0).setSelected(true);
                        selectedAddress = addressList.get(0);
                        setSelectedAddress(selectedAddress);
                    }

                }


            } catch (
                    Exception e)

            {
                LOGGER.log(this, e);
            }
        }
    }

    /**
     * Resolves the service code when none is given: it looks up the service by id, and falls back
     * to PM when the lookup fails or returns an empty code. The date/time request is then posted
     * to the main looper, so it runs on the main thread even when called from elsewhere.
     */
    public void getDateAndTime(String service_code) {
        if(service_code == null || service_code.isEmpty()) {
            try {
                SupportedService service = ServiceProvider.findSupportedServiceWithIdOrCode(getApplicationContext(), getServiceId(), null);
                Objects.requireNonNull(service);
                service_code = service.getServiceCode();
                if (service_code == null || service_code.equals("")) {
                    service_code = "PM";
                }
            } catch (Exception ex) {
                service_code = "PM";
            }
        }
        current_service_code = service_code;
        String finalService_code = service_code;
        new Handler(Looper.getMainLooper()).post(() -> vmDateAndTime.createRequest(finalService_code, USER.getCurrentCityCode()));
    }


    /**
     * Runs on a worker thread started by updateCost. Only the response to the latest request is
     * applied: the price plan id is written to whatever booking is current, together with the UI
     * update posted back to the main thread.
     */
    private class UpdatePricesRunnable implements Runnable {
        /**
         * Initialised in the constructor, so the sequence number is taken on the thread that calls
         * updateCost, before the worker thread starts.
         */
        private final int seq = priceRequestSeq.incrementAndGet();

        @Override
        public void run() {
            Service service = ServicesUtil.getService(getServiceId());
            // The booking is read and the request built on the worker thread, from the booking as
            // it is at that moment.
            RequestCreateZohoBooking b = (RequestCreateZohoBooking) getBooking();
            RequestPrice requestPrice = new RequestPrice(service, b);
            requestPrice.send((outcome, responseCode, message) -> {
                // A response from a request that has been replaced is dropped before it changes
                // any state.
                if (seq != priceRequestSeq.get()) return;
                // Static and shared by all instances. Every latest price response overwrites it,
                // whether or not an outcome came back.
                minimumPriceError = message;
                if (outcome != null) {
                    Price livePrice = (Price) outcome.get();


                    // Checked again on the UI thread, because a newer request may have started
                    // between the callback and this block running.
                    runOnUiThread(() -> {
                        if (seq != priceRequestSeq.get()) return;
                        ((RequestCreateZohoBooking) getBooking()).setPricePlanId(livePrice.getPricePlanId());
                        updatePriceUI(livePrice);
                    });
                }
            });
        }
    }
}
