/*
 * Holds typed view references for layout_photos_section_redesign: a LinearLayout, a RecyclerView
 * and a TextView. The inflate overloads build the tree from that layout id, and the bind overloads
 * wrap an existing tree. All of them end in ViewDataBinding, which hands the found views to a
 * subclass through the protected constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutPhotosSectionRedesignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytPhotos;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvPhotoLimit;

  /**
   * Views arrive in field-name order, and a subclass must pass them in that order;
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected LayoutPhotosSectionRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lytPhotos, RecyclerView rvPhotos, TextView tvPhotoLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytPhotos = lytPhotos;
    this.rvPhotos = rvPhotos;
    this.tvPhotoLimit = tvPhotoLimit;
  }

  /**
   * Default-component overload; root and attachToRoot follow the LayoutInflater rules.
   */
  @NonNull
  public static LayoutPhotosSectionRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPhotosSectionRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotosSectionRedesignBinding>inflateInternal(inflater, R.layout.layout_photos_section_redesign, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no parent layout params and the caller
   * must add it to a container.
   */
  @NonNull
  public static LayoutPhotosSectionRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPhotosSectionRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotosSectionRedesignBinding>inflateInternal(inflater, R.layout.layout_photos_section_redesign, null, false, component);
  }

  public static LayoutPhotosSectionRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from layout_photos_section_redesign.
   */
  @Deprecated
  public static LayoutPhotosSectionRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPhotosSectionRedesignBinding)bind(component, view, R.layout.layout_photos_section_redesign);
  }
}
