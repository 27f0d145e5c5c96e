/*
 * Exposes the back and clear icons, the search field and the fragment container of the
 * elastic_search_activity layout as typed fields, with no bindable variables. Every inflate
 * overload ends in inflateInternal with that layout id, the shorter ones adding the default
 * component, and the bind overloads wrap a view already inflated from the layout.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of elastic_search_activity and has no bindable variables.
 */
public abstract class ElasticSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearSearch;

  /**
   * A FrameLayout host; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as EditText, so its text is editable directly through this field.
   */
  @NonNull
  public final EditText searchBar;

  /**
   * Views arrive in name order and are fixed for the binding's life.
   */
  protected ElasticSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView clearSearch, FrameLayout fragmentContainer,
      EditText searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clearSearch = clearSearch;
    this.fragmentContainer = fragmentContainer;
    this.searchBar = searchBar;
  }

  @NonNull
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the root, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElasticSearchActivityBinding>inflateInternal(inflater, R.layout.elastic_search_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ElasticSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ElasticSearchActivityBinding>inflateInternal(inflater, R.layout.elastic_search_activity, null, false, component);
  }

  public static ElasticSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElasticSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding made for R.layout.elastic_search_activity.
    return (ElasticSearchActivityBinding)bind(component, view, R.layout.elastic_search_activity);
  }
}
