/*
 * Gives typed access to wallet_message_sheet's ImageView back and TextView tvWalletMessage. The
 * inflate overloads end in inflateInternal with that layout id and the bind overloads in
 * ViewDataBinding.bind; the short forms supply DataBindingUtil's default component.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class WalletMessageSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvWalletMessage;

  /**
   * The two views have different types, so passing them in the wrong order fails to compile.
   */
  protected WalletMessageSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView tvWalletMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.tvWalletMessage = tvWalletMessage;
  }

  @NonNull
  public static WalletMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent resolves layout params; attachToRoot false leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletMessageSheetBinding>inflateInternal(inflater, R.layout.wallet_message_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WalletMessageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletMessageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's XML layout params are ignored.
    return ViewDataBinding.<WalletMessageSheetBinding>inflateInternal(inflater, R.layout.wallet_message_sheet, null, false, component);
  }

  public static WalletMessageSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletMessageSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated wallet_message_sheet; the result is cast to this type.
    return (WalletMessageSheetBinding)bind(component, view, R.layout.wallet_message_sheet);
  }
}
