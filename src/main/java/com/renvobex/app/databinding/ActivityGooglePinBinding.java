/*
 * Holds typed references to the sixteen views of the activity_google_pin layout, among them the
 * map container, search field, pin image, confirm row, progress indicator and result list, so
 * callers can reach them without findViewById. The static inflate and bind methods are the entry
 * points: each overload funnels into ViewDataBinding, which builds the concrete binding for this
 * layout and passes the located views to the protected constructor. Every field is final and set
 * once in that constructor, so all views are available as soon as a binding is returned.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;

public abstract class ActivityGooglePinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout googleMaps;

  @NonNull
  public final ImageView googlePinView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iSatellite;

  @NonNull
  public final LinearLayout lytConfirm;

  @NonNull
  public final LinearLayout lytPin;

  @NonNull
  public final LinearLayout lytSearch;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final TextView pinHeader;

  @NonNull
  public final ProgressBar progressWait;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPleaseWait;

  /**
   * The view arguments must arrive in the same order as the fields they fill; _localFieldCount
   * tells the base class how many observable objects it has to watch for this layout.
   */
  protected ActivityGooglePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView clearSearch, EditText etSearch, FrameLayout googleMaps,
      ImageView googlePinView, ConstraintLayout header, ImageView iSatellite,
      LinearLayout lytConfirm, LinearLayout lytPin, LinearLayout lytSearch, ImageView myLocation,
      TextView pinHeader, ProgressBar progressWait, RecyclerView recyclerView, TextView tvConfirm,
      TextView tvPleaseWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clearSearch = clearSearch;
    this.etSearch = etSearch;
    this.googleMaps = googleMaps;
    this.googlePinView = googlePinView;
    this.header = header;
    this.iSatellite = iSatellite;
    this.lytConfirm = lytConfirm;
    this.lytPin = lytPin;
    this.lytSearch = lytSearch;
    this.myLocation = myLocation;
    this.pinHeader = pinHeader;
    this.progressWait = progressWait;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvPleaseWait = tvPleaseWait;
  }

  @NonNull
  public static ActivityGooglePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGooglePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the root's layout parameters are resolved against it; with attachToRoot
    // true the new hierarchy is also added to that parent straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGooglePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_google_pin and returns the binding ViewDataBinding creates for
    // that layout id, handing it the component.
    return ViewDataBinding.<ActivityGooglePinBinding>inflateInternal(inflater, R.layout.activity_google_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGooglePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot false, so the caller has
    // to add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityGooglePinBinding>inflateInternal(inflater, R.layout.activity_google_pin, null, false, component);
  }

  public static ActivityGooglePinBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_google_pin instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGooglePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from activity_google_pin; the layout id tells the base
    // class which binding type to build.
    return (ActivityGooglePinBinding)bind(component, view, R.layout.activity_google_pin);
  }
}
