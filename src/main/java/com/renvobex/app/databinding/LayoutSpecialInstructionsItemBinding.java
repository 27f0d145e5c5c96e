/*
 * Declares the special instructions item layout's EditText as a public final field. It also offers
 * static factories that inflate the layout or bind a view that is already inflated. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding with this layout's resource id.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class LayoutSpecialInstructionsItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDescription;

  /**
   * The subclass supplies the EditText from slot 1 of its bindings array.
   */
  protected LayoutSpecialInstructionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
  }

  @NonNull
  public static LayoutSpecialInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpecialInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSpecialInstructionsItemBinding>inflateInternal(inflater, R.layout.layout_special_instructions_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpecialInstructionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpecialInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches; the caller must add the returned root.
    return ViewDataBinding.<LayoutSpecialInstructionsItemBinding>inflateInternal(inflater, R.layout.layout_special_instructions_item, null, false, component);
  }

  public static LayoutSpecialInstructionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpecialInstructionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutSpecialInstructionsItemBinding)bind(component, view, R.layout.layout_special_instructions_item);
  }
}
