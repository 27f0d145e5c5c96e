/*
 * Shows a list of bookings and leads as cards, with an optional extra row after the last item that
 * is either a loading indicator or a no-content item. The list and two flags are changed only
 * through updateList, setIsLoading and setNoContent, and each of these redraws the whole list. The
 * footer row exists only while one flag is set, and it always sits at position list.size. Binding
 * a card sets its title, price, type label and status colours, and clicks are passed to the
 * OnListInteraction callback.
 */
package com.renvobex.app.ui.support_module.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.app.AppContext
import com.renvobex.app.dal.models.Booking
import com.renvobex.app.dal.models.Lead
import com.renvobex.app.dal.models.outcomes.HistorySMBooking
import com.renvobex.app.dal.models.outcomes.NewSMBooking
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking
import com.renvobex.app.databinding.ItemBookingBinding
import com.renvobex.app.databinding.ItemLayoutLoadingBinding
import com.renvobex.app.databinding.NoJobsListItemBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.LocaleUtils
import com.renvobex.app.utils.app.MAPPER
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility

/**
 * The listener gets booking card clicks and the "something else" tap from the no-content row. The
 * context is used only to read string resources.
 */
class JobsAdapter(
    private val context: Context,
    private val mListener: OnListInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, getItemCount adds one row and position list.size renders as LOADING_VIEW.
     */
    private var isLoading = false
    /**
     * When true, the extra row at position list.size renders as NO_CONTENT_VIEW instead. The
     * setters clear the other flag, so at most one footer is shown.
     */
    private var noContent = false
    /**
     * Holds the bookings in display order. It is only changed by updateList and never holds the
     * footer row.
     */
    private val list: MutableList<Booking>

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    val BOOKING_VIEW = 1
    val LOADING_VIEW = 2
    val NO_CONTENT_VIEW = 3

    /**
     * onItemClick receives the booking bound to the tapped card. somethingElse is fired from the
     * tvSomethingElse view of the no-content row.
     */
    interface OnListInteraction {
        fun onItemClick(item: Booking?)
        fun somethingElse()
    }

    init {
        list = ArrayList()
    }

    /**
     * Appends to the current bookings, or replaces them when isRefresh is true. For example, with
     * 3 bookings held, passing 2 gives 5, or 2 with isRefresh. With no arguments it only triggers
     * a full redraw.
     */
    fun updateList(list: List<Booking> = ArrayList(), isRefresh: Boolean = false) {
        if(isRefresh) this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clears noContent so the loading row and the no-content row are never requested together.
     */
    fun setIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        noContent = false
        notifyDataSetChanged()
    }

    /**
     * Clears isLoading for the same reason, so the footer switches from loading to no-content in
     * one redraw.
     */
    fun setNoContent(noContent: Boolean){
        this.noContent = noContent
        isLoading = false
        notifyDataSetChanged()
    }

    /**
     * Any viewType other than BOOKING_VIEW or NO_CONTENT_VIEW gets a LoadingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BOOKING_VIEW) {
            MyViewHolder(AdapterBinding(parent, R.layout.item_booking))
        } else if(viewType == NO_CONTENT_VIEW){
            GenericViewHolder(AdapterBinding(parent, R.layout.no_jobs_list_item))
        }
        else {
            LoadingViewHolder(AdapterBinding(parent, R.layout.item_layout_loading))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the row at list.size can be a footer. For example, with 4 bookings and isLoading
        // set, positions 0 to 3 are BOOKING_VIEW and position 4 is LOADING_VIEW. Loading is
        // checked first.
        return if (isLoading && position == list.size) LOADING_VIEW else if(noContent && position == list.size) NO_CONTENT_VIEW else BOOKING_VIEW
    }

    override fun getItemCount(): Int {
        // One row is added for whichever footer flag is set. With an empty list and noContent set,
        // the count is 1, so only the no-content row shows.
        return (if (isLoading || noContent) list.size + 1 else list.size)
    }

    /**
     * Card holders are filled from the booking at the same position. The no-content holder only
     * gets its click wired. Loading holders are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val binding: ItemBookingBinding = holder.binding
            // A MyViewHolder is only bound at booking positions below list.size, so this index
            // stays in range.
            val booking: Booking? = list[position]

            if (booking != null) {
                // A Moving booking is cast to SMBooking to read moveSizeType, so any Moving
                // booking must be an SMBooking or the cast throws. A "full" move size, in any
                // letter case, gives "Moving my Home". Any other size gives "Book a Truck".
                if (booking.serviceId == ServicesUtil.getServiceId("Moving")) {
                    if ((booking as SMBooking).serviceDetails.moveSizeType
                            .equals("full", ignoreCase = true)
                    ) {
                        binding.tvTitle.text = CUtils.toTitleCase("Moving my Home")
                    } else {
                        binding.tvTitle.text = CUtils.toTitleCase("Book a Truck")
                    }
                } else binding.tvTitle.text = CUtils.toTitleCase(booking.serviceName)
                // The date text is shown as it comes from the booking.
                binding.tvDescription.text = booking.dateTime
                // The currency is set before the cost branches, so the laundry placeholder cases
                // can blank it afterwards.
                binding.tvCurrency.text = booking.currency
                binding.tvPerHour.text = context.getString(R.string.p_hr)
                setJVisibility(binding.tvPerHour, booking.isHourlyService)
                // Hidden on every bind because holders are reused. Only a NewSMBooking
                // subscription shows it again.
                jHide(binding.tvSubText)
                // Subscriptions get the subscription label, and a new one also gets the per-month
                // text. Leads get the quote label. Every other booking gets the booking label.
                if (booking is SMBooking && booking.isSubscription) {
                    setJVisibility(binding.tvSubText, booking is NewSMBooking)
                    setJVisibility(binding.tvPerHour, booking is NewSMBooking)
                    if (booking is NewSMBooking) binding.tvPerHour.text =
                        context.getString(R.string.every_month)
                    binding.tvType.text = context.getString(R.string.subscription)
                } else if (booking is Lead) {
                    binding.tvType.text = context.getString(R.string.quote)
                } else {
                    binding.tvType.text = context.getString(R.string.booking_tip)
                }
                // The per-hour text stays visible only for upcoming or history SMBookings that are
                // subscriptions.
                setJVisibility(
                    binding.tvPerHour,
                    (booking is UpcomingSMBooking || booking is HistorySMBooking) && (booking as SMBooking).isSubscription
                )

                // The price area depends on the branch. A lead with quotes shows its cost and a
                // "quote received" total. A lead with zero quotes shows a smaller "Quotes
                // requested". Laundry shows an amount or a placeholder. Anything else shows its
                // final cost, or "0.0" when getBookingCost reports a cancelled status.
                if (booking is Lead && booking.noOfQuotes > 0) {
                    binding.tvDiscountedCost.text = booking.finalCostWithoutCurrency
                    jShow(binding.tvTotal)
                    binding.tvTotal.text = context.getString(R.string.quote_received)
                } else if (booking is Lead && booking.noOfQuotes == 0) {
                    val ss1 = SpannableString(
                        "Quotes requested"
                    )
                    // The end index 16 is the exact length of "Quotes requested". If the text
                    // changes, this index must change too, or setSpan fails on an end index past
                    // the text. The 0.8 scale shrinks the whole phrase.
                    ss1.setSpan(RelativeSizeSpan(0.8f), 0, 16, 0)
                    binding.tvDiscountedCost.setText(ss1)
                    jHide(binding.tvTotal)
                    // The regular font marks text that is not an amount. The amount branches load
                    // the bold font instead.
                    val font = Typeface.createFromAsset(
                        AppContext.getContext().getAssets(),
                        "fonts/Roboto.ttf"
                    )
                    binding.tvDiscountedCost.setTypeface(font)
                } else if (booking.serviceId == ServicesUtil.getServiceId("Laundry and Dry cleaning")) {
                    jHide(binding.tvTotal)
                    try {
                        // A basePrice of zero shows the pickup placeholder and blanks the
                        // currency. Otherwise the amount to collect is shown.
                        if (booking.basePrice == 0) {
                            val ss1 = SpannableString(
                                "Price confirmed after pickup"
                            )
                            // The end index 28 is the length of "Price confirmed after pickup". A
                            // scale of 1 leaves the size unchanged.
                            ss1.setSpan(RelativeSizeSpan(1f), 0, 28, 0)
                            binding.tvDiscountedCost.setText(ss1)
                            binding.tvCurrency.setText("")
                            val font = Typeface.createFromAsset(
                                AppContext.getContext().getAssets(),
                                "fonts/Roboto.ttf"
                            )
                            binding.tvDiscountedCost.setTypeface(font)
                        } else {
                            // The shown amount is totalAmountToCollect after
                            // CUtils.roundTwoDecimals. basePrice only decides whether an amount is
                            // shown at all.
                            binding.tvDiscountedCost.text = CUtils.roundTwoDecimals(
                                booking.totalAmountToCollect
                            ).toString()
                            val font = Typeface.createFromAsset(
                                AppContext.getContext().getAssets(),
                                "fonts/Roboto-Bold.ttf"
                            )
                            binding.tvDiscountedCost.setTypeface(font)
                        }
                    } catch (e: Exception) {
                        // Any exception while reading or formatting the laundry prices shows the
                        // same placeholder and blank currency as a zero basePrice.
                        val ss1 = SpannableString(
                            "Price confirmed after pickup"
                        )
                        ss1.setSpan(RelativeSizeSpan(1f), 0, 28, 0)
                        binding.tvDiscountedCost.setText(ss1)
                        binding.tvCurrency.setText("")
                        val font = Typeface.createFromAsset(
                            AppContext.getContext().getAssets(),
                            "fonts/Roboto.ttf"
                        )
                        binding.tvDiscountedCost.setTypeface(font)
                    }
                } else {
                    jHide(binding.tvTotal)
                    // getBookingCost checks the raw booking.status. So a "Cancelled and Un-Paid"
                    // booking shows "0.0" here even though its final cost may be non-zero.
                    binding.tvDiscountedCost.text =
                        (if (getBookingCost(booking)) "0.0" else booking.finalCostWithoutCurrency)
                    val font = Typeface.createFromAsset(
                        AppContext.getContext().getAssets(),
                        "fonts/Roboto-Bold.ttf"
                    )
                    binding.tvDiscountedCost.setTypeface(font)
                }

                //region Status
                val status: String? = MAPPER.getStatus(booking.status)
                // The status is mapped by MAPPER.getStatus and then localized for display. The old
                // status layout is shown and the received layout hidden on every bind, so reused
                // holders do not keep another item's layout.
                jShow(binding.existingStatusLayout)
                jHide(binding.newLayoutReceivedStatus)
                binding.tvStatus.text =
                    MAPPER.getLocalizedStatus(status, LocaleUtils.isRTL())

                // Matches the mapped status before localization, so these English labels must
                // match what MAPPER.getStatus returns. A null or unmatched status takes the green
                // completed colours in the else branch.
                when (status) {
                    "Cancelled", "Rejected", "Junk", "Could not be reached and closed" -> {
                        binding.statusBox.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_cancelled_text_color
                            )
                        )
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_cancelled_text_color
                            )
                        )
                        binding.tvStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_cancelled_bg_color
                            )
                        )
                    }
                    "Awaiting Quote", "Quote Received" -> {
                        binding.statusBox.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_quote_text_color
                            )
                        )
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_quote_text_color
                            )
                        )
                        binding.tvStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_quote_bg_color
                            )
                        )
                    }
                    "Pending", "Pending Booking Confirmation" -> {
                        binding.statusBox.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.status_yellow
                            )
                        )
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_text_color
                            )
                        )
                        binding.tvStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_bg_color
                            )
                        )
                    }
                    "Change Requested" -> {
                        binding.statusBox.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.status_yellow
                            )
                        )
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_text_color
                            )
                        )
                        binding.tvStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_bg_color
                            )
                        )
                    }
                    "Open" -> {
                        binding.statusBox.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.status_yellow
                            )
                        )
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_text_color
                            )
                        )
                        binding.tvStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_bg_color
                            )
                        )
                    }
                    "Request received" -> {
                        binding.statusBox.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.status_yellow
                            )
                        )
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_text_color
                            )
                        )
                        binding.tvStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_received_bg_color
                            )
                        )
                        // Replaces the localized text set above with the fixed word "Requested",
                        // for this status only.
                        binding.tvStatus.text = "Requested"
                    }
                    else -> {
                        binding.statusBox.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.green2
                            )
                        )
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_completed_text_color
                            )
                        )
                        binding.tvStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.booking_completed_bg_color
                            )
                        )
                    }
                }
                // The click listener is set again on each bind so a reused card reports the
                // booking it now shows, not an earlier one.
                binding.root.tag = booking
                binding.root.setOnClickListener { mListener.onItemClick(booking) }
            }

        } else if (holder is GenericViewHolder) {
            // A GenericViewHolder is created only for NO_CONTENT_VIEW, so its binding is cast to
            // the no-content layout.
            val binding = holder.binding as NoJobsListItemBinding
            binding.tvSomethingElse.setOnClickListener {
                mListener.somethingElse()
            }
        }
    }

    /**
     * Returns true for "Cancelled", "Rejected" or "Cancelled and Un-Paid" in the raw status, and
     * false otherwise, including for any other spelling. A true result makes the card show "0.0"
     * as its cost.
     */
    private fun getBookingCost(booking: Booking): Boolean {
        val isCancelled: Boolean
        when (booking.status) {
            "Cancelled",
            "Rejected",
            "Cancelled and Un-Paid" -> isCancelled = true
            else -> isCancelled = false
        }
        return isCancelled
    }

    /**
     * Its binding is read directly in onBindViewHolder.
     */
    class MyViewHolder(val binding: ItemBookingBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Nothing is bound to this holder. It only shows the inflated loading layout.
     */
    private class LoadingViewHolder(val binding: ItemLayoutLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)
}
