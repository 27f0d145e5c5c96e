/*
 * Concrete binding for the payment-method layout. It gathers twenty views with ids and the root
 * once at construction, then passes them up to the parent's fields. The layout binds no variables,
 * so the only state kept is a dirty-flag word. The constructor runs mapBindings over 21 slots,
 * casts each one, records the binding on the root and calls invalidateAll. setVariable,
 * onFieldChange and executeBindings react to nothing beyond clearing that flag.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class FragmentPaymentMethodBindingImpl extends FragmentPaymentMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered from 1 because slot 0 is the root. The numbers here decide which
        // array entry each constructor argument reads.
        sViewsWithIds.put(R.id.scroller, 1);
        sViewsWithIds.put(R.id.lytQuestion, 2);
        sViewsWithIds.put(R.id.cvCC, 3);
        sViewsWithIds.put(R.id.rbCC, 4);
        sViewsWithIds.put(R.id.tvCC, 5);
        sViewsWithIds.put(R.id.tvDiscountCC, 6);
        sViewsWithIds.put(R.id.cvCard, 7);
        sViewsWithIds.put(R.id.ivCardType, 8);
        sViewsWithIds.put(R.id.tvCCNumber, 9);
        sViewsWithIds.put(R.id.tvCardHolder, 10);
        sViewsWithIds.put(R.id.tvExpiry, 11);
        sViewsWithIds.put(R.id.lytNewCC, 12);
        sViewsWithIds.put(R.id.etName, 13);
        sViewsWithIds.put(R.id.etCardNumber, 14);
        sViewsWithIds.put(R.id.etExpiry, 15);
        sViewsWithIds.put(R.id.etCVV, 16);
        sViewsWithIds.put(R.id.tvCCDetails, 17);
        sViewsWithIds.put(R.id.cvCash, 18);
        sViewsWithIds.put(R.id.rbCash, 19);
        sViewsWithIds.put(R.id.tvCash, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses twenty-one slots: the root plus the twenty view ids mapped above. Adding an id
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first is slot 3 (R.id.cvCC) and the second is slot 7 (R.id.cvCard).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (mostafa.ma.saleh.gmail.com.editcredit.EditCredit) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // The root is a RelativeLayout here, so the layout's top element has to be one for this
        // cast to hold.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag below then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single pending-rebind flag for this variable-free layout.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing happen under the same lock so that a concurrent invalidateAll is
        // not lost between the two steps.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
