/*
 * Exposes the card image and four texts of the credit_card_unselectable layout as typed fields,
 * with no bindable variables. All inflate overloads reach inflateInternal with that layout id,
 * taking the default component when none is passed, and the bind overloads wrap an existing view
 * of the layout. Fields are set once in the constructor and never reassigned.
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

/**
 * Holds the id'd views of credit_card_unselectable and has no bindable variables.
 */
public abstract class CreditCardUnselectableBinding extends ViewDataBinding {
  /**
   * The card image view; nothing here sets its drawable.
   */
  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvLast4Characters;

  /**
   * Parameters run in name order, which is the order a subclass must follow when passing its
   * slots.
   */
  protected CreditCardUnselectableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCard, TextView tvCardType, TextView tvDelete,
      TextView tvExpiry, TextView tvLast4Characters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.tvCardType = tvCardType;
    this.tvDelete = tvDelete;
    this.tvExpiry = tvExpiry;
    this.tvLast4Characters = tvLast4Characters;
  }

  @NonNull
  public static CreditCardUnselectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditCardUnselectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params; attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardUnselectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreditCardUnselectableBinding>inflateInternal(inflater, R.layout.credit_card_unselectable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreditCardUnselectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreditCardUnselectableBinding>inflateInternal(inflater, R.layout.credit_card_unselectable, null, false, component);
  }

  public static CreditCardUnselectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardUnselectableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding made for R.layout.credit_card_unselectable.
    return (CreditCardUnselectableBinding)bind(component, view, R.layout.credit_card_unselectable);
  }
}
