/*
 * Exposes the three button TextViews of fragment_reschedule_complete and declares two bindable
 * strings, heading and message. The getters read the protected fields directly, while the setters
 * are abstract, so a subclass decides how a new value marks the binding dirty and reaches the
 * screen. The static inflate and bind overloads produce a binding for this layout id, and the
 * forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of fragment_reschedule_complete.
 */
public abstract class FragmentRescheduleCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBackToHome;

  @NonNull
  public final TextView btnMakeAnotherBooking;

  @NonNull
  public final TextView btnViewBooking;

  /**
   * Only the subclass's setHeading should write this field. Assigning it directly skips the dirty
   * flag, so the screen would not update.
   */
  @Bindable
  protected String mHeading;

  @Bindable
  protected String mMessage;

  /**
   * The three buttons come in as separate TextView parameters of the same type, so the subclass
   * must pass them in exactly this order.
   */
  protected FragmentRescheduleCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBackToHome, TextView btnMakeAnotherBooking,
      TextView btnViewBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToHome = btnBackToHome;
    this.btnMakeAnotherBooking = btnMakeAnotherBooking;
    this.btnViewBooking = btnViewBooking;
  }

  /**
   * Implementations store the value, flag it dirty and ask for a rebind. Null is allowed and
   * reaches the text view as is.
   */
  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    // Returns the last value set, or null before any setHeading call.
    return mHeading;
  }

  /**
   * Follows the same contract as setHeading, for the message text.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static FragmentRescheduleCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRescheduleCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduleCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when non-null, and attachToRoot decides whether the inflated
    // tree is also added to it.
    return ViewDataBinding.<FragmentRescheduleCompleteBinding>inflateInternal(inflater, R.layout.fragment_reschedule_complete, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduleCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree unattached.
    return ViewDataBinding.<FragmentRescheduleCompleteBinding>inflateInternal(inflater, R.layout.fragment_reschedule_complete, null, false, component);
  }

  public static FragmentRescheduleCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRescheduleCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root for the lookup and cast to agree.
    return (FragmentRescheduleCompleteBinding)bind(component, view, R.layout.fragment_reschedule_complete);
  }
}
