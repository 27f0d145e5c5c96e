/*
 * Gives typed access to the five id-carrying views of the item_credit_cards_layout layout: two
 * images, a container and two text views. The inflate overloads and both bind overloads send
 * R.layout.item_credit_cards_layout to ViewDataBinding. When the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used. A subclass looks the views up and passes them to
 * the protected constructor, which assigns each once to its final field.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_credit_cards_layout: one field per view with an id.
 */
public abstract class ItemCreditCardsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tvCardEnding;

  @NonNull
  public final TextView tvCardExpired;

  /**
   * The parameters are in alphabetical field order (imageView, ivSelected, parentLayout,
   * tvCardEnding, tvCardExpired). A subclass casting its views must follow that order, not the
   * layout's.
   */
  protected ItemCreditCardsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivSelected, LinearLayout parentLayout, TextView tvCardEnding,
      TextView tvCardExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivSelected = ivSelected;
    this.parentLayout = parentLayout;
    this.tvCardEnding = tvCardEnding;
    this.tvCardExpired = tvCardExpired;
  }

  @NonNull
  public static ItemCreditCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated card is added to root. Otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded unchanged and may be null.
    return ViewDataBinding.<ItemCreditCardsLayoutBinding>inflateInternal(inflater, R.layout.item_credit_cards_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditCardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree that the caller must add itself.
    return ViewDataBinding.<ItemCreditCardsLayoutBinding>inflateInternal(inflater, R.layout.item_credit_cards_layout, null, false, component);
  }

  public static ItemCreditCardsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditCardsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of an item_credit_cards_layout tree.
    return (ItemCreditCardsLayoutBinding)bind(component, view, R.layout.item_credit_cards_layout);
  }
}
