/*
 * Exposes the six views with ids in fragment_see_all_services as final fields: a back image, a
 * heading, a search box with its text field and close button, and the services list. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads wrap a tree that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views once through the
 * constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

/**
 * Binding for fragment_see_all_services: one field per view with an id.
 */
public abstract class FragmentSeeAllServicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout elasticSearchBox;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibCloseSearch;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvHeading;

  /**
   * A subclass calls this once after mapping. The views must arrive in this parameter order, and
   * each view's type has to match the element declared in the layout.
   */
  protected FragmentSeeAllServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout elasticSearchBox, EditText etSearch,
      ImageButton ibCloseSearch, RecyclerView rvServices, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.elasticSearchBox = elasticSearchBox;
    this.etSearch = etSearch;
    this.ibCloseSearch = ibCloseSearch;
    this.rvServices = rvServices;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static FragmentSeeAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root gives the tree layout params, and
    // attachToRoot also adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeeAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding, cast to this type.
    return ViewDataBinding.<FragmentSeeAllServicesBinding>inflateInternal(inflater, R.layout.fragment_see_all_services, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeeAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the inflated top view gets no container layout params.
    return ViewDataBinding.<FragmentSeeAllServicesBinding>inflateInternal(inflater, R.layout.fragment_see_all_services, null, false, component);
  }

  public static FragmentSeeAllServicesBinding bind(@NonNull View view) {
    // Uses the default component to bind a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be this layout's root for the lookup and cast to line up.
    return (FragmentSeeAllServicesBinding)bind(component, view, R.layout.fragment_see_all_services);
  }
}
