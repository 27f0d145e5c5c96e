/*
 * Connects the views of the home cleaning layout to the typed fields of
 * FragmentHomeCleaningRedesignBinding, with no expressions to evaluate. Ten view ids are mapped to
 * slots 1 to 10 of the array that mapBindings fills from the inflated tree, and the root
 * RelativeLayout takes slot 0. The private constructor casts each slot to its view type and passes
 * it on in the parent constructor's argument order. Construction then marks the binding dirty and
 * asks for a rebind, which only clears that state.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class FragmentHomeCleaningRedesignBindingImpl extends FragmentHomeCleaningRedesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 1);
        // Slots follow the order of this table rather than the constructor's argument order; for
        // example, etDescription is slot 10 but the second view argument.
        sViewsWithIds.put(R.id.focus_view, 2);
        sViewsWithIds.put(R.id.aboutService, 3);
        sViewsWithIds.put(R.id.rv_cleaners, 4);
        sViewsWithIds.put(R.id.rv_hours, 5);
        sViewsWithIds.put(R.id.rv_frequency, 6);
        sViewsWithIds.put(R.id.lytDays, 7);
        sViewsWithIds.put(R.id.rv_days, 8);
        sViewsWithIds.put(R.id.rv_materials, 9);
        sViewsWithIds.put(R.id.etDescription, 10);
    }

    private final android.widget.RelativeLayout rootLayout;

    public FragmentHomeCleaningRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCleaningRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvobex.app.views.AboutServiceView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag attaches this
        // binding to root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it stays set until executeBindings runs, so
                // hasPendingBindings reports true until then.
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
        // There is no field to store a variable in, so any id is accepted, the value is discarded
        // and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because nothing in this layout depends on
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
