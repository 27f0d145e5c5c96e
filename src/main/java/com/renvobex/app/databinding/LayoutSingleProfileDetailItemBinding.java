/*
 * Holds references to the profile detail item's image, name, designation and experience texts, and
 * its rvOtherSpecs list. It supplies inflate and bind factories for
 * layout_single_profile_detail_item. The factories that take no component argument use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * inflateInternal or ViewDataBinding.bind with this layout id. The RecyclerView is only exposed
 * here; its adapter and items are set elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class LayoutSingleProfileDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RecyclerView rvOtherSpecs;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the five views in field-name order. _localFieldCount tells the base class how many
   * observable fields it should track.
   */
  protected LayoutSingleProfileDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProfile, RecyclerView rvOtherSpecs, TextView tvDesignation,
      TextView tvExperience, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.rvOtherSpecs = rvOtherSpecs;
    this.tvDesignation = tvDesignation;
    this.tvExperience = tvExperience;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutSingleProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; the parent and attach flag are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. If attachToRoot is false, the parent only
    // contributes layout params.
    return ViewDataBinding.<LayoutSingleProfileDetailItemBinding>inflateInternal(inflater, R.layout.layout_single_profile_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSingleProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached, so the caller is responsible for adding
    // binding.getRoot() to a container.
    return ViewDataBinding.<LayoutSingleProfileDetailItemBinding>inflateInternal(inflater, R.layout.layout_single_profile_detail_item, null, false, component);
  }

  public static LayoutSingleProfileDetailItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleProfileDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of layout_single_profile_detail_item, so that the binding
    // returned can be cast to this type.
    return (LayoutSingleProfileDetailItemBinding)bind(component, view, R.layout.layout_single_profile_detail_item);
  }
}
