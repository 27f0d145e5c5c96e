/*
 * Wires a view inflated from activity_lead_service_redesign to its binding. mapBindings fills nine
 * slots from an eight-entry id table, and the constructor reorders them into the base class's
 * parameter order. The root RelativeLayout stays in mboundView0. A dirty flag under this object's
 * lock tracks whether a rebind is pending, and executeBindings only resets it because nothing is
 * bound.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class ActivityLeadServiceRedesignBindingImpl extends ActivityLeadServiceRedesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 8 in table order, and slot 0 is the root, so mapBindings needs 9
        // entries.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.statusViewer, 4);
        sViewsWithIds.put(R.id.activity_content, 5);
        sViewsWithIds.put(R.id.btnSection, 6);
        sViewsWithIds.put(R.id.btnContinue, 7);
        sViewsWithIds.put(R.id.btnSubmitRequest, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLeadServiceRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLeadServiceRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type: for example, slot 4 must hold a StepsView and
        // slot 3, the title, is passed last. A layout whose views do not match these types throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.renvobex.app.views.StepsView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and asks the base class to schedule the first
        // rebind.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, matching the zero observable fields given to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
