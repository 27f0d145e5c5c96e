/*
 * Hosts the sign-in flow, starting on the social login screen and swapping to the sign-up, email
 * login or password reset fragment as the implemented callbacks fire. Callers open it for a
 * result, using either RESULT or their own request code. Some start variants also apply a Smiles
 * connect request through EFFJava, and every back press removes it again. On creation, if no
 * services are cached, it chains three requests (a public token, then the bookable services, then
 * the country/city/area list), saving each in Preferences before the next one starts.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.requests.RequestBookableServices;
import com.renvobex.app.dal.models.requests.RequestCountryCityArea;
import com.renvobex.app.dal.models.requests.RequestLogin;
import com.renvobex.app.fragments.ForgotPasswordFragment;
import com.renvobex.app.fragments.LoginFragment;
import com.renvobex.app.fragments.OnBoardingRegisterFragment;
import com.renvobex.app.fragments.SocialLoginFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

public class LoginActivity extends BaseActivity
        implements SocialLoginFragment.OnLandingFragmentInteraction, LoginFragment.OnLoginFragmentInteraction {

    /**
     * Default request code passed to startActivityForResult, so a caller can match the returned
     * result in onActivityResult.
     */
    public static final int RESULT = 103;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, RESULT);
    }

    /**
     * Unlike startForSmiles, this variant always applies the Smiles connect request, and it sets
     * the walkthrough flag plus a first-launch flag fixed to true.
     */
    public static void start(Activity activity, boolean from_walkthrough) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("FROM_WALKTHROUGH", from_walkthrough);
        intent.putExtra("LAUNCHING_FIRST_TIME", true);
        EFFJava.applyRequestForSmilesConnect(activity);
        activity.startActivityForResult(intent, RESULT);
    }

    /**
     * The Smiles connect request is applied only when isSmile is true; otherwise this is a plain
     * login launch with RESULT.
     */
    public static void startForSmiles(boolean isSmile, Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (isSmile)
            EFFJava.applyRequestForSmilesConnect(activity);
        activity.startActivityForResult(intent, RESULT);
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, RESULT);
    }

    /**
     * Because the fragment starts the activity, the result returns to the fragment's
     * onActivityResult under the caller's requestCode instead of RESULT.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The social login screen is always the first fragment; the other screens are placed over
        // it through replaceFragment.
        addFragment(SocialLoginFragment.newInstance());
        // Services are fetched only when none are cached, so reopening the screen after a
        // successful load makes no network calls.
        if (ServicesUtil.getServices() == null)
            initServices();
    }

    /**
     * Each request starts only inside the previous one's success callback, so the order (token,
     * services, locations) is fixed. A failure, or a user who is already logged in, hides the wait
     * dialog and ends the chain early. With no network the activity closes at once.
     */
    public void initServices() {
        if (!CUtils.isNetworkAvailable(this)) {
            finish();
        } else {
            showWaitDialog();
            new RequestLogin("public", "YOUR_CLIENT_SECRET").send((outcome, statusCode, message) -> {
                if (outcome != null) {
                    if (!USER.isLoggedIn()) {
                        // The public token is stored only for a guest, so a logged-in user's saved
                        // token is left in place.
                        Preferences.update("AUTH_TOKEN", (AuthToken) outcome.get());
                        new RequestBookableServices().send((outcome1, statusCode1, message1) -> {
                            if (outcome1 != null) {
                                Preferences.updateObject("BOOKABLE_SERVICES", outcome1.get());
                                new RequestCountryCityArea().send((outcome2, statusCode2, message2) -> {
                                    // The dialog is hidden before the last outcome is checked, so
                                    // it closes whether or not the location list arrives.
                                    hideWaitDialog();
                                    if (outcome2 != null) {
                                        Preferences.updateObject("COUNTRY_CITY_AREA", outcome2.get());
                                    }
                                });
                            } else {
                                hideWaitDialog();
                            }
                        });
                    } else {
                        hideWaitDialog();
                    }

                } else {
                    hideWaitDialog();
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // The Smiles connect request is dropped on every back press, including one that only pops
        // a fragment.
        super.onBackPressed();
        EFFJava.removeRequestForSmilesConnect(this);
        setTransition(this, R.anim.slide_in_left);
    }

    @Override
    public void onSignUpClick() {
        replaceFragment(OnBoardingRegisterFragment.newInstance(false), true);
    }

    @Override
    public void onLoginClick() {
        replaceFragment(LoginFragment.newInstance(), true);
    }

    @Override
    public void onForgotPassword() {
        replaceFragment(ForgotPasswordFragment.newInstance(), true);
    }


}
