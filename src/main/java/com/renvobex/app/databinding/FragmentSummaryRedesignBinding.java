/*
 * Holds typed references to every view with an id in the fragment_summary_redesign layout, so
 * callers reach each view through a field instead of a lookup by id. The static inflate methods
 * create the view tree from that layout, and the bind methods wrap a view tree that already
 * exists. Both paths go through the data binding library, which builds the concrete subclass and
 * fills all fields through the protected constructor. The fields are final, so a binding keeps the
 * same view objects for its whole lifetime.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.CircleImageView;

/**
 * Abstract, so instances come only from the inflate and bind factories below, which return the
 * concrete subclass whose constructor supplies the views.
 */
public abstract class FragmentSummaryRedesignBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyPromo;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ImageView ivCancelPromo;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivDropArrow;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView ivEditCancelSmilePTS;

  /**
   * Typed as a TextView, unlike the neighbouring iv fields, which are ImageView. The matching view
   * in the layout must be a TextView, or the cast in the subclass constructor throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView ivEditCancelWalletCredit;

  @NonNull
  public final ImageView ivEditPaymentMethod;

  @NonNull
  public final ImageView ivPromoTick;

  @NonNull
  public final ImageView ivStaticImage;

  /**
   * Typed as the app's CircleImageView rather than a plain ImageView, so callers can use that
   * class's own methods without a cast.
   */
  @NonNull
  public final CircleImageView ivToggleWalletInfo;

  @NonNull
  public final LinearLayout layRedeemSmilePTS;

  @NonNull
  public final RelativeLayout layRedeemedSmilePTS;

  @NonNull
  public final RelativeLayout layRedeemedWalletPTS;

  @NonNull
  public final LinearLayout laySkuDetails;

  @NonNull
  public final LinearLayout laySmilesPoint;

  @NonNull
  public final LinearLayout layUseWalletCreditPTS;

  @NonNull
  public final TextView lblAddPromo;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblPayable;

  @NonNull
  public final TextView lblPaymentMethod;

  @NonNull
  public final TextView lblPromoCode;

  /**
   * A LinearLayout, unlike the other lbl fields, which are TextView, so it has no setText.
   */
  @NonNull
  public final LinearLayout lblServiceProvider;

  @NonNull
  public final LinearLayout lytAddress;

  @NonNull
  public final LinearLayout lytChoosePaymentMethods;

  @NonNull
  public final LinearLayout lytPayment;

  @NonNull
  public final LinearLayout lytPromo;

  @NonNull
  public final RelativeLayout lytPromoApplied;

  @NonNull
  public final RelativeLayout lytPromoEditor;

  @NonNull
  public final LinearLayout lytSmile;

  @NonNull
  public final RelativeLayout lytTogglePayable;

  @NonNull
  public final LinearLayout lytWalletCredit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPayable;

  @NonNull
  public final RecyclerView rvSKU;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAvailSmilePTS;

  @NonNull
  public final TextView tvAvailWalletCredit;

  @NonNull
  public final TextView tvAvailWalletCredit2;

  @NonNull
  public final TextView tvConfirmOnPickup;

  @NonNull
  public final TextView tvEarnSmilePoints;

  @NonNull
  public final TextView tvFutureBooking;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvServiceProviderName;

  @NonNull
  public final TextView tvSmilesPromoDiscount;

  @NonNull
  public final TextView tvWalletCreditDiscount;

  @NonNull
  public final SwitchCompat walletCreditSwitch;

  @NonNull
  public final LinearLayout walletDesgin1;

  @NonNull
  public final LinearLayout walletDesgin2;

  /**
   * Arguments are positional and are assigned in exactly this order. The subclass passes them as
   * one long cast list, so adding, removing or reordering a view means changing both lists in
   * step. Otherwise fields get the wrong view, since several parameters share a type, or the cast
   * throws when the types differ.
   */
  protected FragmentSummaryRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyPromo, EditText etPromo, ImageView ivCancelPromo, ImageView ivCardType,
      ImageView ivDropArrow, ImageView ivEditAddress, ImageView ivEditCancelSmilePTS,
      TextView ivEditCancelWalletCredit, ImageView ivEditPaymentMethod, ImageView ivPromoTick,
      ImageView ivStaticImage, CircleImageView ivToggleWalletInfo, LinearLayout layRedeemSmilePTS,
      RelativeLayout layRedeemedSmilePTS, RelativeLayout layRedeemedWalletPTS,
      LinearLayout laySkuDetails, LinearLayout laySmilesPoint, LinearLayout layUseWalletCreditPTS,
      TextView lblAddPromo, TextView lblAddress, TextView lblPayable, TextView lblPaymentMethod,
      TextView lblPromoCode, LinearLayout lblServiceProvider, LinearLayout lytAddress,
      LinearLayout lytChoosePaymentMethods, LinearLayout lytPayment, LinearLayout lytPromo,
      RelativeLayout lytPromoApplied, RelativeLayout lytPromoEditor, LinearLayout lytSmile,
      RelativeLayout lytTogglePayable, LinearLayout lytWalletCredit, RecyclerView rv,
      RecyclerView rvPayable, RecyclerView rvSKU, NestedScrollView scroller, TextView tvAddress,
      TextView tvAvailSmilePTS, TextView tvAvailWalletCredit, TextView tvAvailWalletCredit2,
      TextView tvConfirmOnPickup, TextView tvEarnSmilePoints, TextView tvFutureBooking,
      TextView tvPaymentAmount, TextView tvPaymentMethod, TextView tvPromoDiscount,
      TextView tvServiceProviderName, TextView tvSmilesPromoDiscount, TextView tvWalletCreditDiscount,
      SwitchCompat walletCreditSwitch, LinearLayout walletDesgin1, LinearLayout walletDesgin2) {
    // The subclass passes 0 for _localFieldCount, so the base class reserves no slots for observed
    // fields in this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyPromo = btnApplyPromo;
    this.etPromo = etPromo;
    this.ivCancelPromo = ivCancelPromo;
    this.ivCardType = ivCardType;
    this.ivDropArrow = ivDropArrow;
    this.ivEditAddress = ivEditAddress;
    this.ivEditCancelSmilePTS = ivEditCancelSmilePTS;
    this.ivEditCancelWalletCredit = ivEditCancelWalletCredit;
    this.ivEditPaymentMethod = ivEditPaymentMethod;
    this.ivPromoTick = ivPromoTick;
    this.ivStaticImage = ivStaticImage;
    this.ivToggleWalletInfo = ivToggleWalletInfo;
    this.layRedeemSmilePTS = layRedeemSmilePTS;
    this.layRedeemedSmilePTS = layRedeemedSmilePTS;
    this.layRedeemedWalletPTS = layRedeemedWalletPTS;
    this.laySkuDetails = laySkuDetails;
    this.laySmilesPoint = laySmilesPoint;
    this.layUseWalletCreditPTS = layUseWalletCreditPTS;
    this.lblAddPromo = lblAddPromo;
    this.lblAddress = lblAddress;
    this.lblPayable = lblPayable;
    this.lblPaymentMethod = lblPaymentMethod;
    this.lblPromoCode = lblPromoCode;
    this.lblServiceProvider = lblServiceProvider;
    this.lytAddress = lytAddress;
    this.lytChoosePaymentMethods = lytChoosePaymentMethods;
    this.lytPayment = lytPayment;
    this.lytPromo = lytPromo;
    this.lytPromoApplied = lytPromoApplied;
    this.lytPromoEditor = lytPromoEditor;
    this.lytSmile = lytSmile;
    this.lytTogglePayable = lytTogglePayable;
    this.lytWalletCredit = lytWalletCredit;
    this.rv = rv;
    this.rvPayable = rvPayable;
    this.rvSKU = rvSKU;
    this.scroller = scroller;
    this.tvAddress = tvAddress;
    this.tvAvailSmilePTS = tvAvailSmilePTS;
    this.tvAvailWalletCredit = tvAvailWalletCredit;
    this.tvAvailWalletCredit2 = tvAvailWalletCredit2;
    this.tvConfirmOnPickup = tvConfirmOnPickup;
    this.tvEarnSmilePoints = tvEarnSmilePoints;
    this.tvFutureBooking = tvFutureBooking;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvServiceProviderName = tvServiceProviderName;
    this.tvSmilesPromoDiscount = tvSmilesPromoDiscount;
    this.tvWalletCreditDiscount = tvWalletCreditDiscount;
    this.walletCreditSwitch = walletCreditSwitch;
    this.walletDesgin1 = walletDesgin1;
    this.walletDesgin2 = walletDesgin2;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated view is added to
   * root; with false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static FragmentSummaryRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_summary_redesign through the library and returns the binding
    // built for the new root, typed as this class.
    return ViewDataBinding.<FragmentSummaryRedesignBinding>inflateInternal(inflater, R.layout.fragment_summary_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSummaryRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the result always comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is created detached. The caller must add
    // getRoot() to a hierarchy or set it as content.
    return ViewDataBinding.<FragmentSummaryRedesignBinding>inflateInternal(inflater, R.layout.fragment_summary_redesign, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of creating one; view is expected to be the root of an
   * inflated fragment_summary_redesign layout.
   */
  public static FragmentSummaryRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, so the result is cast down to this class for
    // the caller.
    return (FragmentSummaryRedesignBinding)bind(component, view, R.layout.fragment_summary_redesign);
  }
}
