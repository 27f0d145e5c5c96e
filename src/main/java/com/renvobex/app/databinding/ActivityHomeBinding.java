/*
 * Exposes typed references to the home screen's bottom tab row, its five tab containers, the
 * unread-message label and the non-swipeable pager, plus one bindable int, selected, that the
 * concrete binding turns into tab highlighting. The inflate and bind entry points hand
 * construction to ViewDataBinding for activity_home, and setSelected is the only way to change
 * what the tabs show.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.views.NonSwipeableViewPager;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytTabs;

  @NonNull
  public final LinearLayout tabAccount;

  @NonNull
  public final LinearLayout tabBookings;

  @NonNull
  public final LinearLayout tabChat;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabSupport;

  @NonNull
  public final TextView tvUnreadMessages;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  @Bindable
  protected int mSelected;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytTabs, LinearLayout tabAccount, LinearLayout tabBookings,
      LinearLayout tabChat, LinearLayout tabHome, LinearLayout tabSupport,
      TextView tvUnreadMessages, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytTabs = lytTabs;
    this.tabAccount = tabAccount;
    this.tabBookings = tabBookings;
    this.tabChat = tabChat;
    this.tabHome = tabHome;
    this.tabSupport = tabSupport;
    this.tvUnreadMessages = tvUnreadMessages;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding stores the value, marks itself dirty and schedules a rebind; this class
   * only declares the contract.
   */
  public abstract void setSelected(int selected);

  public int getSelected() {
    // Returns the last value passed to setSelected, even if the views have not yet been rebound to
    // show it.
    return mSelected;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, as the one-argument form does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from activity_home; the cast depends on that
    // layout id.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
