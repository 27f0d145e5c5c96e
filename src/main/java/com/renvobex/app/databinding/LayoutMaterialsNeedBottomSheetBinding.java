/*
 * Gives typed access to the yes and no rows of the materials bottom sheet layout, each a
 * LinearLayout paired with its TextView. Instances come from inflating
 * R.layout.layout_materials_need_bottom_sheet or from attaching to a view already inflated from
 * it. The public overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which alone call into ViewDataBinding. The subclass supplies the four
 * views through the protected constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutMaterialsNeedBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * The four views arrive already cast by the subclass; the field count goes straight to
   * ViewDataBinding.
   */
  protected LayoutMaterialsNeedBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutNo, LinearLayout layoutYes, TextView tvNo,
      TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNo = layoutNo;
    this.layoutYes = layoutYes;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static LayoutMaterialsNeedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMaterialsNeedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params to the inflated views and becomes their parent only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutMaterialsNeedBottomSheetBinding>inflateInternal(inflater, R.layout.layout_materials_need_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMaterialsNeedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMaterialsNeedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view itself.
    return ViewDataBinding.<LayoutMaterialsNeedBottomSheetBinding>inflateInternal(inflater, R.layout.layout_materials_need_bottom_sheet, null, false, component);
  }

  public static LayoutMaterialsNeedBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMaterialsNeedBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for view under this layout's id and narrows it to this type.
    return (LayoutMaterialsNeedBottomSheetBinding)bind(component, view, R.layout.layout_materials_need_bottom_sheet);
  }
}
