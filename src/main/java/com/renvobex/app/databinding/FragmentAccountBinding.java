/*
 * Gives typed access to four views of the account screen layout: a RecyclerView rvProfile and text
 * views for name, email and app version. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_account. bind wraps a view already
 * inflated from that layout. Both paths return an instance of a concrete subclass, which fills the
 * final public fields once through the protected constructor.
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

/**
 * Holds the id'd views of fragment_account and has no bindable variables.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProfile;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Receives views already found in the inflated tree. _localFieldCount sizes the superclass's
   * table of observed fields, and the subclass passes 0 because nothing is observed.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProfile, TextView tvAppVersion, TextView tvEmail,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProfile = rvProfile;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up the default binding component and passes it to the deprecated component overload.
    // That overload inflates with a null parent and attachToRoot false, so the returned root view
    // is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.fragment_account, because the binding is
    // looked up by that layout id.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
