package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for fragment_submit_offline_message. No view in the layout has an id, so only the root
 * is reachable.
 */
public abstract class FragmentSubmitOfflineMessageBinding extends ViewDataBinding {
  protected FragmentSubmitOfflineMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitOfflineMessageBinding>inflateInternal(inflater, R.layout.fragment_submit_offline_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubmitOfflineMessageBinding>inflateInternal(inflater, R.layout.fragment_submit_offline_message, null, false, component);
  }

  public static FragmentSubmitOfflineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitOfflineMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSubmitOfflineMessageBinding)bind(component, view, R.layout.fragment_submit_offline_message);
  }
}
