/*
 * Declares typed handles for the views of the chat layout, one bindable string messageText, and
 * static entry points that either inflate fragment_parent_chat or wrap a view already inflated
 * from it. A concrete subclass supplies setMessageText and uses the stored text to decide whether
 * the send button can be used. Callers get an instance from inflate or bind, then pass in the text
 * as it changes. Every view field is final and is set once in the constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class FragmentParentChatBinding extends ViewDataBinding {
  /**
   * In FragmentParentChatBindingImpl, this button's enabled state and icon follow mMessageText.
   */
  @NonNull
  public final ImageButton buttonGroupChatSend;

  @NonNull
  public final ImageButton buttonGroupChatUpload;

  /**
   * This class does not copy the text of this field into mMessageText; that value only comes from
   * setMessageText.
   */
  @NonNull
  public final EditText edittextGroupChatMessage;

  @NonNull
  public final LinearLayout layoutGroupChatChatbox;

  @NonNull
  public final LinearLayout layoutGroupChatCurrentEvent;

  @NonNull
  public final RelativeLayout layoutGroupChatRoot;

  @NonNull
  public final LinearLayout lytFooter;

  @NonNull
  public final RelativeLayout lytOpenBooking;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RelativeLayout lytPricing;

  @NonNull
  public final LinearLayout lytTotalType;

  @NonNull
  public final RecyclerView rvChats;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textGroupChatCurrentEvent;

  @NonNull
  public final LinearLayout tvChannelFrozen;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHyperLink;

  @NonNull
  public final TextView tvPerHour;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * May be null; FragmentParentChatBindingImpl treats null the same as an empty string.
   */
  @Bindable
  protected String mMessageText;

  /**
   * The views arrive in exactly this parameter order. Many parameters share the types LinearLayout
   * and TextView, so a swapped argument would compile but wire the wrong view.
   */
  protected FragmentParentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonGroupChatSend, ImageButton buttonGroupChatUpload,
      EditText edittextGroupChatMessage, LinearLayout layoutGroupChatChatbox,
      LinearLayout layoutGroupChatCurrentEvent, RelativeLayout layoutGroupChatRoot,
      LinearLayout lytFooter, RelativeLayout lytOpenBooking, LinearLayout lytParent,
      RelativeLayout lytPricing, LinearLayout lytTotalType, RecyclerView rvChats, View separator,
      TextView textGroupChatCurrentEvent, LinearLayout tvChannelFrozen, TextView tvDescription,
      TextView tvHyperLink, TextView tvPerHour, TextView tvStatus, TextView tvTitle,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGroupChatSend = buttonGroupChatSend;
    this.buttonGroupChatUpload = buttonGroupChatUpload;
    this.edittextGroupChatMessage = edittextGroupChatMessage;
    this.layoutGroupChatChatbox = layoutGroupChatChatbox;
    this.layoutGroupChatCurrentEvent = layoutGroupChatCurrentEvent;
    this.layoutGroupChatRoot = layoutGroupChatRoot;
    this.lytFooter = lytFooter;
    this.lytOpenBooking = lytOpenBooking;
    this.lytParent = lytParent;
    this.lytPricing = lytPricing;
    this.lytTotalType = lytTotalType;
    this.rvChats = rvChats;
    this.separator = separator;
    this.textGroupChatCurrentEvent = textGroupChatCurrentEvent;
    this.tvChannelFrozen = tvChannelFrozen;
    this.tvDescription = tvDescription;
    this.tvHyperLink = tvHyperLink;
    this.tvPerHour = tvPerHour;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * In FragmentParentChatBindingImpl this stores the text and schedules a redraw of the send
   * button.
   */
  public abstract void setMessageText(String messageText);

  public String getMessageText() {
    return mMessageText;
  }

  /**
   * Uses the default binding component. With attachToParent true, the root is added to parent;
   * with false, parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentParentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentChatBinding>inflateInternal(inflater, R.layout.fragment_parent_chat, parent, attachToParent, component);
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentParentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParentChatBinding>inflateInternal(inflater, R.layout.fragment_parent_chat, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_parent_chat instead of inflating a new one.
   */
  public static FragmentParentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParentChatBinding)bind(component, view, R.layout.fragment_parent_chat);
  }
}
