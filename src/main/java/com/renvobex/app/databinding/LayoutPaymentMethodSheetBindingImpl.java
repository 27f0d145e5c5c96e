/*
 * Concrete binding for the payment method sheet that finds its views once and then has no
 * expressions to evaluate. The static id table tells mapBindings which array slot each view with
 * an id goes into. The constructor casts those slots into the base class fields. The remaining
 * overrides only manage one dirty flag word: invalidateAll marks it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class LayoutPaymentMethodSheetBindingImpl extends LayoutPaymentMethodSheetBinding {

    /**
     * Null, so mapBindings creates no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left out because the root
        // goes there. For example R.id.btnManageBooking maps to 15, so that TextView lands in
        // bindings[15], and the constructor passes it as the first view argument, which becomes
        // the btnManageBooking field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_pay_with, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iDotted, 4);
        sViewsWithIds.put(R.id.headingLayout, 5);
        sViewsWithIds.put(R.id.rvCards, 6);
        sViewsWithIds.put(R.id.cardProgress, 7);
        sViewsWithIds.put(R.id.lyt_cod, 8);
        sViewsWithIds.put(R.id.iv_card, 9);
        sViewsWithIds.put(R.id.tv_payment_method, 10);
        sViewsWithIds.put(R.id.ivSelected, 11);
        sViewsWithIds.put(R.id.lyt_add_new_card, 12);
        sViewsWithIds.put(R.id.iv_add_card, 13);
        sViewsWithIds.put(R.id.lytManageBooking, 14);
        sViewsWithIds.put(R.id.btnManageBooking, 15);
        sViewsWithIds.put(R.id.layout_add_new_card, 16);
        sViewsWithIds.put(R.id.top_view_add_card, 17);
        sViewsWithIds.put(R.id.iv_back_add_card, 18);
        sViewsWithIds.put(R.id.top_heading_add_card, 19);
        sViewsWithIds.put(R.id.iDotted_add_card, 20);
        sViewsWithIds.put(R.id.etName, 21);
        sViewsWithIds.put(R.id.etCardNumber, 22);
        sViewsWithIds.put(R.id.lytExpiryLayout, 23);
        sViewsWithIds.put(R.id.dropdownAnchor, 24);
        sViewsWithIds.put(R.id.etExpiryMonth, 25);
        sViewsWithIds.put(R.id.etExpiryYear, 26);
        sViewsWithIds.put(R.id.etCVV, 27);
        sViewsWithIds.put(R.id.lytManageBooking_add_card, 28);
        sViewsWithIds.put(R.id.progressAddCard, 29);
        sViewsWithIds.put(R.id.btnManageBooking_add_card, 30);
    }

    public LayoutPaymentMethodSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: the root at slot 0 plus the 30 mapped ids. An id added to the
        // table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentMethodSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.EditText) bindings[27]
            , (mostafa.ma.saleh.gmail.com.editcredit.EditCredit) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag the root carried from inflation; setRootTag then stores this binding on
        // the root so the view can be mapped back to its binding.
        this.parent.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run after super returned and set all bits; this
        // call replaces that with a single bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is written under the binding's own lock, so a read in hasPendingBindings
        // on another thread sees a whole value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, so after the first rebind hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
