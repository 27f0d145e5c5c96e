/*
 * Holds typed references to the views of the fragment_booking_payment_method layout, plus four
 * bindable variables: a saved credit card, a user, a payment method string and a new-booking flag.
 * It also offers static factories that inflate or bind that layout. The constructor only stores
 * the views it receives; FragmentBookingPaymentMethodBindingImpl finds those views and implements
 * the abstract setters that push variable changes into them. Callers get an instance through
 * inflate or bind, then set variables, and ViewDataBinding schedules the view updates.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.utils.app.USER;

import mostafa.ma.saleh.gmail.com.editcredit.EditCredit;

public abstract class FragmentBookingPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinueText;

  @NonNull
  public final CardView cvCC;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final CardView cvCash;

  @NonNull
  public final EditText etCVV;

  /**
   * Card number entry uses the EditCredit widget from the imported editcredit library, so its
   * field type differs from the plain EditText used for name and CVV.
   */
  @NonNull
  public final EditCredit etCardNumber;

  @NonNull
  public final TextView etExpiry;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView home;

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
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvCC;

  @NonNull
  public final TextView tvCCDetails;

  @NonNull
  public final LinearLayout tvCCLay;

  @NonNull
  public final TextView tvCCNumber;

  @NonNull
  public final LinearLayout tvCODLay;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiscountCC;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvImportantText1;

  @NonNull
  public final TextView tvImportantText2;

  @NonNull
  public final TextView tvRemoveExistingToAddNew;

  /**
   * Saved card shown in the card panel. Null means no card is stored, and the subclass then hides
   * the card views and, when the method is card, shows the new-card form.
   */
  @Bindable
  protected CreditCard mCc;

  @Bindable
  protected USER mUser;

  /**
   * Payment method code. The subclass compares it with "cc" and "cs" to check the card or cash
   * radio button, so any other value, or null, leaves both unchecked.
   */
  @Bindable
  protected String mMethod;

  @Bindable
  protected Boolean mNewbooking;

  /**
   * Receives views already cast by the subclass in this fixed parameter order; swapping two
   * arguments of the same type would compile yet store the wrong view. _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentBookingPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnContinueText, CardView cvCC, CardView cvCard,
      CardView cvCash, EditText etCVV, EditCredit etCardNumber, TextView etExpiry, EditText etName,
      ImageView home, ImageView ivCardType, LinearLayout lytNewCC, LinearLayout lytQuestion,
      RadioButton rbCC, RadioButton rbCash, NestedScrollView scroller, TextView title,
      RelativeLayout topView, TextView tvCC, TextView tvCCDetails, LinearLayout tvCCLay,
      TextView tvCCNumber, LinearLayout tvCODLay, TextView tvCardHolder, TextView tvCash,
      TextView tvDelete, TextView tvDiscountCC, TextView tvExpiry, TextView tvImportantText1,
      TextView tvImportantText2, TextView tvRemoveExistingToAddNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueText = btnContinueText;
    this.cvCC = cvCC;
    this.cvCard = cvCard;
    this.cvCash = cvCash;
    this.etCVV = etCVV;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etName = etName;
    this.home = home;
    this.ivCardType = ivCardType;
    this.lytNewCC = lytNewCC;
    this.lytQuestion = lytQuestion;
    this.rbCC = rbCC;
    this.rbCash = rbCash;
    this.scroller = scroller;
    this.title = title;
    this.topView = topView;
    this.tvCC = tvCC;
    this.tvCCDetails = tvCCDetails;
    this.tvCCLay = tvCCLay;
    this.tvCCNumber = tvCCNumber;
    this.tvCODLay = tvCODLay;
    this.tvCardHolder = tvCardHolder;
    this.tvCash = tvCash;
    this.tvDelete = tvDelete;
    this.tvDiscountCC = tvDiscountCC;
    this.tvExpiry = tvExpiry;
    this.tvImportantText1 = tvImportantText1;
    this.tvImportantText2 = tvImportantText2;
    this.tvRemoveExistingToAddNew = tvRemoveExistingToAddNew;
  }

  /**
   * The subclass stores the card, sets its dirty bit, notifies property 2 and requests a rebind;
   * getCc returns the stored value without touching any view.
   */
  public abstract void setCc(@Nullable CreditCard cc);

  @Nullable
  public CreditCard getCc() {
    return mCc;
  }

  /**
   * In the subclass this setter only stores the value and schedules no rebind, so no view changes
   * until another setter or invalidateAll runs a pass.
   */
  public abstract void setUser(@Nullable USER user);

  @Nullable
  public USER getUser() {
    return mUser;
  }

  public abstract void setMethod(@Nullable String method);

  @Nullable
  public String getMethod() {
    return mMethod;
  }

  /**
   * Like setUser, the subclass version only stores the flag; no dirty bit is set and no rebind is
   * requested.
   */
  public abstract void setNewbooking(@Nullable Boolean newbooking);

  @Nullable
  public Boolean getNewbooking() {
    return mNewbooking;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated view is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBookingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the concrete binding for fragment_booking_payment_method through
   * ViewDataBinding.inflateInternal and hands component to it.
   */
  @NonNull
  @Deprecated
  public static FragmentBookingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_booking_payment_method, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view has no parent until the
   * caller adds it.
   */
  @NonNull
  public static FragmentBookingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_booking_payment_method, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_booking_payment_method, using the default
   * component.
   */
  public static FragmentBookingPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is fragment_booking_payment_method; the layout id is
    // passed so the base class builds the binding for that layout.
    return (FragmentBookingPaymentMethodBinding)bind(component, view, R.layout.fragment_booking_payment_method);
  }
}
