/*
 * Gives typed access to the card form of fragment_add_card: a name field, an EditCredit card
 * number, expiry and CVV fields, a save button, a home image and two text views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. bind wraps a view already
 * inflated from the same layout. The concrete subclass sets the final public fields once through
 * the protected constructor, so callers read them but never reassign them.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;
import mostafa.ma.saleh.gmail.com.editcredit.EditCredit;

/**
 * Holds the id'd views of fragment_add_card and has no bindable variables.
 */
public abstract class FragmentAddCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCVV;

  /**
   * Unlike the other input fields, which are plain EditText, etCardNumber is typed as EditCredit.
   */
  @NonNull
  public final EditCredit etCardNumber;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView home;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvWeReserve1;

  /**
   * The eight views arrive in the same order as the fields. Because etCVV, etExpiry and etName
   * share the EditText type, passing two of them in swapped positions would compile and silently
   * assign the wrong view.
   */
  protected FragmentAddCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etCVV, EditCredit etCardNumber,
      EditText etExpiry, EditText etName, ImageView home, TextView title, TextView tvWeReserve1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etCVV = etCVV;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etName = etName;
    this.home = home;
    this.title = title;
    this.tvWeReserve1 = tvWeReserve1;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view stays
    // detached until the caller adds it. With root null, no parent parameters apply at all.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, null, false, component);
  }

  public static FragmentAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddCardBinding)bind(component, view, R.layout.fragment_add_card);
  }
}
