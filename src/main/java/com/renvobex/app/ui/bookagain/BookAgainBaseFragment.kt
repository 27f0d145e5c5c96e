/*
 * Drives a screen for rebooking a home cleaning: it inflates the view binding, attaches an
 * activity-scoped BookAgainViewModel and wires the calendar, time slots, promo code, wallet
 * credit, smiles points and payment controls. User actions change the view model's booking, read
 * back through vMBooking, and push it with updateBooking, updateDate, updateTime or setPromoCode.
 * The view model's price and booking LiveData then redraw the discount, points, summary and
 * payment sections. Continue runs isAllValid, and createBooking then sends the request, logs
 * analytics and opens the thank-you screen. initViewModels must run before anything reads
 * bookAgainViewModel or vMBooking, which is why onCreateView calls it before onViewCreated wires
 * the views.
 */
package com.renvobex.app.ui.bookagain

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.renvobex.app.R
import com.renvobex.app.activities.ThankyouActivity
import com.renvobex.app.adapters.redesign.TimeDateNewSlotsAdapter
import com.renvobex.app.dal.models.outcomes.AppliedWalletPayload
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.dal.models.outcomes.DateTimeDay
import com.renvobex.app.dal.models.outcomes.DateTimeDaySlots
import com.renvobex.app.dal.models.outcomes.Price
import com.renvobex.app.dal.models.outcomes.ResponseBooking
import com.renvobex.app.dal.models.outcomes.SmilesPoints
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.dal.models.requests.RequestCreateLWBooking
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking
import com.renvobex.app.dal.models.single_booking_event_detail.Data
import com.renvobex.app.databinding.FragmentBookAgainBaseBinding
import com.renvobex.app.di.components.AppLocalComponent
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.domain.ViewModelBaseFactory
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.fragments.ThankyouSMFragment
import com.renvobex.app.ui.bookagain.adapters.ServiceSelectionAdapter
import com.renvobex.app.ui.bookagain.sheets.DateAndTimeBottomSheet
import com.renvobex.app.ui.bookagain.sheets.FrequencyBottomSheet
import com.renvobex.app.ui.bookagain.sheets.HoursBottomSheet
import com.renvobex.app.ui.bookagain.sheets.MaterialsNeedBottomSheet
import com.renvobex.app.ui.booking_pricing_summary.PriceSummarySheet
import com.renvobex.app.ui.smiles_points.RedeemSmilePtsSheet
import com.renvobex.app.ui.wallet_credit_points.WalletCreditPointsSheet
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.ConvertStringToDate
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.EFFJava
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.app.AnimUtil
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.renvoBexMainLogo
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.views.SMHorizontalCalendar

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Serves as callback for both list adapters: ServiceSelectionAdapter edit taps arrive in
 * getEditClick and time-slot taps arrive in onSelect. The class is open, so subclasses inherit
 * this wiring.
 */
open class BookAgainBaseFragment : BaseFragment(), ServiceSelectionAdapter.ServiceSelectionAdapterCallBack, TimeDateNewSlotsAdapter.OnSelectListener {

    lateinit var binding: FragmentBookAgainBaseBinding
    lateinit var bookAgainServiceDetailAdapter: ServiceSelectionAdapter
    lateinit var bookAgainViewModel: BookAgainViewModel

    /**
     * Holds the last day reported by the calendar; nothing in this class reads it back.
     */
    private var currently_selected_date: DateTimeDay? = null

    @Inject
    lateinit var viewModelBaseFactory: ViewModelBaseFactory
    /**
     * Lazy because requireContext needs an attached fragment; initCalendar is the first code to
     * touch it.
     */
    val time_slots_adapter: TimeDateNewSlotsAdapter by lazy { TimeDateNewSlotsAdapter(requireContext(), true) }
    /**
     * Display form of the picked day (day, full month name, year); stays empty until the calendar
     * reports a day, and selectedDate converts it back.
     */
    var selected_date = ""

    /**
     * Remembers the last choice made in the wallet sheet and hands it back when the sheet reopens,
     * so the sheet starts from that state.
     */
    private var use_for_future_events: Boolean = false

    /**
     * The view model and its observers are set up before the root is returned, so observers that
     * touch binding find it already inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookAgainBaseBinding.inflate(inflater, container, false)
        initViewModels()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showMessageToCustomer()
        initRecyclerViews()
        initClicks()
        initCalendar()

        binding.logo.setImageResource(renvoBexMainLogo)
        // Applies the strike-through flag to the old-price label.
        binding.tvStrikeThroughPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * A picked day updates currently_selected_date and selected_date, replaces the slot list, and
     * sends the combined date-time string to the view model.
     */
    private fun initCalendar() {
        binding.smCalendarView.setCallBack(object : SMHorizontalCalendar.SMHorizontalCalendarCallBack {
            override fun getDateTimeDay(dtd: DateTimeDay) {
                currently_selected_date = dtd
                val date = dtd.date
                // No Locale is passed, so month names follow the device default locale. A null day
                // string falls back to a fixed default day.
                selected_date = SimpleDateFormat("dd MMMM, yyyy").format(
                    ConvertStringToDate(
                        date ?: "2023-11-02",
                        "yyyy-MM-dd"
                    ).time
                ).toString()
                // The slot list is replaced first, so the selectedTime read in the next step comes
                // from the adapter after it holds this day's slots.
                time_slots_adapter.updateList(dtd.slots)

                // selectedDate re-reads selected_date, which was set just above. A slot selection
                // of 14:30 yields a time part of 14:30:00.
                bookAgainViewModel.updateDate(selectedDate + " " + selectedTime,time_slots_adapter.displayTimeSelected)
            }

            override fun onMonthChange(date: DateTimeDay) {
            }
        })
        binding.smCalendarView.initCodes("PM", USER.currentCityCode)
        binding.rvHourSlots.adapter = time_slots_adapter
        binding.rvHourSlots.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Slot taps come back through onSelect at the end of this class.
        time_slots_adapter.setOnItemClickListener(this)
    }

    /**
     * Opens the wallet sheet with the current price, frequency and last flag. The chosen points
     * become a string, so 25.0 becomes "25.0". The second payload argument is true only for the
     * future-events choice. updateBooking then lets the view model recompute the price.
     */
    private fun appliedWallet(price: Price) {
        val walletCreditPointsSheet = WalletCreditPointsSheet(object : WalletCreditPointsSheet.WalletCreditPointsSheetCallBack {
            override fun getPoints(points: Double,use_for_future_events : Boolean) {
                this@BookAgainBaseFragment.use_for_future_events = use_for_future_events
                if (use_for_future_events) {
                    vMBooking.appliedWalletPayload = AppliedWalletPayload("" + points, true)
                } else {
                    vMBooking.appliedWalletPayload = AppliedWalletPayload("" + points)
                }
                binding.tvFutureBooking.setJVisibility(use_for_future_events)
                bookAgainViewModel.updateBooking(vMBooking)
            }
        },price,vMBooking.frequency,use_for_future_events)
        walletCreditPointsSheet.show(childFragmentManager, walletCreditPointsSheet.tag)
    }

    /**
     * Called on every price update. Each call replaces both click listeners, so they always open
     * the sheet with the latest price.
     */
    private fun setUpWalletCreditPoints(price: Price) {
        binding.lytWalletCredit.jShow()

        binding.layUseWalletCreditPTS.setOnClickListener {
            appliedWallet(price)
        }

        binding.ivEditCancelWalletCredit.setOnClickListener {
            appliedWallet(price)
        }

        // Shows the raw available amount followed by the currency code, for example an available
        // value of 50.0 reads "Available Wallet Credit 50.0" plus the code.
        binding.tvAvailWalletCredit.text = "Available Wallet Credit " + price.wallet.available + " " + price.currency
    }

    /**
     * The redeem tap opens the sheet only when a price is present. The sheet also gets the payable
     * amount under "payable_amount" in its arguments.
     */
    private fun setupSmile(price: Price?) {
        binding.layRedeemSmilePTS.setOnClickListener {
            price?.let {
                val smileSheet = RedeemSmilePtsSheet(object : RedeemSmilePtsSheet.RedeemSmilePtsSheetCallBack {
                    // The chosen integer is stored as a string, so 300 becomes "300", and
                    // updateBooking triggers a price refresh.
                    override fun getPoints(points: Int) {
                        vMBooking.smilesPoints = SmilesPoints(points.toString())
                        bookAgainViewModel.updateBooking(vMBooking)
                    }
                },price)
                val b = Bundle()
                b.putDouble("payable_amount", price.totalAmountToCollect)
                smileSheet.arguments = b
                smileSheet.show(childFragmentManager, smileSheet.tag)
            }
        }

        // Cancelling resets the UI immediately, then clears the points from the booking and pushes
        // it.
        binding.ivEditCancelSmilePTS.setOnClickListener {
            setSmilesDiscount("", false)
            vMBooking.smilesPoints = null
            bookAgainViewModel.updateBooking(vMBooking)
        }

        price?.let {
            val available = it.smilesPoints?.total
            available?.let {
                binding.tvAvailSmilePTS.text = "Available Points: " + EFFJava.numberFormatComa(available)
            }
        }

        // The smiles section is hidden when the total is null, empty or exactly "0"; a total of
        // "1200" shows it. This runs after showSmilesEarnPoints has shown lytSmile, so it can hide
        // it again.
        val showSmiles = price?.smilesPoints?.total.let {
            !it.isNullOrEmpty() && it != "0"
        }
        binding.lytSmile.setJVisibility(showSmiles)

    }

    /**
     * Switches between the redeem row and the redeemed row, and shows the discount text on the
     * redeemed row.
     */
    private fun setSmilesDiscount(discount: String, isApplied: Boolean) {
        binding.layRedeemSmilePTS.setJVisibility(!isApplied)
        binding.layRedeemedSmilePTS.setJVisibility(isApplied)
        binding.tvSmilesPromoDiscount.text = discount
    }

    /**
     * Converts the display form back to yyyy-MM-dd; this returns an empty string when no day has
     * been picked.
     */
    val selectedDate: String
        get() = if (!CUtils.isEmpty(selected_date)) {
        DateUtils.changeFormat(selected_date, "dd MMMM, yyyy", "yyyy-MM-dd")
    } else {
        ""
    }

    /**
     * Appends seconds to whatever the adapter returns, so "14:30" becomes "14:30:00".
     */
    val selectedTime: String
        get() = time_slots_adapter.getSelected() + ":00"

    fun isDateTimeValid(): Boolean {
        return DateUtils.isDateParsable(selectedDate) && DateUtils.isTimeParsable(selectedTime)
    }

    /**
     * Clears the coupon flag and code, pushes the booking, and resets the promo UI without waiting
     * for a new price.
     */
    private fun removeCoupon() {
        vMBooking.setCouponAdded(false)
        vMBooking.setCouponCode("")
        bookAgainViewModel.updateBooking(vMBooking)
        noDiscount()
    }

    private fun initClicks() {
        binding.lytDoYouHavePromoCode.setOnClickListener {
            // The arrow is set from the visibility before the toggle: a visible panel (about to
            // close) gets -1, and a GONE panel (about to open) gets 1. Only GONE counts as closed
            // for the toggle.
            binding.promoArrow.scaleY = if (binding.promoParent.visibility == View.VISIBLE) -1f else 1f
            binding.promoParent.setJVisibility(binding.promoParent.visibility == View.GONE)
        }

        binding.ivCancelPromo.setOnClickListener {
            removeCoupon()
        }

        binding.btnContinue.setOnClickListener {
            if (isAllValid()) {
                createBooking()
            }
        }

        binding.lblAddPromo.setOnClickListener {
            binding.lytPromo.jHide()
            binding.lytPromoEditor.jShow()
        }

        binding.btnApplyPromo.setOnClickListener {
            if (binding.etPromo.text.isNotEmpty()) {
                // All spaces are removed and the ends are trimmed, so " ab c " is sent as "abc".
                // An empty field is ignored.
                bookAgainViewModel.setPromoCode(binding.etPromo.text.toString().replace(" ", "").trim())
                CUtils.hideKeyboard(requireContext(), binding.btnApplyPromo)
            }
        }

        binding.tvSelectMethod.setOnClickListener {
            bookAgainViewModel.openPayment(1)
        }
        binding.ivEditPaymentMethod.setOnClickListener {
            bookAgainViewModel.openPayment(1)
        }
        binding.ivBack.setOnClickListener {
            bookAgainViewModel.back(true)
        }

        binding.lytSummary.setOnClickListener {
            // Passes the current price value as it stands, which may be null before the first
            // price arrives.
            PriceSummarySheet.show(bookAgainViewModel.price.value, childFragmentManager, null)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time. A null hour count skips the hours check, while a value below 2 fails it.
     */
    private fun isAllValid(): Boolean {
        // Precondition: booking must hold a RequestCleaningService; the cast throws otherwise.
        val bookingPayload = bookAgainViewModel.booking.value as RequestCleaningService

        val numberOfHour = bookAgainViewModel.number_of_hours.value

        numberOfHour?.let {
            if (it.toInt() < 2) {
                showToast("Please Select Duration In Hours, Thank You!")
                return false
            }
        }

        if (bookAgainViewModel.selected_frequency.value == null) {
            showToast("Please Select Frequency")
            AnimUtil.shake(binding.rvFrequency)
            return false
        }

        // Multiple-times-a-week bookings need at least two week days, so a single day fails this
        // check.
        if (bookAgainViewModel.selected_frequency.value == "MULTIPLE_TIMES_WEEK" && vMBooking.weekDays.size < 2) {
            showToast("Please Select At Least 2 Days")
            AnimUtil.shake(binding.lytDays)
            return false
        }

        // Fails only when both requiredOn and requiredWhen are null.
        if (bookingPayload.requiredOn == null && bookingPayload.requiredWhen == null) {
            showToast("Please Select Time, Thank You!")
            AnimUtil.shake(binding.rvHourSlots)
            return false
        }

        if (!isDateTimeValid()) {
            showToast("Please Select Date & Time, Thank You!")
            AnimUtil.shake(binding.rvHourSlots)
            AnimUtil.shake(binding.calendarViewLayout)
            return false
        }

        if (bookingPayload.address == null) {
            showToast("Please Select Address, Thank You!")
            return false
        }

        // Payment is judged from the UI: setPaymentMethod shows this row only for cash or for a
        // card with card details.
        if (binding.layPaymentMethod.visibility != View.VISIBLE) {
            showToast("Please Select Payment Method, Thank You!")
            return false
        }

        return true
    }

    /**
     * The Dagger components are built from the context and inject viewModelBaseFactory, which the
     * ViewModelProvider call below needs.
     */
    private fun initViewModels() {
        val appLocalComponent = DaggerAppLocalComponent.factory()
        val component: AppLocalComponent = appLocalComponent.create(requireContext())
        val bookingComponent: BookAgainComponent = DaggerBookAgainComponent.factory().create(component)
        bookingComponent.injectFragment(this)

        // The view model is scoped to the activity, so the activity and the bottom sheets share
        // one booking and price state. The observers below are tied to the fragment view
        // lifecycle.
        bookAgainViewModel = ViewModelProvider(requireActivity(), viewModelBaseFactory).get(BookAgainViewModel::class.java)

        bookAgainViewModel.selected_frequency.observe(viewLifecycleOwner) {
        }

        // The flow is collected only while the fragment view is at least STARTED.
        bookAgainViewModel.total_price_detail.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each booking change redraws the payment section, reading type and card from the current
        // booking value.
        bookAgainViewModel.booking.observe(viewLifecycleOwner) {
            it?.let {
                with (bookAgainViewModel.booking.value as RequestCleaningService) {
                    setPaymentMethod(paymentMethod, creditCard)
                }
            }
        }

        // Each non-null price redraws the discount, points, wallet and summary views.
        bookAgainViewModel.price.observe(viewLifecycleOwner) {
            it?.let {
                setPriceDetailList(it)
            }
        }
        // The previous booking sets the default hour count and the heading.
        bookAgainViewModel.recent_booking.observe(viewLifecycleOwner) {
            it?.let {
                lastBooking(it)
            }
        }
    }

    /**
     * Re-reads and casts on every access. It returns the instance held by the LiveData, so fields
     * set on it are what updateBooking then passes on.
     */
    val vMBooking : RequestCleaningService get() = bookAgainViewModel.booking.value as RequestCleaningService

    private fun setPriceDetailList(price: Price?) {
        price?.let {
            // Either shows the applied promo with the rounded discount, or resets the promo UI to
            // its add state.
            if (price.discountApplicable) {
                setDiscount(price.currency + " " + CUtils.roundTwoDecimals(price.totalDiscount))
            } else {
                noDiscount()
            }

            // Any non-empty used value switches the smiles row to its redeemed state with the
            // rounded value followed by "off".
            price.smilesPoints.used?.let {
                if (it.isNotEmpty()) {
                    setSmilesDiscount(price.currency + " " + CUtils.roundTwoDecimals(price.smilesPoints.value) + " off", true)
                }
            }

            price.wallet?.let {
                // Precondition: walletDebitAmount must be non-null whenever wallet is present, or
                // the !! throws. A debit of 0.0 keeps the use-wallet row, and any positive debit
                // shows the applied row.
                val appliedWallet = price.walletDebitAmount!! > 0
                setWalletDiscount(price.currency + " " + CUtils.roundTwoDecimals(price.wallet.applied), appliedWallet)
            }
            binding.tvSummary.text = price.currency + " " + CUtils.roundTwoDecimals(price.totalAmountToCollect)
            // The text falls back to 0.0 only so it can be built; the label is hidden whenever
            // strikeThroughPrice is null.
            binding.tvStrikeThroughPrice.text = (price.currency + " " + CUtils.roundTwoDecimals(price.strikeThroughPrice ?: 0.0))
            binding.tvStrikeThroughPrice.setJVisibility(price.strikeThroughPrice != null)
            // Same pattern: "per visit" is used only as filler text while the label is hidden.
            binding.perVisit.text = price.actualPriceTag ?: "per visit"
            binding.perVisit.setJVisibility(price.actualPriceTag != null)
            showSmilesEarnPoints(price)
            setUpWalletCreditPoints(price)
        }
    }

    private fun setWalletDiscount(discount: String, isApplied: Boolean) {
        binding.layUseWalletCreditPTS.setJVisibility(!isApplied)
        binding.layRedeemedWalletPTS.setJVisibility(isApplied)
        binding.tvWalletCreditDiscount.text = discount
    }

    /**
     * Both rows are hidden first and shown again only for users with a smiles profile. The payable
     * amount is rounded half-up with %.0f, so 149.5 reads 150 points, while 0.4 rounds to 0 and
     * hides the earn row.
     */
    private fun showSmilesEarnPoints(price: Price?) {
        val smilesPoints = price?.totalAmountToCollect
        binding.laySmilesPoint.jHide()
        binding.lytSmile.jHide()
        if (USER.profile.isSmiles_profile_exists) {
            binding.lytSmile.jShow()
            binding.laySmilesPoint.jShow()
            if (String.format("%.0f", smilesPoints).toInt() > 0) {
                binding.tvEarnSmilePoints.text = "You will earn " + String.format("%.0f", smilesPoints) + " smile points on this booking."
            } else {
                binding.laySmilesPoint.jHide()
            }
            setupSmile(price)
        }
    }

    /**
     * Returns the promo block to its add state. The editor visibility is left unchanged.
     */
    private fun noDiscount() {
        binding.lblAddPromo.jShow()
        binding.lytPromoApplied.jHide()
        binding.lytPromo.jShow()
    }

    /**
     * Shows the applied row, closes the editor and expands the promo panel. The arrow scale of 1
     * matches what the toggle in initClicks uses for an open panel.
     */
    fun setDiscount(discount: String) {
        binding.lytPromoApplied.jShow()
        binding.lytPromoEditor.jHide()
        binding.lytPromo.jShow()

        binding.lblAddPromo.jHide()
        binding.tvPromoDiscount.text = discount
        binding.promoArrow.scaleY = 1f
        binding.promoParent.jShow()
    }

    /**
     * The type is forwarded to the view model, with "" used for null. A null type or
     * CASH_ON_DELIVERY in any letter case takes the cash branch.
     */
    fun setPaymentMethod(type: String?, creditCard: CreditCard?) {
        bookAgainViewModel.setPaymentMethod(type ?: "")
        // A card type without card details shows the select prompt instead of the payment row,
        // which makes isAllValid stop at the payment check.
        if (type != null && !type.equals("CASH_ON_DELIVERY", ignoreCase = true)) {
            if (creditCard != null) {
                binding.layPaymentMethod.jShow()
                binding.tvSelectMethod.jHide()
                binding.ivCardType.visibility = View.VISIBLE
                creditCard.cardPlatform?.let {
                    // Any platform containing "visa" in any case gets the visa icon, and every
                    // other platform gets the mastercard icon. A null platform leaves the previous
                    // icon.
                    binding.ivCardType.setImageResource(
                        if (it.lowercase(Locale.getDefault()).contains("visa")) R.drawable.visa else R.drawable.mastercard
                    )
                }

                binding.tvSelectedPaymentMethod.text = "Ending " + creditCard.last4Char
            } else {
                binding.layPaymentMethod.jHide()
                binding.tvSelectMethod.jShow()
            }
        } else {
            binding.layPaymentMethod.jShow()
            binding.tvSelectMethod.jHide()
            binding.ivCardType.visibility = View.GONE
            binding.tvSelectedPaymentMethod.text = "Cash on Delivery"
        }
    }

    private fun showMessageToCustomer() {
        binding.tvCustomerName.text = "Hey " + USER.profile.firstName + ","
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and writes US English day and month names, so a time part of
     * 14:30:00 ends in "at 2:30 PM". Input in another format makes parse throw.
     */
    private fun returnTime(inputDate: String): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = formatter.parse(inputDate)
        val outputFormatter = SimpleDateFormat("EEEE, d MMMM yyyy 'at' h:mm a", Locale.US)
        val outputDate = outputFormatter.format(date)
        println(outputDate)
        return outputDate
    }

    private fun lastBooking(data: Data) {
        val totalDuration = data.serviceDetail.duration
        // Minutes are divided into whole hours, so 150 gives 2 and 90 gives 1. A null duration
        // gives 2.
        val hours = totalDuration?.toInt()?.div(60) ?: 2
        bookAgainViewModel.setNumberOfHours(hours)
        binding.tvBookAgainHeading.text = "Book ${data.service.name} again"
    }

    private fun initRecyclerViews() {
        bookAgainServiceDetailAdapter = ServiceSelectionAdapter()
        binding.rvBookAgainServiceDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBookAgainServiceDetail.adapter = bookAgainServiceDetailAdapter
        // Edit taps in the service list reach getEditClick, which forwards them to
        // handleTokenTypes.
        bookAgainServiceDetailAdapter.addCallBack(this)
    }

    /**
     * Maps edit-token strings to actions. Strings with no match are ignored. The address case
     * needs the host to be a BookAgainActivity, or the cast throws.
     */
    private fun handleTokenTypes(type: String) {
        when (type) {
            "TOKEN_SELECT_ADDRESS" -> {
                (requireActivity() as BookAgainActivity).changeAddress()
            }
            "TOKEN_EDIT_FREQUENCY" -> {
                val frequencyBottomSheet = FrequencyBottomSheet()
                frequencyBottomSheet.show(childFragmentManager, frequencyBottomSheet.tag)
            }
            "Select date and time" -> {
                val dateAndTimeBottomSheet = DateAndTimeBottomSheet()
                dateAndTimeBottomSheet.show(childFragmentManager, dateAndTimeBottomSheet.tag)
            }
            "TOKEN_EDIT_DURATION" -> {
                val hoursBottomSheet = HoursBottomSheet()
                hoursBottomSheet.show(childFragmentManager, hoursBottomSheet.tag)
            }
            "TOKEN_EDIT_PAYMENT_METHOD" -> {
                bookAgainViewModel.openPayment(1)
            }
            "TOKEN_EDIT_MATERIAL" -> {
                val bottomSheet = MaterialsNeedBottomSheet()
                bottomSheet.show(childFragmentManager, bottomSheet.tag)
            }
        }
    }

    override fun getEditClick(type: String) {
        handleTokenTypes(type)
    }

    /**
     * Builds the request from the Home Cleaning service and the current booking cast to
     * RequestCreateZohoBooking, then shows the wait dialog until the send callback runs.
     */
    private fun createBooking() {
        try {
            val service = ServicesUtil.getService(ServiceProvider.getServiceId("Home Cleaning"))
            val book = RequestCreateLWBooking(service, bookAgainViewModel.booking.value as RequestCreateZohoBooking)
            showWaitDialog()
            book.send { outcome, _, resp ->
                hideWaitDialog()
                // A non-null outcome counts as success. Otherwise the response message is shown as
                // a long toast.
                if (outcome != null) {
                    val bookingCallback = outcome.get() as ResponseBooking?
                    val params: MutableMap<String, Any> = HashMap()
                    params["fb_content_id"] = "Cleaning_booking"
                    params["fb_content_type"] = "product"
                    // Strips leading and trailing characters up to the space code, which covers
                    // whitespace and control characters.
                    params["fb_currency"] = USER.currency.trim { it <= ' ' }
                    params["valueToSum"] = 0.0

                    // Analytics calls are wrapped separately, so a logging failure never blocks
                    // the move to the thank-you screen.
                    try {
                        AnalyticsUtils.logConversionEvent(FacebookSdk.getApplicationContext(), "Cleaning_booking", params)
                        AnalyticsUtils.logUsabilityEvent(activity, "Booked", "Schedule", (bookAgainViewModel.booking.value as RequestCreateZohoBooking).bookingSchedule)
                        AnalyticsUtils.logUsabilityEvent(activity, "Cleaning_booking", "Schedule", (bookAgainViewModel.booking.value as RequestCreateZohoBooking).bookingSchedule)
                    } catch (e: Exception) {
                        LOGGER.log(this, e)
                    }

                    try {
                        AnalyticsUtils.logUsabilityEvent(context, "book_again_step_2")
                    } catch (_: Exception) {
                    }

                    // The thank-you screen receives the parsed booking response, the service id,
                    // the card-payment flag, an empty string and a fresh ThankyouSMFragment.
                    ThankyouActivity.start(this@BookAgainBaseFragment, bookingCallback, vMBooking.serviceId, vMBooking.isPaymentMethodCC, "", ThankyouSMFragment.getInstance())
                    setTransition(R.anim.slide_in_right)
                } else {
                    showLongToast(resp)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignores both arguments and rebuilds the value from the getters. If no day has been picked,
     * selectedDate is empty, so the string starts with a space, for example " 14:30:00".
     */
    override fun onSelect(date: DateTimeDaySlots, selected: String) {
        bookAgainViewModel.updateTime(selectedDate + " " + selectedTime,time_slots_adapter.displayTimeSelected)
    }
}
