/*
 * Abstract binding for layout_frequency_bottom_sheet that exposes four views as public final
 * fields set once in the constructor: btnContinue, rvDays, rvFrequency and tvSelectDays. The
 * inflate overloads build a tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an existing view through ViewDataBinding.bind. Both use
 * R.layout.layout_frequency_bottom_sheet. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutFrequencyBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  /**
   * One of two RecyclerViews here. Its position in the constructor, not its type, decides which
   * field a passed view lands in.
   */
  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvFrequency;

  @NonNull
  public final TextView tvSelectDays;

  /**
   * rvDays and rvFrequency share a type, so swapping them in a subclass's call compiles and runs
   * but puts each list in the other's field.
   */
  protected LayoutFrequencyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnContinue, RecyclerView rvDays, RecyclerView rvFrequency,
      TextView tvSelectDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.rvDays = rvDays;
    this.rvFrequency = rvFrequency;
    this.tvSelectDays = tvSelectDays;
  }

  @NonNull
  public static LayoutFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component only. The given parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFrequencyBottomSheetBinding>inflateInternal(inflater, R.layout.layout_frequency_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root comes back detached.
    return ViewDataBinding.<LayoutFrequencyBottomSheetBinding>inflateInternal(inflater, R.layout.layout_frequency_bottom_sheet, null, false, component);
  }

  public static LayoutFrequencyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFrequencyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to produce, and the cast narrows the
    // result to this type.
    return (LayoutFrequencyBottomSheetBinding)bind(component, view, R.layout.layout_frequency_bottom_sheet);
  }
}
