/*
 * Abstract binding for the service category item, exposing its CardView, category image, and
 * discount and title text views as final fields. The inflate overloads inflate
 * R.layout.item_service_category_layout through ViewDataBinding.inflateInternal and return the
 * binding made for it, while bind wraps a view already inflated from that layout. Overloads that
 * leave out the component use DataBindingUtil's default component. Those without a parent inflate
 * unattached.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_service_category_layout: one field per view with an id.
 */
public abstract class ItemServiceCategoryLayoutBinding extends ViewDataBinding {
  /**
   * ItemServiceCategoryLayoutBindingImpl fills this field from slot 0, so it holds the layout's
   * root view.
   */
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView ivCtgry;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the found views in this order, and each is stored once.
   */
  protected ItemServiceCategoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvParent, ImageView ivCtgry, TextView tvDiscount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivCtgry = ivCtgry;
    this.tvDiscount = tvDiscount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemServiceCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, and either way the binding for
    // the inflated layout is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceCategoryLayoutBinding>inflateInternal(inflater, R.layout.item_service_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemServiceCategoryLayoutBinding>inflateInternal(inflater, R.layout.item_service_category_layout, null, false, component);
  }

  /**
   * The cast expects the view's binding to be of this type.
   */
  public static ItemServiceCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceCategoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemServiceCategoryLayoutBinding)bind(component, view, R.layout.item_service_category_layout);
  }
}
