/*
 * Exposes the single LinearLayout lytLookingForSomething from item_looking_for_more and provides
 * static ways to obtain the binding. Inflation goes through inflateInternal with this layout's id.
 * Binding an existing view goes through ViewDataBinding.bind. Overloads that take no component
 * pass the default component along. The field is assigned once by the constructor, from a view the
 * subclass has already found.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_looking_for_more: one field per view with an id.
 */
public abstract class ItemLookingForMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytLookingForSomething;

  protected ItemLookingForMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytLookingForSomething) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytLookingForSomething = lytLookingForSomething;
  }

  @NonNull
  public static ItemLookingForMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLookingForMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLookingForMoreBinding>inflateInternal(inflater, R.layout.item_looking_for_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLookingForMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLookingForMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLookingForMoreBinding>inflateInternal(inflater, R.layout.item_looking_for_more, null, false, component);
  }

  public static ItemLookingForMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLookingForMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped result of the base bind is cast down to this class.
    return (ItemLookingForMoreBinding)bind(component, view, R.layout.item_looking_for_more);
  }
}
