/*
 * Runs the onboarding sign-up screen. It binds the form and fills the city dropdown from stored
 * service locations. On submit it either creates a new account or, after a social login, updates
 * the existing profile. A new sign-up runs a chain of callbacks: get a public auth token if none
 * is stored, check that the email is free, send the V2 sign-up, then log in with the returned
 * email and serial code. City and service data are fetched in the background and kept in
 * Preferences, and isValid gates both submit paths.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.adapters.CityAdapter;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.ResponseSignUpV2;
import com.renvobex.app.dal.models.requests.Request;
import com.renvobex.app.dal.models.requests.RequestBookableServices;
import com.renvobex.app.dal.models.requests.RequestCountryCityArea;
import com.renvobex.app.dal.models.requests.RequestEmailAvailability;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.dal.models.requests.RequestSignUpV2;
import com.renvobex.app.dal.models.requests.RequestUpdateProfile;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sign-up form fragment; the shared view field and helpers such as showWaitDialog and
 * sendLoginRequest come from BaseLoginFragment.
 */
public class OnBoardingRegisterFragment extends BaseLoginFragment {

    CityAdapter adapter;
    CountryCodePicker codePicker;
    EditText etFirstName;
    EditText etLastName;
    EditText etEmail;
    EditText etMoible;
    EditText etPassword;
    /**
     * Backs the dropdown adapter built on each dropdown click; initCity refills it from stored
     * service locations.
     */
    List<String> citiesList = new ArrayList<>();
    AutoCompleteTextView etCity;
    TextInputLayout lytEmail;
    TextInputLayout lytFirstName;
    TextInputLayout lytLastName;
    TextInputLayout lytPassword;
    /**
     * Stays empty unless a sorted city name matches the current user city, ignoring case.
     */
    String selectedCity = "";
    /**
     * When true, the password field is hidden and the sign-up button calls saveProfile instead of
     * creating an account.
     */
    private boolean fromSocialLogin = false;
    /**
     * Set only by the Profile overload of newInstance; read by loadProfileData and saveProfile.
     */
    private Profile userProfile;

    /**
     * Sets only the social flag; the Profile overload also stores a profile to prefill.
     */
    public static Fragment newInstance(boolean fromSocialLogin) {
        OnBoardingRegisterFragment fragment = new OnBoardingRegisterFragment();
        fragment.fromSocialLogin = fromSocialLogin;
        return fragment;
    }

    /**
     * Marks the fragment as social-login and keeps the profile, so init can prefill the fields and
     * saveProfile can update that profile by id.
     */
    public static Fragment newInstance(Profile userProfile) {
        OnBoardingRegisterFragment fragment = new OnBoardingRegisterFragment();
        fragment.fromSocialLogin = true;
        fragment.userProfile = userProfile;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Assigned to the inherited view field before init runs, because init finds every widget
        // through it.
        view = inflater.inflate(R.layout.onboarding_fragment_signup, container, false);
        init();
        return view;
    }

    public void init() {
        etEmail = view.findViewById(R.id.etEmail);
        CUtils.setFiltersOnEditText(etEmail, "+-*");
        etFirstName = view.findViewById(R.id.etFirstName);
        etLastName = view.findViewById(R.id.etLastName);
        etMoible = view.findViewById(R.id.etMobile);
        etPassword = view.findViewById(R.id.etPassword);
        etCity = view.findViewById(R.id.dropdown);
        // Default city shown before any data loads; loadProfileData overwrites it for social
        // logins.
        etCity.setText("Dubai");
        codePicker = view.findViewById(R.id.phoneCodePicker);
        lytFirstName = view.findViewById(R.id.lytFirstName);
        lytLastName = view.findViewById(R.id.lytLastName);
        lytEmail = view.findViewById(R.id.lytEmail);
        lytPassword = view.findViewById(R.id.lytPassword);
        // isValid checks the password only while this layout is visible, so hiding it here also
        // skips that check.
        if (fromSocialLogin)
            lytPassword.setVisibility(View.GONE);
        codePicker.setNumberAutoFormattingEnabled(true);
        // Registering the mobile field lets the picker judge the whole number for
        // isValidFullNumber.
        codePicker.registerCarrierNumberEditText(etMoible);
        view.findViewById(R.id.btnSignUp).setOnClickListener(this);
        view.findViewById(R.id.lytLoginGoogle).setOnClickListener(this);
        view.findViewById(R.id.lytLoginFacebook).setOnClickListener(this);
        etCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // A position beyond the loaded list falls back to the default city text.
                if (citiesList.size() > position) {
                    etCity.setText(String.valueOf(parent.getItemAtPosition(position)));
                } else {
                    etCity.setText("Dubai");
                }
            }
        });
        // The click is handled by the dropdown case in onClick, which attaches a fresh adapter and
        // opens the popup.
        etCity.setOnClickListener(this);
        if (fromSocialLogin) {
            // Runs before the city list loads, so the prefilled city text comes only from the
            // profile's city id.
            loadProfileData();
        }
        initCommon();
        initSocialLogins();
        initCity();
        // A failure while starting the area request is printed and swallowed, so init still
        // returns the inflated view.
        try {
            getCountryCityAreas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadProfileData() {
        etCity.setText(LocationUtils.getCityName(userProfile.getCityId()));
        etFirstName.setText(userProfile.getFirstName());
        etLastName.setText(userProfile.getLastName());
        etEmail.setText(userProfile.getEmail());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Sign_Up");
    }

    /**
     * If no services are cached, hands off to initServices, which calls back into this method
     * after its requests finish. Otherwise it sorts the location names and picks the user's
     * current city. Example: the list is Dubai and Abu Dhabi, and the current city is "dubai".
     * After sorting, the list is Abu Dhabi then Dubai, and selectedCity becomes "Dubai".
     */
    public void initCity() {
        try {
            if (ServicesUtil.getServices() == null) {
                initServices();
                return;
            }
            // The list is cleared first, so each call that reaches this line refills it once.
            citiesList.clear();
            citiesList.addAll(LocationUtils.getAllServiceLocationsName());
            Collections.sort(citiesList);
            String cityName = LocationUtils.getCityInEnglish(USER.getCurrentCity());
            for (int i = 0; i < citiesList.size(); i++) {
                if (citiesList.get(i).equalsIgnoreCase(cityName)) {
                    selectedCity = citiesList.get(i);
                    break;
                }
            }
            return;
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    public void getCountryCityAreas() {
        showWaitDialog();
        // The response is stored under COUNTRY_CITY_AREA only when an outcome arrives; the wait
        // dialog is hidden in both cases.
        new RequestCountryCityArea().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int responseCode, String errorMsg) {
                if (outcome != null) {
                    Preferences.updateObject("COUNTRY_CITY_AREA", outcome.get());
                }
                hideWaitDialog();
            }
        });
    }

    /**
     * Offline, the host activity is closed. Otherwise it requests a public-scope login, then
     * bookable services, and reruns initCity once they are cached.
     */
    public void initServices() {
        if (!CUtils.isNetworkAvailable(getActivity())) {
            getActivity().finish();
            return;
        }
        showWaitDialog();
        new RequestLogin("public", "PUBLIC_CLIENT_SECRET_PLACEHOLDER").send((outcome, responseCode, errorMsg) -> {
            // Runs whether or not the login succeeded; it shows and hides its own wait dialog.
            getCountryCityAreas();
            if (outcome != null) {
                // A public token never replaces the token of a logged-in user.
                if (!USER.isLoggedIn()) {
                    Preferences.update("AUTH_TOKEN", (AuthToken) outcome.get());
                }
                new RequestBookableServices().send((outcome1, responseCode1, errorMsg1) -> {
                    if (outcome1 != null)
                        Preferences.updateObject("BOOKABLE_SERVICES", outcome1.get());
                    initCity();
                });
            } else {
                // With no login outcome, bookable services are not requested before initCity runs
                // again.
                initCity();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles its shared clicks first; only the ids below are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibClose:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.btnSignUp:
                if (fromSocialLogin) {
                    saveProfile();
                } else
                    getPublicTokenAndSignUp();
                break;
            case R.id.dropdown:
                // A new adapter is built on every open, so the popup always shows the current
                // contents of citiesList.
                ArrayAdapter adapter = new ArrayAdapter<String>(getContext(),
                        R.layout.dropdown_menu_cities_popup, citiesList);
                etCity.setAdapter(adapter);
                etCity.showDropDown();
                break;
        }
    }

    public void saveProfile() {
        if (!isValid())
            return;
        // The mobile number is "+", then the picker's country code, then the typed digits: code
        // 971 with 501234567 gives +971501234567. The same string goes into the update request.
        userProfile.getContactNumbers().setMobile("+" + codePicker.getSelectedCountryCode() + etMoible.getText().toString());
        final Request request = new RequestUpdateProfile(String.valueOf(userProfile.getId()), etFirstName.getText().toString(),
                etLastName.getText().toString(), "+" + codePicker.getSelectedCountryCode() + etMoible.getText().toString(), null);
        showWaitDialog();
        request.send((outcome, responseCode, errorMsg) -> {
            hideWaitDialog();
            if (outcome != null) {
                // The local profile is saved only after the server accepts the update; then
                // analytics, auth refresh and push registration follow. The context is cast to
                // BaseActivity here.
                Preferences.update("USER_PROFILE", userProfile);
                AnalyticsUtils.logConversionEvent(getActivity(), "login_successful");
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Signed_in_up");
                AnalyticsUtils.registerOnIntercom();
                USER.SetupAuthRefresh();
                USER.registerPushNotifications((BaseActivity) getContext(), true);
            } else {
                showAlert(getString(R.string.uh_oh), errorMsg);
            }
        });
    }

    public void getPublicTokenAndSignUp() {
        if (!isValid())
            return;
        // With a token already stored, it goes straight to the email check. Otherwise a public
        // login must succeed while no user is logged in, or the dialog is hidden and the flow
        // stops.
        if (USER.getAuthToken() == null) {
            showWaitDialog();
            String clientScope = "public";
            String password = "PUBLIC_CLIENT_SECRET_PLACEHOLDER";
            new RequestLogin(clientScope, password).send((outcome, responseCode, errorMsg) -> {
                if (outcome != null && !USER.isLoggedIn()) {
                    Preferences.update("AUTH_TOKEN", (AuthToken) outcome.get());
                    checkForEmailAvailability();
                } else {
                    hideWaitDialog();
                }
            });
        } else
            checkForEmailAvailability();
    }

    public void checkForEmailAvailability() {
        final Request request = new RequestEmailAvailability(etEmail.getText().toString());
        showWaitDialog();
        request.send((outcome, responseCode, errorMsg) -> {
            if (outcome != null) {
                // The outcome holds a boolean: true means the email is free, and signUp starts
                // with the wait dialog still showing.
                if ((boolean) outcome.get()) {
                    signUp();
                } else {
                    hideWaitDialog();
                    showLongToast(getString(R.string.email_already_registered));
                }
            } else {
                hideWaitDialog();
                showLongToast(errorMsg);
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Signed_up", "Error: ", errorMsg);
            }
        });
    }

    public void signUp() {
        // The city id is looked up from the dropdown's text, so typed text that matches no service
        // location goes to LocationUtils as it stands.
        RequestSignUpV2 request = new RequestSignUpV2(etFirstName.getText().toString(), etLastName.getText().toString(),
                etPassword.getText().toString(), etEmail.getText().toString(), LocationUtils.getCityId(etCity.getText().toString()),
                new RequestSignUpV2.ContactNumber("+" + codePicker.getSelectedCountryCode() + etMoible.getText().toString()));
        showWaitDialog();
        request.send((outcome, responseCode, errorMsg) -> {
            if (outcome != null) {
                ResponseSignUpV2 response = (ResponseSignUpV2) outcome.get();
                // On success the wait dialog stays open while sendLoginRequest signs in with the
                // returned email and serial code. Any pending address is also dropped, and the
                // current city is set from the response's customer city.
                if (response != null) {
                    AnalyticsUtils.logConversionEvent(getActivity(), "Signed_up");
                    sendLoginRequest(response.getEmail(), response.getSerialCode());
                    Preferences.delete("PENDING_ADDRESS");
                    USER.setCurrentCity(LocationUtils.getServiceCity(response.getCustomerCityId()));
                } else {
                    hideWaitDialog();
                    showLongToast(getString(R.string.some_went_wrong_try_again));
                }
            } else {
                // A failed sign-up shows no message here; it only closes the dialog and logs the
                // reason.
                hideWaitDialog();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Signed_up", "Reason", errorMsg);
            }
        });
    }

    /**
     * Returns true when the number is invalid, after shaking the field and showing a toast.
     */
    private boolean isInvalidPhone() {
        if (!codePicker.isValidFullNumber()) {
            AnimUtil.animate(etMoible, Techniques.Shake);
            showToast("Invalid Mobile Number");
            return true;
        }
        return false;
    }

    /**
     * The checks short-circuit in order: empty email, phone, email format, first name, last name,
     * password if visible, then mobile length. Only the first failing field is marked. For
     * example, an empty email stops before the phone is checked. A mobile entry of five characters
     * or fewer fails the last check even if earlier checks pass.
     */
    public boolean isValid() {
        return !(CUtils.markRedIfEmpty(getActivity(), etEmail) || isInvalidPhone() || CUtils.markIfInvalidEmail(getActivity(), etEmail)
                || CUtils.markRedIfEmpty(getActivity(), etFirstName) || CUtils.markRedIfEmpty(getActivity(), etLastName)
                || (lytPassword.getVisibility() == View.VISIBLE && CUtils.markRedIfEmpty(getActivity(), etPassword)) || (etMoible.getText().toString().length() <= 5 && CUtils.markRed(getActivity(), etMoible)));
    }
}
