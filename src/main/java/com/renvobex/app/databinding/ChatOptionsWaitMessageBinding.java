/*
 * Exposes the single message text of the chat_options_wait_message layout as a typed field, with
 * no bindable variables. Each inflate overload funnels into inflateInternal with that layout id,
 * using DataBindingUtil's default component unless one is passed, and the bind overloads wrap an
 * existing view of the layout.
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

import com.renvobex.app.R;

/**
 * Holds the id'd views of chat_options_wait_message and has no bindable variables.
 */
public abstract class ChatOptionsWaitMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * tvMessage is the only view kept; it is stored once and never reassigned.
   */
  protected ChatOptionsWaitMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ChatOptionsWaitMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatOptionsWaitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root straight away; false only borrows root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatOptionsWaitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatOptionsWaitMessageBinding>inflateInternal(inflater, R.layout.chat_options_wait_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatOptionsWaitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the inflated root detached.
    return ViewDataBinding.<ChatOptionsWaitMessageBinding>inflateInternal(inflater, R.layout.chat_options_wait_message, null, false, component);
  }

  public static ChatOptionsWaitMessageBinding bind(@NonNull View view) {
    // Uses the default component, the same one the short inflate picks.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatOptionsWaitMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatOptionsWaitMessageBinding)bind(component, view, R.layout.chat_options_wait_message);
  }
}
