/*
 * Exposes the six views with ids in fragment_group_channel_list_redesign, including an action bar
 * and its title text, as final fields; the layout declares no variables. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads attach a binding to a tree that is already inflated. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes them to
 * the constructor, and the fields never change after that.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvobex.app.R;

/**
 * Holds the id'd views of fragment_group_channel_list_redesign; no variables.
 */
public abstract class FragmentGroupChannelListRedesignBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoChatFound;

  /**
   * A subclass calls this after mapping the layout. The views arrive in the parameter order shown,
   * so a subclass must cast each slot to the type at that position. Two of the arguments are
   * TextViews, so mixing up title and tvNoChatFound would still compile.
   */
  protected FragmentGroupChannelListRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, ProgressBar progress, RecyclerView rvChatList,
      SwipeRefreshLayout swipeRefresh, TextView title, TextView tvNoChatFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.progress = progress;
    this.rvChatList = rvChatList;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvNoChatFound = tvNoChatFound;
  }

  @NonNull
  public static FragmentGroupChannelListRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupChannelListRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChannelListRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when non-null, and attachToRoot decides whether the new tree is
    // also added to it.
    return ViewDataBinding.<FragmentGroupChannelListRedesignBinding>inflateInternal(inflater, R.layout.fragment_group_channel_list_redesign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupChannelListRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the tree standalone: no parent, so no layout params from one, and no attachment.
    return ViewDataBinding.<FragmentGroupChannelListRedesignBinding>inflateInternal(inflater, R.layout.fragment_group_channel_list_redesign, null, false, component);
  }

  public static FragmentGroupChannelListRedesignBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChannelListRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view is the root of this layout's tree.
    return (FragmentGroupChannelListRedesignBinding)bind(component, view, R.layout.fragment_group_channel_list_redesign);
  }
}
