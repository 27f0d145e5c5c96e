/*
 * Gives code typed, final handles to ten views of the home cleaning layout, along with the static
 * entry points that create such a binding. The inflate overloads inflate
 * fragment_home_cleaning_redesign through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a view of that layout that is already inflated. Each short overload only adds DataBindingUtil's
 * default component and delegates to its deprecated counterpart. The protected constructor
 * receives the views from FragmentHomeCleaningRedesignBindingImpl and stores them once, so each
 * field keeps pointing at the same view for the binding's lifetime.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.AboutServiceView;

public abstract class FragmentHomeCleaningRedesignBinding extends ViewDataBinding {
  @NonNull
  public final AboutServiceView aboutService;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final View focusView;

  @NonNull
  public final LinearLayout lytDays;

  @NonNull
  public final RecyclerView rvCleaners;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvFrequency;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final NestedScrollView scroller;

  protected FragmentHomeCleaningRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AboutServiceView aboutService, EditText etDescription, View focusView,
      LinearLayout lytDays, RecyclerView rvCleaners, RecyclerView rvDays, RecyclerView rvFrequency,
      RecyclerView rvHours, RecyclerView rvMaterials, NestedScrollView scroller) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentHomeCleaningRedesignBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutService = aboutService;
    this.etDescription = etDescription;
    this.focusView = focusView;
    this.lytDays = lytDays;
    this.rvCleaners = rvCleaners;
    this.rvDays = rvDays;
    this.rvFrequency = rvFrequency;
    this.rvHours = rvHours;
    this.rvMaterials = rvMaterials;
    this.scroller = scroller;
  }

  @NonNull
  public static FragmentHomeCleaningRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent; when it is false, parent
    // only supplies layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCleaningRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id chosen here decides which concrete binding inflateInternal builds and returns.
    return ViewDataBinding.<FragmentHomeCleaningRedesignBinding>inflateInternal(inflater, R.layout.fragment_home_cleaning_redesign, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeCleaningRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCleaningRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentHomeCleaningRedesignBinding>inflateInternal(inflater, R.layout.fragment_home_cleaning_redesign, null, false, component);
  }

  public static FragmentHomeCleaningRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCleaningRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by the given layout id, so the cast holds only when
    // view is the root of fragment_home_cleaning_redesign.
    return (FragmentHomeCleaningRedesignBinding)bind(component, view, R.layout.fragment_home_cleaning_redesign);
  }
}
