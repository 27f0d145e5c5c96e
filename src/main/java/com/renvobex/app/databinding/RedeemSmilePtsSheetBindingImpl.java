/*
 * Backs the redeem sheet binding with dirty flags: setMaxLength stores the value and raises bit
 * 0x1, invalidateAll raises bit 0x2, and executeBindings takes and clears the flags under the
 * object lock before applying the length limit to etActivePoints. The constructor maps the
 * inflated tree into an 11-slot array, hands the typed views to the parent constructor and then
 * forces a first full pass. No observable fields are tracked, so only explicit setter or
 * invalidation calls lead to a rebind.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class RedeemSmilePtsSheetBindingImpl extends RedeemSmilePtsSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 have no entry here and are
        // the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_head, 2);
        sViewsWithIds.put(R.id.tv_available_pts, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.iDotted, 5);
        sViewsWithIds.put(R.id.tv_pts, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.tv_amount_with_smiles, 8);
        sViewsWithIds.put(R.id.tv_remaining_amount, 9);
        sViewsWithIds.put(R.id.btn_continue, 10);
    }

    public RedeemSmilePtsSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RedeemSmilePtsSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.etActivePoints.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings applies the max length even if setMaxLength
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 bit, which changes nothing because
                // 0x2 alone passes the 0x3 mask in executeBindings.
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
        if (6 == variableId) {
            // A non-Integer value makes the cast throw ClassCastException; any other id returns
            // false and nothing is stored.
            setMaxLength((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxLength(@Nullable java.lang.Integer MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Integer maxLength = mMaxLength;

        // Runs when either bit is set. Example: setMaxLength(8) right after construction leaves
        // the flags at 0x2 | 0x1 = 0x3, one pass reads 8 and resets them to 0, and a later pass
        // with no new call skips this block.
        if ((dirtyFlags & 0x3L) != 0) {

            // read safeUnbox(maxLength)
            int maxLength1 = androidx.databinding.ViewDataBinding.safeUnbox(maxLength);

                // safeUnbox turns a null maxLength into 0 before it reaches the adapter.
                androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etActivePoints, maxLength1);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxLength
        flag 1 (0x2L): null
    flag mapping end*/
}
