/*
 * Gives typed, non-null references to the six views with ids in the select-address layout, plus
 * the static entry points that create a binding or attach one to a view. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its
 * component-taking twin. That twin passes the fixed layout resource to ViewDataBinding, which
 * picks the concrete subclass. The subclass constructor then fills these final fields once.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Binding for fragment_select_address: one field per view with an id.
 */
public abstract class FragmentSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from subclasses. The view arguments arrive already cast from the mapped view array
   * and never change afterwards. _localFieldCount goes to the parent for observable-field
   * tracking.
   */
  protected FragmentSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView btnDone, TextView noInternet, ProgressBar progressBar,
      RecyclerView rvAddress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnDone = btnDone;
    this.noInternet = noInternet;
    this.progressBar = progressBar;
    this.rvAddress = rvAddress;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectAddressBinding>inflateInternal(inflater, R.layout.fragment_select_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectAddressBinding>inflateInternal(inflater, R.layout.fragment_select_address, null, false, component);
  }

  public static FragmentSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_select_address.
    return (FragmentSelectAddressBinding)bind(component, view, R.layout.fragment_select_address);
  }
}
