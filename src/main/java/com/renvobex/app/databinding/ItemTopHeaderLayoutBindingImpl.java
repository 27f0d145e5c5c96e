/*
 * Resolves the views of item_top_header_layout in one walk of the tree and tracks only whether a
 * rebinding pass is pending, since the layout has no variables. mapBindings fills a twelve-slot
 * array: slot 0 is the root, kept privately as mboundView0, and slots 1 to 11 hold the views
 * listed in sViewsWithIds. The private constructor casts each slot to its view type and passes
 * them to the parent. After that, invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock.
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
public class ItemTopHeaderLayoutBindingImpl extends ItemTopHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11 in the order the ids are added here. Changing a number requires
        // changing the matching index in the private constructor; otherwise, for example, slot 9
        // would no longer be the RecyclerView it is cast to, and the cast would fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytWelcomeBox, 1);
        sViewsWithIds.put(R.id.tvHello, 2);
        sViewsWithIds.put(R.id.smiles_layout, 3);
        sViewsWithIds.put(R.id.tv_smile_points, 4);
        sViewsWithIds.put(R.id.shimmerEffect, 5);
        sViewsWithIds.put(R.id.tv_smile_points_shimmer, 6);
        sViewsWithIds.put(R.id.elasticSearchBox, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.rv_dot, 9);
        sViewsWithIds.put(R.id.tvSeeAll, 10);
        sViewsWithIds.put(R.id.rvServicesCategory, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTopHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are one for the root plus one for each of the 11 mapped ids; a smaller size
        // would leave the higher indexes with nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTopHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the alphabetical parameter list of the parent. For
        // example, slot 7 (the elasticSearchBox id) is passed first and slot 1 (lytWelcomeBox)
        // second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then stores this binding
        // on it for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pass pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released, so other threads can still read the flag
        // meanwhile.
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
            // No variable exists to set, so the value is dropped and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only; the header's views keep whatever state callers set on them
            // directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
