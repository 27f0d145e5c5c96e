/*
 * Gives typed access to four id'd views of the booking_detail_status_layout layout: an ImageView
 * (ivStatus), a plain View (line) and two TextViews (tvDescription, tvStatus). The inflate
 * overloads build the layout, and the three-argument one lets a caller supply a parent. The bind
 * overloads wrap a view already inflated. Each returns a concrete subclass that sets the final
 * fields once; no data is bound here, so callers set text and images through the fields.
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

import com.renvobex.app.R;

/**
 * Holds the id'd views of booking_detail_status_layout and has no bindable variables.
 */
public abstract class BookingDetailStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  /**
   * Plain View type: only View methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  /**
   * The two TextViews come last, after ivStatus and line, in field-name order. Swapping them
   * compiles but wires the wrong view.
   */
  protected BookingDetailStatusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatus, View line, TextView tvDescription,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.line = line;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static BookingDetailStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root lends layout parameters. attachToRoot true also adds the view to it; false leaves adding
   * it to the caller.
   */
  @NonNull
  public static BookingDetailStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingDetailStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingDetailStatusLayoutBinding>inflateInternal(inflater, R.layout.booking_detail_status_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookingDetailStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookingDetailStatusLayoutBinding>inflateInternal(inflater, R.layout.booking_detail_status_layout, null, false, component);
  }

  public static BookingDetailStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingDetailStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookingDetailStatusLayoutBinding)bind(component, view, R.layout.booking_detail_status_layout);
  }
}
