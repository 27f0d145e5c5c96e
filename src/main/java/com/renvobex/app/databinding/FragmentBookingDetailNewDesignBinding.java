/*
 * Gives callers typed, final references to the views of the fragment_booking_detail_new_design
 * layout, so screen code can reach each view directly instead of searching the hierarchy by id.
 * The static inflate overloads create the view tree and the binding in one step through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that has already been
 * inflated, through ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Every overload names the same layout resource. The
 * protected constructor is the one place the fields are assigned, so after construction the set of
 * views a binding exposes cannot change.
 */
package com.renvobex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.views.JRatingBar;

/**
 * Abstract, so callers get instances from inflate or bind rather than new; the object they receive
 * is a concrete subclass such as FragmentBookingDetailNewDesignBindingImpl, which locates the
 * views and hands them to the constructor below.
 */
public abstract class FragmentBookingDetailNewDesignBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView btnEditAddress;

    @NonNull
    public final TextView btnEditDate;

    @NonNull
    public final TextView btnEditPaymentMethod;

    @NonNull
    public final TextView btnEditTime;

    @NonNull
    public final TextView btnManageBooking;

    @NonNull
    public final View cleaningDivider;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout existingStatus;

    @NonNull
    public final View homeDivider;

    /**
     * Unlike the other image fields, this one is typed AppCompatImageView, so a subclass must pass
     * that type and callers can use its AppCompat-specific methods without a cast.
     */
    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivCleanerPic1;

    @NonNull
    public final ImageView ivCleanerPic2;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivOpenIndicator;

    @NonNull
    public final ImageView ivStaticImage;

    @NonNull
    public final ImageView ivTechnicianPic1;

    /**
     * Typed as the app's own view class from com.renvobex.app.views rather than a framework
     * widget, so code that touches it depends on that class's API.
     */
    @NonNull
    public final JRatingBar jRatingBar;

    @NonNull
    public final LinearLayout layRating;

    @NonNull
    public final LinearLayout lytBookingDetails;

    @NonNull
    public final LinearLayout lytCallForErrors;

    @NonNull
    public final ConstraintLayout lytCleaner1;

    @NonNull
    public final ConstraintLayout lytCleaner2;

    @NonNull
    public final LinearLayout lytHomeCleaningDetail;

    @NonNull
    public final ConstraintLayout lytHomeCleaningOtherDetail;

    @NonNull
    public final LinearLayout lytManageBooking;

    @NonNull
    public final LinearLayout lytPaymentMethod;

    @NonNull
    public final LinearLayout lytPaymentSummary;

    @NonNull
    public final LinearLayout lytRate1;

    @NonNull
    public final LinearLayout lytRate2;

    @NonNull
    public final ConstraintLayout lytServiceDetailHeader;

    @NonNull
    public final LinearLayout lytServiceStatus;

    @NonNull
    public final LinearLayout lytTechRate1;

    @NonNull
    public final ConstraintLayout lytTechnician1;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout otherServiceTech;

    @NonNull
    public final RecyclerView rvCatalog;

    @NonNull
    public final RecyclerView rvOtherDetails;

    @NonNull
    public final RecyclerView rvPayable;

    @NonNull
    public final RecyclerView rvStatus;

    @NonNull
    public final ConstraintLayout statusInSteps;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCleanerHeading;

    @NonNull
    public final TextView tvCleanerName1;

    @NonNull
    public final TextView tvCleanerName2;

    @NonNull
    public final TextView tvCleanerRating1;

    @NonNull
    public final TextView tvCleanerRating2;

    @NonNull
    public final TextView tvConfirmedAfterPickup;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvFrequencyHeading;

    @NonNull
    public final TextView tvHomeCleaningServiceOtherDetail;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvRateOurServiceHeading;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvStatusValue;

    @NonNull
    public final TextView tvTechRating1;

    @NonNull
    public final TextView tvTechnicianHeading;

    @NonNull
    public final TextView tvTechnicianName1;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order must match exactly the order in which subclasses pass views, because many
     * parameters share a type and a swap would still compile but wire the wrong view;
     * _localFieldCount tells the base class how many observable fields it tracks.
     */
    protected FragmentBookingDetailNewDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout actionBar, ImageView back, TextView btnEditAddress, TextView btnEditDate,
            TextView btnEditPaymentMethod, TextView btnEditTime, TextView btnManageBooking, View cleaningDivider,
            View divider, LinearLayout existingStatus, View homeDivider, AppCompatImageView ivCard,
            ImageView ivCategory, ImageView ivChat, ImageView ivCleanerPic1, ImageView ivCleanerPic2,
            ImageView ivHeader, ImageView ivOpenIndicator, ImageView ivStaticImage, ImageView ivTechnicianPic1,
            JRatingBar jRatingBar, LinearLayout layRating, LinearLayout lytBookingDetails, LinearLayout lytCallForErrors,
            ConstraintLayout lytCleaner1, ConstraintLayout lytCleaner2, LinearLayout lytHomeCleaningDetail,
            ConstraintLayout lytHomeCleaningOtherDetail, LinearLayout lytManageBooking, LinearLayout lytPaymentMethod,
            LinearLayout lytPaymentSummary, LinearLayout lytRate1, LinearLayout lytRate2,
            ConstraintLayout lytServiceDetailHeader, LinearLayout lytServiceStatus, LinearLayout lytTechRate1,
            ConstraintLayout lytTechnician1, LinearLayout mainLayout, LinearLayout otherServiceTech,
            RecyclerView rvCatalog, RecyclerView rvOtherDetails, RecyclerView rvPayable, RecyclerView rvStatus,
            ConstraintLayout statusInSteps, TextView tvAddress, TextView tvCleanerHeading, TextView tvCleanerName1,
            TextView tvCleanerName2, TextView tvCleanerRating1, TextView tvCleanerRating2,
            TextView tvConfirmedAfterPickup, TextView tvDate, TextView tvFrequency, TextView tvFrequencyHeading,
            TextView tvHomeCleaningServiceOtherDetail, TextView tvPaymentMethod, TextView tvRateOurServiceHeading,
            TextView tvServiceName, TextView tvStatusValue, TextView tvTechRating1, TextView tvTechnicianHeading,
            TextView tvTechnicianName1, TextView tvTime, TextView tvTitle) {
        // The base class must be set up first, with the binding component, root view and
        // observed-field count, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.back = back;
        this.btnEditAddress = btnEditAddress;
        this.btnEditDate = btnEditDate;
        this.btnEditPaymentMethod = btnEditPaymentMethod;
        this.btnEditTime = btnEditTime;
        this.btnManageBooking = btnManageBooking;
        this.cleaningDivider = cleaningDivider;
        this.divider = divider;
        this.existingStatus = existingStatus;
        this.homeDivider = homeDivider;
        this.ivCard = ivCard;
        this.ivCategory = ivCategory;
        this.ivChat = ivChat;
        this.ivCleanerPic1 = ivCleanerPic1;
        this.ivCleanerPic2 = ivCleanerPic2;
        this.ivHeader = ivHeader;
        this.ivOpenIndicator = ivOpenIndicator;
        this.ivStaticImage = ivStaticImage;
        this.ivTechnicianPic1 = ivTechnicianPic1;
        this.jRatingBar = jRatingBar;
        this.layRating = layRating;
        this.lytBookingDetails = lytBookingDetails;
        this.lytCallForErrors = lytCallForErrors;
        this.lytCleaner1 = lytCleaner1;
        this.lytCleaner2 = lytCleaner2;
        this.lytHomeCleaningDetail = lytHomeCleaningDetail;
        this.lytHomeCleaningOtherDetail = lytHomeCleaningOtherDetail;
        this.lytManageBooking = lytManageBooking;
        this.lytPaymentMethod = lytPaymentMethod;
        this.lytPaymentSummary = lytPaymentSummary;
        this.lytRate1 = lytRate1;
        this.lytRate2 = lytRate2;
        this.lytServiceDetailHeader = lytServiceDetailHeader;
        this.lytServiceStatus = lytServiceStatus;
        this.lytTechRate1 = lytTechRate1;
        this.lytTechnician1 = lytTechnician1;
        this.mainLayout = mainLayout;
        this.otherServiceTech = otherServiceTech;
        this.rvCatalog = rvCatalog;
        this.rvOtherDetails = rvOtherDetails;
        this.rvPayable = rvPayable;
        this.rvStatus = rvStatus;
        this.statusInSteps = statusInSteps;
        this.tvAddress = tvAddress;
        this.tvCleanerHeading = tvCleanerHeading;
        this.tvCleanerName1 = tvCleanerName1;
        this.tvCleanerName2 = tvCleanerName2;
        this.tvCleanerRating1 = tvCleanerRating1;
        this.tvCleanerRating2 = tvCleanerRating2;
        this.tvConfirmedAfterPickup = tvConfirmedAfterPickup;
        this.tvDate = tvDate;
        this.tvFrequency = tvFrequency;
        this.tvFrequencyHeading = tvFrequencyHeading;
        this.tvHomeCleaningServiceOtherDetail = tvHomeCleaningServiceOtherDetail;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvRateOurServiceHeading = tvRateOurServiceHeading;
        this.tvServiceName = tvServiceName;
        this.tvStatusValue = tvStatusValue;
        this.tvTechRating1 = tvTechRating1;
        this.tvTechnicianHeading = tvTechnicianHeading;
        this.tvTechnicianName1 = tvTechnicianName1;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Typical entry from Fragment.onCreateView: inflate(inflater, container, false) sizes the root
     * with the container's layout params but leaves attaching to the fragment machinery; passing
     * true would add the root to root immediately.
     */
    @NonNull
    public static FragmentBookingDetailNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant with an explicit component; the layout id passed here is what decides
     * which binding class inflateInternal builds, so it must stay in step with the layout this
     * class describes.
     */
    @NonNull
    @Deprecated
    public static FragmentBookingDetailNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBookingDetailNewDesignBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_new_design, root, attachToRoot, component);
    }

    /**
     * With no parent, the root view's layout_* attributes have no ViewGroup to resolve against, so
     * the caller must supply layout params when adding the view somewhere.
     */
    @NonNull
    public static FragmentBookingDetailNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookingDetailNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<FragmentBookingDetailNewDesignBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_new_design, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout, for example by setContentView; the view
     * must be the root of that layout for the lookup by layout id to produce this binding type.
     */
    public static FragmentBookingDetailNewDesignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookingDetailNewDesignBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type; the cast is sound only because
        // the layout id selects this class.
        return (FragmentBookingDetailNewDesignBinding)bind(component, view, R.layout.fragment_booking_detail_new_design);
    }
}
