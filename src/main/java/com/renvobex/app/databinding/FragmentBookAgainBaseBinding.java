/*
 * Holds typed references to the views of the fragment_book_again_base layout, so that screen code
 * can reach each widget through a field instead of looking it up by id. Each public final field is
 * set once by the protected constructor from an argument in the same position.
 * FragmentBookAgainBaseBindingImpl finds those views and passes them in, so the parameter order
 * and the field list must stay in step. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that has already been inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.SMHorizontalCalendar;

/**
 * Abstract because it only declares and stores the views, while the subclass does the view lookup
 * and the binding pass; callers still get an instance of this type from inflate and bind.
 */
public abstract class FragmentBookAgainBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyPromo;

  @NonNull
  public final TextView btnBookNow;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final LinearLayout btnForms;

  @NonNull
  public final LinearLayout btnSection;

  @NonNull
  public final ConstraintLayout calendarViewLayout;

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing, so it is kept here
   * only so code can read or move its position.
   */
  @NonNull
  public final Guideline divider1;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCancelPromo;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivEditCancelSmilePTS;

  /**
   * Declared as a TextView despite its iv prefix, so callers must treat it as text, not as an
   * image.
   */
  @NonNull
  public final TextView ivEditCancelWalletCredit;

  @NonNull
  public final ImageView ivEditPaymentMethod;

  @NonNull
  public final ImageView ivPromoTick;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final RelativeLayout layPaymentMethod;

  @NonNull
  public final LinearLayout layRedeemSmilePTS;

  @NonNull
  public final RelativeLayout layRedeemedSmilePTS;

  @NonNull
  public final RelativeLayout layRedeemedWalletPTS;

  @NonNull
  public final LinearLayout laySmilesPoint;

  @NonNull
  public final LinearLayout layUseWalletCreditPTS;

  @NonNull
  public final LinearLayout layoutBookAgain;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView lblAddPromo;

  @NonNull
  public final TextView lblPromoCode;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout lytDays;

  @NonNull
  public final LinearLayout lytDoYouHavePromoCode;

  @NonNull
  public final LinearLayout lytPromo;

  @NonNull
  public final RelativeLayout lytPromoApplied;

  @NonNull
  public final RelativeLayout lytPromoEditor;

  @NonNull
  public final LinearLayout lytSmile;

  @NonNull
  public final ConstraintLayout lytSummary;

  @NonNull
  public final LinearLayout lytWalletCredit;

  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final TextView perVisit;

  @NonNull
  public final ImageView promoArrow;

  @NonNull
  public final LinearLayout promoParent;

  /**
   * None of the four RecyclerView fields gets an adapter or layout manager in this class, so each
   * shows nothing until the screen code attaches them.
   */
  @NonNull
  public final RecyclerView rvBookAgainServiceDetail;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvFrequency;

  @NonNull
  public final RecyclerView rvHourSlots;

  /**
   * The type comes from the app's own views package, so it must match the class named in the
   * layout, or the cast in the subclass fails.
   */
  @NonNull
  public final SMHorizontalCalendar smCalendarView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAvailSmilePTS;

  @NonNull
  public final TextView tvAvailWalletCredit;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBookAgainDescription;

  @NonNull
  public final TextView tvBookAgainHeading;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEarnSmilePoints;

  @NonNull
  public final TextView tvFutureBooking;

  @NonNull
  public final TextView tvHeadTime;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvSelectDays;

  @NonNull
  public final TextView tvSelectMethod;

  @NonNull
  public final TextView tvSelectedPaymentMethod;

  @NonNull
  public final TextView tvSmilesPromoDiscount;

  @NonNull
  public final TextView tvStrikeThroughPrice;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvViewBoldDetails;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final TextView tvWalletCreditDiscount;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its tracking of observable fields;
   * the subclass passes 0. The view arguments must be given in exactly this order, because each
   * one is stored in the field with the same name.
   */
  protected FragmentBookAgainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyPromo, TextView btnBookNow, LinearLayout btnContinue, LinearLayout btnForms,
      LinearLayout btnSection, ConstraintLayout calendarViewLayout, Guideline divider1,
      EditText etPromo, ConstraintLayout headerLayout, AppCompatImageView ivBack,
      ImageView ivCancelPromo, ImageView ivCardType, ImageView ivEditCancelSmilePTS,
      TextView ivEditCancelWalletCredit, ImageView ivEditPaymentMethod, ImageView ivPromoTick,
      ImageView ivUp, RelativeLayout layPaymentMethod, LinearLayout layRedeemSmilePTS,
      RelativeLayout layRedeemedSmilePTS, RelativeLayout layRedeemedWalletPTS,
      LinearLayout laySmilesPoint, LinearLayout layUseWalletCreditPTS, LinearLayout layoutBookAgain,
      RelativeLayout layoutBottom, TextView lblAddPromo, TextView lblPromoCode,
      AppCompatImageView logo, LinearLayout lytDays, LinearLayout lytDoYouHavePromoCode,
      LinearLayout lytPromo, RelativeLayout lytPromoApplied, RelativeLayout lytPromoEditor,
      LinearLayout lytSmile, ConstraintLayout lytSummary, LinearLayout lytWalletCredit,
      ConstraintLayout paymentMethodLayout, TextView perVisit, ImageView promoArrow,
      LinearLayout promoParent, RecyclerView rvBookAgainServiceDetail, RecyclerView rvDays,
      RecyclerView rvFrequency, RecyclerView rvHourSlots, SMHorizontalCalendar smCalendarView,
      ConstraintLayout topLayout, TextView tvAvailSmilePTS, TextView tvAvailWalletCredit,
      TextView tvBack, TextView tvBookAgainDescription, TextView tvBookAgainHeading,
      TextView tvCustomerName, TextView tvEarnSmilePoints, TextView tvFutureBooking,
      TextView tvHeadTime, TextView tvPromoDiscount, TextView tvSelectDays, TextView tvSelectMethod,
      TextView tvSelectedPaymentMethod, TextView tvSmilesPromoDiscount, TextView tvStrikeThroughPrice,
      TextView tvSummary, TextView tvViewBoldDetails, TextView tvViewDetails,
      TextView tvWalletCreditDiscount) {
    // The base constructor must run first, so it receives the component, the root view and the
    // field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyPromo = btnApplyPromo;
    this.btnBookNow = btnBookNow;
    this.btnContinue = btnContinue;
    this.btnForms = btnForms;
    this.btnSection = btnSection;
    this.calendarViewLayout = calendarViewLayout;
    this.divider1 = divider1;
    this.etPromo = etPromo;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivCancelPromo = ivCancelPromo;
    this.ivCardType = ivCardType;
    this.ivEditCancelSmilePTS = ivEditCancelSmilePTS;
    this.ivEditCancelWalletCredit = ivEditCancelWalletCredit;
    this.ivEditPaymentMethod = ivEditPaymentMethod;
    this.ivPromoTick = ivPromoTick;
    this.ivUp = ivUp;
    this.layPaymentMethod = layPaymentMethod;
    this.layRedeemSmilePTS = layRedeemSmilePTS;
    this.layRedeemedSmilePTS = layRedeemedSmilePTS;
    this.layRedeemedWalletPTS = layRedeemedWalletPTS;
    this.laySmilesPoint = laySmilesPoint;
    this.layUseWalletCreditPTS = layUseWalletCreditPTS;
    this.layoutBookAgain = layoutBookAgain;
    this.layoutBottom = layoutBottom;
    this.lblAddPromo = lblAddPromo;
    this.lblPromoCode = lblPromoCode;
    this.logo = logo;
    this.lytDays = lytDays;
    this.lytDoYouHavePromoCode = lytDoYouHavePromoCode;
    this.lytPromo = lytPromo;
    this.lytPromoApplied = lytPromoApplied;
    this.lytPromoEditor = lytPromoEditor;
    this.lytSmile = lytSmile;
    this.lytSummary = lytSummary;
    this.lytWalletCredit = lytWalletCredit;
    this.paymentMethodLayout = paymentMethodLayout;
    this.perVisit = perVisit;
    this.promoArrow = promoArrow;
    this.promoParent = promoParent;
    this.rvBookAgainServiceDetail = rvBookAgainServiceDetail;
    this.rvDays = rvDays;
    this.rvFrequency = rvFrequency;
    this.rvHourSlots = rvHourSlots;
    this.smCalendarView = smCalendarView;
    this.topLayout = topLayout;
    this.tvAvailSmilePTS = tvAvailSmilePTS;
    this.tvAvailWalletCredit = tvAvailWalletCredit;
    this.tvBack = tvBack;
    this.tvBookAgainDescription = tvBookAgainDescription;
    this.tvBookAgainHeading = tvBookAgainHeading;
    this.tvCustomerName = tvCustomerName;
    this.tvEarnSmilePoints = tvEarnSmilePoints;
    this.tvFutureBooking = tvFutureBooking;
    this.tvHeadTime = tvHeadTime;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvSelectDays = tvSelectDays;
    this.tvSelectMethod = tvSelectMethod;
    this.tvSelectedPaymentMethod = tvSelectedPaymentMethod;
    this.tvSmilesPromoDiscount = tvSmilesPromoDiscount;
    this.tvStrikeThroughPrice = tvStrikeThroughPrice;
    this.tvSummary = tvSummary;
    this.tvViewBoldDetails = tvViewBoldDetails;
    this.tvViewDetails = tvViewDetails;
    this.tvWalletCreditDiscount = tvWalletCreditDiscount;
  }

  /**
   * Delegates to the four-argument overload with the default component. When attachToRoot is true
   * and root is not null, the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static FragmentBookAgainBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes the component as a plain Object. inflateInternal inflates
   * R.layout.fragment_book_again_base and returns the binding that data binding creates for that
   * layout, cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentBookAgainBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookAgainBaseBinding>inflateInternal(inflater, R.layout.fragment_book_again_base, root, attachToRoot, component);
  }

  /**
   * For use when there is no parent yet: it passes the default component to the two-argument
   * overload, which inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentBookAgainBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root view, so its
   * layout_* attributes take effect only once the caller adds the view to a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentBookAgainBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookAgainBaseBinding>inflateInternal(inflater, R.layout.fragment_book_again_base, null, false, component);
  }

  /**
   * The view given should be the root of a fragment_book_again_base layout; the call only adds the
   * default component.
   */
  public static FragmentBookAgainBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookAgainBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookAgainBaseBinding)bind(component, view, R.layout.fragment_book_again_base);
  }
}
