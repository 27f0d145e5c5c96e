/*
 * Holds typed references to the views of the activity_referral layout and offers static factories
 * that either inflate that layout or attach to a view tree that is already inflated. Each factory
 * without a component argument forwards to its sibling with DataBindingUtil's default component.
 * Every path ends in a ViewDataBinding helper keyed by R.layout.activity_referral, which returns
 * the concrete subclass for that layout. The view fields are final and set once by the protected
 * constructor, so a subclass must supply every view when it is built.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class ActivityReferralBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final LinearLayout btnInviteFriends;

  @NonNull
  public final ImageButton home;

  @NonNull
  public final RelativeLayout lytMessage;

  @NonNull
  public final LinearLayout lytReferralBox;

  @NonNull
  public final LinearLayout lytReferralCode;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvReferralAmount;

  @NonNull
  public final TextView tvReferralDiscount;

  /**
   * The subclass builds its argument list by casting slots of an indexed view array, so the
   * parameter order here is a contract. Swapping two parameters of the same type, such as two
   * TextViews, would still compile but would wire the wrong views. _localFieldCount is the number
   * of observable fields the base class tracks for this binding.
   */
  protected ActivityReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, LinearLayout btnInviteFriends, ImageButton home,
      RelativeLayout lytMessage, LinearLayout lytReferralBox, LinearLayout lytReferralCode,
      ContentLoadingProgressBar progressBar, NestedScrollView scrollView, TextView separator,
      TextView summary, TextView title, TextView tvCode, TextView tvCopyCode, TextView tvMessage,
      TextView tvMessageTitle, TextView tvReferralAmount, TextView tvReferralDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnInviteFriends = btnInviteFriends;
    this.home = home;
    this.lytMessage = lytMessage;
    this.lytReferralBox = lytReferralBox;
    this.lytReferralCode = lytReferralCode;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.separator = separator;
    this.summary = summary;
    this.title = title;
    this.tvCode = tvCode;
    this.tvCopyCode = tvCopyCode;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.tvReferralAmount = tvReferralAmount;
    this.tvReferralDiscount = tvReferralDiscount;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated tree. With true,
   * the tree is also added to root.
   */
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_referral and returns the binding for its root
    // view. The explicit type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, root, attachToRoot, component);
  }

  /**
   * This variant has no parent, so the root view's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give the same no-parent inflation as the public single-argument
    // overload.
    return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from activity_referral, because the lookup below is
   * keyed by that layout id.
   */
  public static ActivityReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferralBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast down to this type.
    return (ActivityReferralBinding)bind(component, view, R.layout.activity_referral);
  }
}
