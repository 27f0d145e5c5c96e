/*
 * Fills FragmentBabysittingStep1Binding from the inflated layout, whose root is a
 * NestedScrollView. The public constructor asks mapBindings for a ten-slot array: slot 0 holds the
 * root, and slots 1 to 9 hold the ids in sViewsWithIds. The private constructor casts the slots
 * into the parent's fields, then tags the root and schedules the first bind. mDirtyFlags, touched
 * only inside synchronized(this), is shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class FragmentBabysittingStep1BindingImpl extends FragmentBabysittingStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are what the constructor reads back, for example slot 4 for rvHours
        // and slot 8 for rvDays.
        sViewsWithIds.put(R.id.aboutService, 1);
        sViewsWithIds.put(R.id.tvViewPricing, 2);
        sViewsWithIds.put(R.id.rvBabysitters, 3);
        sViewsWithIds.put(R.id.rvHours, 4);
        sViewsWithIds.put(R.id.rvUnderTwoYears, 5);
        sViewsWithIds.put(R.id.rvFrequency, 6);
        sViewsWithIds.put(R.id.lytDays, 7);
        sViewsWithIds.put(R.id.rvDays, 8);
        sViewsWithIds.put(R.id.etDescription, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBabysittingStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBabysittingStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five RecyclerView casts differ only by slot. rvBabysitters, rvDays, rvFrequency,
        // rvHours and rvUnderTwoYears take slots 3, 8, 6, 4 and 5, in that order.
        super(bindingComponent, root, 0
            , (com.renvobex.app.views.AboutServiceView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // No variable is stored, and every id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags happen in one synchronized block, so an invalidateAll
            // on another thread cannot land between the two steps and be lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
