/*
 * Concrete binding for fragment_book_again_base, which declares no variables and no observable
 * fields. A static table gives each view id a slot number, and mapBindings walks the view tree
 * into a 66-element array. Slot 0 is the root RelativeLayout, and slots 1 to 65 are the views in
 * the table. The private constructor casts each slot to its view type and hands them to the base
 * class in its parameter order. mDirtyFlags, read and written under synchronized(this), only
 * tracks whether a binding pass is pending; executeBindings clears it and sets no view values.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class FragmentBookAgainBaseBindingImpl extends FragmentBookAgainBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are registered, so mapBindings has no included bindings
        // to create.
        sIncludes = null;
        // Each value is the view's index in the bindings array, and index 0 is kept for the root,
        // which has no entry. Adding a view means giving it the next free slot, raising the 66
        // passed to mapBindings and adding the matching cast and base-class argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.tv_customer_name, 6);
        sViewsWithIds.put(R.id.tv_book_again_description, 7);
        sViewsWithIds.put(R.id.layout_book_again, 8);
        sViewsWithIds.put(R.id.tv_book_again_heading, 9);
        sViewsWithIds.put(R.id.rvBookAgainServiceDetail, 10);
        sViewsWithIds.put(R.id.payment_method_layout, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.tv_select_method, 13);
        sViewsWithIds.put(R.id.lay_payment_method, 14);
        sViewsWithIds.put(R.id.tv_selected_payment_method, 15);
        sViewsWithIds.put(R.id.ivCardType, 16);
        sViewsWithIds.put(R.id.iv_edit_payment_method, 17);
        sViewsWithIds.put(R.id.rv_frequency, 18);
        sViewsWithIds.put(R.id.lytDays, 19);
        sViewsWithIds.put(R.id.tv_select_days, 20);
        sViewsWithIds.put(R.id.rv_days, 21);
        sViewsWithIds.put(R.id.calendarViewLayout, 22);
        sViewsWithIds.put(R.id.sm_calendar_view, 23);
        sViewsWithIds.put(R.id.tv_head_time, 24);
        sViewsWithIds.put(R.id.rv_hour_slots, 25);
        sViewsWithIds.put(R.id.lyt_do_you_have_promo_code, 26);
        sViewsWithIds.put(R.id.promo_arrow, 27);
        sViewsWithIds.put(R.id.promo_parent, 28);
        sViewsWithIds.put(R.id.lytPromo, 29);
        sViewsWithIds.put(R.id.lblPromoCode, 30);
        sViewsWithIds.put(R.id.lblAddPromo, 31);
        sViewsWithIds.put(R.id.lytPromoApplied, 32);
        sViewsWithIds.put(R.id.tvPromoDiscount, 33);
        sViewsWithIds.put(R.id.ivPromoTick, 34);
        sViewsWithIds.put(R.id.ivCancelPromo, 35);
        sViewsWithIds.put(R.id.lytPromoEditor, 36);
        sViewsWithIds.put(R.id.etPromo, 37);
        sViewsWithIds.put(R.id.btnApplyPromo, 38);
        sViewsWithIds.put(R.id.lytWalletCredit, 39);
        sViewsWithIds.put(R.id.layUseWalletCreditPTS, 40);
        sViewsWithIds.put(R.id.tvAvailWalletCredit, 41);
        sViewsWithIds.put(R.id.layRedeemedWalletPTS, 42);
        sViewsWithIds.put(R.id.tvWalletCreditDiscount, 43);
        sViewsWithIds.put(R.id.ivEditCancelWalletCredit, 44);
        sViewsWithIds.put(R.id.tv_future_booking, 45);
        sViewsWithIds.put(R.id.lytSmile, 46);
        sViewsWithIds.put(R.id.layRedeemSmilePTS, 47);
        sViewsWithIds.put(R.id.tvAvailSmilePTS, 48);
        sViewsWithIds.put(R.id.layRedeemedSmilePTS, 49);
        sViewsWithIds.put(R.id.tvSmilesPromoDiscount, 50);
        sViewsWithIds.put(R.id.ivEditCancelSmilePTS, 51);
        sViewsWithIds.put(R.id.lay_smiles_point, 52);
        sViewsWithIds.put(R.id.tv_earn_smile_points, 53);
        sViewsWithIds.put(R.id.layout_bottom, 54);
        sViewsWithIds.put(R.id.btnSection, 55);
        sViewsWithIds.put(R.id.btnForms, 56);
        sViewsWithIds.put(R.id.lytSummary, 57);
        sViewsWithIds.put(R.id.tv_strike_through_price, 58);
        sViewsWithIds.put(R.id.tv_summary, 59);
        sViewsWithIds.put(R.id.iv_up, 60);
        sViewsWithIds.put(R.id.per_visit, 61);
        sViewsWithIds.put(R.id.tvViewDetails, 62);
        sViewsWithIds.put(R.id.tvViewBoldDetails, 63);
        sViewsWithIds.put(R.id.btnContinue, 64);
        sViewsWithIds.put(R.id.btnBookNow, 65);
    }
    /**
     * The layout's root view, taken from slot 0; it gets no public field in the base class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBookAgainBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 66 is the highest slot, 65, plus one. For example, a view with id
        // R.id.btnApplyPromo goes into slot 38, and the private constructor casts it to Button and
        // passes it as the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FragmentBookAgainBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here is the local field count, meaning no observable fields are tracked, which
        // matches onFieldChange always returning false. The casts follow the base parameter order,
        // not the slot order: the list starts with bindings[38] (btnApplyPromo) and ends with
        // bindings[43] (tvWalletCreditDiscount). A cast that does not match the view class in the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.EditText) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.renvobex.app.views.SMHorizontalCalendar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[43]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then stores this binding
        // on the root view, so later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is nothing to track one by one, so the single bit 0x1
                // stands for everything being dirty.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial all-ones value and the 0x1 set by invalidateAll are non-zero, so
            // this returns true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark anything dirty or request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags: no view values are set here, so the views keep whatever the
            // screen code sets on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
