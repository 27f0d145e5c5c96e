/*
 * Enables or disables the chat send button and swaps its icon, depending on whether the message
 * text is empty. The constructor collects 21 views by slot, passes them to the base class, and
 * calls invalidateAll so the first redraw always runs. setMessageText stores the text, sets a
 * dirty bit under the object lock, and requests a rebind. executeBindings takes and clears the
 * bits; when either low bit is set, it recomputes the button state from mMessageText and applies
 * it.
 */
package com.renvobex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.renvobex.app.R;

public class FragmentParentChatBindingImpl extends FragmentParentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 through 20. Slot 0, the root layout, and slot 1, the send button,
     * are not listed here and are read by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytFooter, 2);
        sViewsWithIds.put(R.id.layout_group_chat_chatbox, 3);
        sViewsWithIds.put(R.id.button_group_chat_upload, 4);
        sViewsWithIds.put(R.id.edittext_group_chat_message, 5);
        sViewsWithIds.put(R.id.tvChannelFrozen, 6);
        sViewsWithIds.put(R.id.tvHyperLink, 7);
        sViewsWithIds.put(R.id.lytOpenBooking, 8);
        sViewsWithIds.put(R.id.lytParent, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tvDescription, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.lytTotalType, 14);
        sViewsWithIds.put(R.id.tvTotal, 15);
        sViewsWithIds.put(R.id.lytPricing, 16);
        sViewsWithIds.put(R.id.tvPerHour, 17);
        sViewsWithIds.put(R.id.rv_chats, 18);
        sViewsWithIds.put(R.id.layout_group_chat_current_event, 19);
        sViewsWithIds.put(R.id.text_group_chat_current_event, 20);
    }

    public FragmentParentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the number of slots, one more than the highest index used, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must line up with the base constructor's parameter order; for example,
     * slot 1 feeds buttonGroupChatSend and slot 0 feeds layoutGroupChatRoot.
     */
    private FragmentParentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // Only the root and the send button have their tags set back to null.
        this.buttonGroupChatSend.setTag(null);
        this.layoutGroupChatRoot.setTag(null);
        setRootTag(root);
        // mMessageText is still null at this point, so the first redraw shows the send button
        // disabled.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2, which executeBindings treats the same as 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setMessageText or invalidateAll call until executeBindings clears the
     * flags.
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
     * Only variable id 8 is accepted. A null passes the cast and is later treated as empty; an
     * object of any type other than String throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding variable id of "messageText"
        if (8 == variableId) {
            setMessageText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, so the text drawn is whatever was stored last
     * before the redraw reads it.
     */
    @Override
    public void setMessageText(@Nullable java.lang.String MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Always returns false because no observable fields are watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so text set during a redraw triggers another
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageText = mMessageText;
        boolean messageTextIsEmpty = false;
        boolean sendEnabled = false;
        Drawable sendDrawable = null;

        // Both null and "" have length 0, so they count as empty: the button is disabled and shows
        // ic_send_disable. "hi" has length 2, so the button is enabled and shows
        // ic_baseline_send_24. A single space " " has length 1 and also counts as non-empty.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (messageText != null ? messageText.length() : 0) == 0
            messageTextIsEmpty = ((messageText != null) ? (messageText.length()) : (0)) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(messageTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            sendEnabled = !messageTextIsEmpty;
                // read messageText is empty ? @drawable/ic_send_disable : @drawable/ic_baseline_send_24
            sendDrawable = AppCompatResources.getDrawable(buttonGroupChatSend.getContext(), messageTextIsEmpty ? R.drawable.ic_send_disable : R.drawable.ic_baseline_send_24);
        }
        // The button is changed only when a redraw bit was set; otherwise the computed locals keep
        // their defaults of false and null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonGroupChatSend.setEnabled(sendEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.buttonGroupChatSend, sendDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
