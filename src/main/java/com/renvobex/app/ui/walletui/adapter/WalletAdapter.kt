/*
 * Feeds a RecyclerView with one of three wallet voucher lists, chosen by the constructor's type: 1
 * shows active free credits and vouchers grouped under headers, 2 shows used vouchers, and any
 * other value shows expired ones. Until updateList is called, isLoading keeps the single row in
 * the loader view. After that, getItemViewType picks a view type from the entry's class and the
 * type, onCreateViewHolder maps it to a layout-specific holder, and onBindViewHolder fills that
 * holder. The shared currency set by updateList supplies the code printed before amounts, and taps
 * on active vouchers go to the CodesCallBack.
 */
package com.renvobex.app.ui.walletui.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvobex.app.R
import com.renvobex.app.callbacks.CodesCallBack
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesCurrency
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesData
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesDeals
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesServices
import com.renvobex.app.dal.models.outcomes.WalletCredit
import com.renvobex.app.dal.models.outcomes.WalletHeader
import com.renvobex.app.databinding.ItemCreditsLayoutBinding
import com.renvobex.app.databinding.LayoutActiveWalletHeaderBinding
import com.renvobex.app.databinding.LayoutExpiredCodeBinding
import com.renvobex.app.databinding.LayoutFreeWalletCreditsBinding
import com.renvobex.app.databinding.LayoutSingleItemLoadingBinding
import com.renvobex.app.databinding.LayoutUsedCodesBinding
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.EFFJava
import com.renvobex.app.utils.setJVisibility

/**
 * type is fixed for each adapter: 1 means active, 2 means used, and getItemViewType treats any
 * other value as expired.
 */
class WalletAdapter(
    private val activity: Activity,
    private val context: Context,
    private val type: Int,
    private val callBack: CodesCallBack,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Holds mixed rows of WalletHeader, WalletCredit and DigitalWalletCodesDeals objects; which
     * classes appear depends on type.
     */
    var list: MutableList<Any> = ArrayList()
    /**
     * Stays null until updateList receives data; its code is inserted before each amount that is
     * not a percentage.
     */
    var currency: DigitalWalletCodesCurrency? = null
    /**
     * Starts true so the single placeholder row shows a progress indicator before the first
     * updateList call.
     */
    var isLoading: Boolean = true
    /**
     * These are internal view-type ids; they differ from 2 and 3, which getItemViewType returns
     * directly for used and expired rows.
     */
    private val show_load = 20
    private val show_nothing = 30
    private val ACTIVE_CREDITS = 23
    private val ACTIVE_DEALS = 24
    private val WALLET_HEADER_VIEW = 25


    /**
     * Clears the loading state even when data is null, so a null response turns the placeholder
     * row into the empty-state message. New entries are appended to whatever list already holds.
     */
    fun updateList(data: DigitalWalletCodesData?) {
        isLoading = false

        if (data != null) {

            // For active wallets each non-empty group gets a header row first. For example, 2
            // credits and 3 deals give 7 rows: a header, 2 credits, a header and 3 deals, with the
            // headers at positions 0 and 3.
            if (type == 1) {
                if (!data.walletCredits.isNullOrEmpty()) {
                    list.add(
                        WalletHeader(
                            title = "Your Free Credits",
                            priceToShow = "${data.currency?.code} ${data.walletCreditBalance}",
                            info = "This is the free credit you have available in your wallet which will automatically be used on any booking. Please note that promo codes can’t be applied to bookings using free credit and that the full amount of free credits available will be used."
                        )

                    )
                    list.addAll(data.walletCredits!!)
                }

                if (!data.deals.isNullOrEmpty()) {
                    list.add(
                        WalletHeader(
                            title = "Your Vouchers",
                            priceToShow = "${data.currency?.code} ${data.dealsBalance}",
                            info = "These are special offers just for you, which you can use on selected services. Click \"Redeem\" on the voucher you want to use and it will automatically apply to your booking."
                        )
                    )
                    list.addAll(data.deals!!)
                }

            } else {
                // Used and expired lists take only the deals, with no header rows.
                list.addAll(data.deals ?: ArrayList())
            }
            this.currency = data.currency

        }
        // A full refresh is used because the row count and every view type can change, including
        // the switch away from the loader row.
        notifyDataSetChanged()
    }

    /**
     * The order of checks matters: loading overrides everything, and an empty list returns before
     * list[position] is read, since getItemCount still reports one row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoading) {
            show_load
        } else if (list.size == 0) {
            show_nothing
        } else if (list[position] is WalletHeader) {
            WALLET_HEADER_VIEW
        } else if (type == 1) {
            if (list[position] is DigitalWalletCodesDeals) {
                ACTIVE_DEALS
            } else {
                ACTIVE_CREDITS
            }
        } else {
            // Used lists yield 2; every other non-active type yields 3, the expired layout.
            if (type == 2) 2 else 3
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Loading and empty states share one layout, and onBindViewHolder toggles its views by
        // isLoading.
        return if (viewType == show_load || viewType == show_nothing) {
            LoaderViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_single_item_loading
                )
            )
        } else if (viewType == ACTIVE_DEALS) {
            ActiveViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.item_credits_layout
                )
            )
        } else if (viewType == WALLET_HEADER_VIEW) {
            WalletHeaderViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_active_wallet_header
                )
            )
        } else if (viewType == ACTIVE_CREDITS) {
            ActiveCreditViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_free_wallet_credits
                )
            )
        } else if (viewType == 2) {
            UsedViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_used_codes
                )
            )
        } else if (viewType == 3) {
            ExpiredViewHolder(
                AdapterBinding(
                    parent,
                    R.layout.layout_expired_code
                )
            )
        } else {
            AdapterBinding(
                parent,
                R.layout.item_credits_layout
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Binding dispatches on the holder class, which mirrors the view type chosen for that
        // position.
        if (holder is UsedViewHolder) {
            try {
                val bind = holder.bind!!

                // Used and expired lists hold only deals, so this cast matches what updateList put
                // there; any exception in this block is caught and the row keeps whatever it
                // showed before.
                val item = list[position] as DigitalWalletCodesDeals
                bind.tvDate.text = item.redemption_time ?: "--"
                bind.tvUid.text = item.booking_reference ?: "--"

                // Matches the discount type without regard to case. A null type fails the == true
                // test and falls to the currency-formatted amount, and a missing amount defaults
                // to 0.0.
                if (item.discount_type?.type?.equals("PERCENT_OFF", true) == true) {

                    bind.tvAmount.text =
                        context.resources.getString(
                            R.string.wallet_discount_amount_percent,
                            item.amount ?: 0.0
                        )
                } else {
                    bind.tvAmount.text =
                        context.resources.getString(
                            R.string.wallet_discount_amount_negative,
                            "${currency?.code}",
                            item.amount ?: 0.0
                        )
                }

            } catch (_: Exception) {
            }

        } else if (holder is ExpiredViewHolder) {
            try {
                val bind = holder.bind!!

                val item = list[position] as DigitalWalletCodesDeals
                bind.tvDate.text = item.creation_date ?: "--"
                // A voucher with no services-type text is labelled "Multiple Services".
                bind.tvServiceName.text = item.applicable_services_type ?: "Multiple Services"
                bind.tvExpiryDate.text = item.expiry_date ?: "--"
                if (item.discount_type?.type?.equals("PERCENT_OFF", true) == true) {

                    bind.tvAmount.text =
                        context.resources.getString(
                            R.string.wallet_discount_amount_percent,
                            item.amount ?: 0.0
                        )
                } else {
                    bind.tvAmount.text =
                        context.resources.getString(
                            R.string.wallet_discount_amount,
                            "${currency?.code}",
                            item.amount ?: 0.0
                        )
                }

            } catch (_: Exception) {
            }

        } else if (holder is ActiveViewHolder) {

            try {
                val bind = holder.bind!!

                val item = list[position] as DigitalWalletCodesDeals
                // Clicks are routed by the number of applicable services. Null or none calls
                // getDigitalWalletItem with true, and more than one calls it with false. Exactly
                // one skips that method and passes the single service, with the voucher code or
                // "", to getSimpleClick.
                bind.parentLayout.setOnClickListener {
                    if (item.applicable_services != null)
                        if (item.applicable_services.size > 1) {
                            callBack.getDigitalWalletItem(item, false)
                        } else if (item.applicable_services.size == 0) {

                            callBack.getDigitalWalletItem(item, true)

                        } else {
                            //single service

                            val data = item.applicable_services.get(0) as DigitalWalletCodesServices
                            callBack.getSimpleClick(
                                data,
                                item.code ?: ""
                            )

                        }
                    else {
                        callBack.getDigitalWalletItem(item, true)
                    }
                }


                bind.tvServiceName.text = "${item.applicable_services_type ?: "Multiple Services"}"
                bind.tvValidTill.text =
                    context.resources.getString(R.string.wallet_valid_till, item.expiry_date ?: "--")
                if (item.discount_type?.type?.equals("PERCENT_OFF", true) == true) {

                    bind.tvAmount.text =
                        context.resources.getString(
                            R.string.wallet_discount_amount_percent,
                            item.amount ?: 0.0
                        )
                } else {
                    bind.tvAmount.text =
                        context.resources.getString(
                            R.string.wallet_discount_amount,
                            "${currency?.code}",
                            item.amount ?: 0.0
                        )
                }

            } catch (_: Exception) {
            }
        } else if (holder is ActiveCreditViewHolder) {


            // Unlike the voucher branches, this one has no try block; the cast relies on
            // updateList putting only WalletCredit entries between the two headers.
            val bind = holder.bind!!

            val item = list[position] as WalletCredit
            bind.tvAmount.text =
                context.resources.getString(
                    R.string.wallet_credit_amount,
                    "${currency?.code}",
                    item.amount ?: 0.0
                )

            bind.tvDate.text = "Free Credit, expiring on ${item.expiry_date ?: "--"}"


        } else if (holder is WalletHeaderViewHolder) {

            val bind = holder.bind!!

            // Checks the class again before casting; if it does not match, the header views keep
            // their previous text.
            if (list[position] is WalletHeader) {
                val item = list[position] as WalletHeader

                bind.tvTitle.text = item.title

                bind.tvAedPrice.text = item.priceToShow

                // The tooltip shows the header's info text in a newly inflated info_layout
                // anchored to the icon.
                bind.ivInfo.setOnClickListener {
                    EFFJava.toolTipDialog(
                        context,
                        bind.ivInfo,
                        activity.layoutInflater.inflate(R.layout.info_layout, null),
                        item.info
                    )
                }
            }
        } else if (holder is LoaderViewHolder) {
            // While isLoading is true the progress shows and the empty message is hidden; after
            // loading it is the reverse. The extra text line appears only for active lists.
            try {
                holder.bind!!.progress.setJVisibility(isLoading)
                holder.bind!!.layNoVoucher.setJVisibility(!isLoading)
                holder.bind!!.tvText1.setJVisibility(type == 1)
                holder.bind!!.tvText.text =
                    if (type == 1) "No vouchers available."
                    else if (type == 2) "You will find your used vouchers here."
                    else if (type == 3) "You will find your expired vouchers here." else "No vouchers available"

            } catch (_: Exception) {
            }
        }
    }

    /**
     * Reports one row when the list is empty, so the loader or empty-state row is shown instead of
     * a blank list.
     */
    override fun getItemCount(): Int {
        return if (list.size == 0) {
            1
        } else {
            list.size
        }
    }


    /**
     * Each holder keeps its generated binding so onBindViewHolder can reach the layout's views
     * directly.
     */
    private inner class UsedViewHolder(val bind: LayoutUsedCodesBinding) :
        RecyclerView.ViewHolder(bind.root)

    private inner class ExpiredViewHolder(val bind: LayoutExpiredCodeBinding) :
        RecyclerView.ViewHolder(bind.root)

    private inner class ActiveViewHolder(val bind: ItemCreditsLayoutBinding) :
        RecyclerView.ViewHolder(bind.root)

    private inner class ActiveCreditViewHolder(val bind: LayoutFreeWalletCreditsBinding) :
        RecyclerView.ViewHolder(bind.root)


    private inner class WalletHeaderViewHolder(val bind: LayoutActiveWalletHeaderBinding) :
        RecyclerView.ViewHolder(bind.root)

    private inner class LoaderViewHolder(val bind: LayoutSingleItemLoadingBinding) :
        RecyclerView.ViewHolder(bind.root)

}
