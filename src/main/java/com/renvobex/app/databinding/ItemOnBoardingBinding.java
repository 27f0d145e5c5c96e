/*
 * Exposes the two images of item_on_boarding and a bindable OnBoardData value, with static
 * factories to inflate or bind the layout. A value is set through setData, which the subclass
 * implements to store it and schedule a pass that copies its text into the layout. getData returns
 * whatever was last stored. The factory overloads end in inflateInternal or ViewDataBinding.bind
 * with this layout's id, and supply the default component where none is given.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.adapters.redesign.OnBoardData;

/**
 * Binding for item_on_boarding, one onboarding page. data gives the page's title and text; the
 * images are set by the adapter.
 */
public abstract class ItemOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo1;

  @Bindable
  protected OnBoardData mData;

  protected ItemOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageView logo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.logo1 = logo1;
  }

  public abstract void setData(@Nullable OnBoardData data);

  @Nullable
  public OnBoardData getData() {
    // Returns null until setData has been called, or after null has been set.
    return mData;
  }

  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnBoardingBinding>inflateInternal(inflater, R.layout.item_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnBoardingBinding>inflateInternal(inflater, R.layout.item_on_boarding, null, false, component);
  }

  public static ItemOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnBoardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped bind result is cast to this class.
    return (ItemOnBoardingBinding)bind(component, view, R.layout.item_on_boarding);
  }
}
