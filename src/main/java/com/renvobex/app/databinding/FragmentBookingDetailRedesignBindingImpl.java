/*
 * Concrete binding for the booking-detail layout: it locates every view through mapBindings into a
 * 63-slot array and hands the slots, cast to their types, to the parent constructor. sIncludes and
 * sViewsWithIds tell mapBindings where the included review layout sits and which view id fills
 * which slot. The layout declares no variables, so executeBindings only clears the dirty flags and
 * runs the included binding. A single long, mDirtyFlags, guarded by synchronized(this), records
 * pending work: bit 0x1 is set when the included binding reports a change, and invalidateAll
 * stores 0x2; any nonzero value means a rebind is pending.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class FragmentBookingDetailRedesignBindingImpl extends FragmentBookingDetailRedesignBinding {

    /**
     * Sized to 63, the same slot count passed to mapBindings. The include registered under parent
     * index 1 puts layout_review_our_booking into slot 3, which the constructor casts to
     * LayoutReviewOurBookingBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        sIncludes.setIncludes(1
            , new String[] {"layout_review_our_booking"}
            , new int[] {3}
            , new int[] {R.layout.layout_review_our_booking});
        // Maps each view id to its slot, covering slots 4 to 62. Slots 0 to 3 are absent: 0 is the
        // root, 1 and 2 are tagged views cleared in the constructor, and 3 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ivChat, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.ivHeader, 9);
        sViewsWithIds.put(R.id.lytServiceStatus, 10);
        sViewsWithIds.put(R.id.tvStatusValue, 11);
        sViewsWithIds.put(R.id.tvWaitingForQuotes, 12);
        sViewsWithIds.put(R.id.quotesParentLayout, 13);
        sViewsWithIds.put(R.id.tvQuoteHeader, 14);
        sViewsWithIds.put(R.id.tvQuotePrice, 15);
        sViewsWithIds.put(R.id.lytAttachments, 16);
        sViewsWithIds.put(R.id.tvAttachmentHeader, 17);
        sViewsWithIds.put(R.id.attachmentGuide, 18);
        sViewsWithIds.put(R.id.tvAttachmentFile, 19);
        sViewsWithIds.put(R.id.rvPayableQuotes, 20);
        sViewsWithIds.put(R.id.lytTotalQuotePrice, 21);
        sViewsWithIds.put(R.id.tvQuoteTotalPrice, 22);
        sViewsWithIds.put(R.id.tvViewMore, 23);
        sViewsWithIds.put(R.id.tvViewLess, 24);
        sViewsWithIds.put(R.id.tvQuoteDetails, 25);
        sViewsWithIds.put(R.id.serviceSummary, 26);
        sViewsWithIds.put(R.id.jSummaryText, 27);
        sViewsWithIds.put(R.id.rvCatalog, 28);
        sViewsWithIds.put(R.id.lytQuotesDetails, 29);
        sViewsWithIds.put(R.id.rvQuotesDetails, 30);
        sViewsWithIds.put(R.id.rv, 31);
        sViewsWithIds.put(R.id.lytChoosePaymentMethods, 32);
        sViewsWithIds.put(R.id.lblPaymentMethod, 33);
        sViewsWithIds.put(R.id.ivCardType, 34);
        sViewsWithIds.put(R.id.tvPaymentMethod, 35);
        sViewsWithIds.put(R.id.lytReferenceID, 36);
        sViewsWithIds.put(R.id.tvReferenceID, 37);
        sViewsWithIds.put(R.id.lytPayment, 38);
        sViewsWithIds.put(R.id.lblPayable, 39);
        sViewsWithIds.put(R.id.lytTogglePayable, 40);
        sViewsWithIds.put(R.id.tvPaymentAmount, 41);
        sViewsWithIds.put(R.id.ivDropArrow, 42);
        sViewsWithIds.put(R.id.tvConfirmOnPickup, 43);
        sViewsWithIds.put(R.id.rvPayable, 44);
        sViewsWithIds.put(R.id.lblServiceProvider, 45);
        sViewsWithIds.put(R.id.tvServiceProviderName, 46);
        sViewsWithIds.put(R.id.tvMaids, 47);
        sViewsWithIds.put(R.id.rvWorkers, 48);
        sViewsWithIds.put(R.id.tvMyQuote, 49);
        sViewsWithIds.put(R.id.rvQuotes, 50);
        sViewsWithIds.put(R.id.lytReportModify, 51);
        sViewsWithIds.put(R.id.lytModify, 52);
        sViewsWithIds.put(R.id.tvNoQuotesYet, 53);
        sViewsWithIds.put(R.id.lytCallForErrors, 54);
        // The XML id bottom_layout fills slot 55, which the constructor passes in the bottomLayout
        // position, so the field name and the id differ.
        sViewsWithIds.put(R.id.bottom_layout, 55);
        sViewsWithIds.put(R.id.btnForms, 56);
        sViewsWithIds.put(R.id.lytDecline, 57);
        sViewsWithIds.put(R.id.summary, 58);
        sViewsWithIds.put(R.id.lytAccept, 59);
        sViewsWithIds.put(R.id.btnContinueText, 60);
        sViewsWithIds.put(R.id.bookAgainButtonLyt, 61);
        sViewsWithIds.put(R.id.bookAgainBtn, 62);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentBookingDetailRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an Object[63] by tag and by
        // id; the private constructor then only reads slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count; the included binding is the only observed field,
        // at local id 0. For example, slot 62 goes in the bookAgainBtn position and slot 61 in
        // bookAgainButtonLyt.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (com.renvobex.app.databinding.LayoutReviewOurBookingBinding) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.renvobex.app.views.PullToRefresh) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            );
        // Links the included binding to this one so its changes reach onFieldChange and its
        // bindings run from executeBindings.
        setContainedBinding(this.layoutRatingAndBookAgain);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, so application code sees a null tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newLayoutReceivedStatus.setTag(null);
        // Stores this binding on the root view so later lookups on that view can return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 is also replaced; the result is
                // nonzero either way.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, since only this binding's executeBindings drives
        // it.
        layoutRatingAndBookAgain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags share this lock with onChangeLayoutRatingAndBookAgain and executeBindings, so
        // the read sees their latest writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the included binding has its own flags and its own locking.
        if (layoutRatingAndBookAgain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true comes back for any
        // variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout's lifecycle-aware bindings follow the same
        // lifecycle as this fragment view.
        layoutRatingAndBookAgain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included binding, the only observed field given the count of 1; any
        // other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRatingAndBookAgain((com.renvobex.app.databinding.LayoutReviewOurBookingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRatingAndBookAgain(com.renvobex.app.databinding.LayoutReviewOurBookingBinding LayoutRatingAndBookAgain, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field change leaves the flags
        // unchanged and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the pass under the lock, so a change reported during the pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work in the pass: this layout has no expressions of its own, so only the
        // included binding's pending bindings are executed.
        executeBindingsOn(layoutRatingAndBookAgain);
    }
}
