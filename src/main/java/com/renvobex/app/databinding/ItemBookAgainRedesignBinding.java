/*
 * Gives typed access to the five id-carrying views of the item_book_again_redesign layout: a card,
 * a rating row and three text views. All six static factories pass
 * R.layout.item_book_again_redesign to ViewDataBinding. inflateInternal creates a new tree, while
 * bind attaches to a tree that already exists. The two non-deprecated forms fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the looked-up views to the protected
 * constructor, which assigns them once to the final fields.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Binding for item_book_again_redesign: one field per view with an id.
 */
public abstract class ItemBookAgainRedesignBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final LinearLayout layRating;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvTechName;

  /**
   * The five views are taken in alphabetical field order (cvParent, layRating, tvDate, tvJobTitle,
   * tvTechName), whatever their place in the layout.
   */
  protected ItemBookAgainRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvParent, LinearLayout layRating, TextView tvDate, TextView tvJobTitle,
      TextView tvTechName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.layRating = layRating;
    this.tvDate = tvDate;
    this.tvJobTitle = tvJobTitle;
    this.tvTechName = tvTechName;
  }

  @NonNull
  public static ItemBookAgainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated item is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookAgainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded unchanged and may be null.
    return ViewDataBinding.<ItemBookAgainRedesignBinding>inflateInternal(inflater, R.layout.item_book_again_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookAgainRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookAgainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.<ItemBookAgainRedesignBinding>inflateInternal(inflater, R.layout.item_book_again_redesign, null, false, component);
  }

  public static ItemBookAgainRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookAgainRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_book_again_redesign.
    return (ItemBookAgainRedesignBinding)bind(component, view, R.layout.item_book_again_redesign);
  }
}
