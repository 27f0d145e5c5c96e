/*
 * Holds typed view references for layout_price_summary_sheet: a TextView, a LinearLayout, a
 * ConstraintLayout named parent and two RecyclerViews. The inflate overloads build the tree from
 * that layout, and the bind overloads wrap a tree that already exists. ViewDataBinding then
 * constructs the subclass, which passes the views in through the protected constructor and fixes
 * them in final fields.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutPriceSummarySheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView jSummaryText;

  @NonNull
  public final LinearLayout lytSkuList;

  /**
   * Typed as ConstraintLayout here, unlike the RelativeLayout parent field in the payment sheet
   * binding, so code that uses both must treat each binding's parent with its own type.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvSKUList;

  @NonNull
  public final RecyclerView rvSummaryBreakdown;

  /**
   * Arguments come in field-name order. rvSKUList and rvSummaryBreakdown share a type, so swapping
   * them would compile and quietly cross the two lists.
   */
  protected LayoutPriceSummarySheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView jSummaryText, LinearLayout lytSkuList, ConstraintLayout parent,
      RecyclerView rvSKUList, RecyclerView rvSummaryBreakdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jSummaryText = jSummaryText;
    this.lytSkuList = lytSkuList;
    this.parent = parent;
    this.rvSKUList = rvSKUList;
    this.rvSummaryBreakdown = rvSummaryBreakdown;
  }

  @NonNull
  public static LayoutPriceSummarySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPriceSummarySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPriceSummarySheetBinding>inflateInternal(inflater, R.layout.layout_price_summary_sheet, root, attachToRoot, component);
  }

  /**
   * Builds the sheet with no parent and attachToRoot false, so the caller decides where the root
   * view goes.
   */
  @NonNull
  public static LayoutPriceSummarySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPriceSummarySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPriceSummarySheetBinding>inflateInternal(inflater, R.layout.layout_price_summary_sheet, null, false, component);
  }

  public static LayoutPriceSummarySheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view from layout_price_summary_sheet; the cast assumes the view was
   * inflated from that layout.
   */
  @Deprecated
  public static LayoutPriceSummarySheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPriceSummarySheetBinding)bind(component, view, R.layout.layout_price_summary_sheet);
  }
}
