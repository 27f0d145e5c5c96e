/*
 * Gives typed access to the thirteen id'd views of fragment_wallet_2point0 and holds two bindable
 * variables, a double and a String. Their setters are left to the generated subclass, which marks
 * them dirty and schedules a rebind. The getters only return the stored fields, so a new value is
 * visible here at once, while the views change only after the next binding pass. The static
 * factories add the default component where none is given and route through ViewDataBinding with
 * R.layout.fragment_wallet_2point0.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Binding for fragment_wallet_2point0: the balance header, the gift card editor and banner, and
 * the active and used credit lists. selectedTab ("active" or "used") picks which list and tab are
 * shown; amount holds the exact wallet balance.
 */
public abstract class FragmentWallet2point0Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplyGift;

  @NonNull
  public final EditText etGiftCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layGiftCardNumber;

  @NonNull
  public final LinearLayout lytGiftCardBanner;

  /**
   * The subclass sets its visibility from selectedTab on any pass where the tab bit or the
   * invalidateAll bit is set, overriding a visibility set directly from code.
   */
  @NonNull
  public final RecyclerView rvCreditsActive;

  @NonNull
  public final RecyclerView rvCreditsUsed;

  /**
   * The binding pass sets its background and text colour from selectedTab, as it does for tabUsed.
   */
  @NonNull
  public final TextView tabActive;

  @NonNull
  public final TextView tabUsed;

  @NonNull
  public final TextView tvAedPrice;

  @NonNull
  public final TextView tvGiftCard;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stays 0.0 until setAmount runs; as a primitive it is never null.
   */
  @Bindable
  protected double mAmount;

  /**
   * Null until set; a null value matches neither tab, so both lists are hidden and both tabs look
   * unselected.
   */
  @Bindable
  protected String mSelectedTab;

  /**
   * Parameters are in alphabetical order by id. Six TextViews sit next to each other (tabActive,
   * tabUsed, tvAedPrice, tvGiftCard, tvHeader, tvMessage), so a swap in the subclass would compile
   * and bind the wrong view.
   */
  protected FragmentWallet2point0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApplyGift, EditText etGiftCard, ImageView ivBack, LinearLayout layGiftCardNumber,
      LinearLayout lytGiftCardBanner, RecyclerView rvCreditsActive, RecyclerView rvCreditsUsed,
      TextView tabActive, TextView tabUsed, TextView tvAedPrice, TextView tvGiftCard,
      TextView tvHeader, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyGift = btnApplyGift;
    this.etGiftCard = etGiftCard;
    this.ivBack = ivBack;
    this.layGiftCardNumber = layGiftCardNumber;
    this.lytGiftCardBanner = lytGiftCardBanner;
    this.rvCreditsActive = rvCreditsActive;
    this.rvCreditsUsed = rvCreditsUsed;
    this.tabActive = tabActive;
    this.tabUsed = tabUsed;
    this.tvAedPrice = tvAedPrice;
    this.tvGiftCard = tvGiftCard;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }

  /**
   * The subclass implements it by storing the value, raising dirty bit 0x1 and notifying property
   * id 1.
   */
  public abstract void setAmount(double amount);

  public double getAmount() {
    return mAmount;
  }

  /**
   * The subclass compares with equals against the exact strings active and used, so the match is
   * case-sensitive.
   */
  public abstract void setSelectedTab(@Nullable String selectedTab);

  @Nullable
  public String getSelectedTab() {
    return mSelectedTab;
  }

  @NonNull
  public static FragmentWallet2point0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallet2point0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, while the binding still wraps the inflated
    // layout.
    return ViewDataBinding.<FragmentWallet2point0Binding>inflateInternal(inflater, R.layout.fragment_wallet_2point0, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallet2point0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallet2point0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are dropped and the caller must attach
    // the root itself.
    return ViewDataBinding.<FragmentWallet2point0Binding>inflateInternal(inflater, R.layout.fragment_wallet_2point0, null, false, component);
  }

  public static FragmentWallet2point0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallet2point0Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the protected three-argument ViewDataBinding.bind because the component comes first.
    return (FragmentWallet2point0Binding)bind(component, view, R.layout.fragment_wallet_2point0);
  }
}
