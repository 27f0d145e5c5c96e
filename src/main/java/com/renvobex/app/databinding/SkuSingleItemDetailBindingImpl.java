/*
 * Fills the SKU detail views from a SingleSKUData. setData stores the model and raises dirty bit
 * 0x1, and invalidateAll raises bit 0x2. executeBindings snapshots and clears the flags under the
 * lock, then copies the model's name, description, duration and regular price into four text
 * views. The constructor maps the tree into a 19-slot array, passes the views to the parent in its
 * parameter order and forces an initial pass. No observable fields are tracked, so edits inside a
 * model that is already set reach the screen only after another setData or invalidateAll.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class SkuSingleItemDetailBindingImpl extends SkuSingleItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 have no entry here: slot 0 is the root, and slots 1 to 4 are the title,
        // regular price, duration and description texts, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.ivBanner, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.tvPromotionalPrice, 8);
        sViewsWithIds.put(R.id.ivDuration, 9);
        sViewsWithIds.put(R.id.firstDiv, 10);
        sViewsWithIds.put(R.id.tvHeadWhatsIncluding, 11);
        sViewsWithIds.put(R.id.rvCheckList, 12);
        sViewsWithIds.put(R.id.footerLay, 13);
        sViewsWithIds.put(R.id.ivMinus, 14);
        sViewsWithIds.put(R.id.tvTotalCount, 15);
        sViewsWithIds.put(R.id.ivAdd, 16);
        sViewsWithIds.put(R.id.layAddToBasket, 17);
        sViewsWithIds.put(R.id.tvAdd, 18);
    }

    public SkuSingleItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SkuSingleItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter list; swapping two entries
        // of the same view type would silently bind the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (com.renvobex.app.views.CircleImageView) bindings[7]
            , (com.renvobex.app.views.CircleImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        this.parent.setTag(null);
        this.tvDuration.setTag(null);
        this.tvRegularPrice.setTag(null);
        this.tvSKUDescription.setTag(null);
        this.tvSKUTitle.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass runs even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // A value of another type throws ClassCastException; any id other than 3 returns false
            // and nothing is stored.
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
            // Raised under the same lock that executeBindings holds while it snapshots and clears
            // the flags, so the bit cannot be lost between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local so a single pass works with one model even if setData runs
        // meanwhile.
        com.renvobex.app.dal.models.outcomes.SingleSKUData data = mData;
        java.lang.String tvRegularPriceandroidStringTvRegularPriceAedDataRegularPrice = null;
        java.lang.String tvDurationandroidStringSkuSingleItemDetailTvDurationDataDuration = null;
        java.lang.String tvSKUDescriptionandroidStringSkuSingleItemDetailTvSKUDescriptionDataDescription = null;
        java.lang.String tvSKUTitleandroidStringSkuSingleItemDetailTvSKUTitleDataName = null;

        // Either bit triggers the reads. Example: setData(model) after construction gives flags
        // 0x2 | 0x1 = 0x3, so the block runs; a later pass with flags 0 skips it and keeps the
        // current texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four locals stay null, and the title, duration and
                // description texts then receive null from the adapter calls.
                if (data != null) {
                    // read data.regular_price
                    tvRegularPriceandroidStringTvRegularPriceAedDataRegularPrice = data.getRegular_price();
                    // read data.duration
                    tvDurationandroidStringSkuSingleItemDetailTvDurationDataDuration = data.getDuration();
                    // read data.description
                    tvSKUDescriptionandroidStringSkuSingleItemDetailTvSKUDescriptionDataDescription = data.getDescription();
                    // read data.name
                    tvSKUTitleandroidStringSkuSingleItemDetailTvSKUTitleDataName = data.getName();
                }


                // read @{"AED "+data.regular_price}
                tvRegularPriceandroidStringTvRegularPriceAedDataRegularPrice = "AED "+tvRegularPriceandroidStringTvRegularPriceAedDataRegularPrice;
        }
        // Uses the same 0x3 mask as the read block, so the texts are written only when the values
        // above were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, tvDurationandroidStringSkuSingleItemDetailTvDurationDataDuration);
            // Example: a regular price of "120" shows as "AED 120"; the prefix is joined in Java,
            // not taken from a string resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegularPrice, tvRegularPriceandroidStringTvRegularPriceAedDataRegularPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSKUDescription, tvSKUDescriptionandroidStringSkuSingleItemDetailTvSKUDescriptionDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSKUTitle, tvSKUTitleandroidStringSkuSingleItemDetailTvSKUTitleDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
