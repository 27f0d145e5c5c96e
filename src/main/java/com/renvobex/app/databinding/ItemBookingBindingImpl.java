/*
 * Fills ItemBookingBinding from the item_booking tree and keeps one pending flag. The constructor
 * maps fourteen slots with sViewsWithIds, casts thirteen of them into the parent's alphabetical
 * field order, keeps slot 0 as the private root, tags the root and schedules a first pass. The
 * flag is guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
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
public class ItemBookingBindingImpl extends ItemBookingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBox, 1);
        sViewsWithIds.put(R.id.tvType, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvSubText, 5);
        sViewsWithIds.put(R.id.tvCurrency, 6);
        sViewsWithIds.put(R.id.tvDiscountedCost, 7);
        sViewsWithIds.put(R.id.tvPerHour, 8);
        sViewsWithIds.put(R.id.tvTotal, 9);
        sViewsWithIds.put(R.id.existing_status_layout, 10);
        sViewsWithIds.put(R.id.tvStatus, 11);
        sViewsWithIds.put(R.id.tvViewFullDetails, 12);
        // Slots 1 to 13 follow layout ids, from statusBox at 1 to new_layout_received_status at
        // 13. The root LinearLayout is slot 0.
        sViewsWithIds.put(R.id.new_layout_received_status, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must pick the slot of its field, not its position in the list. For example,
        // existingStatusLayout comes first but is slot 10, newLayoutReceivedStatus is slot 13 and
        // statusBox is slot 1. An off-by-one here would store a view in the wrong field or fail
        // the cast.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // The root has no public field, so it is held privately from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit that marks a pass as pending. The field's all-ones start value
                // is never left in place past the constructor.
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
        // Ignores both arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was built with 0 local fields, so no observed field is registered to trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
