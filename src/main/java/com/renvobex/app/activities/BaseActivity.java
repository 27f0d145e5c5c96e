/*
 * Shared base activity that gives the app's screens a blocking loading dialog, fragment swaps into
 * one container, themed alerts, toasts and snackbars, a force-update check, call and location
 * permission handling, and a location-to-city lookup. Construction wraps the context with ViewPump
 * and applies the locale before onCreate, which builds the progress dialog that showWaitDialog and
 * hideWaitDialog toggle. onResume and onPause flip the foreground flag in AppContext, and onResume
 * also prompts for a missing mobile number. Location runs from the permission request through
 * onRequestPermissionsResult and getLocation to saveLocation on a worker thread. The FORCE_UPDATE
 * preference links getLatestVersion to showForceUpdateAlert.
 */
package com.renvobex.app.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.transition.Fade;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.renvobex.app.R;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.dal.models.outcomes.ResponseForceUpdate;
import com.renvobex.app.dal.models.requests.RequestForceUpdate;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.dialogfragments.GetPhoneNumber;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.BetterActivityResult;
import com.renvobex.app.utils.app.Misc;
import com.renvobex.app.utils.app.USER;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.intercom.android.sdk.Intercom;

import java.util.List;
import java.util.Locale;

/**
 * Implements LocationListener so getLocation can register this activity with LocationManager for
 * provider updates; onDestroy unregisters it again.
 */
public class BaseActivity extends AppCompatActivity implements LocationListener {

    /**
     * Request code for the CALL_PHONE request; onRequestPermissionsResult switches on it to either
     * place the call or open the dialer.
     */
    static final int PERMISSION_CALL_PHONE = 1010;
    /**
     * Request code for the fine-location request; a grant reported under this code in
     * onRequestPermissionsResult leads to getLocation.
     */
    static final int PERMISSION_LOCATION = 1011;
    /**
     * Created in onCreate, so it is null until then; showWaitDialog and hideWaitDialog check for
     * null before using it.
     */
    ProgressDialog progressDialog;
    /**
     * Last toast shown by the showToast variants; each call cancels it before building a new one,
     * so toasts replace each other instead of queueing.
     */
    Toast toast;
    /**
     * Better ActivityResult Contract method setup
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for every screen
        // that extends this class.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    {
        // Instance initializer that runs during construction, before attachBaseContext and
        // onCreate, so the locale update comes before any layout is inflated.
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One dialog per activity, reused by every showWaitDialog call; it ignores Back and
        // outside touches, so each show has to be matched by a hideWaitDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Intercom's launcher and in-app messages are hidden on every screen that extends this
        // activity.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE);
    }

    public void showWaitDialog() {
        // Skips the show when the dialog is already visible or the activity is finishing, since
        // showing a dialog for a finishing activity can fail with a window token error.
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideWaitDialog() {
        // Dismisses only while showing, so extra calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return progressDialog.isShowing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shared flag in AppContext, set true here and false in onPause, so it is true only while
        // a screen is between onResume and onPause.
        AppContext.setIsAppInFront(true);
        // This runs on every resume. While a logged-in user has a contact-number record with an
        // empty mobile, a phone dialog is shown unless one is already present.
        if (USER.isLoggedIn() && USER.getProfile().getContactNumbers() != null) {
            // The tag looked up here must stay equal to the tag getPhoneNo passes to show, the
            // dialog's simple class name, or a second dialog would stack on each resume.
            if (CUtils.isEmpty(USER.getProfile().getContactNumbers().getMobile())
                    && getSupportFragmentManager().findFragmentByTag(GetPhoneNumber.class.getSimpleName()) == null) {
                getPhoneNo();
            }
        }
    }

    public void getPhoneNo() {
        // A new dialog fragment is created on each call; its tag is what onResume looks for to
        // detect an instance that is already open.
        GetPhoneNumber phoneDialog = new GetPhoneNumber();
        phoneDialog.show(getSupportFragmentManager(), GetPhoneNumber.class.getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.setIsAppInFront(false);
        // Hides the keyboard tied to the focused view before the screen goes to the background.
        CUtils.hideKeyboard(this, getCurrentFocus());
    }

    @Override
    protected void onDestroy() {
        // Removes any updates getLocation requested for this listener; this is done before
        // super.onDestroy.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    public void replaceFragment(Fragment fragment) {
        try {
            // Swaps the container's content with a 500 ms fade-in and pushes the transaction on
            // the back stack, so Back returns to the previous fragment; any exception, such as
            // committing after state is saved, is logged and the user is sent home.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Fade and fragment enter transitions need API 21; older devices get the plain
            // replace.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Fade fade = new Fade(Fade.IN);
                fade.setDuration(500);
                fragment.setEnterTransition(fade);
                // Overlap lets the entering fade start while the outgoing fragment is still
                // leaving instead of waiting for it to finish.
                fragment.setAllowEnterTransitionOverlap(true);
                fragment.setAllowReturnTransitionOverlap(true);
            }
            // The tag is the fragment's simple class name, so findFragmentByTag with that name
            // finds it; two instances of one class share the same tag.
            ft.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            // The fallback navigation uses the application context from AppContext rather than
            // this activity.
            CUtils.backToHome(AppContext.getContext());
        }
    }

    /**
     * Same as replaceFragment(Fragment), except the new fragment slides in from the right edge
     * over 300 ms.
     */
    public void replaceFragment(Fragment fragment, boolean isSlideRight) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Slide slideTransition = new Slide(Gravity.RIGHT);
                slideTransition.setDuration(300);
                fragment.setEnterTransition(slideTransition);
                fragment.setAllowEnterTransitionOverlap(true);
                fragment.setAllowReturnTransitionOverlap(true);
            }
            ft.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            CUtils.backToHome(AppContext.getContext());
        }
    }

    /**
     * No transition is set here, but the replace is still added to the back stack.
     */
    public void forceReplaceFragment(Fragment fragment) {
        try {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            CUtils.backToHome(AppContext.getContext());
        }
    }

    public void forceReplaceFragment(Fragment fragment, boolean isFromBackStack) {
        try {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            // popBackStack is queued, and the new transaction runs after it, so the top entry is
            // swapped rather than stacked: with stack [A, B] showing B, the pop shows A and the
            // replace with C leaves [A, C].
            if (isFromBackStack)
                mFragmentManager.popBackStack();
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            CUtils.backToHome(AppContext.getContext());
        }
    }

    public void replaceFragment(Fragment fragment, View viewToAnimate, String viewTransitionName) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Uses add, not replace, so the current fragment stays in the container under the new
            // one, and Back removes only the new one; viewToAnimate is mapped to
            // viewTransitionName in the incoming layout.
            ft.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).addSharedElement(viewToAnimate, viewTransitionName).commit();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            CUtils.backToHome(AppContext.getContext());
        }
    }

    public void addFragment(Fragment fragment) {
        try {
            // Replaces without addToBackStack, so Back does not return to the fragment that was
            // shown before.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).commit();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            CUtils.backToHome(AppContext.getContext());
        }
    }

    public void forceAddFragment(Fragment fragment) {
        try {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            // Pops first, then pushes one entry, so a non-empty stack keeps its depth; on an empty
            // stack the pop does nothing and the depth grows by one.
            mFragmentManager.popBackStack();
            mFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            CUtils.backToHome(AppContext.getContext());
        }
    }

    public void showAlert(String title, String msg) {
        showCustomAlert(title, msg);
    }

    public void showAlert(String msg) {
        // Passes a null title on to showCustomAlert, which uses CUtils.isEmpty to decide whether
        // the title row is hidden.
        showAlert(null, msg);
    }

    public void showCustomAlert(String title, String msg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);

            View layout = getLayoutInflater().inflate(R.layout.layout_theme_alert, (ViewGroup) findViewById(R.id.lytAlert));

            TextView tv = layout.findViewById(R.id.title);
            tv.setText(title);
            // The title row is set to GONE, taking no space, when CUtils.isEmpty reports the title
            // as empty.
            tv.setVisibility(CUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            tv = layout.findViewById(R.id.text);
            tv.setText(msg);

            TextView TvOk = layout.findViewById(R.id.ok);

            // Back and outside touches do not close it; the OK view is the only way to close the
            // alert.
            builder.setCancelable(false);

            builder.setView(layout);
            final AlertDialog alertDialog = builder.create();

            // OK only dismisses; showCustomAlertWithCustomCall is the variant that runs caller
            // code on OK.
            TvOk.setOnClickListener(view -> alertDialog.dismiss());

            Window window = alertDialog.getWindow();
            // Full width and content height, centered on the screen.
            window.setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.WRAP_CONTENT));
            window.setGravity(Gravity.CENTER);
            alertDialog.show();
        } catch (Exception e) {
            LOGGER.log(this, e);
            // On any failure, such as a view missing from the layout, the message is still shown
            // as a long toast.
            showLongToast(msg);
        }
    }

    public void showCustomAlertWithCustomCall(String msg, View.OnClickListener mListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);

            View layout = getLayoutInflater().inflate(R.layout.layout_theme_alert, (ViewGroup) findViewById(R.id.lytAlert));

            TextView tv = layout.findViewById(R.id.title);
            // The title is always hidden in this variant, so only the message and OK are shown.
            tv.setVisibility(View.GONE);
            tv = layout.findViewById(R.id.text);
            tv.setText(msg);

            TextView TvOk = layout.findViewById(R.id.ok);

            builder.setCancelable(false);

            builder.setView(layout);
            final AlertDialog alertDialog = builder.create();


            TvOk.setOnClickListener(v -> {
                // The caller's listener runs first and then the dialog closes; mListener must be
                // non-null here, unlike in showCustomNewAlert.
                mListener.onClick(v);
                alertDialog.dismiss();

            });


            Window window = alertDialog.getWindow();
            window.setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.WRAP_CONTENT));
            window.setGravity(Gravity.CENTER);
            alertDialog.show();
        } catch (Exception e) {
            LOGGER.log(this, e);
            showLongToast(msg);
        }
    }

    public void showCustomNewAlert(final Spanned msg, final String description, boolean showTick, final String smallText, final String ctaBtnText, final View.OnClickListener mListener) {
        try {
            final Dialog dialog = new Dialog(this, R.style.CustomDialog);
            // Width is 90% of the screen, truncated to an int: a 1080 px wide screen gives 972 px;
            // the height is the full screen height.
            int mwdt = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            int mhht = getResources().getDisplayMetrics().heightPixels;
            dialog.getWindow().setLayout(mwdt, mhht);
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.custom_alert_dialog_box);

            // Assigns the animation style directly on the window attributes after the content view
            // is set.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            LinearLayout tickBtnNo = dialog.findViewById(R.id.btnNo);
            LinearLayout tickBtnYes = dialog.findViewById(R.id.btnYes);
            TextView tvMsg = dialog.findViewById(R.id.tvChargesDetails);
            TextView tvDesc = dialog.findViewById(R.id.tvHeaderText);
            TextView tvNo = dialog.findViewById(R.id.tvNo);
            TextView tvYes = dialog.findViewById(R.id.tvYes);
            ImageView ivHeaderImage = dialog.findViewById(R.id.ivHeaderImage);
            tvMsg.setText(msg);
            tvDesc.setText(description);
            tvNo.setText(smallText);
            tvYes.setText(ctaBtnText);
            // showTick picks the positive or the negative header image.
            ivHeaderImage.setBackgroundResource(showTick ? R.drawable.ic_positive_image : R.drawable.ic_negative_image);

            // The listener is optional here: Yes dismisses either way, while No only dismisses.
            tickBtnYes.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                dialog.dismiss();
            });
            tickBtnNo.setOnClickListener(v -> dialog.dismiss());


            dialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same steps as showCustomNewAlert; msg is a Spanned, so any styling spans it carries are
     * passed to setText.
     */
    public void showCustomNewAlertHtmlTexting(final Spanned msg, final String description, boolean showTick, final String smallText, final String ctaBtnText, final View.OnClickListener mListener) {
        try {
            final Dialog dialog = new Dialog(this, R.style.CustomDialog);
            int mwdt = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            int mhht = getResources().getDisplayMetrics().heightPixels;
            dialog.getWindow().setLayout(mwdt, mhht);
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.custom_alert_dialog_box);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            LinearLayout tickBtnNo = dialog.findViewById(R.id.btnNo);
            LinearLayout tickBtnYes = dialog.findViewById(R.id.btnYes);
            TextView tvMsg = dialog.findViewById(R.id.tvChargesDetails);
            TextView tvDesc = dialog.findViewById(R.id.tvHeaderText);
            TextView tvNo = dialog.findViewById(R.id.tvNo);
            TextView tvYes = dialog.findViewById(R.id.tvYes);
            ImageView ivHeaderImage = dialog.findViewById(R.id.ivHeaderImage);
            tvMsg.setText(msg);
            tvDesc.setText(description);
            tvNo.setText(smallText);
            tvYes.setText(ctaBtnText);
            ivHeaderImage.setBackgroundResource(showTick ? R.drawable.ic_positive_image : R.drawable.ic_negative_image);

            tickBtnYes.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                dialog.dismiss();
            });
            tickBtnNo.setOnClickListener(v -> dialog.dismiss());


            dialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
    public void showForceUpdateAlert() {
        // Shows the dialog only when the stored FORCE_UPDATE flag is true; getLatestVersion writes
        // that flag from the server response.
        if (Preferences.getBoolean("FORCE_UPDATE")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.here_is_an_update);
            builder.setMessage(R.string.a_new_app_version);

            builder.setPositiveButton(R.string.update, (dialog, which) -> {
                Misc.launchPlayStoreApp(this);
                dialog.dismiss();
            });

            builder.setNegativeButton(R.string.close, (dialog, which) -> {
                // Close ends the whole process with System.exit(0) rather than just this activity;
                // with the dialog not cancelable, the user must either update or leave.
                System.exit(0);
                dialog.dismiss();
            });
            builder.setCancelable(false);

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public void getLatestVersion() {
        // Sends the version request; the callback writes the server's force-update flag to
        // Preferences and then calls showForceUpdateAlert, which reads it back.
        new RequestForceUpdate().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String message) {
                // A null outcome is ignored, which keeps the previously stored flag and shows no
                // dialog; cast or storage failures are logged.
                if (outcome != null) {
                    try {
                        Preferences.update("FORCE_UPDATE", ((ResponseForceUpdate) outcome.get()).getForceUpdate());
                        // Qualified with BaseActivity.this because inside the anonymous callback,
                        // this refers to the IRequestCallback.
                        BaseActivity.this.showForceUpdateAlert();
                    } catch (Exception ex) {
                        LOGGER.log(this, ex);
                    }
                }
            }
        });
    }

    public void finishToHome() {
        // HomeActivity is started only when the launching intent carried FINISH_TO_HOME set to
        // true, and a missing extra counts as false; the slide-in-left animation is applied either
        // way.
        if (getIntent().getBooleanExtra("FINISH_TO_HOME", false))
            HomeActivity.start(this);
        setTransition(R.anim.slide_in_left);
    }

    public void backToHome() {
        HomeActivity.start(this);
    }

    public void setTransition(int enterAnim) {
        // The exit animation defaults to the platform fade_out; overridePendingTransition takes
        // effect only when called right after startActivity or finish.
        overridePendingTransition(enterAnim, android.R.anim.fade_out);
    }

    public void setTransition(int enterAnim, int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Static overloads for callers that hold an Activity that is not a BaseActivity.
     */
    public static void setTransition(Activity activity, int enterAnim) {
        activity.overridePendingTransition(enterAnim, android.R.anim.fade_out);
    }

    public static void setTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public void showToast(String mToast) {
        try {
            // Cancelling the previous toast means rapid calls show only the latest message instead
            // of a queue of them.
            if (toast != null) {
                toast.cancel();
            }

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.layout_theme_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView text = layout.findViewById(R.id.text);
            text.setText(mToast);

            // Built on the application context with the custom view, centered with a 180 px offset
            // on the y axis.
            toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 180);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
        }
    }

    /**
     * Same as showToast(String), but takes a string resource id, which setText resolves.
     */
    public void showToast(int mToast) {
        try {
            if (toast != null) {
                toast.cancel();
            }

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.layout_theme_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView text = layout.findViewById(R.id.text);
            text.setText(mToast);

            toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 180);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
        }
    }

    /**
     * Same as showToast(String) but with LENGTH_LONG; showCustomAlert falls back to this on
     * failure.
     */
    public void showLongToast(String mToast) {
        try {
            if (toast != null) {
                toast.cancel();
            }

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.layout_theme_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView text = layout.findViewById(R.id.text);
            text.setText(mToast);

            toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 180);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception ex) {
            LOGGER.log(this, ex);
        }
    }

    public void showSnackbar(View view, String mMessage) {
        // Long snackbar made from the given view, from which Snackbar finds a parent to show in;
        // it gets a black_alpha_90 background and white text.
        Snackbar mSnackbar = Snackbar.make(view, mMessage, Snackbar.LENGTH_LONG);
        mSnackbar.setActionTextColor(Color.YELLOW);
        View mView = mSnackbar.getView();
        mView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_alpha_90));
        ((TextView) mView.findViewById(com.renvobex.app.R.id.snackbar_text)).setTextColor(Color.WHITE);
        mSnackbar.show();
    }


    public void getCallPermissionAndCall() {
        // Requests CALL_PHONE even when it is already granted; the system then reports the grant
        // straight away, and onRequestPermissionsResult places the call.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE);
    }

    public void getLocationPermissionAndGetLocation() {
        // Requests only when no rationale is due, for example on the first request; when a
        // rationale is due, nothing is asked and no location is fetched.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CALL_PHONE:
                try {
                    // grantResults can be empty when the request is interrupted; a grant leads to
                    // Misc.callRepresentative.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Misc.callRepresentative(this);
                    } else {
                        // On denial with no rationale due, the dialer opens with a fixed number
                        // instead, which needs no permission; when a rationale is due, nothing
                        // further happens.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:+15555550100"));
                            startActivity(callIntent);
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    CUtils.showToast(this, "Something went wrong, Try Again");
                }
                break;
            case PERMISSION_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The returned Location is discarded here; what matters is that getLocation
                    // saves the locality.
                    getLocation();
                }
                break;
        }
    }

    public Location getLocation() {
        Location location = null;
        // Without the fine-location grant, nothing is requested and null is returned.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
                boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (isNetworkEnabled) {
                    // Registers this activity for network updates at most every 15 minutes (900000
                    // ms) or 10 m of movement, then reads the cached fix, which can be null.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 900000L, 10.0F, this);
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                // Fall back to GPS when the network provider gave no location
                if (isGPSEnabled && location == null) {
                    // GPS is registered only when the network path left location null, so when
                    // both providers are enabled and the network had a cached fix, only network
                    // updates are requested.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 900000L, 10.0F, this);
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            } catch (Exception ex) {
                LOGGER.log(this, ex);
            }
            // Only a non-null fix is saved; the value returned to the caller may still be null.
            if (location != null) {
                saveLocation(location);
            }
        }
        return location;
    }

    public void saveLocation(Location mLocation) {
        // Runs on a plain thread because Geocoder.getFromLocation blocks on network I/O and must
        // stay off the main thread.
        new Thread(() -> {
            try {
                double latitude = mLocation.getLatitude();
                double longitude = mLocation.getLongitude();
                Geocoder mGeocoder = new Geocoder(this, Locale.getDefault());
                // Asks for at most one address; an empty list leaves USER_LOCATION unchanged.
                List<Address> addresses = mGeocoder.getFromLocation(latitude, longitude, 1);
                if (!addresses.isEmpty()) {
                    // Stores the address's locality, which Geocoder may leave null for some
                    // addresses.
                    Preferences.update("USER_LOCATION", addresses.get(0).getLocality());
                }
            } catch (Exception ex) {
                // Geocoder failures, such as no network, are logged and the stored value is kept.
                LOGGER.log(this, ex);
            }
        }).start();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        // no need to implement
    }

    @Override
    public void onProviderEnabled(String s) {
        // no need to implement
    }

    @Override
    public void onProviderDisabled(String s) {
        // no need to implement
    }

}
