/*
 * Holds the review screen's views and turns two bound values, a rating and a flag named
 * otherSelected, into visibility for four views. Each setter stores its value, ORs a dirty bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears
 * those bits in one locked step and updates only the views whose inputs changed. The constructor
 * calls invalidateAll last, so the first pass sets every view.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class ActivityReviewRedesignBindingImpl extends ActivityReviewRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 4 are absent here and
     * are the views whose tags the constructor clears, so the two sets together fill all 17 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.home, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.summary, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.j_rating_bar, 10);
        sViewsWithIds.put(R.id.tvRatingValue, 11);
        sViewsWithIds.put(R.id.btnSubmit, 12);
        sViewsWithIds.put(R.id.lytMessage, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.tvMessageTitle, 15);
        sViewsWithIds.put(R.id.tvMessage, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityReviewRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityReviewRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (com.renvobex.app.views.JRatingBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared and the root is tagged before invalidateAll, so any rebind it triggers
        // finds every field assigned.
        this.etOther.setTag(null);
        this.lytReasons.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTellUsWhy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing; 0x4 alone is enough because each guard in executeBindings
        // tests 0x6 or 0x7, and both include it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 11 and 12 select the flag and the rating; any other id returns false and changes
        // nothing. Id 11 needs a non-null Boolean because the cast unboxes it.
        boolean variableSet = true;
        if (11 == variableId) {
            setOtherSelected((boolean) variable);
        }
        else if (12 == variableId) {
            setRating((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOtherSelected(boolean OtherSelected) {
        // The field is written before the bit is set under the lock, so a pass that reads the bit
        // also sees the new value.
        this.mOtherSelected = OtherSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setRating(@Nullable java.lang.Integer Rating) {
        // Null is allowed and later reads as 0, which hides lytReasons, mboundView2 and
        // tvTellUsWhy.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared together, a setter running during this pass
        // marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean OtherSelected = mOtherSelected;
        java.lang.Integer Rating = mRating;
        int ratingValue = 0;
        boolean ratingAboveThree = false;
        boolean ratingBelowOne = false;
        boolean hideReasons = false;
        int tvTellUsWhyVisibility = 0;
        int lytReasonsVisibility = 0;
        int etOtherVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // read Rating, a null rating counts as 0
            ratingValue = ViewDataBinding.safeUnbox(Rating);
            ratingAboveThree = ratingValue > 3;
            // These higher bits record which branch was taken; only 0x20, meaning the rating is
            // not above 3, is tested again below.
            if((dirtyFlags & 0x6L) != 0) {
                if(ratingAboveThree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ratingAboveThree) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Below 1 covers null and negative ratings too: a rating of 0 gives GONE and 1
                // gives VISIBLE.
                ratingBelowOne = ratingValue < 1;
                if(ratingBelowOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read Rating < 1 ? View.GONE : View.VISIBLE
                tvTellUsWhyVisibility = ((ratingBelowOne) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // a rating of 0 hides the reasons when the rating is not above 3
        if(((dirtyFlags & 0x20L) != 0) && (ratingValue == 0)) {
            hideReasons = true;
        }
        // Reasons show only for ratings 1 to 3: a rating of 0 hides them via 0x20, and 4 and up
        // hide them here. A negative rating matches neither rule, leaving lytReasons VISIBLE while
        // tvTellUsWhy is GONE.
        if((dirtyFlags & 0x6L) != 0) {
            if (ratingAboveThree) {
                hideReasons = true;
            }
            if(hideReasons) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // read (Rating > 3 || Rating == 0) ? View.GONE : View.VISIBLE
            lytReasonsVisibility = ((hideReasons) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // read (Rating > 3) ? true : OtherSelected
            if (ratingAboveThree) {
                // Only the local copy changes, so mOtherSelected keeps its value. A rating of 4
                // with the flag false still shows etOther, while a rating of 2 with the flag false
                // hides it.
                OtherSelected = true;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= OtherSelected ? 0x10L : 0x8L;
            }
            // read OtherSelected ? View.VISIBLE : View.GONE
            etOtherVisibility = ((OtherSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.etOther.setVisibility(etOtherVisibility);
        }
        // These three depend only on the rating, so a flag-only change (bit 0x1) leaves them as
        // they were; mboundView2 mirrors lytReasons.
        if ((dirtyFlags & 0x6L) != 0) {
            this.lytReasons.setVisibility(lytReasonsVisibility);
            this.mboundView2.setVisibility(lytReasonsVisibility);
            this.tvTellUsWhy.setVisibility(tvTellUsWhyVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OtherSelected
        flag 1 (0x2L): Rating
        flag 2 (0x4L): null
    flag mapping end*/
}
