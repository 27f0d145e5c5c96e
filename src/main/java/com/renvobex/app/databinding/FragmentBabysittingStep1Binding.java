/*
 * Gives typed access to nine views of fragment_babysitting_step1: an AboutServiceView, a
 * tvViewPricing text view, five RecyclerViews, a LinearLayout lytDays and a description field. The
 * five lists are rvBabysitters, rvHours, rvUnderTwoYears, rvFrequency and rvDays. Inflation goes
 * through ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already built
 * from it. The concrete subclass assigns the final public fields through the protected
 * constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.AboutServiceView;

/**
 * Holds the id'd views of fragment_babysitting_step1 and has no bindable variables.
 */
public abstract class FragmentBabysittingStep1Binding extends ViewDataBinding {
  /**
   * aboutService is typed as the app view AboutServiceView. The subclass's cast succeeds only if
   * the layout declares that class under this id.
   */
  @NonNull
  public final AboutServiceView aboutService;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout lytDays;

  @NonNull
  public final RecyclerView rvBabysitters;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvFrequency;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvUnderTwoYears;

  @NonNull
  public final TextView tvViewPricing;

  /**
   * Five of the nine arguments share the RecyclerView type. Their position, which mirrors the
   * field order, is all that keeps rvDays, rvHours and the other lists apart, and the compiler
   * would not catch a swap.
   */
  protected FragmentBabysittingStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AboutServiceView aboutService, EditText etDescription,
      LinearLayout lytDays, RecyclerView rvBabysitters, RecyclerView rvDays,
      RecyclerView rvFrequency, RecyclerView rvHours, RecyclerView rvUnderTwoYears,
      TextView tvViewPricing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutService = aboutService;
    this.etDescription = etDescription;
    this.lytDays = lytDays;
    this.rvBabysitters = rvBabysitters;
    this.rvDays = rvDays;
    this.rvFrequency = rvFrequency;
    this.rvHours = rvHours;
    this.rvUnderTwoYears = rvUnderTwoYears;
    this.tvViewPricing = tvViewPricing;
  }

  @NonNull
  public static FragmentBabysittingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers without a parent. It resolves the default component and falls through
    // to the deprecated overload, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBabysittingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBabysittingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBabysittingStep1Binding>inflateInternal(inflater, R.layout.fragment_babysitting_step1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBabysittingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBabysittingStep1Binding>inflateInternal(inflater, R.layout.fragment_babysitting_step1, null, false, component);
  }

  public static FragmentBabysittingStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBabysittingStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time. It assumes view came from
    // R.layout.fragment_babysitting_step1.
    return (FragmentBabysittingStep1Binding)bind(component, view, R.layout.fragment_babysitting_step1);
  }
}
