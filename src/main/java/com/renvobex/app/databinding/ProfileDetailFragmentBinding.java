/*
 * Gives typed access to the profile_detail_fragment layout: ivClose, a ViewPager2 and a
 * DotsIndicator. Inflate overloads all end in inflateInternal with that layout id and bind
 * overloads in ViewDataBinding.bind, with the short forms adding DataBindingUtil's default
 * component.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvobex.app.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ProfileDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments arrive in field name order, dotsIndicator, ivClose, viewPager; their types all
   * differ, so a misplaced argument fails to compile.
   */
  protected ProfileDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotsIndicator dotsIndicator, ImageView ivClose, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params here; with attachToRoot false, adding the returned
    // root is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileDetailFragmentBinding>inflateInternal(inflater, R.layout.profile_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so root layout params from XML are not applied.
    return ViewDataBinding.<ProfileDetailFragmentBinding>inflateInternal(inflater, R.layout.profile_detail_fragment, null, false, component);
  }

  public static ProfileDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated profile_detail_fragment; the cast assumes the returned
    // binding has this type.
    return (ProfileDetailFragmentBinding)bind(component, view, R.layout.profile_detail_fragment);
  }
}
