/*
 * Gives typed access to the image, the container and the two text views of item_layout_test_jerks,
 * plus static factories that create the binding. The inflate overloads build the layout through
 * inflateInternal, optionally into a parent. The bind overloads wrap a view that has already been
 * inflated. Overloads without a component use DataBindingUtil's default one. The subclass finds
 * the views and passes them to the constructor, which keeps them in final fields.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_layout_test_jerks: one field per view with an id.
 */
public abstract class ItemLayoutTestJerksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The subclass passes the layout's root here, so this field and getRoot() refer to the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvTitle;

  protected ItemLayoutTestJerksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, FrameLayout parent, TextView tvPopular, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.parent = parent;
    this.tvPopular = tvPopular;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLayoutTestJerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutTestJerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutTestJerksBinding>inflateInternal(inflater, R.layout.item_layout_test_jerks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutTestJerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutTestJerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent; the caller must attach the returned root itself.
    return ViewDataBinding.<ItemLayoutTestJerksBinding>inflateInternal(inflater, R.layout.item_layout_test_jerks, null, false, component);
  }

  public static ItemLayoutTestJerksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutTestJerksBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLayoutTestJerksBinding)bind(component, view, R.layout.item_layout_test_jerks);
  }
}
