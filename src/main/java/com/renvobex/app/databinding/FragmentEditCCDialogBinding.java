/*
 * Gives typed access to eight views of fragment_edit_c_c_dialog: name and CVV EditTexts, an
 * EditCredit card number, a tvExpiry text view, a btnAddCard text view, an ivCross image, a
 * progress bar and tvRemoveExistingToAddNew. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view of the same
 * layout. The concrete subclass assigns the final fields through the protected constructor.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import mostafa.ma.saleh.gmail.com.editcredit.EditCredit;

/**
 * Holds the id'd views of fragment_edit_c_c_dialog and has no bindable variables.
 */
public abstract class FragmentEditCCDialogBinding extends ViewDataBinding {
  /**
   * btnAddCard is typed as TextView, not Button. Code that casts it to Button would fail at run
   * time.
   */
  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final EditText etCVV;

  @NonNull
  public final EditCredit etCardNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ProgressBar progress;

  /**
   * tvExpiry is a TextView, whereas FragmentAddCardBinding holds the expiry in an EditText.
   */
  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvRemoveExistingToAddNew;

  /**
   * The eight arguments include two EditText and three TextView. Their order, which mirrors the
   * fields, alone decides which view lands in which field.
   */
  protected FragmentEditCCDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddCard, EditText etCVV, EditCredit etCardNumber,
      EditText etName, ImageView ivCross, ProgressBar progress, TextView tvExpiry,
      TextView tvRemoveExistingToAddNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.etCVV = etCVV;
    this.etCardNumber = etCardNumber;
    this.etName = etName;
    this.ivCross = ivCross;
    this.progress = progress;
    this.tvExpiry = tvExpiry;
    this.tvRemoveExistingToAddNew = tvRemoveExistingToAddNew;
  }

  @NonNull
  public static FragmentEditCCDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditCCDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCCDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditCCDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_c_c_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditCCDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no parent
    // until the caller adds it.
    return ViewDataBinding.<FragmentEditCCDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_c_c_dialog, null, false, component);
  }

  public static FragmentEditCCDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCCDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditCCDialogBinding)bind(component, view, R.layout.fragment_edit_c_c_dialog);
  }
}
