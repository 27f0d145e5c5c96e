/*
 * Creates the binding for the thank-you layout by mapping its tree into 22 slots. Slot 0 is the
 * root LinearLayout, and slots 1 to 21 are the id'd views, from scroller and logo down to the
 * three booking buttons. Those 21 views are passed to the superclass. No layout expressions exist,
 * so the class keeps only one dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * This layout declares no variables, so the bindings only track whether a pass is pending.
 */
public class FragmentThankyouBindingImpl extends FragmentThankyouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads it from. A view added to the layout needs
        // a new slot here, a higher count passed to mapBindings and a matching cast in the
        // constructor.
        sViewsWithIds.put(R.id.scroller, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.tvYouAreSet, 3);
        sViewsWithIds.put(R.id.tvThankyouMessage, 4);
        sViewsWithIds.put(R.id.tvResponse, 5);
        sViewsWithIds.put(R.id.tvDeclineDisclaimer, 6);
        sViewsWithIds.put(R.id.status_in_steps, 7);
        sViewsWithIds.put(R.id.iDotted, 8);
        sViewsWithIds.put(R.id.rvStatus, 9);
        sViewsWithIds.put(R.id.ivOpenIndicator, 10);
        sViewsWithIds.put(R.id.lytWhatsNext, 11);
        sViewsWithIds.put(R.id.tvWhatsNext, 12);
        sViewsWithIds.put(R.id.ivDotted2, 13);
        sViewsWithIds.put(R.id.rvWhatsNext, 14);
        sViewsWithIds.put(R.id.lyt, 15);
        sViewsWithIds.put(R.id.rvOtherServices, 16);
        sViewsWithIds.put(R.id.btnViewBooking, 17);
        sViewsWithIds.put(R.id.tvViewBookings, 18);
        sViewsWithIds.put(R.id.lytMakeAnotherBooking, 19);
        sViewsWithIds.put(R.id.btnMakeAnotherBooking, 20);
        sViewsWithIds.put(R.id.btnBookAnotherService, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentThankyouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 listed slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentThankyouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in alphabetical order by id, from btnBookAnotherService in
        // slot 21 to tvYouAreSet in slot 3, so slot numbers jump around. Each cast must match the
        // type in the layout, for example AppCompatImageView for logo, NestedScrollView for
        // scroller and ConstraintLayout for status_in_steps.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so a first pass is scheduled, although that pass only clears the bit
        // again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as executeBindings, so a 64-bit value written by another
            // thread is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no bound expressions, clearing the bit is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
