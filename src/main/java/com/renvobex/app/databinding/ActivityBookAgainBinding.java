/*
 * Typed handle on the activity_book_again layout. Its inflate and bind methods produce an instance
 * whose final fields point at the fragmentContainer, lytPromoAmount and tvPromo views. Each
 * overload without a component argument forwards to the deprecated one that takes it, passing
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_book_again. The class is abstract, so the concrete instance comes from the
 * data binding library's mapping for that layout.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Holds the id'd views of activity_book_again and has no bindable variables.
 */
public abstract class ActivityBookAgainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout lytPromoAmount;

  @NonNull
  public final TextView tvPromo;

  /**
   * Protected on an abstract class, so a subclass passes in the views already found in the layout.
   * The fields are final and cannot be replaced after binding.
   */
  protected ActivityBookAgainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, LinearLayout lytPromoAmount,
      TextView tvPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.lytPromoAmount = lytPromoAmount;
    this.tvPromo = tvPromo;
  }

  @NonNull
  public static ActivityBookAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: when attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityBookAgainBinding>inflateInternal(inflater, R.layout.activity_book_again, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBookAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back detached and the caller has to
    // add it, as with setContentView.
    return ViewDataBinding.<ActivityBookAgainBinding>inflateInternal(inflater, R.layout.activity_book_again, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as one from setContentView, using the default
   * component.
   */
  public static ActivityBookAgainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookAgainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this class.
    return (ActivityBookAgainBinding)bind(component, view, R.layout.activity_book_again);
  }
}
