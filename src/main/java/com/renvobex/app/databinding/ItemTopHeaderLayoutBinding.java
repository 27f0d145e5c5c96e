/*
 * Exposes the eleven id-bearing views of item_top_header_layout as public final fields: three
 * linear layouts, two recycler views, a shimmer layout, four text views and a ViewPager2. The
 * inflate overloads create the layout from its resource, and the bind overloads wrap a view that
 * already holds it. Each overload without a component argument forwards DataBindingUtil's default
 * component. The constructor only stores the references that the concrete subclass cast out of the
 * mapped view tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.renvobex.app.R;

/**
 * Binding for item_top_header_layout: one field per view with an id.
 */
public abstract class ItemTopHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout elasticSearchBox;

  @NonNull
  public final LinearLayout lytWelcomeBox;

  @NonNull
  public final RecyclerView rvDot;

  @NonNull
  public final RecyclerView rvServicesCategory;

  /**
   * ShimmerFrameLayout comes from a library outside androidx, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  /**
   * The layout id is smiles_layout; the field uses its camel-case form, as tvSmilePoints and
   * tvSmilePointsShimmer do for their underscore ids.
   */
  @NonNull
  public final LinearLayout smilesLayout;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSmilePoints;

  @NonNull
  public final TextView tvSmilePointsShimmer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. A caller
   * passing views by position must therefore match this list exactly, or two views of the same
   * type could be silently swapped.
   */
  protected ItemTopHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout elasticSearchBox, LinearLayout lytWelcomeBox, RecyclerView rvDot,
      RecyclerView rvServicesCategory, ShimmerFrameLayout shimmerEffect, LinearLayout smilesLayout,
      TextView tvHello, TextView tvSeeAll, TextView tvSmilePoints, TextView tvSmilePointsShimmer,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elasticSearchBox = elasticSearchBox;
    this.lytWelcomeBox = lytWelcomeBox;
    this.rvDot = rvDot;
    this.rvServicesCategory = rvServicesCategory;
    this.shimmerEffect = shimmerEffect;
    this.smilesLayout = smilesLayout;
    this.tvHello = tvHello;
    this.tvSeeAll = tvSeeAll;
    this.tvSmilePoints = tvSmilePoints;
    this.tvSmilePointsShimmer = tvSmilePointsShimmer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemTopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_top_header_layout and casts the result. attachToRoot picks between adding the
    // root to the parent and only taking layout parameters from it.
    return ViewDataBinding.<ItemTopHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_top_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the header with no parent; the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<ItemTopHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_top_header_layout, null, false, component);
  }

  public static ItemTopHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view holds item_top_header_layout content.
    return (ItemTopHeaderLayoutBinding)bind(component, view, R.layout.item_top_header_layout);
  }
}
