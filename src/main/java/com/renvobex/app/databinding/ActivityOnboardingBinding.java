/*
 * Gives typed access to the three id'd views of the activity_onboarding layout: a ViewPager2, a
 * DotsIndicator and a TextView. The inflate overloads build the layout and the bind overloads wrap
 * a view that is already inflated. Both return a concrete subclass whose constructor fills the
 * final fields, and callers then read the views straight from them.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvobex.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the id'd views of activity_onboarding and has no bindable variables.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields by it. The
   * view arguments arrive in field-name order, not layout order.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotsIndicator dotsIndicator, TextView tvNext, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new view
   * is also added to it.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  /**
   * Reads the views out of an existing view tree instead of inflating a new one.
   */
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
