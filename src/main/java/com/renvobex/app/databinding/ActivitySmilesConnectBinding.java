/*
 * Declares public, non-null references to the views of the activity_smiles_connect layout. It also
 * provides static factories that either inflate that layout or bind a view that is already
 * inflated. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the versions that take one, which pass the layout id to inflateInternal or bind.
 * Every field is final and is set once, in the constructor, from views a subclass has already
 * located.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.renvobex.app.R;

public abstract class ActivitySmilesConnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final AppCompatImageView ivOval;

  @NonNull
  public final AppCompatImageView ivSmSmile;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final CountryCodePicker phoneCodePicker;

  @NonNull
  public final TextView tvCode0;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView whatSmile;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are
   * assigned in the order received, so the subclass must pass each view in its matching position.
   */
  protected ActivitySmilesConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, TextView btnVerify, View divider, EditText etCode,
      EditText etMobile, AppCompatImageView ivOval, AppCompatImageView ivSmSmile,
      LinearLayout layoutVerifyCode, CountryCodePicker phoneCodePicker, TextView tvCode0,
      TextView tvCode1, TextView tvCode2, TextView tvCode3, TextView tvCode4, TextView tvResend,
      TextView tvSkip, TextView tvTimer, TextView whatSmile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnVerify = btnVerify;
    this.divider = divider;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.ivOval = ivOval;
    this.ivSmSmile = ivSmSmile;
    this.layoutVerifyCode = layoutVerifyCode;
    this.phoneCodePicker = phoneCodePicker;
    this.tvCode0 = tvCode0;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvResend = tvResend;
    this.tvSkip = tvSkip;
    this.tvTimer = tvTimer;
    this.whatSmile = whatSmile;
  }

  @NonNull
  public static ActivitySmilesConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmilesConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null, in which case
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmilesConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding built for R.layout.activity_smiles_connect is of this
    // type.
    return (ActivitySmilesConnectBinding)inflateInternal(inflater, R.layout.activity_smiles_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySmilesConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySmilesConnectBinding)inflateInternal(inflater, R.layout.activity_smiles_connect, null, false, component);
  }

  public static ActivitySmilesConnectBinding bind(@NonNull View view) {
    // Does not inflate anything; it attaches a binding to a view that must already hold this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmilesConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmilesConnectBinding)bind(component, view, R.layout.activity_smiles_connect);
  }
}
