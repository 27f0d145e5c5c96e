/*
 * Gives typed access to the three views of the phone-number layout: an update button, a
 * mobile-number field and a country-code picker. Every static inflate and bind overload ends in
 * data binding's inflateInternal or bind with R.layout.layout_get_phone_number. The library then
 * creates the concrete subclass, which fills the final fields through the protected constructor.
 * Overloads that take no component argument pass DataBindingUtil.getDefaultComponent() in its
 * place.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.renvobex.app.R;

public abstract class LayoutGetPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final CountryCodePicker phoneCodePicker;

  /**
   * Takes the views the subclass has already found. The fields are final, so these references stay
   * fixed for the life of the binding.
   */
  protected LayoutGetPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpdate, EditText etMobile, CountryCodePicker phoneCodePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.etMobile = etMobile;
    this.phoneCodePicker = phoneCodePicker;
  }

  @NonNull
  public static LayoutGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view. The view is added to root only when
    // attachToRoot is true, and the binding is returned either way.
    return ViewDataBinding.<LayoutGetPhoneNumberBinding>inflateInternal(inflater, R.layout.layout_get_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from the XML root are not applied until the caller adds
    // the view to a parent.
    return ViewDataBinding.<LayoutGetPhoneNumberBinding>inflateInternal(inflater, R.layout.layout_get_phone_number, null, false, component);
  }

  public static LayoutGetPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGetPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout inflated from layout_get_phone_number.
    return (LayoutGetPhoneNumberBinding)bind(component, view, R.layout.layout_get_phone_number);
  }
}
