/*
 * Binds the fragment_booking_detail_redesign layout to typed fields: one final reference for each
 * view with an id, plus a nested LayoutReviewOurBookingBinding for the included review layout. The
 * class is abstract and holds no binding logic; its constructor only stores views that a subclass
 * has already found and passes up. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal using its layout id, and bind wraps a view that is already
 * inflated. Each overload that takes no component forwards DataBindingUtil's default component to
 * the deprecated overload that takes one.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.PullToRefresh;

/**
 * Subclasses supply the binding logic (dirty tracking, executeBindings) and must give the
 * constructor the views in its declared parameter order.
 */
public abstract class FragmentBookingDetailRedesignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * A Guideline is a layout helper with no visible content, so it is used for positioning rather
   * than for showing data.
   */
  @NonNull
  public final Guideline attachmentGuide;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bookAgainBtn;

  @NonNull
  public final LinearLayout bookAgainButtonLyt;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnContinueText;

  @NonNull
  public final LinearLayout btnForms;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDropArrow;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView jSummaryText;

  /**
   * Not a view but the binding object of an included layout, so its own fields reach the views
   * inside that layout.
   */
  @NonNull
  public final LayoutReviewOurBookingBinding layoutRatingAndBookAgain;

  @NonNull
  public final TextView lblPayable;

  @NonNull
  public final TextView lblPaymentMethod;

  /**
   * Typed as a LinearLayout, which has no setText, so any text for this row goes on its child
   * views.
   */
  @NonNull
  public final LinearLayout lblServiceProvider;

  @NonNull
  public final LinearLayout lytAccept;

  @NonNull
  public final ConstraintLayout lytAttachments;

  @NonNull
  public final LinearLayout lytCallForErrors;

  @NonNull
  public final LinearLayout lytChoosePaymentMethods;

  @NonNull
  public final LinearLayout lytDecline;

  @NonNull
  public final LinearLayout lytModify;

  @NonNull
  public final LinearLayout lytPayment;

  @NonNull
  public final LinearLayout lytQuotesDetails;

  @NonNull
  public final LinearLayout lytReferenceID;

  @NonNull
  public final LinearLayout lytReportModify;

  @NonNull
  public final LinearLayout lytServiceStatus;

  @NonNull
  public final RelativeLayout lytTogglePayable;

  @NonNull
  public final LinearLayout lytTotalQuotePrice;

  @NonNull
  public final LinearLayout newLayoutReceivedStatus;

  @NonNull
  public final LinearLayout quotesParentLayout;

  /**
   * Custom PullToRefresh container, so refresh callbacks are wired through that class's own API
   * rather than a platform widget's.
   */
  @NonNull
  public final PullToRefresh refreshLayout;

  /**
   * The generic name rv gives no hint of its content; it is mapped separately from rvCatalog,
   * rvQuotes and the other lists.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final RecyclerView rvPayable;

  @NonNull
  public final RecyclerView rvPayableQuotes;

  @NonNull
  public final RecyclerView rvQuotes;

  @NonNull
  public final RecyclerView rvQuotesDetails;

  @NonNull
  public final RecyclerView rvWorkers;

  @NonNull
  public final LinearLayout serviceSummary;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvAttachmentFile;

  @NonNull
  public final TextView tvAttachmentHeader;

  @NonNull
  public final TextView tvConfirmOnPickup;

  @NonNull
  public final TextView tvMaids;

  @NonNull
  public final TextView tvMyQuote;

  @NonNull
  public final TextView tvNoQuotesYet;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvQuoteDetails;

  @NonNull
  public final TextView tvQuoteHeader;

  @NonNull
  public final TextView tvQuotePrice;

  @NonNull
  public final TextView tvQuoteTotalPrice;

  @NonNull
  public final TextView tvReferenceID;

  @NonNull
  public final TextView tvServiceProviderName;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewLess;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvWaitingForQuotes;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
   * the subclass here passes 1. Many parameters share a type (over thirty TextViews and
   * LinearLayouts), so an argument passed in the wrong position still compiles and silently puts a
   * view in the wrong field. For example, swapping tvViewLess and tvViewMore in a caller would
   * make code that hides "view more" hide the other label.
   */
  protected FragmentBookingDetailRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBar, Guideline attachmentGuide, ImageView back,
      TextView bookAgainBtn, LinearLayout bookAgainButtonLyt, LinearLayout bottomLayout,
      TextView btnContinueText, LinearLayout btnForms, ImageView ivCardType, ImageView ivChat,
      ImageView ivDropArrow, ImageView ivHeader, TextView jSummaryText,
      LayoutReviewOurBookingBinding layoutRatingAndBookAgain, TextView lblPayable,
      TextView lblPaymentMethod, LinearLayout lblServiceProvider, LinearLayout lytAccept,
      ConstraintLayout lytAttachments, LinearLayout lytCallForErrors,
      LinearLayout lytChoosePaymentMethods, LinearLayout lytDecline, LinearLayout lytModify,
      LinearLayout lytPayment, LinearLayout lytQuotesDetails, LinearLayout lytReferenceID,
      LinearLayout lytReportModify, LinearLayout lytServiceStatus, RelativeLayout lytTogglePayable,
      LinearLayout lytTotalQuotePrice, LinearLayout newLayoutReceivedStatus,
      LinearLayout quotesParentLayout, PullToRefresh refreshLayout, RecyclerView rv,
      RecyclerView rvCatalog, RecyclerView rvPayable, RecyclerView rvPayableQuotes,
      RecyclerView rvQuotes, RecyclerView rvQuotesDetails, RecyclerView rvWorkers,
      LinearLayout serviceSummary, TextView summary, TextView tvAttachmentFile,
      TextView tvAttachmentHeader, TextView tvConfirmOnPickup, TextView tvMaids, TextView tvMyQuote,
      TextView tvNoQuotesYet, TextView tvPaymentAmount, TextView tvPaymentMethod,
      TextView tvQuoteDetails, TextView tvQuoteHeader, TextView tvQuotePrice,
      TextView tvQuoteTotalPrice, TextView tvReferenceID, TextView tvServiceProviderName,
      TextView tvStatusValue, TextView tvTitle, TextView tvViewLess, TextView tvViewMore,
      TextView tvWaitingForQuotes) {
    // Java requires the super call first; it records the component, the root view and the field
    // count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so this constructor is the only place a view can be assigned; later
    // code can change a view's state but not which view a field points to.
    this.actionBar = actionBar;
    this.attachmentGuide = attachmentGuide;
    this.back = back;
    this.bookAgainBtn = bookAgainBtn;
    this.bookAgainButtonLyt = bookAgainButtonLyt;
    this.bottomLayout = bottomLayout;
    this.btnContinueText = btnContinueText;
    this.btnForms = btnForms;
    this.ivCardType = ivCardType;
    this.ivChat = ivChat;
    this.ivDropArrow = ivDropArrow;
    this.ivHeader = ivHeader;
    this.jSummaryText = jSummaryText;
    this.layoutRatingAndBookAgain = layoutRatingAndBookAgain;
    this.lblPayable = lblPayable;
    this.lblPaymentMethod = lblPaymentMethod;
    this.lblServiceProvider = lblServiceProvider;
    this.lytAccept = lytAccept;
    this.lytAttachments = lytAttachments;
    this.lytCallForErrors = lytCallForErrors;
    this.lytChoosePaymentMethods = lytChoosePaymentMethods;
    this.lytDecline = lytDecline;
    this.lytModify = lytModify;
    this.lytPayment = lytPayment;
    this.lytQuotesDetails = lytQuotesDetails;
    this.lytReferenceID = lytReferenceID;
    this.lytReportModify = lytReportModify;
    this.lytServiceStatus = lytServiceStatus;
    this.lytTogglePayable = lytTogglePayable;
    this.lytTotalQuotePrice = lytTotalQuotePrice;
    this.newLayoutReceivedStatus = newLayoutReceivedStatus;
    this.quotesParentLayout = quotesParentLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvCatalog = rvCatalog;
    this.rvPayable = rvPayable;
    this.rvPayableQuotes = rvPayableQuotes;
    this.rvQuotes = rvQuotes;
    this.rvQuotesDetails = rvQuotesDetails;
    this.rvWorkers = rvWorkers;
    this.serviceSummary = serviceSummary;
    this.summary = summary;
    this.tvAttachmentFile = tvAttachmentFile;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvConfirmOnPickup = tvConfirmOnPickup;
    this.tvMaids = tvMaids;
    this.tvMyQuote = tvMyQuote;
    this.tvNoQuotesYet = tvNoQuotesYet;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvQuoteDetails = tvQuoteDetails;
    this.tvQuoteHeader = tvQuoteHeader;
    this.tvQuotePrice = tvQuotePrice;
    this.tvQuoteTotalPrice = tvQuoteTotalPrice;
    this.tvReferenceID = tvReferenceID;
    this.tvServiceProviderName = tvServiceProviderName;
    this.tvStatusValue = tvStatusValue;
    this.tvTitle = tvTitle;
    this.tvViewLess = tvViewLess;
    this.tvViewMore = tvViewMore;
    this.tvWaitingForQuotes = tvWaitingForQuotes;
  }

  /**
   * The usual entry point for a fragment: pass the container and usually false for attachToRoot,
   * letting the fragment manager add the view itself. The container still supplies layout params
   * for the root when it is not null.
   */
  @NonNull
  public static FragmentBookingDetailRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies any app-wide binding component, which may be
    // null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a binding component explicitly; the public non-deprecated overload
   * forwards here.
   */
  @Deprecated
  @NonNull
  public static FragmentBookingDetailRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the new root, typed
    // through the explicit generic argument.
    return ViewDataBinding.<FragmentBookingDetailRedesignBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_redesign, root, attachToRoot, component);
  }

  /**
   * Use when there is no parent; the root view then gets no layout params from a container until
   * it is added to one.
   */
  @NonNull
  public static FragmentBookingDetailRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingDetailRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout_* attributes on the layout's root
    // element have no parent to apply to at inflate time.
    return ViewDataBinding.<FragmentBookingDetailRedesignBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_redesign, null, false, component);
  }

  /**
   * For a view already inflated from this same layout, for example one inflated elsewhere and
   * passed in.
   */
  public static FragmentBookingDetailRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast gives callers the typed
    // fields.
    return (FragmentBookingDetailRedesignBinding)bind(component, view, R.layout.fragment_booking_detail_redesign);
  }
}
