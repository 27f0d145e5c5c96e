/*
 * Declares typed, final handles to eleven views of the home layout, plus one bindable amount value
 * that the views react to. mAmount holds the amount and getAmount reads it back. Writing it is
 * left to FragmentHomeRedesignBindingImpl, whose setAmount stores the value, marks the binding
 * dirty and asks for a rebind. The inflate overloads inflate fragment_home_redesign through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each short overload adds DataBindingUtil's default component and delegates to its deprecated
 * counterpart.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class FragmentHomeRedesignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout layWalletCredit;

  @NonNull
  public final ConstraintLayout openWallet;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvAedAmount;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvLanguage;

  @Bindable
  protected double mAmount;

  protected FragmentHomeRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivGift, LinearLayout layChat, LinearLayout layCity,
      LinearLayout layWalletCredit, ConstraintLayout openWallet, RecyclerView rvServices,
      RelativeLayout topBar, TextView tvAedAmount, TextView tvCredit, TextView tvCurrentCity,
      TextView tvLanguage) {
    // _localFieldCount counts observed fields in the subclass; FragmentHomeRedesignBindingImpl
    // passes 0, since amount is a plain double.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.layChat = layChat;
    this.layCity = layCity;
    this.layWalletCredit = layWalletCredit;
    this.openWallet = openWallet;
    this.rvServices = rvServices;
    this.topBar = topBar;
    this.tvAedAmount = tvAedAmount;
    this.tvCredit = tvCredit;
    this.tvCurrentCity = tvCurrentCity;
    this.tvLanguage = tvLanguage;
  }

  /**
   * Implementations must write mAmount, because getAmount reads that field directly and
   * executeBindings reads it for the icon and colors.
   */
  public abstract void setAmount(double amount);

  public double getAmount() {
    // Returns the last value given to setAmount, or 0.0 if it has never been called.
    return mAmount;
  }

  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRedesignBinding>inflateInternal(inflater, R.layout.fragment_home_redesign, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentHomeRedesignBinding>inflateInternal(inflater, R.layout.fragment_home_redesign, null, false, component);
  }

  public static FragmentHomeRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so the cast holds only for a root view of
    // fragment_home_redesign.
    return (FragmentHomeRedesignBinding)bind(component, view, R.layout.fragment_home_redesign);
  }
}
