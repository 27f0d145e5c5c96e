/*
 * Exposes three TextViews, btnUnderstand, tvCallAmbulance and tvTerms, from the
 * no_emergency_use_alert layout. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and return the concrete binding. The bind methods attach to a
 * view that was already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts, so every path reaches the
 * same call.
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

import com.renvobex.app.R;

public abstract class NoEmergencyUseAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUnderstand;

  @NonNull
  public final TextView tvCallAmbulance;

  @NonNull
  public final TextView tvTerms;

  /**
   * Parameters arrive in field-name order (btnUnderstand, tvCallAmbulance, tvTerms), and a
   * subclass must pass each found view in that position.
   */
  protected NoEmergencyUseAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUnderstand, TextView tvCallAmbulance, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnderstand = btnUnderstand;
    this.tvCallAmbulance = tvCallAmbulance;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static NoEmergencyUseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only contributes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoEmergencyUseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoEmergencyUseAlertBinding>inflateInternal(inflater, R.layout.no_emergency_use_alert, root, attachToRoot, component);
  }

  @NonNull
  public static NoEmergencyUseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoEmergencyUseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach return a detached root that the caller places itself.
    return ViewDataBinding.<NoEmergencyUseAlertBinding>inflateInternal(inflater, R.layout.no_emergency_use_alert, null, false, component);
  }

  public static NoEmergencyUseAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoEmergencyUseAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding tied to view for no_emergency_use_alert, then casts the
    // ViewDataBinding result to this type.
    return (NoEmergencyUseAlertBinding)bind(component, view, R.layout.no_emergency_use_alert);
  }
}
