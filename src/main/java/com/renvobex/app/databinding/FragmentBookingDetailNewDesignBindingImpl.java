/*
 * Concrete binding that only locates views: it declares no binding variables and observes no
 * fields. The static table maps each view id in the layout to a slot from 1 to 64. The public
 * constructor gives that table to mapBindings, which walks the root once and fills a 65-slot
 * array, with slot 0 holding the root itself. The private constructor then casts each slot to its
 * view type and passes it to the parent's field-assigning constructor. The dirty-flag methods keep
 * the data binding scheduling contract. A rebind pass here only clears the flags.
 */
package com.renvobex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvobex.app.R;

public class FragmentBookingDetailNewDesignBindingImpl extends FragmentBookingDetailNewDesignBinding {
    /**
     * Null tells mapBindings there are no included layouts to bind as separate child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is a view id and value is its slot in the bindings array; slots must be unique, and 0 is
     * reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.tvTitle maps to 3 below, so mapBindings stores that view in bindings[3],
        // which the private constructor passes as its last argument to fill tvTitle.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivChat, 4);
        sViewsWithIds.put(R.id.mainLayout, 5);
        sViewsWithIds.put(R.id.ivHeader, 6);
        sViewsWithIds.put(R.id.status_in_steps, 7);
        sViewsWithIds.put(R.id.rv_status, 8);
        sViewsWithIds.put(R.id.iv_open_indicator, 9);
        sViewsWithIds.put(R.id.existing_status, 10);
        sViewsWithIds.put(R.id.lytServiceStatus, 11);
        sViewsWithIds.put(R.id.tvStatusValue, 12);
        sViewsWithIds.put(R.id.lay_rating, 13);
        sViewsWithIds.put(R.id.tv_rate_our_service_heading, 14);
        sViewsWithIds.put(R.id.j_rating_bar, 15);
        sViewsWithIds.put(R.id.lyt_home_cleaning_detail, 16);
        sViewsWithIds.put(R.id.lyt_service_detail_header, 17);
        sViewsWithIds.put(R.id.iv_category, 18);
        sViewsWithIds.put(R.id.tv_service_name, 19);
        sViewsWithIds.put(R.id.tv_home_cleaning_service_other_detail, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.lyt_home_cleaning_other_detail, 22);
        sViewsWithIds.put(R.id.tv_frequency_heading, 23);
        sViewsWithIds.put(R.id.tv_frequency, 24);
        sViewsWithIds.put(R.id.cleaning_divider, 25);
        sViewsWithIds.put(R.id.tv_cleaner_heading, 26);
        sViewsWithIds.put(R.id.lytCleaner1, 27);
        sViewsWithIds.put(R.id.iv_cleaner_pic1, 28);
        sViewsWithIds.put(R.id.tv_cleaner_name1, 29);
        sViewsWithIds.put(R.id.lyt_rate_1, 30);
        sViewsWithIds.put(R.id.tv_cleaner_rating_1, 31);
        sViewsWithIds.put(R.id.lytCleaner2, 32);
        sViewsWithIds.put(R.id.iv_cleaner_pic2, 33);
        sViewsWithIds.put(R.id.tv_cleaner_name2, 34);
        sViewsWithIds.put(R.id.lyt_rate_2, 35);
        sViewsWithIds.put(R.id.tv_cleaner_rating_2, 36);
        sViewsWithIds.put(R.id.home_divider, 37);
        sViewsWithIds.put(R.id.rvCatalog, 38);
        sViewsWithIds.put(R.id.rvOtherDetails, 39);
        sViewsWithIds.put(R.id.other_service_tech, 40);
        sViewsWithIds.put(R.id.tv_technician_heading, 41);
        sViewsWithIds.put(R.id.lytTechnician1, 42);
        sViewsWithIds.put(R.id.iv_technician_pic1, 43);
        sViewsWithIds.put(R.id.tv_technician_name1, 44);
        sViewsWithIds.put(R.id.lyt_tech_rate_1, 45);
        sViewsWithIds.put(R.id.tv_tech_rating_1, 46);
        sViewsWithIds.put(R.id.lyt_booking_details, 47);
        sViewsWithIds.put(R.id.tv_date, 48);
        sViewsWithIds.put(R.id.btn_edit_date, 49);
        sViewsWithIds.put(R.id.tv_time, 50);
        sViewsWithIds.put(R.id.btn_edit_time, 51);
        sViewsWithIds.put(R.id.tv_address, 52);
        sViewsWithIds.put(R.id.btn_edit_address, 53);
        sViewsWithIds.put(R.id.iv_static_image, 54);
        sViewsWithIds.put(R.id.lyt_payment_method, 55);
        sViewsWithIds.put(R.id.iv_card, 56);
        sViewsWithIds.put(R.id.tv_payment_method, 57);
        sViewsWithIds.put(R.id.btn_edit_payment_method, 58);
        sViewsWithIds.put(R.id.lyt_payment_summary, 59);
        sViewsWithIds.put(R.id.tv_confirmed_after_pickup, 60);
        sViewsWithIds.put(R.id.rvPayable, 61);
        sViewsWithIds.put(R.id.lytCallForErrors, 62);
        sViewsWithIds.put(R.id.lytManageBooking, 63);
        sViewsWithIds.put(R.id.btnManageBooking, 64);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBookingDetailNewDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the array size: 64 id slots plus slot 0 for the root. Adding a view to the table
        // needs a new index, a larger count and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order; for example
     * btnEditAddress is bindings[53] while actionBar is bindings[1].
     */
    private FragmentBookingDetailNewDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so the base class keeps no listeners for observable objects.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[64]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[43]
            , (com.renvobex.app.views.JRatingBar) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the layout's root, kept here because the parent exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view; setRootTag next attaches this binding to the
        // root, where a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Sets the dirty flags under the object's lock, then asks the base class to schedule a pass;
     * requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for a full rebind; this overwrites the field's starting value of
                // all bits set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, because the flags start
     * nonzero and invalidateAll sets them to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored and the value argument is never read; every variableId gets a result of
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, a change notification never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view values are written here; the pass only resets the flags, so hasPendingBindings
     * returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings, so a reader never sees
            // the flag half-updated by another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
