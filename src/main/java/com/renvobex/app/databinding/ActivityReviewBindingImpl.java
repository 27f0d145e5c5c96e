/*
 * Concrete binding for activity_review. It fills a 25-slot array with the root view and 24
 * id-bearing views and passes them to the base constructor in parameter order. It keeps a single
 * dirty-flag word guarded by the instance lock. The layout binds no variables, so setVariable,
 * onFieldChange and executeBindings only report or clear that flag. The constructor finishes by
 * calling invalidateAll, which marks the binding dirty and requests a rebind.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class ActivityReviewBindingImpl extends ActivityReviewBinding {

    /**
     * The layout has no included layouts, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, so ids are numbered from 1 to 24. The array size 25 passed to
        // mapBindings comes from that highest index plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.lytReviews, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.j_rating_bar, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.tvRatingValue, 6);
        sViewsWithIds.put(R.id.tvTellUsWhy2, 7);
        sViewsWithIds.put(R.id.etOther2, 8);
        sViewsWithIds.put(R.id.lyt5tarQuestion, 9);
        sViewsWithIds.put(R.id.rgBookAgain, 10);
        sViewsWithIds.put(R.id.rbYes, 11);
        sViewsWithIds.put(R.id.rbNo, 12);
        sViewsWithIds.put(R.id.lytReviewReasonSection, 13);
        sViewsWithIds.put(R.id.tvTellUsWhy, 14);
        sViewsWithIds.put(R.id.lytReasons, 15);
        sViewsWithIds.put(R.id.etOther, 16);
        sViewsWithIds.put(R.id.actionBar, 17);
        sViewsWithIds.put(R.id.home, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.summary, 20);
        sViewsWithIds.put(R.id.btnSubmit, 21);
        sViewsWithIds.put(R.id.lytMessage, 22);
        sViewsWithIds.put(R.id.tvMessageTitle, 23);
        sViewsWithIds.put(R.id.tvMessage, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0 plus ids 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index must match sViewsWithIds. For example, etOther is at 16 and etOther2 at 8,
        // so bindings[16] goes to the etOther parameter and bindings[8] to etOther2. Likewise rbNo
        // is at 12 and is passed before rbYes at 11 because the constructor lists rbNo first. Zero
        // local fields are passed because nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageButton) bindings[18]
            , (com.renvobex.app.views.JRatingBar) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapping tag on the root is cleared. setRootTag then attaches this binding to root so
        // that bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since no variables need their own bits; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the lock shared with invalidateAll and executeBindings.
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
        // Reports success for any variableId, although no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so observed field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
