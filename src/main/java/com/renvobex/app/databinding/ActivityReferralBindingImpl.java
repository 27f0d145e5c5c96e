/*
 * Concrete binding for activity_referral. It collects the layout's id-bearing views into an
 * indexed array and passes them to the base constructor. It then tracks one dirty-flag word that
 * records whether a rebind is pending. The layout has no variables or expressions, so setVariable,
 * onFieldChange and executeBindings do nothing except report or clear state. Construction ends
 * with invalidateAll, which marks the binding dirty and schedules a rebind.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class ActivityReferralBindingImpl extends ActivityReferralBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root view
        // (mboundView0), so ids start at 1. The highest slot is 17, which is why 18 slots are
        // requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tvReferralAmount, 2);
        sViewsWithIds.put(R.id.tvReferralDiscount, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.lytReferralBox, 5);
        sViewsWithIds.put(R.id.lytReferralCode, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvCode, 8);
        sViewsWithIds.put(R.id.tvCopyCode, 9);
        sViewsWithIds.put(R.id.actionBar, 10);
        sViewsWithIds.put(R.id.home, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.summary, 13);
        sViewsWithIds.put(R.id.btnInviteFriends, 14);
        sViewsWithIds.put(R.id.lytMessage, 15);
        sViewsWithIds.put(R.id.tvMessageTitle, 16);
        sViewsWithIds.put(R.id.tvMessage, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 equals the root slot plus the 17 id slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing observable is bound. Each cast index must match its slot
        // in sViewsWithIds: actionBar was put at 10, so bindings[10] is passed as the actionBar
        // argument, and scroll_view at 1 becomes scrollView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then attaches this binding to
        // root so a later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit in use, because there are no variables to track separately;
                // any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that writes it, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
