/*
 * Implements the soft-booking binding for a layout whose root is a RelativeLayout and which has no
 * bound variables. The constructor has mapBindings fill 19 slots, casts 18 of them to the parent's
 * view fields and keeps slot 0 as the root. After that the only state is a one-bit dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears without touching any
 * view.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class ActivitySoftBookingBindingImpl extends ActivitySoftBookingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 18, and the constructor must read each view from the same slot. For
     * example, statusViewer is read from 7 as a StepsView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.overlayTop, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.actionBar, 3);
        sViewsWithIds.put(R.id.home, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.ibInfo, 6);
        sViewsWithIds.put(R.id.statusViewer, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
        sViewsWithIds.put(R.id.lytWalletAmount, 9);
        sViewsWithIds.put(R.id.tvWallet, 10);
        sViewsWithIds.put(R.id.lytPromoAmount, 11);
        sViewsWithIds.put(R.id.tvPromo, 12);
        sViewsWithIds.put(R.id.overlayBottom, 13);
        sViewsWithIds.put(R.id.bottomView, 14);
        sViewsWithIds.put(R.id.btnSection, 15);
        sViewsWithIds.put(R.id.btnBookNow, 16);
        sViewsWithIds.put(R.id.btnGetQuotes, 17);
        sViewsWithIds.put(R.id.mainLoader, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySoftBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySoftBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[18]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (com.renvobex.app.views.StepsView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The root is cast to RelativeLayout, so this binding expects that root type. Its tag is
        // cleared before setRootTag attaches this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORing, but with a single flag the effect is the same.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
