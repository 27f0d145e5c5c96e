/*
 * Holds the five id'd views of fragment_ui_date_time_manage: the save TextView, the two ImageViews
 * home and iv, the hour-slot RecyclerView and the project's SMHorizontalCalendar. Static factories
 * either inflate that layout or bind a view already inflated from it. The short factories add the
 * default binding component and forward to deprecated overloads, which go through ViewDataBinding
 * with R.layout.fragment_ui_date_time_manage.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.SMHorizontalCalendar;

/**
 * Binding for fragment_ui_date_time_manage: one field per view with an id.
 */
public abstract class FragmentUiDateTimeManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSaveChanges;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rvHourSlots;

  /**
   * Typed as the app's own calendar class, so the layout must declare that class (or a subclass)
   * for the cast in the generated subclass to succeed.
   */
  @NonNull
  public final SMHorizontalCalendar smCalendarView;

  /**
   * Parameters are in alphabetical order by id. home and iv are adjacent ImageViews, so swapping
   * them in a subclass would compile and bind the wrong view.
   */
  protected FragmentUiDateTimeManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSaveChanges, ImageView home, ImageView iv,
      RecyclerView rvHourSlots, SMHorizontalCalendar smCalendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveChanges = btnSaveChanges;
    this.home = home;
    this.iv = iv;
    this.rvHourSlots = rvHourSlots;
    this.smCalendarView = smCalendarView;
  }

  @NonNull
  public static FragmentUiDateTimeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUiDateTimeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, while the binding still wraps the inflated
    // layout.
    return ViewDataBinding.<FragmentUiDateTimeManageBinding>inflateInternal(inflater, R.layout.fragment_ui_date_time_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUiDateTimeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUiDateTimeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied; the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<FragmentUiDateTimeManageBinding>inflateInternal(inflater, R.layout.fragment_ui_date_time_manage, null, false, component);
  }

  public static FragmentUiDateTimeManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUiDateTimeManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the protected three-argument ViewDataBinding.bind, since the component comes first;
    // the cast assumes the view came from this layout.
    return (FragmentUiDateTimeManageBinding)bind(component, view, R.layout.fragment_ui_date_time_manage);
  }
}
