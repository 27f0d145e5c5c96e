/*
 * Turns the tab integer into the text colours and backgrounds of the two booking tabs. The
 * constructor collects the layout's views into a 13-slot array, passes them to the base class, and
 * calls invalidateAll so the first redraw always runs. setTab and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits; if either of the two low bits was set, it recomputes both tabs from mTab and applies
 * the result. After construction, mDirtyFlags is read and written only inside synchronized blocks.
 */
package com.renvobex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvobex.app.R;

public class FragmentMyJobsNewBindingImpl extends FragmentMyJobsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slots 0 to 4 are not
     * listed here: they hold the root, the two tab layouts and the two tab labels, and the
     * constructor reads them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.tvHello, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.lytHeaderContent, 10);
        sViewsWithIds.put(R.id.lytBookingTabs, 11);
        sViewsWithIds.put(R.id.vpBookings, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 2 is the label of the upcoming tab and slot 4 is the label of the history tab;
     * executeBindings recolours both.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * 13 is the number of slots, one more than the highest index used, which is 12.
     */
    public FragmentMyJobsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must line up with the base constructor's parameter order. The local
     * field count is 0 because no observable objects are watched.
     */
    private FragmentMyJobsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Sets the tag of each view found by index back to null.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tabUpcomingBookings.setTag(null);
        this.tabhistoryBookings.setTag(null);
        // Links this binding to the root view, so that view can later lead back to this instance.
        setRootTag(root);
        // mTab still has the int default of 0 here. Unless setTab runs first, the first redraw
        // therefore shows the upcoming tab as selected.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2. executeBindings treats this bit the same as 0x1, so every bound
     * value is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setTab or invalidateAll call until executeBindings clears the flags.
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
     * Only variable id 15 is accepted. The cast unboxes the value, so a null throws
     * NullPointerException and a non-Integer throws ClassCastException. Any other id returns
     * false, which tells the caller nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the binding variable id of "tab"
        if (15 == variableId) {
            setTab((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mTab is written before the lock is taken, and executeBindings reads it again later. The last
     * value written before a redraw is the one drawn.
     */
    @Override
    public void setTab(int Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Always returns false: with a local field count of 0, no field change ever marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step. A setTab that arrives during this redraw
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tab = mTab;
        boolean tabIsUpcoming = false;
        boolean tabIsHistory = false;
        int historyTextColor = 0;
        Drawable historyBackground = null;
        int upcomingTextColor = 0;
        Drawable upcomingBackground = null;

        // For tab=1, tabIsHistory is true: the history label turns white on
        // theme_background_primary, and the upcoming label uses text_color_new_forms on
        // bg_white_tab. For tab=0 the two tabs swap looks. For tab=2 both tabs get the unselected
        // look.
        if ((dirtyFlags & 0x3L) != 0) {
                // read tab == 1
                tabIsHistory = (tab) == (1);
                // read tab == 0
                tabIsUpcoming = (tab) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(tabIsHistory) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tabIsUpcoming) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read tab == 1 ? @color/white : @color/text_color_new_forms
                historyTextColor = ((tabIsHistory) ? (getColorFromResource(mboundView4, R.color.white)) : (getColorFromResource(mboundView4, R.color.text_color_new_forms)));
                // read tab == 1 ? @drawable/theme_background_primary : @drawable/bg_white_tab
                historyBackground = ((tabIsHistory) ? (AppCompatResources.getDrawable(tabhistoryBookings.getContext(), R.drawable.theme_background_primary)) : (AppCompatResources.getDrawable(tabhistoryBookings.getContext(), R.drawable.bg_white_tab)));
                // read tab == 0 ? @drawable/theme_background_primary : @drawable/bg_white_tab
                upcomingBackground = ((tabIsUpcoming) ? (AppCompatResources.getDrawable(tabUpcomingBookings.getContext(), R.drawable.theme_background_primary)) : (AppCompatResources.getDrawable(tabUpcomingBookings.getContext(), R.drawable.bg_white_tab)));
                // read tab == 0 ? @color/white : @color/text_color_new_forms
                upcomingTextColor = ((tabIsUpcoming) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.text_color_new_forms)));
        }
        // Views are changed only when a redraw bit was set; otherwise the locals above keep their
        // defaults of 0 and null and are never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setTextColor(upcomingTextColor);
            this.mboundView4.setTextColor(historyTextColor);
            ViewBindingAdapter.setBackground(this.tabUpcomingBookings, upcomingBackground);
            ViewBindingAdapter.setBackground(this.tabhistoryBookings, historyBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
