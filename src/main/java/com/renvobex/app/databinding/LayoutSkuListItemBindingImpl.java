/*
 * Binds a SKU list item: the view tree is mapped into a 12-slot array, the id-keyed views go to
 * the parent binding, and two text views are kept here for values. setData stores the item, raises
 * dirty bit 0x1 and schedules a rebind. executeBindings later writes the quantity and the prefixed
 * regular price into those two views. mDirtyFlags is shared by the setter, invalidateAll and
 * executeBindings, and each of them touches it only inside synchronized(this).
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class LayoutSkuListItemBindingImpl extends LayoutSkuListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Ids fill slots 3 to 11,
        // while slots 0 to 2 (the root, tvRegularPrice and the quantity view) are not keyed by id
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 3);
        sViewsWithIds.put(R.id.tvSKUTitle, 4);
        sViewsWithIds.put(R.id.tvSKUDescription, 5);
        sViewsWithIds.put(R.id.tvPromotionalPrice, 6);
        sViewsWithIds.put(R.id.tvAdd, 7);
        sViewsWithIds.put(R.id.addManageLay, 8);
        sViewsWithIds.put(R.id.ivMinus, 9);
        sViewsWithIds.put(R.id.ivAdd, 10);
        sViewsWithIds.put(R.id.bottomView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutSkuListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 0 to 11, matching the highest slot used by the id map and by
        // the views with expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSkuListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order. The 0 means no
        // observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the bound views are cleared, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvRegularPrice.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs with flag 0x2 set, so the first pass writes both texts even if setData is never
        // called. With data null the texts become "0" and "AED null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id for the data variable. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (3 == variableId) {
            setData((com.renvobex.app.dal.models.outcomes.SingleSKUData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.renvobex.app.dal.models.outcomes.SingleSKUData Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2, so both flags are honoured in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 3 are told first, and requestRebind only schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(3);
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
            // Copy and clear under the lock so a setData made while views are being written raises
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The field is read once into a local so both values come from the same object even if
        // setData runs meanwhile.
        com.renvobex.app.dal.models.outcomes.SingleSKUData data = mData;
        int dataQuantity = 0;
        java.lang.String dataRegularPrice = null;
        java.lang.String stringValueOfDataQuantity = null;
        java.lang.String tvRegularPriceAedDataRegularPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With data null, quantity stays 0 and price stays null. With quantity 2 and price
                // "15.00", the texts become "2" and "AED 15.00".
                if (data != null) {
                    // read data.quantity
                    dataQuantity = data.getQuantity();
                    // read data.regular_price
                    dataRegularPrice = data.getRegular_price();
                }

                // read @{String.valueOf(data.quantity)}
                stringValueOfDataQuantity = java.lang.String.valueOf(dataQuantity);
                // read @{"AED "+data.regular_price}
                tvRegularPriceAedDataRegularPrice = "AED "+dataRegularPrice;
        }
        // Same 0x3 mask as above, so views are written only when the values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfDataQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegularPrice, tvRegularPriceAedDataRegularPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
