/*
 * Turns the selected tab index into the look of the five bottom-navigation tabs: each tab has an
 * icon and a label, and the selected one gets a filled icon, an orange tint and orange text, while
 * the rest get outline icons and the unselected colours. setSelected records the index, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2 instead. executeBindings later takes and
 * clears the flags under the lock and, if either low bit was set, recomputes and applies every
 * drawable, text colour and tint. Views in slots 1 to 10 have no entry in the id table, while
 * slots 11 to 18 come from it.
 */
package com.renvobex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.renvobex.app.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 11 to 18 are listed here; slot 0 is the root and slots 1 to 10 hold the icon and
     * label views that are not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.lytTabs, 12);
        sViewsWithIds.put(R.id.tabHome, 13);
        sViewsWithIds.put(R.id.tabBookings, 14);
        sViewsWithIds.put(R.id.tabChat, 15);
        sViewsWithIds.put(R.id.tvUnreadMessages, 16);
        sViewsWithIds.put(R.id.tabSupport, 17);
        sViewsWithIds.put(R.id.tabAccount, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 1 to 10 pair up by tab: odd slots are icons (home 1, bookings 3, chat 5, support 7,
     * account 9) and the next even slot is that tab's label, as executeBindings uses them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the ten icon and label views, and the eight ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: lytTabs comes
        // from slot 12, tabAccount from 18, tabBookings from 14, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.renvobex.app.views.NonSwipeableViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces a first pass, so with mSelected still 0 the home tab is shown highlighted even if
        // setSelected is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; executeBindings handles it the same way as a change to
                // selected because both bits fall under the 0x3 mask.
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
        // 13 is the property id used for selected, the same one passed to notifyPropertyChanged
        // below; the cast unboxes, so variable must be a non-null Integer.
        if (13 == variableId) {
            setSelected((int) variable);
        }
        else {
            // false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(int Selected) {
        // The field is written before the flag is set, so the pass this call schedules reads the
        // new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 13 are told about the change before the views are
        // rebound.
        notifyPropertyChanged(13);
        // requestRebind schedules executeBindings instead of running it here, so several calls in
        // a row can end in one pass that uses the latest value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setSelected that arrives during the pass
        // sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selected is read once, so every tab in this pass is styled from the same value.
        int selected = mSelected;
        // These defaults are never applied when no low bit is set, because the same 0x3 mask
        // guards every view update below.
        Drawable homeIconDrawable = null;
        Drawable bookingsIconDrawable = null;
        Drawable chatIconDrawable = null;
        Drawable supportIconDrawable = null;
        Drawable accountIconDrawable = null;
        int homeIconTint = 0;
        int bookingsIconTint = 0;
        int chatIconTint = 0;
        int supportIconTint = 0;
        int accountIconTint = 0;
        int homeTextColor = 0;
        int bookingsTextColor = 0;
        int chatTextColor = 0;
        int supportTextColor = 0;
        int accountTextColor = 0;

        // Runs when selected changed (0x1) or the whole binding was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // tab positions: 0 home, 1 bookings, 2 chat, 3 support, 4 account
            boolean selectedHome = selected == 0;
            // At most one of these flags is true; any value outside 0 to 4, e.g. -1 or 5, leaves
            // all five tabs in the unselected style.
            boolean selectedAccount = selected == 4;
            boolean selectedBookings = selected == 1;
            boolean selectedChat = selected == 2;
            boolean selectedSupport = selected == 3;
            if ((dirtyFlags & 0x3L) != 0) {
                // Each choice sets one group of bits for the selected case and another for the
                // unselected case; the view updates further down test only the 0x3 mask, so every
                // tab is refreshed on each pass.
                if (selectedHome) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedAccount) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedBookings) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedChat) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedSupport) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
                }
            }

            // Worked case selected = 0: home gets the filled icon, orange tint and orange label,
            // while bookings, chat, support and account get outline icons, the unselected_tab tint
            // and unselected_tab_text labels.
            homeTextColor = selectedHome ? getColorFromResource(mboundView2, R.color.orange) : getColorFromResource(mboundView2, R.color.unselected_tab_text);
            // Selection changes the drawable itself as well as its tint, each loaded through the
            // icon view's own context.
            homeIconDrawable = selectedHome ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.material_redesign_home_filled) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.material_redesign_home);
            homeIconTint = selectedHome ? getColorFromResource(mboundView1, R.color.orange) : getColorFromResource(mboundView1, R.color.unselected_tab);

            accountIconTint = selectedAccount ? getColorFromResource(mboundView9, R.color.orange) : getColorFromResource(mboundView9, R.color.unselected_tab);
            accountTextColor = selectedAccount ? getColorFromResource(mboundView10, R.color.orange) : getColorFromResource(mboundView10, R.color.unselected_tab_text);
            accountIconDrawable = selectedAccount ? AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.material_redesign_person_filled) : AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.material_redesign_person);

            bookingsTextColor = selectedBookings ? getColorFromResource(mboundView4, R.color.orange) : getColorFromResource(mboundView4, R.color.unselected_tab_text);
            bookingsIconTint = selectedBookings ? getColorFromResource(mboundView3, R.color.orange) : getColorFromResource(mboundView3, R.color.unselected_tab);
            bookingsIconDrawable = selectedBookings ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.material_redesign_jobs_filled) : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.material_redesign_jobs);

            chatIconDrawable = selectedChat ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.material_redesign_chat_filled) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.material_redesign_chat);
            chatTextColor = selectedChat ? getColorFromResource(mboundView6, R.color.orange) : getColorFromResource(mboundView6, R.color.unselected_tab_text);
            chatIconTint = selectedChat ? getColorFromResource(mboundView5, R.color.orange) : getColorFromResource(mboundView5, R.color.unselected_tab);

            supportIconDrawable = selectedSupport ? AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.material_redesign_support_filled) : AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.material_redesign_support);
            supportTextColor = selectedSupport ? getColorFromResource(mboundView8, R.color.orange) : getColorFromResource(mboundView8, R.color.unselected_tab_text);
            supportIconTint = selectedSupport ? getColorFromResource(mboundView7, R.color.orange) : getColorFromResource(mboundView7, R.color.unselected_tab);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Labels only get a text colour; icons get their drawable here and their tint in the
            // last block.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, homeIconDrawable);
            this.mboundView10.setTextColor(accountTextColor);
            this.mboundView2.setTextColor(homeTextColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, bookingsIconDrawable);
            this.mboundView4.setTextColor(bookingsTextColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, chatIconDrawable);
            this.mboundView6.setTextColor(chatTextColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, supportIconDrawable);
            this.mboundView8.setTextColor(supportTextColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, accountIconDrawable);
            // setImageTintList needs API 21, so on older devices no tint is applied and only the
            // filled or outline drawable shows which tab is selected.
            if(getBuildSdkInt() >= 21) {
                // convertColorToColorStateList wraps the single colour so the same tint applies in
                // every view state.
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(homeIconTint));
                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(bookingsIconTint));
                this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(chatIconTint));
                this.mboundView7.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(supportIconTint));
                this.mboundView9.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(accountIconTint));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
