/*
 * Exposes the four views with ids in the fragment_group_channel_list layout as final fields, and
 * offers static factories that produce a binding for them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and the bind overloads wrap a
 * view tree that has already been inflated. The short forms fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them up
 * through the constructor, so the fields are fixed from then on.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvobex.app.R;

/**
 * Holds the id'd views of fragment_group_channel_list and has no bindable variables.
 */
public abstract class FragmentGroupChannelListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoChatFound;

  /**
   * Only a subclass calls this, once it has located the views. The count passed to super is the
   * number of observable fields the binding watches, which is zero for a layout without variables.
   */
  protected FragmentGroupChannelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, RecyclerView rvChatList,
      SwipeRefreshLayout swipeRefresh, TextView tvNoChatFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.rvChatList = rvChatList;
    this.swipeRefresh = swipeRefresh;
    this.tvNoChatFound = tvNoChatFound;
  }

  @NonNull
  public static FragmentGroupChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload below, which inflates with no parent and leaves the
    // result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the inflater give the new tree layout params from that parent. With
    // attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<FragmentGroupChannelListBinding>inflateInternal(inflater, R.layout.fragment_group_channel_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout params from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentGroupChannelListBinding>inflateInternal(inflater, R.layout.fragment_group_channel_list, null, false, component);
  }

  public static FragmentGroupChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout, not one of its children, for the
    // lookup by layout id and this cast to line up.
    return (FragmentGroupChannelListBinding)bind(component, view, R.layout.fragment_group_channel_list);
  }
}
