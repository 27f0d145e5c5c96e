/*
 * Gives fragments shortcut helpers that forward to the host activity: the wait dialog, fragment
 * replace and add, alerts, toasts, snackbars, transitions, the in-app browser and going home. Each
 * forwarding method first checks that an activity is attached, then casts it to BaseActivity, so
 * the host must be a BaseActivity; while detached, the call does nothing. Subclasses also get a
 * launcher for activity results and two helpers that show or hide groups of child views by id.
 */
package com.renvobex.app.fragments;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.activities.InAppBrowserActivity;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.BetterActivityResult;

public class BaseFragment extends Fragment {

    /**
     * Created in the field initializer, so it is registered while the fragment is constructed;
     * BaseLoginFragment uses it to start Google sign-in and receive the result.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    public static Fragment newInstance() {
        return new BaseFragment();
    }

    public void showWaitDialog() {
        // A detached fragment skips the call; the forwarding methods below repeat this guard.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showWaitDialog();
        }
    }

    public void openURL(String url) {
        if (getActivity() != null) {
            InAppBrowserActivity.start(getActivity(), url);
        }
    }

    /**
     * Reports false when detached instead of asking an activity.
     */
    public boolean isWaitDialogVisible() {
        if (getActivity() != null)
            return ((BaseActivity) getActivity()).isShowing();
        else
            return false;
    }

    public void hideWaitDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideWaitDialog();
        }
    }

    public void replaceFragment(Fragment fragment) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).replaceFragment(fragment);
        }
    }

    public void forceReplaceFragment(Fragment fragment) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).forceReplaceFragment(fragment);
        }
    }

    public void forceReplaceFragment(Fragment fragment, boolean addToBackStack) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).forceReplaceFragment(fragment, addToBackStack);
        }
    }


    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).replaceFragment(fragment, addToBackStack);
        }
    }

    public void replaceFragment(Fragment fragment, View view, String tag) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).replaceFragment(fragment, view, tag);
        }
    }

    public void addFragment(Fragment fragment) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).addFragment(fragment);
        }
    }

    public void forceAddFragment(Fragment fragment) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).forceAddFragment(fragment);
        }
    }

    public void showAlert(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showAlert(message);
        }
    }

    public void showAlert(String title, String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showAlert(title, message);
        }
    }

    /**
     * Each id must exist under the given view, since findViewById returns null otherwise and
     * setVisibility would then throw; no activity check is made because only the passed view is
     * used.
     */
    public void show(View view, int[] integers) {
        for (int i = 0; i < integers.length; i++) {
            view.findViewById(integers[i]).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    public void hide(View view, int[] integers) {
        for (int i = 0; i < integers.length; i++) {
            view.findViewById(integers[i]).setVisibility(View.GONE);
        }
    }

    public void setTransition(int type) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTransition(type);
        }
    }

    public void setTransition(int i, int j) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTransition(i, j);
        }
    }

    public void showToast(String mesg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(mesg);
        }
    }

    public void showToast(int mesgId) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(mesgId);
        }
    }

    public void showLongToast(String mesg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLongToast(mesg);
        }
    }

    public void showSnackbar(View view, String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showSnackbar(view, message);
        }
    }

    /**
     * Unlike the other helpers, this still acts when detached, passing the application context to
     * CUtils.backToHome.
     */
    public void backToHome() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).backToHome();
        } else {
            CUtils.backToHome(AppContext.getContext());
        }
    }

}
