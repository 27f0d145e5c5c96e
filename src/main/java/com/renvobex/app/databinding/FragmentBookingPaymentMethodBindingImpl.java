/*
 * Turns the credit card and method variables into visibility, text, image and checked state on the
 * payment-method views. setCc and setMethod set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the object lock and updates only the view
 * groups whose inputs changed, while invalidateAll forces every group to refresh. The card block
 * fills the masked number, expiry and brand icon, the method block checks the radio buttons, and
 * the two combine to decide whether the new-card form shows.
 */
package com.renvobex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.utils.app.USER;

public class FragmentBookingPaymentMethodBindingImpl extends FragmentBookingPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 12 to 30 of the bindings array for views reached by id. Slots 1
        // to 11 hold the views the expressions update, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 12);
        sViewsWithIds.put(R.id.home, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.scroller, 15);
        sViewsWithIds.put(R.id.lytQuestion, 16);
        sViewsWithIds.put(R.id.cvCC, 17);
        sViewsWithIds.put(R.id.tvCCLay, 18);
        sViewsWithIds.put(R.id.tvCC, 19);
        sViewsWithIds.put(R.id.tvImportantText1, 20);
        sViewsWithIds.put(R.id.tvDiscountCC, 21);
        sViewsWithIds.put(R.id.etName, 22);
        sViewsWithIds.put(R.id.etCardNumber, 23);
        sViewsWithIds.put(R.id.etExpiry, 24);
        sViewsWithIds.put(R.id.etCVV, 25);
        sViewsWithIds.put(R.id.cvCash, 26);
        sViewsWithIds.put(R.id.tvCODLay, 27);
        sViewsWithIds.put(R.id.tvCash, 28);
        sViewsWithIds.put(R.id.tvImportantText2, 29);
        sViewsWithIds.put(R.id.btnContinueText, 30);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBookingPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 31 views, slots 0 to 30, in one pass over the inflated tree before the
        // private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentBookingPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no variable here is observed for field changes; the casts
        // hand the array slots to the base constructor in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.EditText) bindings[25]
            , (mostafa.ma.saleh.gmail.com.editcredit.EditCredit) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            );
        // These bound views, slots 1 to 11, were found by their layout tags during mapBindings;
        // each tag is cleared once the view is held in a field.
        this.cvCard.setTag(null);
        this.ivCardType.setTag(null);
        this.lytNewCC.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbCC.setTag(null);
        this.rbCash.setTag(null);
        this.tvCCDetails.setTag(null);
        this.tvCCNumber.setTag(null);
        this.tvCardHolder.setTag(null);
        this.tvDelete.setTag(null);
        this.tvExpiry.setTag(null);
        this.tvRemoveExistingToAddNew.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full bind
        // after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and this replaces the all-ones starting value before
                // the first pass. 0x10 is the full-refresh bit, and each view-updating test in
                // executeBindings includes it, so every view group is rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable ids to typed setters: 2 card, 9 method, 17 user, 10 new booking. Any
        // other id returns false, telling the caller this binding lacks that variable. A value of
        // the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setCc((com.renvobex.app.dal.models.outcomes.CreditCard) variable);
        }
        else if (9 == variableId) {
            setMethod((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setUser((com.renvobex.app.utils.app.USER) variable);
        }
        else if (10 == variableId) {
            setNewbooking((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCc(@Nullable com.renvobex.app.dal.models.outcomes.CreditCard Cc) {
        this.mCc = Cc;
        synchronized(this) {
            // Bit 0x1 marks the card input, so the next pass reruns the card block and recomputes
            // the new-card visibility.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 2, the same id setVariable maps to the card, for property-change callbacks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMethod(@Nullable String Method) {
        this.mMethod = Method;
        synchronized(this) {
            // Bit 0x2 marks the method input, so the next pass updates both radio buttons and the
            // new-card visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setUser(@Nullable com.renvobex.app.utils.app.USER User) {
        // Stores the user without a dirty bit or rebind; tvCardHolder reads the static
        // USER.getFullName() and only on a full refresh.
        this.mUser = User;
    }
    public void setNewbooking(@Nullable java.lang.Boolean Newbooking) {
        this.mNewbooking = Newbooking;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets new
            // bits that stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditCard cc = mCc;
        java.lang.String method = mMethod;
        boolean ccIsNull = false;
        java.lang.String ccNumberText = null;
        java.lang.String expiryText = null;
        Drawable cardTypeDrawable = null;
        int cardVisibility = 0;
        int ccDetailsVisibility = 0;
        boolean methodEqualsCc = false;
        boolean methodEqualsCs = false;
        boolean methodIsCc = false;
        int newCCVisibility = 0;

        // Card block, run when the card changed or on a full refresh. Example: last four 4242,
        // expiry 08/2026 and platform VISA give "**** **** **** 4242", "08/26" and the visa icon.
        // A null card hides the card views and shows tvCCDetails.
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String ccLast4Char = null;
            java.lang.String ccExpiryDate = null;
            java.lang.String ccCardPlatform = null;
            if (cc != null) {
                ccLast4Char = cc.getLast4Char();
                ccExpiryDate = cc.getExpiryDate();
                ccCardPlatform = cc.getCardPlatform();
            }
            ccIsNull = cc == null;
            boolean ccIsNotNull = cc != null;
            if((dirtyFlags & 0x11L) != 0) {
                if(ccIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= ccIsNotNull ? 0x40L : 0x20L;
            }
            ccNumberText = ("**** **** **** " + ccLast4Char);
            cardVisibility = ccIsNull ? View.GONE : View.VISIBLE;
            ccDetailsVisibility = ccIsNotNull ? View.GONE : View.VISIBLE;
            // replace changes every "/20" occurrence, so "08/2026" becomes "08/26"; a null expiry
            // passes null to setText.
            expiryText = (ccExpiryDate != null) ? ccExpiryDate.replace("/20", "/") : null;
            java.lang.String ccCardPlatformLower = (ccCardPlatform != null) ? ccCardPlatform.toLowerCase() : null;
            // Any platform whose lowercase form contains visa gets the visa drawable; every other
            // value, including null, gets the mastercard drawable.
            boolean isVisa = (ccCardPlatformLower != null) ? ccCardPlatformLower.contains("visa") : false;
            if((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= isVisa ? 0x40000L : 0x20000L;
            }
            cardTypeDrawable = AppCompatResources.getDrawable(ivCardType.getContext(), isVisa ? R.drawable.visa : R.drawable.mastercard);
        }
        // Method block, run when the card or method changed or on a full refresh. The radio
        // results are recomputed only when 0x12 bits are set. On a card-only change they stay
        // false but are not applied, since the radio update also needs 0x12.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (method != null) {
                    methodEqualsCc = method.equals("cc");
                    methodEqualsCs = method.equals("cs");
                }
                if((dirtyFlags & 0x12L) != 0) {
                        dirtyFlags |= methodEqualsCc ? 0x10000L : 0x8000L;
                }
                if((dirtyFlags & 0x12L) != 0) {
                        dirtyFlags |= methodEqualsCs ? 0x1000L : 0x800L;
                }
            }
            // value comparison, null-safe like the equals() checks above
            methodIsCc = "cc".equals(method);
            if((dirtyFlags & 0x13L) != 0) {
                if(methodIsCc) {
                        // 0x400 records that the method is card, so the following block refreshes
                        // ccIsNull.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Needed when only the method changed. The card block was skipped, so ccIsNull would still
        // hold its initial false and the form would stay hidden for a missing card. Example:
        // method set to cc with no card makes showNewCC true.
        if ((dirtyFlags & 0x400L) != 0) {
            ccIsNull = cc == null;
            if((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= ccIsNull ? 0x4000L : 0x2000L;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // the new card form shows only for card payment without a saved card
            boolean showNewCC = methodIsCc && ccIsNull;
            if((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= showNewCC ? 0x100L : 0x80L;
            }
            newCCVisibility = showNewCC ? View.VISIBLE : View.GONE;
        }

        // The card views share one visibility. cvCard, tvDelete and tvRemoveExistingToAddNew show
        // only when a card exists, while tvCCDetails shows only when it does not.
        if ((dirtyFlags & 0x11L) != 0) {
            this.cvCard.setVisibility(cardVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivCardType, cardTypeDrawable);
            this.tvCCDetails.setVisibility(ccDetailsVisibility);
            this.tvCCNumber.setText(ccNumberText);
            this.tvDelete.setVisibility(cardVisibility);
            this.tvExpiry.setText(expiryText);
            this.tvRemoveExistingToAddNew.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.lytNewCC.setVisibility(newCCVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // rbCC is checked for "cc" and rbCash for "cs"; any other method, or null, unchecks
            // both.
            CompoundButtonBindingAdapter.setChecked(this.rbCC, methodEqualsCc);
            CompoundButtonBindingAdapter.setChecked(this.rbCash, methodEqualsCs);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The holder name comes from the static USER.getFullName(), not from mUser, and is
            // written only when the 0x10 bit is set, so a name change appears after invalidateAll.
            this.tvCardHolder.setText(USER.getFullName());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no field change triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
