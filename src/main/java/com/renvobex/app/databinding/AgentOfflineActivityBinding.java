/*
 * Gives typed access to two id'd views of the agent_offline_activity layout: an ImageView in back
 * and a FrameLayout in fragmentContainer. The inflate overloads build the layout and the bind
 * overloads wrap one already inflated. Each returns a concrete subclass that sets both final
 * fields in its constructor, and screen code then works on the views through them.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of agent_offline_activity and has no bindable variables.
 */
public abstract class AgentOfflineActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * back comes before fragmentContainer, matching field-name order. Subclasses must pass the views
   * in this order.
   */
  protected AgentOfflineActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static AgentOfflineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root. False only takes root's layout parameters.
   */
  @NonNull
  public static AgentOfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgentOfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgentOfflineActivityBinding>inflateInternal(inflater, R.layout.agent_offline_activity, root, attachToRoot, component);
  }

  /**
   * Deprecated form with no parent: null root, attachToRoot false, and the given component.
   */
  @NonNull
  @Deprecated
  public static AgentOfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AgentOfflineActivityBinding>inflateInternal(inflater, R.layout.agent_offline_activity, null, false, component);
  }

  public static AgentOfflineActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that passes component through to the base class bind.
   */
  @Deprecated
  public static AgentOfflineActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AgentOfflineActivityBinding)bind(component, view, R.layout.agent_offline_activity);
  }
}
