/*
 * Holds typed references to the views of the fragment_booking_select_address layout: an action
 * bar, an address list, a loading indicator and several text views. It also offers static
 * factories that inflate or bind that layout. The layout declares no bindable variables, so the
 * class only exposes views; FragmentBookingSelectAddressBindingImpl finds them and passes them to
 * the constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class FragmentBookingSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView btnContinueText;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvImportantNote;

  /**
   * Views arrive from the subclass in this fixed order. _localFieldCount is forwarded to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentBookingSelectAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, TextView btnContinueText,
      AppCompatImageView home, ContentLoadingProgressBar progress, RecyclerView rvAddress,
      TextView title, TextView tvAdd, TextView tvDescription, TextView tvImportantNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnContinueText = btnContinueText;
    this.home = home;
    this.progress = progress;
    this.rvAddress = rvAddress;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvDescription = tvDescription;
    this.tvImportantNote = tvImportantNote;
  }

  /**
   * Uses the default component. With attachToRoot true the view is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentBookingSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the concrete binding for fragment_booking_select_address through
    // ViewDataBinding.inflateInternal, passing component along.
    return ViewDataBinding.<FragmentBookingSelectAddressBinding>inflateInternal(inflater, R.layout.fragment_booking_select_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent until the caller
   * adds it.
   */
  @NonNull
  public static FragmentBookingSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingSelectAddressBinding>inflateInternal(inflater, R.layout.fragment_booking_select_address, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component; the cast in the overload below
   * assumes the view came from fragment_booking_select_address.
   */
  public static FragmentBookingSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingSelectAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBookingSelectAddressBinding)bind(component, view, R.layout.fragment_booking_select_address);
  }
}
