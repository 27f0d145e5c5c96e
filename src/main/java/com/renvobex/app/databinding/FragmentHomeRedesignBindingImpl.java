/*
 * Binds the home layout and turns the wallet amount into the gift icon's drawable and tint and the
 * colors of two text views. A new amount comes in through setAmount, or through setVariable with
 * id 1. It is stored, dirty bit 0x1 is set, observers are notified and a rebind is requested.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the object
 * lock, and if either bit was set it styles the views according to whether amount is above zero.
 * mDirtyFlags is read and written only inside synchronized(this) blocks, so setters and the rebind
 * pass share it safely.
 */
package com.renvobex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.renvobex.app.R;

public class FragmentHomeRedesignBindingImpl extends FragmentHomeRedesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 4 because slots 1 to 3 (ivGift, tvAedAmount, tvCredit) are not mapped
        // by id; mapBindings fills them from the views' own binding tags.
        sViewsWithIds.put(R.id.topBar, 4);
        sViewsWithIds.put(R.id.lay_city, 5);
        sViewsWithIds.put(R.id.tvCurrentCity, 6);
        sViewsWithIds.put(R.id.openWallet, 7);
        sViewsWithIds.put(R.id.lay_wallet_credit, 8);
        sViewsWithIds.put(R.id.lay_chat, 9);
        sViewsWithIds.put(R.id.tvLanguage, 10);
        sViewsWithIds.put(R.id.rvServices, 11);
    }

    private final android.widget.LinearLayout rootLayout;

    public FragmentHomeRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0, three tagged views in slots 1 to 3, and the
        // eight mapped ids in slots 4 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the views that mapBindings placed by tag, including the root,
        // now that they sit in fields.
        this.ivGift.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAedAmount.setTag(null);
        this.tvCredit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means every binding must be recomputed; it is a separate bit from 0x1, and
                // the 0x3 mask in executeBindings catches either one.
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
        // 1 is the binding id of the "amount" variable
        if (1 == variableId) {
            // The cast unboxes a Double: a null value throws NullPointerException, and a boxed
            // Integer throws ClassCastException.
            setAmount((double) variable);
        }
        else {
            // Returns false for any other id, so callers can tell that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // ORs the bit in so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1, the same id that setVariable accepts for amount.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double amount = 0.0;
        Drawable walletDrawable = null;
        int aedAmountColor = 0;
        int giftTint = 0;
        int creditColor = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock; a setAmount that runs after this
            // sets 0x1 again and asks for another pass, so the new value is still applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        amount = mAmount;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: 12.5 gives true, while 0.0, any negative value and NaN give false.
            boolean isAmountAvailable = (amount) > (0.0d);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAmountAvailable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // a positive wallet balance shows the filled icon and orange highlights
            walletDrawable = AppCompatResources.getDrawable(ivGift.getContext(), (isAmountAvailable) ? (R.drawable.material_redesign_wallet_filled) : (R.drawable.material_redesign_wallet));
            // Each color is resolved against the context of the view that receives it: orange for
            // a positive amount, colorPrimary otherwise.
            creditColor = ((isAmountAvailable) ? (getColorFromResource(tvCredit, R.color.orange)) : (getColorFromResource(tvCredit, R.color.colorPrimary)));
            aedAmountColor = ((isAmountAvailable) ? (getColorFromResource(tvAedAmount, R.color.orange)) : (getColorFromResource(tvAedAmount, R.color.colorPrimary)));
            giftTint = ((isAmountAvailable) ? (getColorFromResource(ivGift, R.color.orange)) : (getColorFromResource(ivGift, R.color.colorPrimary)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are touched only when amount changed or everything was invalidated; otherwise
            // the pass does nothing.
            ImageViewBindingAdapter.setImageDrawable(this.ivGift, walletDrawable);
            this.tvAedAmount.setTextColor(aedAmountColor);
            this.tvCredit.setTextColor(creditColor);
            // setImageTintList exists only from API 21; on older devices the drawable still
            // changes and the text colors still apply, but the icon gets no tint.
            if(getBuildSdkInt() >= 21) {
                this.ivGift.setImageTintList(Converters.convertColorToColorStateList(giftTint));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
