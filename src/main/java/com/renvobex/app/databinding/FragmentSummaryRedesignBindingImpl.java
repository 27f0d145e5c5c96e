/*
 * Concrete binding for fragment_summary_redesign. It walks an inflated view tree once, collects
 * each view with an id into an array and hands them to the abstract parent's constructor. A static
 * table maps each layout id to a fixed array slot, and slot 0 holds the root RelativeLayout. There
 * are no variables or expressions to evaluate, so the rebind cycle only tracks a dirty flag.
 * invalidateAll sets the flag, requestRebind schedules executeBindings, and executeBindings clears
 * it without touching any view.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class FragmentSummaryRedesignBindingImpl extends FragmentSummaryRedesignBinding  {

    /**
     * Null, so mapBindings treats no child as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. mapBindings reads it to place views, so
     * every slot number here must match the index the private constructor casts. For example,
     * R.id.btnApplyPromo maps to 24, and bindings[24] is passed as the Button for btnApplyPromo.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 53 with no gaps. Slot 0 is left for the root view, which gives the
        // array size of 54 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 1);
        sViewsWithIds.put(R.id.laySkuDetails, 2);
        sViewsWithIds.put(R.id.rvSKU, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.lytAddress, 5);
        sViewsWithIds.put(R.id.lblAddress, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.ivEditAddress, 8);
        // A snake-case id still lands in its camel-case field: slot 9 is cast to ImageView and
        // becomes ivStaticImage, the eleventh view argument.
        sViewsWithIds.put(R.id.iv_static_image, 9);
        sViewsWithIds.put(R.id.lytChoosePaymentMethods, 10);
        sViewsWithIds.put(R.id.lblPaymentMethod, 11);
        sViewsWithIds.put(R.id.ivCardType, 12);
        sViewsWithIds.put(R.id.tvPaymentMethod, 13);
        sViewsWithIds.put(R.id.ivEditPaymentMethod, 14);
        sViewsWithIds.put(R.id.lytPromo, 15);
        sViewsWithIds.put(R.id.lblPromoCode, 16);
        sViewsWithIds.put(R.id.lblAddPromo, 17);
        sViewsWithIds.put(R.id.lytPromoApplied, 18);
        sViewsWithIds.put(R.id.tvPromoDiscount, 19);
        sViewsWithIds.put(R.id.ivPromoTick, 20);
        sViewsWithIds.put(R.id.ivCancelPromo, 21);
        sViewsWithIds.put(R.id.lytPromoEditor, 22);
        sViewsWithIds.put(R.id.etPromo, 23);
        sViewsWithIds.put(R.id.btnApplyPromo, 24);
        sViewsWithIds.put(R.id.lytWalletCredit, 25);
        sViewsWithIds.put(R.id.wallet_desgin_1, 26);
        sViewsWithIds.put(R.id.layUseWalletCreditPTS, 27);
        sViewsWithIds.put(R.id.tvAvailWalletCredit, 28);
        sViewsWithIds.put(R.id.layRedeemedWalletPTS, 29);
        sViewsWithIds.put(R.id.tvWalletCreditDiscount, 30);
        sViewsWithIds.put(R.id.ivEditCancelWalletCredit, 31);
        sViewsWithIds.put(R.id.wallet_desgin_2, 32);
        sViewsWithIds.put(R.id.wallet_credit_switch, 33);
        sViewsWithIds.put(R.id.tvAvailWalletCredit2, 34);
        sViewsWithIds.put(R.id.ivToggleWalletInfo, 35);
        sViewsWithIds.put(R.id.tv_future_booking, 36);
        sViewsWithIds.put(R.id.lytSmile, 37);
        sViewsWithIds.put(R.id.layRedeemSmilePTS, 38);
        sViewsWithIds.put(R.id.tvAvailSmilePTS, 39);
        sViewsWithIds.put(R.id.layRedeemedSmilePTS, 40);
        sViewsWithIds.put(R.id.tvSmilesPromoDiscount, 41);
        sViewsWithIds.put(R.id.ivEditCancelSmilePTS, 42);
        sViewsWithIds.put(R.id.lytPayment, 43);
        sViewsWithIds.put(R.id.lblPayable, 44);
        sViewsWithIds.put(R.id.lytTogglePayable, 45);
        sViewsWithIds.put(R.id.tvPaymentAmount, 46);
        sViewsWithIds.put(R.id.ivDropArrow, 47);
        sViewsWithIds.put(R.id.tvConfirmOnPickup, 48);
        sViewsWithIds.put(R.id.rvPayable, 49);
        sViewsWithIds.put(R.id.lblServiceProvider, 50);
        sViewsWithIds.put(R.id.tvServiceProviderName, 51);
        sViewsWithIds.put(R.id.lay_smiles_point, 52);
        sViewsWithIds.put(R.id.tv_earn_smile_points, 53);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Public entry point. mapBindings scans root and its descendants and returns 54 slots filled
     * according to sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentSummaryRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are tracked. Each cast takes the slot that
        // sViewsWithIds gives its view's id, so bindings[24] becomes btnApplyPromo and bindings[1]
        // becomes the NestedScrollView scroller.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (com.renvobex.app.views.CircleImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            );
        // Slot 0 is the root, which is not listed in sViewsWithIds. It is kept here as a
        // RelativeLayout and is not exposed as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty at once so a first executeBindings pass is scheduled. This
        // replaces the all-ones starting value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags locks this object, so a read in hasPendingBindings never
        // sees a half-written long from another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class to run executeBindings later rather than
        // now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, which is true from invalidateAll until
            // executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so variableId and variable are ignored and true is
        // returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing whose change needs a rebind, so false is
        // returned for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind pass. With no expressions, no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
