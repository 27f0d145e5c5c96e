/*
 * Gives typed access to the views of the redeem_smile_pts_sheet layout and holds one bindable
 * value, mMaxLength, which the subclass applies to the views through setMaxLength. Every static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id,
 * so the view fields are filled once by the subclass constructor and never reassigned. Callers
 * either inflate a fresh view tree or bind an existing one, then set the max length and let the
 * base class schedule the rebind.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public abstract class RedeemSmilePtsSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final EditText etActivePoints;

  @NonNull
  public final ImageView iDotted;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layHead;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAmountWithSmiles;

  @NonNull
  public final TextView tvAvailablePts;

  @NonNull
  public final TextView tvPts;

  @NonNull
  public final TextView tvRemainingAmount;

  /**
   * Last value handed to setMaxLength, null until it is set; getMaxLength returns it and the
   * subclass reads it when it applies bindings.
   */
  @Bindable
  protected Integer mMaxLength;

  protected RedeemSmilePtsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, EditText etActivePoints, ImageView iDotted, ImageView ivClose,
      LinearLayout layHead, ConstraintLayout parent, SeekBar seekBar,
      TextView tvAmountWithSmiles, TextView tvAvailablePts, TextView tvPts,
      TextView tvRemainingAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etActivePoints = etActivePoints;
    this.iDotted = iDotted;
    this.ivClose = ivClose;
    this.layHead = layHead;
    this.parent = parent;
    this.seekBar = seekBar;
    this.tvAmountWithSmiles = tvAmountWithSmiles;
    this.tvAvailablePts = tvAvailablePts;
    this.tvPts = tvPts;
    this.tvRemainingAmount = tvRemainingAmount;
  }

  /**
   * Implementations store the value and mark it dirty so the next binding pass pushes it to the
   * views; the value is not applied during this call.
   */
  public abstract void setMaxLength(@Nullable Integer maxLength);

  @Nullable
  public Integer getMaxLength() {
    return mMaxLength;
  }

  @NonNull
  public static RedeemSmilePtsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so the deprecated four-argument overload
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemSmilePtsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedeemSmilePtsSheetBinding>inflateInternal(inflater, R.layout.redeem_smile_pts_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemSmilePtsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is built detached and the caller must
    // add binding.getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemSmilePtsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RedeemSmilePtsSheetBinding>inflateInternal(inflater, R.layout.redeem_smile_pts_sheet, null, false, component);
  }

  public static RedeemSmilePtsSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemSmilePtsSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for view is of another type.
    return (RedeemSmilePtsSheetBinding)bind(component, view, R.layout.redeem_smile_pts_sheet);
  }
}
