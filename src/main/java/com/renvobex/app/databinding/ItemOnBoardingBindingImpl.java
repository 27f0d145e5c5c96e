/*
 * Connects item_on_boarding's views to the binding and copies the pText and sText of an
 * OnBoardData into two text views. setData, or setVariable with id 3, stores the value, sets dirty
 * bit 0x1, announces the change and requests a pass. invalidateAll sets bit 0x2 instead.
 * executeBindings swaps the flags out under the lock, and if either bit is set it reads both
 * strings and writes them to mboundView1 and mboundView2.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Writes the page title (pText) and text (sText) of data into the two text views.
 */
public class ItemOnBoardingBindingImpl extends ItemOnBoardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // logo and logo1 take slots 3 and 4, because slots 1 and 2 go to the two text views
        // without ids, which mapBindings finds by their tags.
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.logo1, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root, the two text views, logo and logo1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; it is separate from 0x1, which marks a new data
                // value.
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
        // Id 3 is data. A value that is not an OnBoardData throws ClassCastException at the cast,
        // and any other id returns false without storing anything.
        if (3 == variableId) {
            setData((com.renvobex.app.adapters.redesign.OnBoardData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.renvobex.app.adapters.redesign.OnBoardData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps bits already set; for example, 0x2 from invalidateAll becomes 0x3 instead
            // of losing the full-rebind request.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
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
            // The flags are copied and cleared under one lock, so a setData that arrives during
            // the pass sets the bit again and requests another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvobex.app.adapters.redesign.OnBoardData data = mData;
        java.lang.String dataPText = null;
        java.lang.String dataSText = null;
        // The 0x3 mask covers both bits: with flags 0x1, 0x2 or 0x3 the strings are read, and with
        // null data both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.pText / data.sText
                    dataPText = data.getPText();
                    dataSText = data.getSText();
                }
        }
        // The same test guards the writes, so with null data both views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataSText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
