/*
 * Lets the user pick card or cash-on-delivery payment, prefilling a card from the stored profile
 * and adding a new card when none is usable. Card views and radio buttons drive each other so
 * either one can select a method, and saveStep writes each choice into the shared booking. A new
 * card goes to RequestAddCC. A reply without card details opens 3D verification, whose result
 * comes back through onActivityResult, and either kind of success reloads the profile and re-reads
 * the card. With isPaymentChangeActivity set, nothing is written to the booking, and the choice is
 * returned to the calling activity as a result instead of advancing the form.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.Verification3dActivity;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.ResponseAddCC;
import com.renvobex.app.dal.models.requests.RequestAddCC;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestIP;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.databinding.FragmentPaymentMethodBinding;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Date;
import java.util.List;

public class PaymentMethodFragment extends BookingRedesignFragment implements View.OnClickListener {
    FragmentPaymentMethodBinding v;
    View view;
    List<CreditCard> list;
    /**
     * Client IP, filled in asynchronously by init and passed to RequestAddCC.
     */
    String ip;
    /**
     * Card used for a CREDIT_CARD choice. It is null when the profile holds no usable card, and
     * the new-card form is shown instead.
     */
    CreditCard creditCard;
    /**
     * Null until a card or cash view is clicked; isValid rejects the next request while it stays
     * null.
     */
    String selectedPaymentMethod;

    /**
     * When true, the fragment hides the question layout, skips the title and step updates and all
     * booking writes, and finishes its activity with the choice.
     */
    boolean isPaymentChangeActivity = false;

    public static Fragment newInstance() {
        return new PaymentMethodFragment();
    }

    public static PaymentMethodFragment newInstance(boolean isPaymentChange) {
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        fragment.isPaymentChangeActivity = isPaymentChange;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            v = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false);

            init();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            backToHome();
        }
        return v.getRoot();
    }

    public void init() {

        new RequestIP().send((outcome, code, message) -> {
            if (outcome != null) {
                ip = (String) outcome.get();
            }
        });
        getCurrentCC();

        // Input type 0 and no focus keep the keyboard away, so tapping the field opens the date
        // picker through onClick.
        v.etExpiry.setInputType(0);
        v.etExpiry.setFocusable(false);

        v.etExpiry.setOnClickListener(this);
        v.cvCC.setOnClickListener(this);
        v.cvCash.setOnClickListener(this);
        // A checked radio button clicks its card view, which runs the same selection code.
        // setChecked on a button that is already checked fires no new change, so the two handlers
        // do not loop.
        v.rbCC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                v.cvCC.performClick();
            }
        });
        v.rbCash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                v.cvCash.performClick();
            }
        });

        // The card option's label is fixed to "10% off" here.
        updateDiscountForCC("10% off");


        v.etExpiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Inserts the "/" separator once month digits and the first year digit are typed
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: "123" becomes "12/3" and the cursor moves to position 4, the end. Text
                // that already holds a slash, such as the picker's output, is left alone.
                if (charSequence.length() == 3 && !charSequence.toString().contains("/")) {
                    v.etExpiry.setText(charSequence.subSequence(0, 2) + "/" + charSequence.charAt(2));
                    v.etExpiry.setSelection(charSequence.length() + 1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (isPaymentChangeActivity)
            v.lytQuestion.setVisibility(View.GONE);

        // Cash is hidden for the service with code FITN. Any exception in this lookup is ignored
        // and leaves cash visible.
        try {
            if (getBooking() != null)
                    if (ServicesUtil.getService(getBooking().getServiceId()).getServiceCode().equalsIgnoreCase("FITN"))
                        v.cvCash.setVisibility(View.GONE);
        }catch (Exception e){

        }

    }

    public void onResume() {
        super.onResume();
        if (!isPaymentChangeActivity) {
            getServiceActivity().setTitle("Payment Details");

            // Marks the payment step as the last of the host's steps.
            setCurrentStep(getServiceActivity().totalStepNumbers - 1);
        }
    }

    String selectedMonth = null;
    String selectedYear = null;

    /**
     * An empty field gives the current date. Otherwise the month is the part before the slash
     * minus 1, because Date months start at 0, and the year is 100 plus the part after it, because
     * Date years count from 1900: "05/27" gives May 2027.
     */
    public Date getSelectedDate() {
        if (CUtils.isEmpty(v.etExpiry.getText().toString())) {
            return new Date();
        }
        Date date = new Date();
        date.setMonth(CUtils.getInt(v.etExpiry.getText().toString().split("/")[0]) - 1);
        date.setYear(100 + CUtils.getInt(v.etExpiry.getText().toString().split("/")[1]));
        return date;
    }

    @Override
    public void onClick(View view) {
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (view.getId()) {
                case R.id.cvCC:
                    v.rbCC.setChecked(true);
                    v.rbCash.setChecked(false);
                    // A known card is displayed; without one, the new-card fields open.
                    if (creditCard != null) {
                        updateCreditCardView(creditCard);
                    } else {
                        v.lytNewCC.setVisibility(View.VISIBLE);
                    }
                    selectedPaymentMethod = "CREDIT_CARD";
                    saveStep();
                    break;
                case R.id.cvCash:
                    v.rbCC.setChecked(false);
                    v.rbCash.setChecked(true);
                    v.lytNewCC.setVisibility(View.GONE);
                    selectedPaymentMethod = "CASH_ON_DELIVERY";
                    saveStep();
                    break;
                case R.id.etExpiry:
                    DateUtils.getCustomPicker(requireContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                            // The month is zero-padded: monthOfYear 2 gives "03", and the field
                            // reads "03/2027" for year 2027. The chosen values are passed back to
                            // the picker on later opens.
                            selectedMonth = monthOfYear + 1 > 9 ? (monthOfYear + 1) + "" : "0" + (monthOfYear + 1);
                            selectedYear = year + "";
                            v.etExpiry.setText(selectedMonth + "/" + year);
                        }
                    }, "Card Expiry", selectedMonth, selectedYear);

                    break;
            }
        } catch (Exception ex) {
            LOGGER.log(this, ex);
        }
    }

    public void updateDiscountForCC(String discountText) {
        v.tvDiscountCC.setText(discountText);
    }

    @Override
    public void onNextRequest() {
        // isValid ensures selectedPaymentMethod is not null before the comparisons below.
        if (isValid()) {

            // A known card goes straight to the host or back to the caller. Without one, the form
            // is validated and the card is added first, and getProfile then does the advancing.
            if (selectedPaymentMethod.equals("CREDIT_CARD")) {
                if (creditCard != null) {
                    if (!isPaymentChangeActivity) {
                        getServiceActivity().setPaymentMethod(selectedPaymentMethod, creditCard);
                        formListener.onNext();
                    } else {
                        returnPaymentMethod(selectedPaymentMethod, creditCard);
                    }
                } else {
                    if (isValidCC()) {
                        addCC2();
                    }
                }
            } else {

                // Cash passes no card.
                if (!isPaymentChangeActivity) {
                    getServiceActivity().setPaymentMethod(selectedPaymentMethod, null);
                    formListener.onNext();
                } else {
                    returnPaymentMethod(selectedPaymentMethod, null);
                }
            }

        }
    }


    @Override
    public void saveStep() {
        super.saveStep();
        // In payment-change mode there is no booking to update.
        if (!isPaymentChangeActivity) {
            RequestCreateZohoBooking booking = getBooking();
            if (booking != null) {
                booking.setPaymentMethod(selectedPaymentMethod);
                // The card is attached only when one exists.
                if (selectedPaymentMethod.equals("CREDIT_CARD")) {
                    if (creditCard != null)
                        booking.setCreditCard(creditCard);
                }
            }
            setBooking(booking);
            // Cost is recalculated with the step's completeness each time the method changes.
            updateCost(isComplete());
        }
    }

    @Override
    public RequestCreateZohoBooking getBooking() {
        return (RequestCreateZohoBooking) super.getBooking();
    }

    @Override
    public boolean isValid() {
        if (selectedPaymentMethod == null) {
            showToast("Please select a payment method");
            return false;
        }
        return true;
    }

    public void addCC2() {
        // The expiry is split at the slash into month then year, and the request takes the year
        // part before the month part.
        String[] str = v.etExpiry.getText().toString().split("/");
        showWaitDialog();
        RequestAddCC ccr = new RequestAddCC(v.etCVV.getText().toString(), str[1], str[0], v.etCardNumber.getText().toString(), ip, v.etName.getText().toString(), 1);
        ccr.send((outcome, code, message) -> {
            hideWaitDialog();
            if (outcome != null) {
                ResponseAddCC responseAddCC = (ResponseAddCC) outcome.get();
                // Card details in the reply lead straight to a profile reload. Otherwise the reply
                // is handed to the 3D verification screen.
                if (responseAddCC.getCreditCardInformation() != null) {
                    getProfile();
                } else {
                    Verification3dActivity.start(PaymentMethodFragment.this, responseAddCC, v.etName.getText().toString());
                    setTransition(R.anim.slide_in_right);
                }
            } else {
                showLongToast(getString(R.string.couldnt_add_cc));
            }
        });
    }

    /**
     * The condition holds exactly when EFFJava.isCardExpiredOrNot returns false, so the last such
     * card in list order wins, default or not. The pick is copied into a new CreditCard. No match,
     * an empty list or any exception gives null.
     */
    private CreditCard getCurrentCard() {
        try {
            CreditCard result = null;
            Profile.CreditCardList currentCC = null;
            if (USER.getProfile().getCreditCardList() != null && USER.getProfile().getCreditCardList().size() > 0) {
                for (int i = 0; i < USER.getProfile().getCreditCardList().size(); i++) {
                    Profile.CreditCardList creditCard = (Profile.CreditCardList) USER.getProfile().getCreditCardList().get(i);
                    if ((creditCard.getIsDefault() && !EFFJava.isCardExpiredOrNot(creditCard.getExpiryDate())) || !EFFJava.isCardExpiredOrNot(creditCard.getExpiryDate())) {
                        currentCC = creditCard;
                    }

                }

                if (currentCC != null) {
                    CreditCard card = new CreditCard();
                    card.setId(currentCC.getId());
                    card.setCardPlatform(currentCC.getCardPlatform());
                    card.setExpiryDate(currentCC.getExpiryDate());
                    card.setLast4Char(currentCC.getLast4Char());
                    card.setCreationDate("" + currentCC.getCreationDate());
                    result = card;
                }
            }
            return result;
        } catch (Exception e) {

        }
        return null;
    }

    public void getProfile() {
        // Runs only while the logged-in flag is set; otherwise the form neither advances nor
        // returns.
        if (Preferences.getBoolean("IS_LOGGED_IN")) {
            showWaitDialog();
            RequestProfile request = new RequestProfile();
            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int code, String message) {
                    hideWaitDialog();
                    if (outcome != null) {
                        // The fresh profile is stored under USER_PROFILE before the card is
                        // re-read below.
                        Preferences.updateObject("USER_PROFILE", outcome.get());
                        if (!isPaymentChangeActivity) {
                            // If no card is found, the earlier creditCard value is kept.
                            if (getCurrentCard() != null)
                                creditCard = getCurrentCard();
                            getServiceActivity().setPaymentMethod(selectedPaymentMethod, creditCard);
                            formListener.onNext();
                        } else {
                            if (getCurrentCard() != null)
                                creditCard = getCurrentCard();
                            returnPaymentMethod(selectedPaymentMethod, creditCard);
                        }
                    }
                }
            });
        }

    }

    public boolean isValidCC() {
        // The name needs at least two words split by single spaces, the card number exactly 19
        // characters, the expiry two parts around a slash and the CVV at least 3 characters. Only
        // the first two failures show a message, and all four shake the field.
        if (CUtils.isEmpty(v.etName.getText().toString().trim().toUpperCase()) || !(v.etName.getText().toString().trim().split(" ").length >= 2)) {
            showToast("Invalid Name");
            AnimUtil.shake(v.etName);
            return false;

        } else if (v.etCardNumber.getText().toString().length() < 19 || v.etCardNumber.getText().toString().length() > 19) {
            showToast("Invalid Card Number");
            AnimUtil.shake(v.etCardNumber);
            return false;

        } else if ((v.etExpiry.getText().toString().split("/")).length < 2) {
            AnimUtil.shake(v.etExpiry);
            return false;

        } else if (v.etCVV.getText().toString().length() < 3) {
            AnimUtil.shake(v.etCVV);
            return false;

        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1069: result of the 3D Secure card verification screen
        if (resultCode == Activity.RESULT_OK && requestCode == 1069) {
            // CC_STATUS 1 means success. A missing extra reads as 0 and shows the failure message.
            int issuccess = (data.getIntExtra("CC_STATUS", 0));
            if (issuccess == 1) {
                getProfile();
            } else {
                showLongToast(getString(R.string.couldnt_add_cc));
            }
        }
    }


    /**
     * Uses the same selection as getCurrentCard, but also sets creditCard and redraws the card
     * view. With a null or empty card list, both are left as they were.
     */
    public void getCurrentCC() {
        Profile.CreditCardList currentCC = null;
        if (USER.getProfile().getCreditCardList() != null && USER.getProfile().getCreditCardList().size() > 0) {
            for (int i = 0; i < USER.getProfile().getCreditCardList().size(); i++) {
                Profile.CreditCardList creditCard = (Profile.CreditCardList) USER.getProfile().getCreditCardList().get(i);
                if ((creditCard.getIsDefault() && !EFFJava.isCardExpiredOrNot(creditCard.getExpiryDate())) || !EFFJava.isCardExpiredOrNot(creditCard.getExpiryDate())) {
                    currentCC = creditCard;
                }

            }

            if (currentCC != null) {

                CreditCard card = new CreditCard();

                card.setId(currentCC.getId());
                card.setCardPlatform(currentCC.getCardPlatform());
                card.setExpiryDate(currentCC.getExpiryDate());
                card.setLast4Char(currentCC.getLast4Char());
                card.setCreationDate("" + currentCC.getCreationDate());

                creditCard = card;
            } else {
                creditCard = null;

            }

            updateCreditCardView(creditCard);
        }
    }

    /**
     * Hands the method and the card, which is null for cash, back to the caller and closes the
     * screen.
     */
    public void returnPaymentMethod(String selectedMethod, CreditCard creditCard) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_PAYMENT_METHOD", selectedMethod);
        intent.putExtra("EXTRA_CC", creditCard);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public void updateCreditCardView(CreditCard creditCard) {
        if (creditCard != null) {
            v.tvCCDetails.setVisibility(View.GONE);
            v.cvCard.setVisibility(View.VISIBLE);
            // Platforms containing "visa" in any letter case get the Visa icon; every other
            // platform gets the Mastercard icon.
            v.ivCardType.setImageResource(creditCard.getCardPlatform().toLowerCase().contains("visa") ? R.drawable.visa : R.drawable.mastercard);
            v.tvCCNumber.setText("**** **** **** " + creditCard.getLast4Char());
            // A four-digit year is shortened: "08/2027" shows as "08/27".
            v.tvExpiry.setText(creditCard.getExpiryDate().replace("/20", "/"));
            // The holder name comes from the user record, not from the card.
            v.tvCardHolder.setText(USER.getFullName());
        } else {
            v.tvCCDetails.setVisibility(View.VISIBLE);
            v.cvCard.setVisibility(View.GONE);
        }
    }
}
