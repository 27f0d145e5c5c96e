/*
 * Declares the service-lead form binding: typed references to the nineteen views the layout
 * exposes, plus two bindable values that drive view state. The setters are abstract and
 * implemented by the subclass, which records a dirty bit and requests a rebind. The getters here
 * return the stored fields directly. Overloads of inflate and bind without a component use
 * DataBindingUtil's default one and delegate to versions that pass this layout's resource to
 * ViewDataBinding.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.AboutServiceView;

/**
 * Binding for fragment_service_lead_handyman_redesign. typeOfHandymanTitle is the text of the
 * type-of-job header and viewServiceTypes shows or hides the list of job types under it.
 */
public abstract class FragmentServiceLeadHandymanRedesignBinding extends ViewDataBinding {
  @NonNull
  public final AboutServiceView aboutService;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout lytAddress;

  @NonNull
  public final LinearLayout lytDateTime;

  @NonNull
  public final LinearLayout lytTypeOfHandyman;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbDateTime;

  @NonNull
  public final RadioGroup rgTiming;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * The root of the layout; the subclass takes it from slot 0 of the mapped array.
   */
  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView tvAddNewAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvPhotoLimit;

  @NonNull
  public final TextView tvTime;

  /**
   * Last value given to setTypeOfHandymanTitle, with null allowed; it reaches the view only when a
   * binding pass runs.
   */
  @Bindable
  protected String mTypeOfHandymanTitle;

  /**
   * Defaults to false, so unless the setter is called with true before the first pass, rvServices
   * starts hidden.
   */
  @Bindable
  protected boolean mViewServiceTypes;

  /**
   * Stores each view once. The subclass passes 0 as _localFieldCount because this layout observes
   * no fields.
   */
  protected FragmentServiceLeadHandymanRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AboutServiceView aboutService, EditText etDescription,
      LinearLayout lytAddress, LinearLayout lytDateTime, LinearLayout lytTypeOfHandyman,
      ProgressBar progressBar, RadioButton rbDateTime, RadioGroup rgTiming, RecyclerView rvAddress,
      RecyclerView rvServices, NestedScrollView scroller, TextView tvAddNewAddress,
      TextView tvAddress, TextView tvAddressTitle, TextView tvChange, TextView tvDate,
      TextView tvDescriptionLabel, TextView tvPhotoLimit, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutService = aboutService;
    this.etDescription = etDescription;
    this.lytAddress = lytAddress;
    this.lytDateTime = lytDateTime;
    this.lytTypeOfHandyman = lytTypeOfHandyman;
    this.progressBar = progressBar;
    this.rbDateTime = rbDateTime;
    this.rgTiming = rgTiming;
    this.rvAddress = rvAddress;
    this.rvServices = rvServices;
    this.scroller = scroller;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvPhotoLimit = tvPhotoLimit;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies property listeners and requests a
   * rebind. The text therefore changes on the next pass, not during this call.
   */
  public abstract void setTypeOfHandymanTitle(@Nullable String typeOfHandymanTitle);

  /**
   * Returns the stored value, which may be ahead of what the view shows while a pass is pending.
   */
  @Nullable
  public String getTypeOfHandymanTitle() {
    return mTypeOfHandymanTitle;
  }

  /**
   * Like the title setter, this takes effect on the next binding pass, where false hides the list.
   */
  public abstract void setViewServiceTypes(boolean viewServiceTypes);

  public boolean getViewServiceTypes() {
    return mViewServiceTypes;
  }

  @NonNull
  public static FragmentServiceLeadHandymanRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceLeadHandymanRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it.
    return ViewDataBinding.<FragmentServiceLeadHandymanRedesignBinding>inflateInternal(inflater, R.layout.fragment_service_lead_handyman_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceLeadHandymanRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceLeadHandymanRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<FragmentServiceLeadHandymanRedesignBinding>inflateInternal(inflater, R.layout.fragment_service_lead_handyman_redesign, null, false, component);
  }

  public static FragmentServiceLeadHandymanRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceLeadHandymanRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_service_lead_handyman_redesign.
    return (FragmentServiceLeadHandymanRedesignBinding)bind(component, view, R.layout.fragment_service_lead_handyman_redesign);
  }
}
