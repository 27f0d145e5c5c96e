/*
 * Gives the abstract Google-pin binding its concrete views: a static table assigns each view id a
 * slot, mapBindings walks the inflated hierarchy to fill a 17-slot array, and the private
 * constructor casts each slot into the matching field. The layout has no bound expressions, so the
 * rebind cycle of invalidateAll, requestRebind and executeBindings only sets and clears one dirty
 * bit and never changes a view.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvobex.app.R;

public class ActivityGooglePinBindingImpl extends ActivityGooglePinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers here are the array indices read back in the private constructor; index 0 is kept
     * for the root view, which is why the table starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.googleMaps, 3);
        sViewsWithIds.put(R.id.pinHeader, 4);
        sViewsWithIds.put(R.id.lytPin, 5);
        sViewsWithIds.put(R.id.google_pin_view, 6);
        sViewsWithIds.put(R.id.lytSearch, 7);
        sViewsWithIds.put(R.id.etSearch, 8);
        sViewsWithIds.put(R.id.clear_search, 9);
        sViewsWithIds.put(R.id.iSatellite, 10);
        sViewsWithIds.put(R.id.myLocation, 11);
        sViewsWithIds.put(R.id.lytConfirm, 12);
        sViewsWithIds.put(R.id.tvConfirm, 13);
        sViewsWithIds.put(R.id.progress_wait, 14);
        sViewsWithIds.put(R.id.tv_please_wait, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGooglePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at index 0 plus the sixteen ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGooglePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must read the slot that sViewsWithIds gave its id, e.g. R.id.back maps to 2
        // and bindings[2] is passed as back; the local field count is 0 because no observable
        // objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the view array has been built, the root's tag is no longer needed for lookup and is
        // reset.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single rebind bit and
        // schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets; before this call the field starts with
                // every bit set, and any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Every read and write of mDirtyFlags in these methods happens while holding this
            // object's lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for every variableId passed in.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
