/*
 * Declares typed handles for the views of the payment-method layout: cash and card choices, a
 * new-card form, and card summary texts. Static entry points either inflate
 * fragment_payment_method or wrap a view already inflated from it. No bindable variable is
 * declared, so the class acts purely as a typed view lookup, and callers read and write these
 * views directly. Every field is final and is set once from the views a subclass passes in.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

import mostafa.ma.saleh.gmail.com.editcredit.EditCredit;

public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCC;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final CardView cvCash;

  @NonNull
  public final EditText etCVV;

  /**
   * This is the only field whose type comes from outside the Android and AndroidX libraries.
   */
  @NonNull
  public final EditCredit etCardNumber;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final LinearLayout lytNewCC;

  @NonNull
  public final LinearLayout lytQuestion;

  @NonNull
  public final RadioButton rbCC;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView tvCC;

  @NonNull
  public final TextView tvCCDetails;

  @NonNull
  public final TextView tvCCNumber;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDiscountCC;

  @NonNull
  public final TextView tvExpiry;

  /**
   * The views arrive in exactly this parameter order. The three CardView parameters, the three
   * EditText parameters and the seven TextView parameters each share a type, so a swapped argument
   * would compile but wire the wrong view to a field.
   */
  protected FragmentPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCC, CardView cvCard, CardView cvCash, EditText etCVV,
      EditCredit etCardNumber, EditText etExpiry, EditText etName, ImageView ivCardType,
      LinearLayout lytNewCC, LinearLayout lytQuestion, RadioButton rbCC, RadioButton rbCash,
      NestedScrollView scroller, TextView tvCC, TextView tvCCDetails, TextView tvCCNumber,
      TextView tvCardHolder, TextView tvCash, TextView tvDiscountCC, TextView tvExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCC = cvCC;
    this.cvCard = cvCard;
    this.cvCash = cvCash;
    this.etCVV = etCVV;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etName = etName;
    this.ivCardType = ivCardType;
    this.lytNewCC = lytNewCC;
    this.lytQuestion = lytQuestion;
    this.rbCC = rbCC;
    this.rbCash = rbCash;
    this.scroller = scroller;
    this.tvCC = tvCC;
    this.tvCCDetails = tvCCDetails;
    this.tvCCNumber = tvCCNumber;
    this.tvCardHolder = tvCardHolder;
    this.tvCash = tvCash;
    this.tvDiscountCC = tvDiscountCC;
    this.tvExpiry = tvExpiry;
  }

  /**
   * Uses the default binding component. With attachToParent true, the root is added to parent;
   * with false, parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, parent, attachToParent, component);
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_payment_method instead of inflating a new one.
   */
  public static FragmentPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind lookup for this layout id is cast to this type.
    return (FragmentPaymentMethodBinding)bind(component, view, R.layout.fragment_payment_method);
  }
}
