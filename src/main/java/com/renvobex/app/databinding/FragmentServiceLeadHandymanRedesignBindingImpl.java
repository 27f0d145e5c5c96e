/*
 * Concrete binding for the service-lead form. It keeps one dirty flag word with three bits: 0x1
 * for the title, 0x2 for the list visibility and 0x4 for a full rebind from invalidateAll. Setters
 * store a value, set a bit and request a rebind. executeBindings later takes and clears the flags
 * under the binding's lock, then updates only the views whose own bit or the full-rebind bit is
 * set. The constructor ends with invalidateAll, so the first pass writes both views.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

/**
 * Sets the type-of-job header text from typeOfHandymanTitle and shows the job type list only while
 * viewServiceTypes is true.
 */
public class FragmentServiceLeadHandymanRedesignBindingImpl extends FragmentServiceLeadHandymanRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 hold the root scroller, the header text view and rvServices, which the
        // constructor reads by index. The ids here fill slots 3 to 19, so the array has 20 slots.
        sViewsWithIds.put(R.id.aboutService, 3);
        sViewsWithIds.put(R.id.lytTypeOfHandyman, 4);
        sViewsWithIds.put(R.id.tvDescriptionLabel, 5);
        sViewsWithIds.put(R.id.etDescription, 6);
        sViewsWithIds.put(R.id.tvPhotoLimit, 7);
        sViewsWithIds.put(R.id.rgTiming, 8);
        sViewsWithIds.put(R.id.rbDateTime, 9);
        sViewsWithIds.put(R.id.lytDateTime, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.lytAddress, 13);
        sViewsWithIds.put(R.id.tvAddressTitle, 14);
        sViewsWithIds.put(R.id.tvAddress, 15);
        sViewsWithIds.put(R.id.tvChange, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.rvAddress, 18);
        sViewsWithIds.put(R.id.tvAddNewAddress, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentServiceLeadHandymanRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentServiceLeadHandymanRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvobex.app.views.AboutServiceView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the markers on the three views the constructor read by slot index.
        this.scroller.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvServices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 alone; executeBindings tests it in both masks, so every view
                // expression is reapplied.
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
        // Dispatches by numeric variable id: 16 is the title and 18 the list flag. Any other id
        // returns false without changing state.
        if (16 == variableId) {
            setTypeOfHandymanTitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setViewServiceTypes((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeOfHandymanTitle(@Nullable java.lang.String TypeOfHandymanTitle) {
        this.mTypeOfHandymanTitle = TypeOfHandymanTitle;
        synchronized(this) {
            // ORing keeps bits from earlier calls, so several setter calls before one pass are all
            // applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 16 before the rebind is queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewServiceTypes(boolean ViewServiceTypes) {
        this.mViewServiceTypes = ViewServiceTypes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during the pass
        // sets a fresh bit and triggers its own pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeOfHandymanTitle = mTypeOfHandymanTitle;
        boolean viewServiceTypes = mViewServiceTypes;
        // 0x5 is the title bit plus the full-rebind bit. Example: after only setViewServiceTypes,
        // flags are 0x2 and 0x2 & 0x5 is 0, so the text is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeOfHandymanTitle);
        }
        // 0x6 is the list bit plus 0x4. False gives GONE rather than INVISIBLE, so the hidden list
        // takes no space in the form.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rvServices.setVisibility(viewServiceTypes ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
