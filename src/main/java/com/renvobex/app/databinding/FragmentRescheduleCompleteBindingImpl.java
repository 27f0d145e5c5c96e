/*
 * Concrete binding for fragment_reschedule_complete. It writes heading and message into two text
 * views without ids, and the three buttons with ids go to the parent. One dirty-flag word drives
 * it: bit 0x1 for heading, 0x2 for message and 0x4 for a full refresh. Each setter sets its bit
 * and requests a rebind, and executeBindings takes and clears the word under the lock, then
 * updates only the views whose bits are set. setVariable routes the generic ids 4 and 7 to those
 * setters.
 */
package com.renvobex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvobex.app.R;

public class FragmentRescheduleCompleteBindingImpl extends FragmentRescheduleCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the buttons get id slots, numbered 3 to 5. Slots 1 and 2 hold the two text views
        // bound to heading and message, which have no ids.
        sViewsWithIds.put(R.id.btnViewBooking, 3);
        sViewsWithIds.put(R.id.btnMakeAnotherBooking, 4);
        sViewsWithIds.put(R.id.btnBackToHome, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentRescheduleCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: the root, the two bound text views and the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRescheduleCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons are passed in reverse slot order (5, 4, 3) to match the parent's parameters
        // btnBackToHome, btnMakeAnotherBooking and btnViewBooking.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the view that executeBindings fills with the heading.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It overlaps both masks in executeBindings (0x5 and
                // 0x6), so the next pass writes heading and message.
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
        // 4 and 7 match the ids that setHeading and setMessage pass to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setHeading((String) variable);
        }
        else if (7 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(@Nullable String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            // OR keeps any bits that are already pending, so a setMessage that is not yet applied
            // is not dropped.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that heading changed before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
        // Reads the fields after the lock is released, so a value set in between is shown now and
        // still flagged for the next pass.
        String heading = mHeading;
        String message = mMessage;
        // 0x5 is heading or full refresh. After only setHeading the flags are 0x1: 0x1 & 0x5 is
        // not zero, so the heading is written, while 0x1 & 0x6 is zero, so the message view is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, heading);
        }
        // 0x6 is message or full refresh, so a message change alone (0x2) updates only this view.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
