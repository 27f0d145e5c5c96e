/*
 * Gives typed access to the FrameLayout container of activity_cancel_redesign and static factories
 * that get a binding, either by inflating the layout or by wrapping a view already inflated from
 * it. The non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to the base class.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of activity_cancel_redesign and has no bindable variables.
 */
public abstract class ActivityCancelRedesignBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityCancelRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // ActivityCancelRedesignBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityCancelRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancelRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityCancelRedesignBinding>inflateInternal(inflater, R.layout.activity_cancel_redesign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCancelRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelRedesignBinding>inflateInternal(inflater, R.layout.activity_cancel_redesign, null, false, component);
  }

  public static ActivityCancelRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this layout id, and the cast narrows it to this type.
    return (ActivityCancelRedesignBinding)bind(component, view, R.layout.activity_cancel_redesign);
  }
}
