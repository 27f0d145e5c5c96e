/*
 * Exposes typed references to the two views with ids in the doctor-at-home first-step layout: an
 * AboutServiceRedesign and the description field. It also provides static entry points that
 * inflate the layout or attach to an existing view. Overloads without a component argument use
 * DataBindingUtil's default one and forward to versions that pass fragment_step1_doctor_at_home to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.views.AboutServiceRedesign;

/**
 * Binding for fragment_step1_doctor_at_home: one field per view with an id.
 */
public abstract class FragmentStep1DoctorAtHomeBinding extends ViewDataBinding {
  @NonNull
  public final AboutServiceRedesign aboutService;

  @NonNull
  public final EditText etDescription;

  /**
   * Stores both views once; the subclass passes 0 as _localFieldCount because the layout observes
   * no fields.
   */
  protected FragmentStep1DoctorAtHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AboutServiceRedesign aboutService, EditText etDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutService = aboutService;
    this.etDescription = etDescription;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentStep1DoctorAtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStep1DoctorAtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStep1DoctorAtHomeBinding>inflateInternal(inflater, R.layout.fragment_step1_doctor_at_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentStep1DoctorAtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStep1DoctorAtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStep1DoctorAtHomeBinding>inflateInternal(inflater, R.layout.fragment_step1_doctor_at_home, null, false, component);
  }

  public static FragmentStep1DoctorAtHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStep1DoctorAtHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FragmentStep1DoctorAtHomeBinding)bind(component, view, R.layout.fragment_step1_doctor_at_home);
  }
}
