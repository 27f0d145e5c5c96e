/*
 * Exposes eight id'd views of activity_lead_service_redesign: the action bar with its home image
 * and title, a StepsView, the content FrameLayout and a section of two buttons. Static factories
 * either inflate the layout or wrap a view already inflated from it. Overloads without a component
 * fill in DataBindingUtil's default component and forward to deprecated forms that pass the layout
 * id to the base class.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import com.renvobex.app.views.StepsView;

/**
 * Holds the id'd views of activity_lead_service_redesign and has no bindable variables.
 */
public abstract class ActivityLeadServiceRedesignBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final FrameLayout activityContent;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout btnSection;

  @NonNull
  public final Button btnSubmitRequest;

  @NonNull
  public final ImageView home;

  @NonNull
  public final StepsView statusViewer;

  @NonNull
  public final TextView title;

  /**
   * The views come in field order. btnContinue and btnSubmitRequest are both Buttons, so a caller
   * that swapped them would compile and run but leave each field holding the other button.
   */
  protected ActivityLeadServiceRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, FrameLayout activityContent,
      Button btnContinue, LinearLayout btnSection, Button btnSubmitRequest, ImageView home,
      StepsView statusViewer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.activityContent = activityContent;
    this.btnContinue = btnContinue;
    this.btnSection = btnSection;
    this.btnSubmitRequest = btnSubmitRequest;
    this.home = home;
    this.statusViewer = statusViewer;
    this.title = title;
  }

  @NonNull
  public static ActivityLeadServiceRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeadServiceRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeadServiceRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLeadServiceRedesignBinding>inflateInternal(inflater, R.layout.activity_lead_service_redesign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLeadServiceRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave the new view detached.
    return ViewDataBinding.<ActivityLeadServiceRedesignBinding>inflateInternal(inflater, R.layout.activity_lead_service_redesign, null, false, component);
  }

  public static ActivityLeadServiceRedesignBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadServiceRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this layout id, and the cast narrows it to this type.
    return (ActivityLeadServiceRedesignBinding)bind(component, view, R.layout.activity_lead_service_redesign);
  }
}
