/*
 * Turns the two variables into view state. Each setter stores its value, ORs in its own dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears all bits under
 * the lock. When the selectedTab bit or the invalidateAll bit is present, it recomputes the
 * selected tab, shows one credit list, hides the other and swaps the backgrounds and text colours
 * of the two tabs. Bit 0x1 belongs to amount, 0x2 to selectedTab and 0x4 to invalidateAll.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Styles the selected tab and shows only its credit list. amount has no view bound to it.
 */
public class FragmentWallet2point0BindingImpl extends FragmentWallet2point0Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvAedPrice, 6);
        sViewsWithIds.put(R.id.tvGiftCard, 7);
        sViewsWithIds.put(R.id.layGiftCardNumber, 8);
        sViewsWithIds.put(R.id.etGiftCard, 9);
        sViewsWithIds.put(R.id.btnApplyGift, 10);
        sViewsWithIds.put(R.id.lytGiftCardBanner, 11);
        sViewsWithIds.put(R.id.tvHeader, 12);
        // Only the nine views the pass never writes are looked up by id, in slots 5 to 13. Slots 1
        // to 4 hold the two tabs and the two lists, and the constructor untags exactly these after
        // mapping.
        sViewsWithIds.put(R.id.tvMessage, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWallet2point0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the four written views and the nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWallet2point0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical order, so the slots are read in the order
        // 10, 9, 5, 8, 11, 3, 4, 1, 2, 6, 7, 12, 13.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Untags the four views the binding pass writes to, together with the root above.
        this.tabActive.setTag(null);
        this.tabUsed.setTag(null);
        this.rvCreditsActive.setTag(null);
        this.rvCreditsUsed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask tested in executeBindings, so a full invalidate
                // restyles the tabs even when neither variable changed.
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
        boolean variableSet = true;
        // Ids 1 and 14 are the same property ids the setters pass to notifyPropertyChanged; any
        // other id leaves both fields untouched and returns false. The value for id 1 must be a
        // Double, because the cast unboxes it.
        if (1 == variableId) {
            setAmount((Double) variable);
        }
        else if (14 == variableId) {
            setSelectedTab((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmount(double Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // ORs so that a pending selectedTab bit is kept. Bit 0x1 lies outside the 0x6 mask, so
            // a pass started only by setAmount changes no view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1 before requesting the rebind, so observers of the binding learn
        // of the new amount without waiting for the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelectedTab(@Nullable java.lang.String SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            // Bit 0x2 is inside the mask, so the next pass restyles both tabs and both lists.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            // Copying and zeroing under one lock means a setter that runs during the pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both comparisons see the same value even if a setter replaces
        // it meanwhile.
        java.lang.String selectedTab = mSelectedTab;
        boolean tabIsActive = false;
        boolean tabIsUsed = false;
        // Example: after only setAmount the flags are 0x1, and 0x1 & 0x6 is 0, so both blocks are
        // skipped; after setSelectedTab they are 0x2 and both blocks run.
        if ((dirtyFlags & 0x6L) != 0) {
                // read selectedTab == "active" / "used"
                tabIsActive = "active".equals(selectedTab);
                // Constant-first equals treats null as no match; "used" gives tabIsActive false
                // and tabIsUsed true, while "Used" or null gives false for both.
                tabIsUsed = "used".equals(selectedTab);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Worked case for "used": rvCreditsActive is GONE and rvCreditsUsed VISIBLE. tabUsed
            // gets theme_background_primary with white text, and tabActive gets bg_white_tab with
            // text_color_new_forms. Any value other than the two names hides both lists.
            this.rvCreditsActive.setVisibility(tabIsActive ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rvCreditsUsed.setVisibility(tabIsUsed ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tabActive.setBackgroundResource(tabIsActive ? R.drawable.theme_background_primary : R.drawable.bg_white_tab);
            this.tabUsed.setBackgroundResource(tabIsUsed ? R.drawable.theme_background_primary : R.drawable.bg_white_tab);
            // getColorFromResource resolves the colour through the tab's own context, so the
            // result follows that view's theme.
            this.tabActive.setTextColor(getColorFromResource(this.tabActive, tabIsActive ? R.color.white : R.color.text_color_new_forms));
            this.tabUsed.setTextColor(getColorFromResource(this.tabUsed, tabIsUsed ? R.color.white : R.color.text_color_new_forms));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
