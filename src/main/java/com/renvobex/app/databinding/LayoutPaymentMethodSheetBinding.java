/*
 * Holds typed references to the views of the layout_payment_method_sheet layout so callers can
 * reach them without looking up ids. The static inflate methods build the view tree from that
 * layout and return a binding for it. The bind methods wrap a view tree that already exists. Both
 * paths end in ViewDataBinding, which creates a concrete subclass that fills every field through
 * the protected constructor. The fields are final, so after construction each one points at the
 * same view for the binding's lifetime.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.renvobex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import mostafa.ma.saleh.gmail.com.editcredit.EditCredit;

/**
 * Declares the view fields and the factory methods; a concrete subclass supplies the rebinding
 * logic that ViewDataBinding requires.
 */
public abstract class LayoutPaymentMethodSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnManageBooking;

  @NonNull
  public final TextView btnManageBookingAddCard;

  @NonNull
  public final ProgressBar cardProgress;

  /**
   * Typed as TextInputLayout from the Material components library, so callers get its API without
   * a cast.
   */
  @NonNull
  public final TextInputLayout dropdownAnchor;

  @NonNull
  public final EditText etCVV;

  /**
   * Declared as EditCredit rather than EditText, so callers reach that widget's own methods
   * without a cast.
   */
  @NonNull
  public final EditCredit etCardNumber;

  @NonNull
  public final EditText etExpiryMonth;

  @NonNull
  public final EditText etExpiryYear;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout headingLayout;

  @NonNull
  public final ImageView iDotted;

  @NonNull
  public final ImageView iDottedAddCard;

  @NonNull
  public final CircleImageView ivAddCard;

  @NonNull
  public final ImageView ivBackAddCard;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout layoutAddNewCard;

  @NonNull
  public final RelativeLayout lytAddNewCard;

  @NonNull
  public final RelativeLayout lytCod;

  @NonNull
  public final LinearLayout lytExpiryLayout;

  @NonNull
  public final LinearLayout lytManageBooking;

  @NonNull
  public final LinearLayout lytManageBookingAddCard;

  @NonNull
  public final RelativeLayout lytPayWith;

  /**
   * Holds the RelativeLayout that the subclass passes from slot 0 of its lookup array, which is
   * the root of the layout.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progressAddCard;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView topHeadingAddCard;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final RelativeLayout topViewAddCard;

  @NonNull
  public final TextView tvPaymentMethod;

  /**
   * Receives every view already resolved, in alphabetical order of field name, so a subclass must
   * pass arguments in exactly this order. A swapped pair of same-typed views, such as two
   * TextViews or two of the many RelativeLayouts, would still compile but would point fields at
   * the wrong views.
   */
  protected LayoutPaymentMethodSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnManageBooking, TextView btnManageBookingAddCard, ProgressBar cardProgress,
      TextInputLayout dropdownAnchor, EditText etCVV, EditCredit etCardNumber, EditText etExpiryMonth,
      EditText etExpiryYear, EditText etName, LinearLayout headingLayout, ImageView iDotted,
      ImageView iDottedAddCard, CircleImageView ivAddCard, ImageView ivBackAddCard,
      AppCompatImageView ivCard, ImageView ivClose, ImageView ivSelected, RelativeLayout layoutAddNewCard,
      RelativeLayout lytAddNewCard, RelativeLayout lytCod, LinearLayout lytExpiryLayout,
      LinearLayout lytManageBooking, LinearLayout lytManageBookingAddCard, RelativeLayout lytPayWith,
      RelativeLayout parent, ProgressBar progressAddCard, RecyclerView rvCards,
      TextView topHeadingAddCard, RelativeLayout topView, RelativeLayout topViewAddCard,
      TextView tvPaymentMethod) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // first, as Java requires before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageBooking = btnManageBooking;
    this.btnManageBookingAddCard = btnManageBookingAddCard;
    this.cardProgress = cardProgress;
    this.dropdownAnchor = dropdownAnchor;
    this.etCVV = etCVV;
    this.etCardNumber = etCardNumber;
    this.etExpiryMonth = etExpiryMonth;
    this.etExpiryYear = etExpiryYear;
    this.etName = etName;
    this.headingLayout = headingLayout;
    this.iDotted = iDotted;
    this.iDottedAddCard = iDottedAddCard;
    this.ivAddCard = ivAddCard;
    this.ivBackAddCard = ivBackAddCard;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.ivSelected = ivSelected;
    this.layoutAddNewCard = layoutAddNewCard;
    this.lytAddNewCard = lytAddNewCard;
    this.lytCod = lytCod;
    this.lytExpiryLayout = lytExpiryLayout;
    this.lytManageBooking = lytManageBooking;
    this.lytManageBookingAddCard = lytManageBookingAddCard;
    this.lytPayWith = lytPayWith;
    this.parent = parent;
    this.progressAddCard = progressAddCard;
    this.rvCards = rvCards;
    this.topHeadingAddCard = topHeadingAddCard;
    this.topView = topView;
    this.topViewAddCard = topViewAddCard;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  /**
   * Uses the default component from DataBindingUtil; root and attachToRoot behave as in
   * LayoutInflater.inflate, so a null root yields a view without parent layout params.
   */
  @NonNull
  public static LayoutPaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id and the component straight to inflateInternal, which inflates the
   * layout and returns its binding, typed here by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static LayoutPaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentMethodSheetBinding>inflateInternal(inflater, R.layout.layout_payment_method_sheet, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component and ends in inflateInternal with a null root and
   * attachToRoot false, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static LayoutPaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentMethodSheetBinding>inflateInternal(inflater, R.layout.layout_payment_method_sheet, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static LayoutPaymentMethodSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for the view through ViewDataBinding.bind with this layout id; the cast
   * assumes the view came from layout_payment_method_sheet.
   */
  @Deprecated
  public static LayoutPaymentMethodSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPaymentMethodSheetBinding)bind(component, view, R.layout.layout_payment_method_sheet);
  }
}
