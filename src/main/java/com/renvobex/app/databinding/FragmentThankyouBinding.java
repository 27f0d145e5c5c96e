/*
 * Holds typed references to the views with ids in the fragment_thankyou layout. They are filled
 * once through the protected constructor and then fixed as final fields. The inflate methods
 * create that layout and return its binding, while the bind methods attach a binding to a view
 * tree already inflated from it. Both use the library's default component unless one is passed in.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Abstract; the concrete binding that the library builds for fragment_thankyou supplies the views
 * through the constructor.
 */
public abstract class FragmentThankyouBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBookAnotherService;

  /**
   * Typed as a TextView, while the other btn fields are LinearLayout. Code that handles all btn
   * views alike must therefore use the common View type.
   */
  @NonNull
  public final TextView btnMakeAnotherBooking;

  @NonNull
  public final LinearLayout btnViewBooking;

  @NonNull
  public final ImageView iDotted;

  @NonNull
  public final ImageView ivDotted2;

  @NonNull
  public final ImageView ivOpenIndicator;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout lyt;

  @NonNull
  public final LinearLayout lytMakeAnotherBooking;

  @NonNull
  public final LinearLayout lytWhatsNext;

  @NonNull
  public final RecyclerView rvOtherServices;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvWhatsNext;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final ConstraintLayout statusInSteps;

  @NonNull
  public final TextView tvDeclineDisclaimer;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvThankyouMessage;

  @NonNull
  public final TextView tvViewBookings;

  @NonNull
  public final TextView tvWhatsNext;

  @NonNull
  public final TextView tvYouAreSet;

  /**
   * Parameters are positional and are assigned in this order. Several share a type, so a swapped
   * argument still compiles but puts a view in the wrong field.
   */
  protected FragmentThankyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBookAnotherService, TextView btnMakeAnotherBooking,
      LinearLayout btnViewBooking, ImageView iDotted, ImageView ivDotted2, ImageView ivOpenIndicator,
      AppCompatImageView logo, LinearLayout lyt, LinearLayout lytMakeAnotherBooking,
      LinearLayout lytWhatsNext, RecyclerView rvOtherServices, RecyclerView rvStatus,
      RecyclerView rvWhatsNext, NestedScrollView scroller, ConstraintLayout statusInSteps,
      TextView tvDeclineDisclaimer, TextView tvResponse, TextView tvThankyouMessage,
      TextView tvViewBookings, TextView tvWhatsNext, TextView tvYouAreSet) {
    // _localFieldCount sets how many observed-field slots the base class reserves for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookAnotherService = btnBookAnotherService;
    this.btnMakeAnotherBooking = btnMakeAnotherBooking;
    this.btnViewBooking = btnViewBooking;
    this.iDotted = iDotted;
    this.ivDotted2 = ivDotted2;
    this.ivOpenIndicator = ivOpenIndicator;
    this.logo = logo;
    this.lyt = lyt;
    this.lytMakeAnotherBooking = lytMakeAnotherBooking;
    this.lytWhatsNext = lytWhatsNext;
    this.rvOtherServices = rvOtherServices;
    this.rvStatus = rvStatus;
    this.rvWhatsNext = rvWhatsNext;
    this.scroller = scroller;
    this.statusInSteps = statusInSteps;
    this.tvDeclineDisclaimer = tvDeclineDisclaimer;
    this.tvResponse = tvResponse;
    this.tvThankyouMessage = tvThankyouMessage;
    this.tvViewBookings = tvViewBookings;
    this.tvWhatsNext = tvWhatsNext;
    this.tvYouAreSet = tvYouAreSet;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_thankyou through the library and returns the binding built for
    // its root, typed as this class.
    return ViewDataBinding.<FragmentThankyouBinding>inflateInternal(inflater, R.layout.fragment_thankyou, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<FragmentThankyouBinding>inflateInternal(inflater, R.layout.fragment_thankyou, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated fragment_thankyou layout; the default component
   * is used.
   */
  public static FragmentThankyouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThankyouBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast down to this class.
    return (FragmentThankyouBinding)bind(component, view, R.layout.fragment_thankyou);
  }
}
