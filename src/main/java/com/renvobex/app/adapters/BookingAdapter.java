/*
 * Renders bookings, leads and subscriptions as cards in a RecyclerView, plus an optional trailing
 * loading row. The caller's list is held by reference and edited in place. addLoading appends an
 * empty Booking as a placeholder and raises a flag, getItemViewType uses that flag to give only
 * the last position the loading layout, and removeLoading takes the placeholder off again. Binding
 * picks the title, price text, type label and status colours from each row's runtime subclass and
 * status. A tap on a card hands its Booking to the OnListInteraction listener, which is also cast
 * to BookingsListFragment to read string resources.
 */
package com.renvobex.app.adapters;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.dal.models.Booking;
import com.renvobex.app.dal.models.Lead;
import com.renvobex.app.dal.models.outcomes.HistorySMBooking;
import com.renvobex.app.dal.models.outcomes.NewSMBooking;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking;
import com.renvobex.app.fragments.BookingsListFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.List;

/**
 * One adapter instance is the click listener for every card, so onClick must recover the row's
 * booking from the clicked view's tag.
 */
public class BookingAdapter extends RecyclerView.Adapter<BaseViewHolderServices> implements View.OnClickListener {

    /**
     * Evaluated once, when the adapter is built, and passed to MAPPER whenever a status label is
     * localized.
     */
    boolean isRTL = LocaleUtils.isRTL();
    /**
     * True while the placeholder from addLoading is in the list; getItemViewType and removeLoading
     * both depend on it.
     */
    boolean isLoaderVisible = false;
    boolean isUpcoming;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Returned by getItemViewType only for the placeholder row; onCreateViewHolder inflates
     * item_loading for it.
     */
    private static final int VIEW_TYPE_LOADING = 0;

    /**
     * The caller's own list rather than a copy, so the placeholder that addLoading adds is visible
     * to the caller as well.
     */
    private List<Booking> list;
    private OnListInteraction mListener;


    /**
     * Stores the given list and listener as they are; the loader flag starts false, so every row
     * is a normal card.
     */
    public BookingAdapter(List<Booking> items, OnListInteraction mListener) {
        this.list = items;
        this.mListener = mListener;
    }

    /*
    View Holders - START
     */
    public class ViewHolder extends BaseViewHolderServices {

        private final View view;
        private Booking item;

        private final TextView tvTitle;
        private final TextView tvDescription;
        private final TextView tvCost;
        private final TextView tvPerHour;
        private final TextView tvCurrency;
        private final TextView tvTotal;
        private final TextView tvStatus;
        private final LinearLayout new_layout_received_status;
        private final RelativeLayout existing_status_layout;
        private final View statusBox;
        private final TextView tvSubText;
        private final TextView tvType;
        private final View tvViewFullDetails;
        /**
         * The text the layout gives tvPerHour, kept so each bind can restore it after a
         * subscription row replaced it with the monthly label.
         */
        private final CharSequence perHourText;


        private ViewHolder(View view) {
            super(view);
            this.view = view;
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvDescription = view.findViewById(R.id.tvDescription);
            this.tvCost = view.findViewById(R.id.tvDiscountedCost);
            this.tvPerHour = view.findViewById(R.id.tvPerHour);
            this.tvCurrency = view.findViewById(R.id.tvCurrency);
            this.tvTotal = view.findViewById(R.id.tvTotal);
            this.tvStatus = view.findViewById(R.id.tvStatus);
            this.new_layout_received_status = view.findViewById(R.id.new_layout_received_status);
            this.existing_status_layout = view.findViewById(R.id.existing_status_layout);
            this.statusBox = view.findViewById(R.id.statusBox);
            this.tvSubText = view.findViewById(R.id.tvSubText);
            this.tvType = view.findViewById(R.id.tvType);
            this.tvViewFullDetails = view.findViewById(R.id.tvViewFullDetails);
            // Read in the constructor, before any bind has touched the view, so it holds the
            // layout's own text.
            this.perHourText = tvPerHour.getText();


        }

        @Override
        protected void clear() {

        }
    }

    /**
     * Holder for the trailing loading row; onBindViewHolder binds nothing to it.
     */
    public class progressViewHolder extends BaseViewHolderServices {
        private final View view;
        private Booking item;

        private progressViewHolder(View view) {
            super(view);
            this.view = view;
        }

        @Override
        protected void clear() {

        }
    }
    /*
    View Holders - END
     */

    @Override
    public BaseViewHolderServices onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than VIEW_TYPE_LOADING falls through to the booking card layout.
        switch (type) {
            case VIEW_TYPE_LOADING:
                return new progressViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_loading, parent, false));
            case VIEW_TYPE_NORMAL:
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_booking, parent, false));


        }


    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five entries and the flag set, position 4 (the placeholder) is
        // VIEW_TYPE_LOADING and positions 0 to 3 are normal. With the flag clear, every row is
        // normal.
        return isLoaderVisible ? position == list.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL : VIEW_TYPE_NORMAL;
    }

    /**
     * Appends the placeholder at the end and notifies only that one insertion, so the rows already
     * shown are not rebound.
     */
    public void addLoading() {
        isLoaderVisible = true;
        list.add(new Booking());
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Removes the placeholder that addLoading appended; with none shown (the first page came
     * through updateListing) nothing is removed.
     */
    public void removeLoading() {
        if (!isLoaderVisible) return;
        isLoaderVisible = false;
        // The placeholder is taken to be the last entry, which is where addLoading put it.
        int position = list.size() - 1;
        Booking item = getItem(position);
        if (item != null) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Plain list access; an out-of-range position throws IndexOutOfBoundsException.
     */
    Booking getItem(int position) {
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolderServices baseHolder, final int position) {

        // Only normal rows are bound; loading rows drop out of the switch untouched.
        switch (baseHolder.getItemViewType()) {

            case VIEW_TYPE_NORMAL:
                final ViewHolder holder = (ViewHolder) baseHolder;
                holder.item = list.get(position);
                holder.view.setTag(holder.item);
                // Any exception while binding is caught below and logged, and the row stays as far
                // as binding got. This includes a ClassCastException when mListener is not a
                // BookingsListFragment.
                try {

                    // Moving rows are titled from the move size: "full" gives "Moving my Home",
                    // and any other size gives "Book a Truck". The item must be an SMBooking here,
                    // or the cast throws into the catch.
                    if (holder.item.getServiceId() == ServicesUtil.getServiceId("Moving")) {
                        if (((SMBooking) holder.item).getServiceDetails().getMoveSizeType().equalsIgnoreCase("full")) {
                            holder.tvTitle.setText(CUtils.toTitleCase("Moving my Home"));
                        } else {
                            holder.tvTitle.setText(CUtils.toTitleCase("Book a Truck"));
                        }
                    } else {
                        // Any service name containing "PCR" gets a fixed title; all other names
                        // are title-cased.
                        holder.tvTitle.setText(holder.item.getServiceName().contains("PCR") ? "PCR Test at Home" : CUtils.toTitleCase(holder.item.getServiceName()));

                    }

                    holder.tvDescription.setText(holder.item.getDateTime());
                    holder.tvCurrency.setText(holder.item.getCurrency());
                    // Restored on every bind because the view may still show the monthly label set
                    // by a subscription row earlier.
                    holder.tvPerHour.setText(holder.perHourText);
                    holder.tvPerHour.setVisibility(holder.item.isHourlyService() ? View.VISIBLE : View.GONE);


                    // New subscriptions show the sub-text and the monthly label in tvPerHour,
                    // while other subscriptions hide both. Every subscription gets the
                    // subscription type label. Non-subscriptions are labelled as a quote when they
                    // are a Lead and as a booking otherwise.
                    if (holder.item instanceof SMBooking && ((SMBooking) holder.item).isSubscription()) {
                        if (holder.item instanceof NewSMBooking) {
                            holder.tvSubText.setVisibility(View.VISIBLE);
                            holder.tvPerHour.setText(((BookingsListFragment) mListener).getString(R.string.every_month));
                            holder.tvPerHour.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvSubText.setVisibility(View.GONE);
                            holder.tvPerHour.setVisibility(View.GONE);
                        }

                        holder.tvType.setText(((BookingsListFragment) mListener).getString(R.string.subscription));

                    } else {
                        holder.tvSubText.setVisibility(View.GONE);

                        if (holder.item instanceof Lead) {
                            holder.tvType.setText(((BookingsListFragment) mListener).getString(R.string.quote));
                        } else {
                            holder.tvType.setText(((BookingsListFragment) mListener).getString(R.string.booking_tip));
                        }
                    }

                    // Upcoming and history subscriptions get tvPerHour back after the branch above
                    // hid it. It now shows the restored per-hour text, not the monthly label.
                    if ((holder.item instanceof UpcomingSMBooking || holder.item instanceof HistorySMBooking) && ((SMBooking) holder.item).isSubscription()) {
                        holder.tvPerHour.setVisibility(View.VISIBLE);
                    }

                    // Price text is chosen in this order. A lead with quotes shows its cost and a
                    // "quote received" caption, and a lead with none shows a small "Quotes
                    // requested" note. Laundry shows an amount or a pickup note. Anything else
                    // shows its final cost, or "0.0" when getBookingCost is true.
                    boolean isBookingCost = false;
                    if (holder.item instanceof Lead && ((Lead) holder.item).getNoOfQuotes() > 0) {
                        holder.tvCost.setText(holder.item.getFinalCostWithoutCurrency());
                        holder.tvTotal.setVisibility(View.VISIBLE);
                        holder.tvTotal.setText(((BookingsListFragment) mListener).getString(R.string.quote_received));

                    } else if (holder.item instanceof Lead && ((Lead) holder.item).getNoOfQuotes() == 0) {
                        SpannableString s = new SpannableString("Quotes requested");
                        // The span runs from 0 to 16, all 16 characters of "Quotes requested", and
                        // draws them at 80% of the normal size.
                        s.setSpan(new RelativeSizeSpan(0.8f), 0, 16, 0); // set size
                        holder.tvCost.setText(s);
                        holder.tvTotal.setVisibility(View.GONE);
                        // The regular font is set here because tvCost may still carry the bold
                        // font from the default branch.
                        Typeface type = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/Roboto.ttf");
                        holder.tvCost.setTypeface(type);

                    } else if (holder.item.getServiceId() == ServicesUtil.getServiceId("Laundry and Dry cleaning")) {
                        // Laundry rows never show the total caption.
                        holder.tvTotal.setVisibility(View.GONE);
                        try {
                            // A base price of 0 means no price is known yet, so the note replaces
                            // the amount and the currency text is blanked.
                            if (holder.item.getBasePrice() == 0) {
                                SpannableString s = new SpannableString("Price confirmed after pickup");
                                // 28 is the full length of "Price confirmed after pickup", and the
                                // 1.0 size keeps it at normal size.
                                s.setSpan(new RelativeSizeSpan(1f), 0, 28, 0); // set size
                                holder.tvCost.setText(s);
                                holder.tvCurrency.setText("");
                                Typeface type = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/Roboto.ttf");
                                holder.tvCost.setTypeface(type);
                            } else {
                                // An amount to collect of zero or less is shown as a rounded 0
                                // instead.
                                if (holder.item.getTotalAmountToCollect() > 0) {
                                    holder.tvCost.setText("" + CUtils.roundTwoDecimals(holder.item.getTotalAmountToCollect()));
                                } else {
                                    holder.tvCost.setText("" + CUtils.roundTwoDecimals(0D));
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while reading the laundry prices falls back to the same
                            // pickup note and blank currency.
                            SpannableString s = new SpannableString("Price confirmed after pickup");
                            s.setSpan(new RelativeSizeSpan(1f), 0, 28, 0); // set size
                            holder.tvCost.setText(s);
                            holder.tvCurrency.setText("");
                            Typeface type = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/Roboto.ttf");
                            holder.tvCost.setTypeface(type);
                        }

                    } else {
                        holder.tvTotal.setVisibility(View.GONE);

                        // The check reads getStatus, not the simple status used for the badge.
                        // Example: a booking with status "Rejected" shows "0.0".
                        isBookingCost = getBookingCost(holder.item);
                        holder.tvCost.setText(isBookingCost ? "0.0" : holder.item.getFinalCostWithoutCurrency());
                        // Ordinary bookings always show their cost in the bold font.
                        Typeface type = Typeface.createFromAsset(AppContext.getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                        holder.tvCost.setTypeface(type);
                    }

                    // The mapped status drives both the badge text and the colour switch below, so
                    // it must match the case labels exactly, including letter case.
                    String status = MAPPER.getStatus(holder.item.getSimpleStatus());
                    holder.tvStatus.setText(MAPPER.getLocalizedStatus(status, isRTL));
                    // Every card shows the existing status layout and hides the received one,
                    // whatever its status.
                    holder.new_layout_received_status.setVisibility(View.GONE);
                    holder.existing_status_layout.setVisibility(View.VISIBLE);
                    // Statuses fall into pending, closed and quote colour sets. Any status not
                    // listed, "Scheduled" among them, gets the completed colours.
                    switch (status) {

                        case "Open":
                        case "Pending":
                        case "Pending Booking Confirmation":
                        case "Change Requested":
                            holder.statusBox.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.status_yellow));
                            holder.tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_text_color));
                            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_bg_color));
                            break;

                        case "Request received":
                            holder.statusBox.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.status_yellow));
                            holder.tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_text_color));
                            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_received_bg_color));
                            // Overrides the localized label that was just set with a fixed shorter
                            // one.
                            holder.tvStatus.setText("Requested");
                            break;

                        case "Rejected":
                        case "Cancelled":
                        case "Could not be reached and closed":
                        case "Junk":
                            holder.statusBox.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_cancelled_text_color));
                            holder.tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_cancelled_text_color));
                            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_cancelled_bg_color));
                            break;

                        case "Awaiting Quote":
                        case "Quote Received":
                            holder.statusBox.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_quote_text_color));
                            holder.tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_quote_text_color));
                            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_quote_bg_color));
                            break;
                        default:
                            holder.statusBox.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.green2));
                            holder.tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_completed_text_color));
                            holder.tvStatus.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(), R.color.booking_completed_bg_color));
                            break;
                    }
                    // "Scheduled" keeps the default colours but its label becomes "Confirmed".
                    // Unlike the switch labels, this comparison ignores case.
                    if(status.equalsIgnoreCase("Scheduled")){
                        holder.tvStatus.setText("Confirmed");
                    }
                    holder.view.setTag(holder.item);
                    // onClick reads the booking back from the tag set just above.
                    holder.view.setOnClickListener(this);

                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
                break;

        }


    }

    /**
     * Returns true only for the three listed raw statuses, matched exactly. A null status throws
     * inside the switch, and onBindViewHolder catches it.
     */
    private boolean getBookingCost(Booking item) {
        switch (item.getStatus()) {
            case "Cancelled":
            case "Rejected":
            case "Cancelled and Un-Paid":
                return true;

        }
        return false;
    }


    @Override
    public int getItemCount() {
        // Counts the placeholder row too while it is in the list.
        return list.size();
    }


    @Override
    public void onClick(View v) {
        // Forwards the booking tagged on the clicked card during binding.
        mListener.onItemClick((Booking) v.getTag());
    }


    public interface onChatWithTechnicianListener {
        void onItemClick(String channelUrl);

        void openChannel(String channelUrl);
    }


    /**
     * The host implements this. onBindViewHolder also casts the same object to
     * BookingsListFragment, so in practice it must be that fragment.
     */
    public interface OnListInteraction {
        void onItemClick(Booking item);
    }

}
