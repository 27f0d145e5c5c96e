/*
 * Concrete binding for the SKU screen that maps isLoading onto the visibility of a progress bar it
 * holds privately. The dirty word uses 0x1 for isLoading and 0x2 for a full rebind. setIsLoading
 * sets bit 0x1 and requests a rebind, and executeBindings copies and clears the word under the
 * lock before applying the value. The constructor ends with invalidateAll, so the first pass
 * always writes the spinner's visibility.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Shows the progress spinner while isLoading is true.
 */
public class FragmentSkuBaseBindingImpl extends FragmentSkuBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are the root FrameLayout and the progress bar, read by index; these ids
        // fill slots 2 to 4 of a 5-slot array.
        sViewsWithIds.put(R.id.aboutService, 2);
        sViewsWithIds.put(R.id.rvCategory, 3);
        sViewsWithIds.put(R.id.rvSKU, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentSkuBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSkuBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvobex.app.views.AboutServiceView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar has no public field; in this class only executeBindings changes it
        // after construction.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 5 is isLoading, unboxed from Boolean; any other id returns false.
        if (5 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets a setter that runs mid-pass set a new
            // bit and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        // 0x3 covers both bits. Example: right after construction the flags are 0x2, and 0x2 & 0x3
        // is 2, so the bar is set GONE from the default false.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(isLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
