/*
 * Gives typed access to three TextViews of activity_invite_friend_credit_received and static
 * factories that inflate the layout or wrap a view already inflated from it. Every overload
 * without a component argument looks up DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload passes R.layout.activity_invite_friend_credit_received to the
 * base class, which builds the binding.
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
 * Holds the id'd views of activity_invite_friend_credit_received and has no bindable variables.
 */
public abstract class ActivityInviteFriendCreditReceivedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCheckMyWallet;

  @NonNull
  public final TextView tvrewardReceived;

  /**
   * All three views are TextViews, so the compiler cannot catch arguments passed in the wrong
   * order; ActivityInviteFriendCreditReceivedBindingImpl must supply btnCancel, btnCheckMyWallet,
   * tvrewardReceived in that order.
   */
  protected ActivityInviteFriendCreditReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnCheckMyWallet,
      TextView tvrewardReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCheckMyWallet = btnCheckMyWallet;
    this.tvrewardReceived = tvrewardReceived;
  }

  @NonNull
  public static ActivityInviteFriendCreditReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendCreditReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendCreditReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, if attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivityInviteFriendCreditReceivedBinding>inflateInternal(inflater, R.layout.activity_invite_friend_credit_received, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendCreditReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteFriendCreditReceivedBinding>inflateInternal(inflater, R.layout.activity_invite_friend_credit_received, null, false, component);
  }

  public static ActivityInviteFriendCreditReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendCreditReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast narrows the base class's result to
    // this type.
    return (ActivityInviteFriendCreditReceivedBinding)bind(component, view, R.layout.activity_invite_friend_credit_received);
  }
}
