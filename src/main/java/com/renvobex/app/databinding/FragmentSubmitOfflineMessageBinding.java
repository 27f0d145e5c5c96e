/*
 * Exposes the submit-message layout's TextView and EditText as final typed fields. Static
 * factories either inflate R.layout.fragment_submit_offline_message or bind a view that was
 * already inflated from it. The factories that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those overloads reach the
 * ViewDataBinding helpers.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for fragment_submit_offline_message: one field per view with an id.
 */
public abstract class FragmentSubmitOfflineMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etMessage;

  /**
   * Receives views that the generated subclass has already found and cast. _localFieldCount goes
   * straight to ViewDataBinding, and each view is stored once in a final field.
   */
  protected FragmentSubmitOfflineMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, EditText etMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etMessage = etMessage;
  }

  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload gives the same result as the
    // four-argument one for the same parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, and the binding still wraps the inflated
    // layout rather than root itself.
    return ViewDataBinding.<FragmentSubmitOfflineMessageBinding>inflateInternal(inflater, R.layout.fragment_submit_offline_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the XML layout params of the root are not
    // resolved against a parent, and the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentSubmitOfflineMessageBinding>inflateInternal(inflater, R.layout.fragment_submit_offline_message, null, false, component);
  }

  public static FragmentSubmitOfflineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitOfflineMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the protected ViewDataBinding.bind(Object, View, int) rather than recursing,
    // because the component comes first; the cast relies on the layout id belonging to this class.
    return (FragmentSubmitOfflineMessageBinding)bind(component, view, R.layout.fragment_submit_offline_message);
  }
}
