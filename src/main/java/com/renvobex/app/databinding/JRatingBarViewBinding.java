/*
 * Exposes the single id-bearing view of j_rating_bar_view, a recycler view of stars, as a public
 * final field. The inflate overloads create the layout from its resource, and the bind overloads
 * wrap a view that already holds it. Each overload without a component argument forwards
 * DataBindingUtil's default binding component.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Binding for j_rating_bar_view: one field per view with an id.
 */
public abstract class JRatingBarViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStars;

  /**
   * The base class records the root and component first, then the recycler view reference is
   * stored for the life of the binding.
   */
  protected JRatingBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvStars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStars = rvStars;
  }

  @NonNull
  public static JRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters for the new root.
    return ViewDataBinding.<JRatingBarViewBinding>inflateInternal(inflater, R.layout.j_rating_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static JRatingBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent; the caller adds the root to a hierarchy.
    return ViewDataBinding.<JRatingBarViewBinding>inflateInternal(inflater, R.layout.j_rating_bar_view, null, false, component);
  }

  public static JRatingBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JRatingBarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from j_rating_bar_view.
    return (JRatingBarViewBinding)bind(component, view, R.layout.j_rating_bar_view);
  }
}
