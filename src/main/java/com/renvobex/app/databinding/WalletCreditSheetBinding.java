/*
 * Gives typed access to the seven id'd views of wallet_credit_sheet, among them an EditText, a
 * SeekBar, a SwitchCompat and a LinearLayout besides TextViews. Inflate overloads all reach
 * inflateInternal with that layout id and bind overloads reach ViewDataBinding.bind; the short
 * forms just add DataBindingUtil's default component.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class WalletCreditSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final EditText etActivePoints;

  @NonNull
  public final SwitchCompat futureSwitch;

  /**
   * Held as its own LinearLayout, separate from the root view, which is reached through getRoot.
   */
  @NonNull
  public final LinearLayout lytUseForFuture;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAmountWithSmiles;

  @NonNull
  public final TextView tvAvailablePts;

  /**
   * Arguments come in field name order; btnContinue, tvAmountWithSmiles and tvAvailablePts are all
   * TextViews, so those three could be swapped without a compile error and must match the
   * subclass's casts.
   */
  protected WalletCreditSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, EditText etActivePoints, SwitchCompat futureSwitch,
      LinearLayout lytUseForFuture, SeekBar seekBar, TextView tvAmountWithSmiles,
      TextView tvAvailablePts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etActivePoints = etActivePoints;
    this.futureSwitch = futureSwitch;
    this.lytUseForFuture = lytUseForFuture;
    this.seekBar = seekBar;
    this.tvAmountWithSmiles = tvAmountWithSmiles;
    this.tvAvailablePts = tvAvailablePts;
  }

  @NonNull
  public static WalletCreditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false: the parent only resolves the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletCreditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletCreditSheetBinding>inflateInternal(inflater, R.layout.wallet_credit_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WalletCreditSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletCreditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the root's XML layout params are not applied.
    return ViewDataBinding.<WalletCreditSheetBinding>inflateInternal(inflater, R.layout.wallet_credit_sheet, null, false, component);
  }

  public static WalletCreditSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletCreditSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from wallet_credit_sheet; the cast assumes the returned binding is of
    // this type.
    return (WalletCreditSheetBinding)bind(component, view, R.layout.wallet_credit_sheet);
  }
}
