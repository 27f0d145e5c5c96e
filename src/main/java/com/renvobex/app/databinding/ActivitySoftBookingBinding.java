/*
 * Exposes the views of the activity_soft_booking layout as public final fields. It also provides
 * static factories that inflate that layout or bind an existing view to it. Overloads without a
 * component argument look up DataBindingUtil's default component and forward to the versions that
 * take one, which call inflateInternal or bind with R.layout.activity_soft_booking and cast the
 * result to this type. The constructor only copies its arguments into the fields, so the subclass
 * decides which located view goes into which field.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.views.StepsView;

public abstract class ActivitySoftBookingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final LinearLayout btnBookNow;

  @NonNull
  public final LinearLayout btnGetQuotes;

  @NonNull
  public final LinearLayout btnSection;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView home;

  @NonNull
  public final TextView ibInfo;

  @NonNull
  public final LinearLayout lytPromoAmount;

  @NonNull
  public final LinearLayout lytWalletAmount;

  @NonNull
  public final ContentLoadingProgressBar mainLoader;

  @NonNull
  public final View overlayBottom;

  @NonNull
  public final View overlayTop;

  /**
   * StepsView is the app's own view class from com.renvobex.app.views.
   */
  @NonNull
  public final StepsView statusViewer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvWallet;

  /**
   * Position matters because several parameters share a type, so swapped arguments would still
   * compile. For example, actionBar, bottomView and topView are all RelativeLayout.
   */
  protected ActivitySoftBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, RelativeLayout bottomView, LinearLayout btnBookNow,
      LinearLayout btnGetQuotes, LinearLayout btnSection, FrameLayout fragmentContainer,
      ImageView home, TextView ibInfo, LinearLayout lytPromoAmount, LinearLayout lytWalletAmount,
      ContentLoadingProgressBar mainLoader, View overlayBottom, View overlayTop,
      StepsView statusViewer, TextView title, RelativeLayout topView, TextView tvPromo,
      TextView tvWallet) {
    // _localFieldCount goes to ViewDataBinding unchanged. The fields below are assigned after this
    // call, so they are still null while the parent constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomView = bottomView;
    this.btnBookNow = btnBookNow;
    this.btnGetQuotes = btnGetQuotes;
    this.btnSection = btnSection;
    this.fragmentContainer = fragmentContainer;
    this.home = home;
    this.ibInfo = ibInfo;
    this.lytPromoAmount = lytPromoAmount;
    this.lytWalletAmount = lytWalletAmount;
    this.mainLoader = mainLoader;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
    this.statusViewer = statusViewer;
    this.title = title;
    this.topView = topView;
    this.tvPromo = tvPromo;
    this.tvWallet = tvWallet;
  }

  @NonNull
  public static ActivitySoftBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySoftBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySoftBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that inflateInternal builds for this layout id to this type.
    return (ActivitySoftBookingBinding)inflateInternal(inflater, R.layout.activity_soft_booking, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySoftBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return (ActivitySoftBookingBinding)inflateInternal(inflater, R.layout.activity_soft_booking, null, false, component);
  }

  public static ActivitySoftBookingBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoftBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySoftBookingBinding)bind(component, view, R.layout.activity_soft_booking);
  }
}
