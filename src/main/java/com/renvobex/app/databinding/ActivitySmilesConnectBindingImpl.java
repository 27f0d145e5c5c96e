/*
 * Implements the smiles-connect binding with no bound variables. The constructor resolves 19
 * views, the root ConstraintLayout in slot 0 and 18 id-mapped views in slots 1 to 18, and hands
 * them to the parent; after that the binding keeps only a dirty flag. invalidateAll sets bit 0x1
 * and requests a rebind, hasPendingBindings reports whether the bit is still set, and
 * executeBindings just clears it, so a rebind changes no view.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class ActivitySmilesConnectBindingImpl extends ActivitySmilesConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its index in the array that mapBindings fills, and the private
     * constructor must read the same index. For example, phoneCodePicker at 3 is cast to
     * CountryCodePicker.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sm_smile, 1);
        sViewsWithIds.put(R.id.iv_oval, 2);
        sViewsWithIds.put(R.id.phoneCodePicker, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.etMobile, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.what_smile, 7);
        sViewsWithIds.put(R.id.layout_verify_code, 8);
        sViewsWithIds.put(R.id.tv_code_0, 9);
        sViewsWithIds.put(R.id.tv_code_1, 10);
        sViewsWithIds.put(R.id.tv_code_2, 11);
        sViewsWithIds.put(R.id.tv_code_3, 12);
        sViewsWithIds.put(R.id.tv_code_4, 13);
        sViewsWithIds.put(R.id.et_code, 14);
        sViewsWithIds.put(R.id.tv_resend, 15);
        sViewsWithIds.put(R.id.tv_timer, 16);
        sViewsWithIds.put(R.id.btn_verify, 17);
        sViewsWithIds.put(R.id.tv_skip, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySmilesConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots: index 0 for the root plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySmilesConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hbb20.CountryCodePicker) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then tags the root with this binding before the first
        // invalidateAll.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so setting 0x1 marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock turns hasPendingBindings false; there are no
        // expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
