/*
 * Shared login logic for login screens. Password, Facebook and Google sign-in each end in an auth
 * token, which is saved with the logged-in flag before getProfile runs. The Google path first
 * trades the account's server auth code for an access token, and both social paths send their
 * token with a provider name through loginSocialAccount. getProfile stores the profile, updates
 * the preferred language, checks bookings to connect the chat user, and then either completes
 * setup or opens onboarding when the profile has no mobile number. Subclasses must set view before
 * initCommon and call initSocialLogins before the social buttons are tapped.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.sendbird.android.SendBird;
import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.callbacks.registerNotification;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.BookingHistoryOptimizedList;
import com.renvobex.app.dal.models.outcomes.BookingUpcomingOptimizedList;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.requests.RequestGoogleAccessToken;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.dal.models.requests.RequestOptimizedBookings;
import com.renvobex.app.dal.models.requests.RequestOptimizedUpcomingBookings;
import com.renvobex.app.dal.models.requests.RequestProfile;
import com.renvobex.app.dal.models.requests.RequestSocialLogin;
import com.renvobex.app.dal.models.requests.RequestUpdateCustomerPreferredLanguage;
import com.renvobex.app.dal.network.ConnectionManager;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.USER;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BaseLoginFragment extends BaseFragment implements View.OnClickListener, registerNotification {

    /**
     * Receives the Facebook login result; the callback registered in initSocialLogins fires
     * through it.
     */
    CallbackManager callbackManager;
    GoogleSignInOptions gso;
    GoogleSignInClient mSignInClient;
    ImageButton ibClose;
    View view;

    public static Fragment newInstance() {
        return new BaseLoginFragment();
    }

    /**
     * Relies on the subclass having set view first; the close button is optional in the layout.
     */
    public void initCommon() {
        ibClose = view.findViewById(R.id.ibClose);
        if (ibClose != null) {
            ibClose.setOnClickListener(this);
        }
    }

    public void initSocialLogins() {
        // Each call makes a new manager and stores it in the field that the Facebook button passes
        // to LoginManager.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only the token string is passed on; on this path no wait dialog is shown
                        // before the social login request.
                        loginSocialAccount(TYPE.FACEBOOK, loginResult.getAccessToken().getToken());
                    }

                    @Override
                    public void onCancel() {
                        showToast("Facebook Login Process Cancelled By User");
                        LOGGER.log("FB_Login","FB Login Cancelled.");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // Errors are only logged for analytics; no message is shown to the user.
                        AnalyticsUtils.logUsabilityEvent(FacebookSdk.getApplicationContext(), "Signed_in", "Status", exception.getMessage());
                    }
                });

        // The server auth code is requested so it can later be exchanged for an access token; the
        // false argument does not force a code for a refresh token.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com",false)
                .requestEmail()
                .build();

        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment.
        mSignInClient = GoogleSignIn.getClient(requireActivity(), gso);

    }

    @Override
    public void onClick(View view) {
        CUtils.hideKeyboard(getActivity(), getView());
        switch (view.getId()) {
            case R.id.ibClose:
                getActivity().onBackPressed();
                break;
            case R.id.lytLoginFacebook:
                // Asks for the email and public profile permissions; the outcome arrives in the
                // callback registered in initSocialLogins.
                LoginManager.getInstance().logInWithReadPermissions(this, callbackManager,
                        Arrays.asList(getString(R.string.permission_email), getString(R.string.permission_public_profile)));
                break;
            case R.id.lytLoginGoogle:
                try {
                    Intent signInIntent = mSignInClient.getSignInIntent();
                    // The launcher delivers the sign-in activity's result to this lambda. A non-OK
                    // result or missing data shows a generic toast; an OK result without a server
                    // auth code ends silently.
                    activityLauncher.launch(signInIntent,result -> {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData()!=null) {
                            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(result.getData());
                            String authCode = null;
                            if (googleSignInResult != null && googleSignInResult.getSignInAccount() != null) {
                                authCode = googleSignInResult.getSignInAccount().getServerAuthCode();
                            }
                            if (authCode != null) {
                                showWaitDialog();
                                // On success, the returned access token, not the auth code, drives
                                // the social login, and the wait dialog stays up until getProfile
                                // or a login failure hides it. A failed exchange hides the dialog
                                // and shows the message.
                                new RequestGoogleAccessToken(authCode).send((response, customId, errorMessage) -> {
                                    if (response != null) {
                                        AuthToken authToken = (AuthToken) response.get();
                                        loginSocialAccount(TYPE.GOOGLE, authToken.getAccessToken());
                                    } else {
                                        showLongToast(errorMessage);
                                        hideWaitDialog();
                                    }
                                });
                            }
                        } else {
                            showLongToast("Something went wrong. Please try again");
                        }
                    });

                } catch (Exception e) {
                    showLongToast("Something went wrong. Please try again");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * On success, the token and the logged-in flag are saved before getProfile, which reads that
     * flag. The wait dialog shown here is left up and hidden by getProfile's callback.
     */
    public void sendLoginRequest(String username, String password) {

        RequestLogin request = new RequestLogin(username, password);
        showWaitDialog();
        request.send((response, customId, errorMessage) -> {
            if (response != null) {
                Preferences.update("AUTH_TOKEN", (AuthToken) response.get());
                Preferences.update("IS_LOGGED_IN", true);
                getProfile();
            } else {
                hideWaitDialog();
                showLongToast(errorMessage);
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Signed_in", "Status", "Error: "+errorMessage);
            }
        });
    }

    /**
     * Sends two independent requests, for upcoming and for past bookings, each with arguments 0
     * and 10. Either one returning at least one booking calls createConnection, so it can be
     * called twice.
     */
    private void getUpcomingBookings() {
        RequestOptimizedUpcomingBookings upcomingRequest = new RequestOptimizedUpcomingBookings(0, 10);
        upcomingRequest.send((response, customId, errorMessage) -> {
            if (response != null && ((BookingUpcomingOptimizedList) response.get()).getBookings().size() > 0) {
                createConnection();
            }
        });

        RequestOptimizedBookings bookingsRequest = new RequestOptimizedBookings(0, 10);
        bookingsRequest.send((response, customId, errorMessage) -> {
            if (response != null && ((BookingHistoryOptimizedList) response.get()).getBookings().size() > 0) {
                createConnection();
            }
        });
    }

    /**
     * Logs the chat user in under the profile's username unless ConnectionManager already reports
     * a login. On success it marks the user connected, stores the chat id and sets the SendBird
     * nickname to the full name with no profile image; errors only print a stack trace.
     */
    private void createConnection() {
        if (!ConnectionManager.isLogin()) {
            ConnectionManager.login(USER.getProfile().getUsername(), (user, e) -> {
                if (e != null) {
                    // Error.
                    e.printStackTrace();
                    return;
                }
                USER.setConnected(true);
                USER.setSendBirdUserId(USER.getProfile().getUsername());
                SendBird.updateCurrentUserInfo(USER.getFullName(), null, e1 -> {
                    if (e1 != null) e1.printStackTrace();
                });
            });
        }

    }

    /**
     * Does nothing unless the logged-in flag is set. The profile is saved, then read back as a
     * Profile. A null profile or one with a mobile number completes login: analytics, Intercom
     * registration, auth refresh and push registration, which casts the context to BaseActivity. A
     * profile without a mobile number starts onboarding on the back stack. Any exception in this
     * block shows a generic toast.
     */
    public void getProfile() {
        if (Preferences.getBoolean("IS_LOGGED_IN")) {
            showWaitDialog();
            RequestProfile request = new RequestProfile();
            request.send((response, customId, errorMessage) -> {
                hideWaitDialog();
                if (response != null) {
                    try {
                        Preferences.updateObject("USER_PROFILE", response.get());
                        Profile profile = Preferences.getObject("USER_PROFILE", Profile.class);

                        // Bookings are checked before either branch, so it runs whether login
                        // completes or onboarding starts.
                        getUpcomingBookings();
                        if (profile == null || !CUtils.isEmpty(profile.getContactNumbers().getMobile()))
                        {
                            AnalyticsUtils.logConversionEvent(getActivity(), "login_successful");
                            AnalyticsUtils.logUsabilityEvent(getActivity(), "Signed_in_up");

                            AnalyticsUtils.registerOnIntercom();
                            USER.SetupAuthRefresh();
                            USER.registerPushNotifications((BaseActivity) getContext(), true);
                            return;
                        }
                        //---------------------------------------------------------------------------------------------START ONBOARDING FLOW
                        replaceFragment(OnBoardingRegisterFragment.newInstance(profile), true);
                    } catch (Exception e) {
                        showLongToast("Something went wrong. Please try again");
                    }
                }
            });

            // Sent alongside the profile request without waiting for it; its callback updates
            // Intercom's language whatever the outcome.
            RequestUpdateCustomerPreferredLanguage updateCustomerPreferredLanguageRequest
                    = new RequestUpdateCustomerPreferredLanguage(LocaleUtils.getLocale());
            updateCustomerPreferredLanguageRequest.send((response, custom, status) -> {
                AnalyticsUtils.updateIntercomPreferredLanguage(LocaleUtils.getLocale().toLowerCase());
            });
        }
    }

    /**
     * Maps the enum to the provider name sent to the server; a value outside TYPE yields a null
     * provider. On success, the sign-up conversion is logged only for a customer flagged as
     * signing up, then the token and logged-in flag are saved before getProfile. Failure hides the
     * wait dialog, shows the message and logs the error.
     */
    public void loginSocialAccount(final Enum network, String token) {

        Map<Enum, String> providers = new HashMap<>();
        providers.put(TYPE.GOOGLE, "google");
        providers.put(TYPE.FACEBOOK, "facebook");
        final RequestSocialLogin request = new RequestSocialLogin(providers.get(network), token);
        request.send((response, customId, errorMessage) -> {
            if (response != null) {
                AuthToken result = (AuthToken) response.get();
                if (result.getCustomer() != null)
                    if (result.getCustomer().getIsSigningUp())
                        AnalyticsUtils.logConversionEvent(getActivity(), "Signed_up");

                Preferences.update("AUTH_TOKEN", result);
                Preferences.update("IS_LOGGED_IN", true);
                getProfile();
            } else {
                hideWaitDialog();
                showLongToast(errorMessage);
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Signed_in", "Status", "Error: "+errorMessage);
            }
        });
    }


    /**
     * Social providers that loginSocialAccount maps to provider names.
     */
    enum TYPE {
        GOOGLE, FACEBOOK
    }

    /**
     * The registerNotification callback; it only hides the wait dialog.
     */
    @Override
    public void hideNotification() {
        hideWaitDialog();
    }

    @Override
    public void finishActivity() {
        // Returns RESULT_OK with an empty intent and closes the host. When detached, the null
        // activity throws NullPointerException, which is caught and printed.
        try {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }
}
