/*
 * Gives typed access to the six named views of the smiles_about layout, which declares no bindable
 * variables, so this binding only exposes views and never pushes data into them. Static inflate
 * overloads build a new tree and bind overloads wrap an existing one, all keyed to the same layout
 * id. The shorter forms supply DataBindingUtil's default component.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class SmilesAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView howItWorksTv;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSmilesIcon;

  /**
   * Neither an adapter nor a layout manager is set for this list in this file; callers attach them
   * after inflation.
   */
  @NonNull
  public final RecyclerView rvSmilesList;

  @NonNull
  public final TextView tvHead2;

  @NonNull
  public final TextView tvHeading;

  protected SmilesAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView howItWorksTv, AppCompatImageView ivClose, AppCompatImageView ivSmilesIcon,
      RecyclerView rvSmilesList, TextView tvHead2, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howItWorksTv = howItWorksTv;
    this.ivClose = ivClose;
    this.ivSmilesIcon = ivSmilesIcon;
    this.rvSmilesList = rvSmilesList;
    this.tvHead2 = tvHead2;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static SmilesAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmilesAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmilesAboutBinding>inflateInternal(inflater, R.layout.smiles_about, root, attachToRoot, component);
  }

  @NonNull
  public static SmilesAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmilesAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree without a parent, so the caller places binding.getRoot() itself.
    return ViewDataBinding.<SmilesAboutBinding>inflateInternal(inflater, R.layout.smiles_about, null, false, component);
  }

  public static SmilesAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmilesAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is of another type.
    return (SmilesAboutBinding)bind(component, view, R.layout.smiles_about);
  }
}
