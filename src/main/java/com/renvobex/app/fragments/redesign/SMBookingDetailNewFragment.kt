/*
 * Shows the details of one booking and lets the user act on it: change the payment method, edit or
 * manage the booking, rate it, chat, or reach support. The booking comes from the static companion
 * field `booking`, so `setMyBooking` must be called before the view is created. `onViewCreated`
 * runs `init` only when that value is an `SMBooking`. `init` then fills the screen in a fixed
 * order, each step reading `smBooking` and writing into `binding`. Later clicks either rebuild
 * parts of the screen (status steps, payment row) or pass the booking to other activities through
 * static setters. The rating state is fetched again on every `onResume`, and pending WhatsApp
 * callbacks are cleared in `onDestroyView`.
 */
package com.renvobex.app.fragments.redesign

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renvobex.app.R
import com.renvobex.app.activities.AgentOfflineActivity
import com.renvobex.app.activities.redesign.ModifyBookingActivityRedesign
import com.renvobex.app.activities.redesign.ReviewRedesignActivity
import com.renvobex.app.adapters.BookingDetailStatusAdapter
import com.renvobex.app.adapters.ExtraDetailsSummaryAdapter
import com.renvobex.app.adapters.NewPriceBreakAdapter
import com.renvobex.app.adapters.SKUSummaryAdapter
import com.renvobex.app.app.AppContext
import com.renvobex.app.callbacks.CreditCardsCallback
import com.renvobex.app.callbacks.ExtraDetailsCallBack
import com.renvobex.app.callbacks.PricingAdaptersCallBacks
import com.renvobex.app.callbacks.ZendeskAndWhatsappCallBack
import com.renvobex.app.dal.models.Booking
import com.renvobex.app.dal.models.ExtraDetails
import com.renvobex.app.dal.models.local.StatusTileData
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.dal.models.outcomes.EventBeingReviewed
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.requests.Request
import com.renvobex.app.dal.models.requests.RequestChangeMethod
import com.renvobex.app.dal.models.requests.RequestCreateChannel
import com.renvobex.app.dal.models.requests.RequestMaidsReviewed
import com.renvobex.app.databinding.FragmentBookingDetailNewDesignBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.fragments.ChatOptionsDialog
import com.renvobex.app.sendbirdgroupchannel.GroupChannelActivity
import com.renvobex.app.ui.payment_method.PaymentMethodSheet
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.DateUtils
import com.renvobex.app.utils.EFFJava
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.LocaleUtils
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.app.MAPPER
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.toHTML
import com.renvobex.app.views.JRatingCallBack
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Implements both adapter callbacks: the price adapter calls `showExtraPayInfo`, and the
 * extra-details adapter calls `getItem` with the tapped row. The class is open, so subclasses can
 * override `init`, `list` and `changeFormat`.
 */
open class SMBookingDetailNewFragment : BaseFragment(), PricingAdaptersCallBacks, ExtraDetailsCallBack {
    lateinit var binding: FragmentBookingDetailNewDesignBinding
    /**
     * Rebuilt from scratch on every `updateStatusList` call. It holds every step tile, and the
     * adapter is given either all of them or only the current one.
     */
    private var statusList = mutableListOf<StatusTileData>()
    private var statusAdapter: BookingDetailStatusAdapter? =null
    open var list: MutableList<ExtraDetails> = ArrayList()
    var extra_detail_adapter: ExtraDetailsSummaryAdapter? = null
    /**
     * These three modes drive `updateStatusList`: `add_first` is the first collapsed fill,
     * `add_and_expand` shows every step, and `delete_and_collapse` goes back to only the current
     * step.
     */
    private val delete_and_collapse="delete_and_collapse"
    private val add_first="add_first"
    private val add_and_expand="add_and_expand"
    /**
     * Remembers the last status-list mode so that a tap on `ivOpenIndicator` can flip between
     * expanded and collapsed.
     */
    private var task = ""
    private var smBooking: SMBooking? = null
    /**
     * Holds the delayed runnable posted by `openZDWA`; `onDestroyView` clears it.
     */
    private val zdwaHandler = Handler()
    /**
     * Request code that `modify()` passes to `startActivityForResult`.
     */
    val MODIFY_BOOKING = 200


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `binding` is lateinit, so any method here that touches it before this line runs throws.
        binding = FragmentBookingDetailNewDesignBinding.inflate(inflater, container, false)
         return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When `booking` is null or another `Booking` subtype, `init` never runs and the layout
        // stays as inflated.
        if (booking is SMBooking) {
            smBooking = booking as SMBooking?
            init()
        }


    }

    /**
     * Order matters here. `checkForBookAgain` must run after `clickListeners`, because it replaces
     * the `btnManageBooking` listener that `clickListeners` set. `controlMainDetail` hides the
     * step list for cancelled or delivered bookings after `rvStatusAdapter` has filled it.
     */
    open fun init() {
        setHeader()
        setTiming()
        showStaticLocationImage()
        paymentArray()
        rvStatusAdapter()
        clickListeners()
        controlMainDetail()
        handleOptionList()
        setCC()
        checkForBookAgain()
        sendbirdChatOption()
        initRating()
    }



    private fun sendbirdChatOption() {
        // The chat icon starts hidden and is shown by either of two rules. The second rule ignores
        // the status, so a cancelled event with an open channel still shows the icon.
        binding.ivChat.jHide()
        if (!getBooking()?.status.equals("cancelled", true)
            && !getBooking()?.status.equals("Pending Booking Confirmation", true)
        ) {
            if (getBooking()?.sendBirdChannelUrl != null) {
                binding.ivChat.jShow()
            }
        }

        if(getBooking()?.bookingEventId!=0&&getBooking()?.isSendBirdChannelStatus==true){
           binding.ivChat.jShow()
        }

        binding.ivChat.setOnClickListener {
            // The booking is read at click time, and the event id is sent as text, so an id of 0
            // is sent as "0".
            val webAPIRequest = RequestCreateChannel("${getBooking()?.bookingEventId}")
            showWaitDialog()
            // The wait dialog is hidden on every response. A null outcome just returns without
            // opening anything.
            webAPIRequest.send { outcome, e, foo ->
                hideWaitDialog()
                if (outcome != null) {
                    // The outcome value is treated as the channel URL string and handed to
                    // `GroupChannelActivity` under "groupChannelUrl".
                    val channel = outcome.get() as String
                    val intent = Intent(requireActivity(), GroupChannelActivity::class.java)
                    intent.putExtra(
                        "groupChannelUrl",
                        channel
                    )
                    startActivity(intent)
                }
            }
        }
    }

    private fun isHomeCleaningService(): Boolean {
        // True only when the service code is exactly "PM"; a null service gives false. Several
        // views switch on this.
        return smBooking?.service?.serviceCode == "PM"
    }

    @SuppressLint("SetTextI18n")
    private fun controlMainDetail() {

        binding.tvServiceName.text = smBooking?.serviceName

        smBooking?.service?.serviceCode?.let {
            binding.ivCategory.setImageResource(ServiceProvider.categoryIcons(it))
        }
        if(isHomeCleaningService()){
            binding.tvFrequency.text = smBooking?.frequency
            binding.lytHomeCleaningOtherDetail.jShow()
            binding.homeDivider.jShow()

            // For example, a count of 1 gives "1 Cleaner" and 3 gives "3 Cleaners"; a null count
            // gives "null Cleaners".
            val no = if (smBooking?.correctNumberOfCleaners == 1) {
                "1 Cleaner"
            } else {
                "${smBooking?.correctNumberOfCleaners} Cleaners"
            }

           val bookingDuration= smBooking?.bookingDuration
           // A missing `serviceDetails` or a missing flag counts as no equipment, giving "No
           // Material".
           val equipment = (smBooking?.serviceDetails?.isEquipmentRequired?:false)
                val equipmentRequired = if (equipment) {
                    "With Material"
                } else {
                    "No Material"
                }
            binding.tvHomeCleaningServiceOtherDetail.jShow()
            // The count and duration are passed with padding spaces, and the formatted resource
            // string is rendered as HTML.
            binding.tvHomeCleaningServiceOtherDetail.text=getString(R.string.home_cleaning_other_detail," $no"," $bookingDuration ",equipmentRequired).toHTML()
        }
        // The SKU catalog appears only when the booking has a non-empty slug list.
        if(!nonSlug())setSKUList()


        setImportantDetail()
        checkIfCancelledOrDelivered()
    }

    private fun checkIfCancelledOrDelivered() {

     // Only the mapped values "Cancelled" and "Delivered" take the early branch; every other
     // status shows the step list.
     val  status = MAPPER.getStatus(smBooking?.status)

      when(status) {
          "Cancelled","Delivered"  -> {
              binding.statusInSteps.jHide()
              binding.existingStatus.jShow()

              // The raw status is mapped again, then localized for the current text direction.
              // Red-style or completed-style colors are chosen by comparing against "Cancelled".
              binding.tvStatusValue.text = MAPPER.getLocalizedStatus( MAPPER.getStatus(smBooking?.status),LocaleUtils.isRTL())
              binding.tvStatusValue.setTextColor(ContextCompat.getColor(AppContext.getContext(),
                  if (status=="Cancelled")R.color.booking_cancelled_text_color else R.color.booking_completed_text_color
              ))
              binding.tvStatusValue.setBackgroundColor(ContextCompat.getColor(AppContext.getContext(),
                  if (status=="Cancelled")R.color.booking_cancelled_bg_color else R.color.booking_completed_bg_color
              ))

              // Returns so the step list stays hidden for finished bookings.
              return

          }
      }
       binding.statusInSteps.jShow()
      binding.existingStatus.jHide()
    }


    private fun setImportantDetail() {
        // The fragment itself is passed as the callback, so taps on rows reach `getItem`.
        extra_detail_adapter = ExtraDetailsSummaryAdapter(this)
        binding.rvOtherDetails.adapter = extra_detail_adapter
    }




    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and any return from
        // `ReviewRedesignActivity`. The rating bar is rebuilt and the review state is requested
        // again each time.
        controlRatingLayout()
    }

    override fun onDestroyView() {
        // Drops any pending WhatsApp runnable from `openZDWA` so it cannot run after the view is
        // gone.
        zdwaHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    private fun initRating() {
        // The rating area appears only two hours after the booking start, and only for a booking
        // event (see `timePassed`).
        if (timePassed(2)) {
            binding.layRating.jShow()
        }
        // "Call for errors" is offered for events that are neither cancelled nor pending
        // confirmation.
        if (getBooking()?.bookingEventId != 0
            && !getBooking()?.status.equals("cancelled", true)
            && !getBooking()?.status.equals("Pending Booking Confirmation", true)
        ) {
            binding.lytCallForErrors.jShow()
        }
    }



    private fun timePassed(no_hours: Int): Boolean {
        // The start time plus `no_hours` hours is compared with now. For `no_hours` 2, that is
        // `dateTimeMillis` + 7,200,000 ms. A missing `dateTimeMillis` counts as 0, so the time
        // test passes and only the event-id check decides.
        val bookingDate = Date(System.currentTimeMillis()).after(Date((smBooking?.dateTimeMillis ?: 0L) + no_hours * 3600000L))


        if ( bookingDate  ) {
            // Once the time has passed, the result depends only on the event id being non-zero.
            return getBooking()?.bookingEventId != 0
        }

        return false
    }

    private fun controlRatingLayout() {
        // The bar and heading stay hidden until the reviewed-state response arrives.
        binding.jRatingBar.jHide()
        binding.tvRateOurServiceHeading.jHide()

        binding.jRatingBar.setJRatingCallBack(object : JRatingCallBack {
            // Both callbacks open the review screen with the encoded event id, the raw event id,
            // `false` and the chosen star count.
            override fun onSameRating(star: Int) {
                ReviewRedesignActivity.start(requireActivity(),ServicesUtil.getEncodedEventId(smBooking?.date,smBooking?.bookingEventId ?: 0),smBooking?.bookingEventId ?: 0,false,star)

            }

            override fun onChangeRating(star: Int) {
                ReviewRedesignActivity.start(requireActivity(),ServicesUtil.getEncodedEventId(smBooking?.date,smBooking?.bookingEventId ?: 0),smBooking?.bookingEventId ?: 0,false,star)

            }

        })
        // This runs whenever `smBooking` is non-null, so the request is sent even for event id 0.
        smBooking?.bookingEventId?.let {
            val maidsReviewed = RequestMaidsReviewed(
                ServicesUtil.getEncodedEventId(smBooking?.date, it)
            )

            maidsReviewed.send { requestID, exc, errorResponse ->
                if (requestID != null) {
                    binding.jRatingBar.jShow()
                    binding.tvRateOurServiceHeading.jShow()
                    // The response message is matched against a fixed sentence, ignoring case. A
                    // match means a review already exists: the bar is frozen at the stored rating
                    // and the heading is changed.
                    if (!(requestID.get() as EventBeingReviewed).message.equals(
                            "Event review has already been submitted.", ignoreCase = true
                        )
                    ) {
                        // With no review yet, the bar is unlocked and reset to 0 so the user can
                        // pick a star, which then triggers the callbacks above.
                        binding.jRatingBar.freezeRating(false)
                        binding.jRatingBar.setJRating(0)
                    } else {
                        binding.jRatingBar.freezeRating(true)
                        binding.jRatingBar.setJRating((requestID.get() as EventBeingReviewed).rating.toInt())
                        binding.tvRateOurServiceHeading.text="You've rated\nthis service:"
                    }
                }
            }
        }


    }

    private fun rvStatusAdapter() {
        statusAdapter = BookingDetailStatusAdapter(requireContext())
        binding.rvStatus.adapter = statusAdapter
        // The step list starts collapsed, showing only the current step.
        updateStatusList(add_first)
    }

    private fun updateStatusList(tk: String) {
        task = tk
        statusList.clear()
        statusList = mutableListOf()
        // Keeps "To be assigned" only when there are no workers; that text is then shown as the
        // home-cleaning cleaner name.
        var t1 = "To be assigned"

        var status_value = 1
        var isTechnicianAssigned = false
        var length = 0
        var rating : Double? = null
        val list = smBooking?.workersList
        list?.let {
            // A technician counts as assigned whenever `workersList` is non-empty, whatever the
            // status.
            isTechnicianAssigned = list.size > 0
            length = list.size
            if (length > 0) {
                t1 = ""
            }

            // Builds the names as "First L." joined by " ,". For example, two workers give "Ana L.
            // ,Bo K.". rating holds the first worker's rating.
            list.forEachIndexed { index, workersModel ->
                if (index == 0) rating = workersModel.rating
                t1 = if (index < list.size-1) {
                    t1+ "${workersModel.firstName} ${workersModel.lastName.first()}. ,"
                } else {
                    t1+ "${workersModel.firstName} ${workersModel.lastName.first()}."
                }

            }

        }
        // The technician block is for services other than "PM"; home cleaning uses the cleaner
        // blocks below.
        binding.otherServiceTech.setJVisibility(!isHomeCleaningService())

      // First worker, shown as technician and as cleaner
        if (length > 0) {

            // This builds the name from the full first name and the last-name initial without a
            // period, unlike the joined list in `t1`.
            binding.tvTechnicianName1.text= smBooking?.workersList?.get(0)?.firstName+" "+smBooking?.workersList?.get(0)?.lastName?.first()
            binding.tvTechRating1.text = "$rating"
            // A null rating on the first worker hides its rating badge in both the technician and
            // cleaner layouts.
            binding.lytTechRate1.setJVisibility( rating!=null)
            binding.tvCleanerName1.text= smBooking?.workersList?.get(0)?.firstName+" "+smBooking?.workersList?.get(0)?.lastName?.first()
            binding.tvCleanerRating1.text = "$rating"
            binding.lytRate1.setJVisibility( rating!=null)
             binding.lytCleaner1.jShow()
        }

        // Home Cleaning - 2nd Cleaner
        if (length > 1 && isHomeCleaningService()) {
            binding.lytCleaner2.jShow()
            binding.tvCleanerName2.text= smBooking?.workersList?.get(1)?.firstName+" "+smBooking?.workersList?.get(1)?.lastName?.first()
            // The second worker's own rating is used here, not `rating`, which belongs to the
            // first worker.
            binding.tvCleanerRating2.text = "${smBooking?.workersList?.get(1)?.rating}"
            binding.lytRate2.setJVisibility( smBooking?.workersList?.get(1)?.rating!=null)
        }

        // Home Cleaning - Name
        if (length == 0 && isHomeCleaningService()) {
            binding.lytCleaner1.jShow()
            binding.tvCleanerName1.text = "$t1"
            binding.lytRate1.jHide()
        }

        // Current status step
        if (isTechnicianAssigned && MAPPER.getStatus(smBooking?.status)!="Delivered"&&MAPPER.getStatus(smBooking?.status)!="Change Requested")
            // Current-step examples: workers plus "Scheduled" give 3; "Delivered" gives 4 with or
            // without workers; no workers plus "Confirmed" gives 2; "Change Requested" gives 1
            // with or without workers. Step 3 is chosen only when a technician is assigned.
            status_value = 3
        else if (MAPPER.getStatus(smBooking?.status)=="Delivered")
            status_value = 4
        else if (MAPPER.getStatus(smBooking?.status)!="Scheduled"&&MAPPER.getStatus(smBooking?.status)!="Confirmed" )
            status_value = 1
        else if (MAPPER.getStatus(smBooking?.status)=="Scheduled"||MAPPER.getStatus(smBooking?.status)=="Confirmed")
            status_value = 2

        if (MAPPER.getStatus(smBooking?.status)=="Change Requested")
            // Tile 1 changes wording for change requests, but its id stays 1.
            statusList.add(StatusTileData(1, "Change Requested", "Your change request has been received. Please wait for confirmation from a service provider.", status_value))
        else
            statusList.add(StatusTileData(1, "Booking requested", "Your booking has been received. Please wait for confirmation from a service provider.", status_value))


        statusList.add(StatusTileData(2, "Booking confirmed", "A service provider has accepted your booking. Your booking will be delivered as per the booked date and time", status_value))
        // Tile 3 is added only with workers, so the list has 3 or 4 tiles. Because `status_value`
        // 3 also needs workers, the collapsed filter below always finds exactly one tile.
        if (isTechnicianAssigned)
            // The HTML result is placed inside a string template, so the tile receives it as plain
            // text.
            statusList.add(StatusTileData(3, "Technician assigned", "${getString(R.string.technician_assigned, "$t1").toHTML()}", status_value))

        statusList.add(StatusTileData(4, "Booking delivered", "Your booking has been completed.", status_value))



        val list1 = mutableListOf<StatusTileData>()
        // Expanded shows every tile with the indicator upright. Collapsed keeps only the tile
        // whose id equals `status_value` and flips the indicator with `scaleY` -1.
        if (task == add_and_expand) {
            list1.addAll(statusList)
            binding.ivOpenIndicator.scaleY=1f
        } else if (task == add_first || task == delete_and_collapse) {
            list1.addAll(statusList.filter { it.id == status_value })
            binding.ivOpenIndicator.scaleY=-1f
        }
        statusAdapter?.updateList(list1)
        
    }


    private fun setTiming() {
        // Date and time come from the booking by default. For home cleaning, only a recurring
        // booking with no event id gets the "Every … Starting …" date text instead.
        binding.tvTime.text = "${smBooking?.getBetweenTimeOnly()}"
        binding.tvDate.text = DateUtils.changeFormat(smBooking?.date)
        if(isHomeCleaningService()){
            // A booking event is a single visit, so it keeps the plain date.
            if((smBooking?.bookingEventId ?: 0) != 0 )
               return

            if(smBooking?.frequency.equals("ONCE",true))
                return

            binding.tvDate.text="Every ${getDays()} Starting ${changeFormat(smBooking?.date)}"
        }





    }
    private fun getDays(): String {
        // `weekDays` is a comma-separated list of numbers used as indexes here, with 1 for "Mon,"
        // up to 7 for "Sun,". For example, "1,3" builds "Mon,Wed," and the trailing comma is
        // trimmed to "Mon,Wed". A single day such as "5" stays "Fri," because trimming needs more
        // than one entry. A non-number throws NumberFormatException, and a number above 7 throws
        // IndexOutOfBoundsException.
        val days = listOf(",", "Mon,", "Tue,", "Wed,", "Thu,", "Fri,", "Sat,", "Sun,")
        val weekDays = StringBuilder()
        val selectedDays = smBooking?.weekDays?.split(",")
        selectedDays?.forEach { day ->
            weekDays.append(days[day.toInt()])
        }
        if ((selectedDays?.size ?: 0) > 1) {
            weekDays.setLength(weekDays.length - 1)
        }
        return weekDays.toString()
    }
    open fun changeFormat(dateStr: String?): String {
        // Null or empty input gives "". Otherwise a "yyyy-MM-dd" string is reformatted as day,
        // full month name and year.
        return if (!CUtils.isEmpty(dateStr)) {
            val date = DateUtils.parseDate(dateStr, "yyyy-MM-dd")
            DateUtils.formatDate(date, "dd MMMM, yyyy")
        } else {
            ""
        }
    }

    private fun setHeader() {
        // Header image and title are both looked up from the service name.
        binding.ivHeader.setImageResource(MAPPER.getServiceImage(smBooking?.getServiceName()))
        binding.tvTitle.text = smBooking?.getServiceName()
    }

    private fun setSKUList() {
        val skuSummaryAdapter = SKUSummaryAdapter()
        // Rows are built from the booking's slugs and the code of the service found by
        // `serviceId`; a service that is not found passes a null code.
        skuSummaryAdapter.setIsFromBackend(true)
        binding.rvCatalog.adapter = skuSummaryAdapter
        val slugList=smBooking?.serviceDetails?.slug
        val service= ServiceProvider.findSupportedServiceWithIdOrCode(requireContext(),smBooking?.serviceId, null)
        skuSummaryAdapter.updateSlugsList(slugList,service?.serviceCode)
        binding.rvCatalog.jShow()

    }
    fun nonSlug(): Boolean {
        // Returns true when the slug list is null or empty; the SKU catalog and the dry-cleaning
        // check both depend on this.
        if(smBooking?.serviceDetails?.slug!=null&&!smBooking?.serviceDetails?.slug.isNullOrEmpty())
            return false
        else{
            return true
        }
    }
    private fun clickListeners() {
        binding.back.setOnClickListener{
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnManageBooking.setOnClickListener{
            modify()
        }
        binding.btnEditTime.setOnClickListener{
            // Edit time and edit date open the modify screen with the same type; edit address uses
            // a different one.
            update(12435)
        }
        binding.btnEditDate.setOnClickListener{
            update(12435)
        }
        binding.btnEditPaymentMethod.setOnClickListener {
            // The sheet opens with the current card id. Only `getSelectedMethod` acts, forwarding
            // to `changeMethod`.
            PaymentMethodSheet.show(
                childFragmentManager, null, smBooking?.creditCard?.id,
                object : CreditCardsCallback {
                    override fun getSelectedMethod(method: String, card: CreditCard?) {
                        changeMethod(method, card)
                    }
                    override fun getSelectedCard(card: CreditCard) {}
                })
        }
        binding.btnEditAddress.setOnClickListener {
            update(13434)
        }
        binding.ivOpenIndicator.setOnClickListener{
            // Collapsed (`add_first` or `delete_and_collapse`) expands, and expanded collapses.
            updateStatusList(if (task == add_first || task == delete_and_collapse) add_and_expand else delete_and_collapse)
        }

        binding.lytCallForErrors.setOnClickListener {
            // Bookings whose start time is already past go to the offline-agent screen, and future
            // ones go to WhatsApp. A missing time counts as 0, so it is treated as past.
            if (Date(smBooking?.dateTimeMillis ?: 0L).before(Date(System.currentTimeMillis()))) {
                createRequest()
            } else {
                openZDWA()
            }
        }
    }
    internal fun changeMethod(method: String, card: CreditCard?) {
        // A missing booking id or card becomes 0 in the request.
        val request: Request = RequestChangeMethod(smBooking?.bookingId ?: 0, method, card?.id?:0)
        showWaitDialog()
        request.send { requestID, exc, errorResponse ->
            hideWaitDialog()
            // On success, only the in-memory booking is updated, and `setCC` redraws the payment
            // row from it.
            if (requestID != null) {
                AnalyticsUtils.logUsabilityEvent(activity, "Booking_Modified", "UUID", smBooking?.uuid?:0)
                val eventId = (if (smBooking?.bookingEventId == 0) smBooking?.bookingId else smBooking?.bookingEventId)
                eventId?.toInt()
                if (method == "CREDIT_CARD" && card!= null) {
                    smBooking?.creditcard = SMBooking.CCard()
                    smBooking?.creditcard?.id = card.id
                    smBooking?.creditcard
                        ?.setCardlastfourdigits(card.last4Char)
                    smBooking?.creditcard?.setCardtype(card.cardPlatform)
                    smBooking?.creditcard
                        ?.setCardexpiry(card.expiryDate)
                    smBooking?.creditcard?.setCreationdate(card.creationDate)
                    smBooking?.creditcard?.setCreationdate(card.creationDate)
                    smBooking?.creditcard?.setCreationdate(card.creationDate)
                    smBooking?.paymentMethod?.setConstant("CREDIT_CARD")
                    smBooking?.paymentMethod?.setValue("Credit Card")
                }
                // Cash on delivery only changes the payment-method constant and label; the stored
                // card is left as it is.
                if (method == "CASH_ON_DELIVERY") {
                    smBooking?.paymentMethod?.setConstant("CASH_ON_DELIVERY")
                    smBooking?.paymentMethod?.setValue("Cash on delivery")
                }
                setCC()
            } else {
                // On failure, the user sees a toast and the error response is logged as the event
                // status.
                showToast("Could not change payment method, Please try again")
                AnalyticsUtils.logUsabilityEvent(activity, "Booking_Modified", "Status", errorResponse)
            }
        }
    }
    private fun createRequest() {
        try {
            smBooking?.let { smBooking ->
                val id= if(smBooking.bookingEventId==0)smBooking.uuid.toString()else "${smBooking.uuid}-${smBooking.bookingEventId}"
                AgentOfflineActivity.start(requireActivity(),smBooking.serviceProvider.name,id,smBooking.service.serviceCode.lowercase(Locale.getDefault()))
            }
        } catch (ignored: Exception) {
            // Any exception while building the arguments falls back to opening the screen with no
            // booking details.
            AgentOfflineActivity.start(requireActivity())
        }
    }

    private fun openZDWA() {

        try {
            val optionsDialog =
                ChatOptionsDialog.getInstance("We are now connecting you to our customer support...")
            optionsDialog.show(childFragmentManager, "")
            zdwaHandler.postDelayed({
                EFFJava.openWhatsApp(requireActivity(), object : ZendeskAndWhatsappCallBack {
                    override fun opened() {
                        optionsDialog.dismiss()
                    }
                    override fun nothingOpen(key: String, reason: String) {
                        optionsDialog.dismiss()
                    }
                }, null)
            },500)


        } catch (e: Exception) {
            // Errors from showing the dialog or posting the runnable are logged, not rethrown.
            LOGGER.log(this, e)
        }
    }

    private fun update(type: Int) {
        // The booking is handed over through a static setter before the start call, so it is
        // already set when the activity launches.
        ModifyBookingActivityRedesign.setSMBooking(smBooking)
        ModifyBookingActivityRedesign.start(requireContext(), type)
    }




    private fun modify() {
        val intent = Intent(activity, ModifyBookingActivityRedesign::class.java)
        ModifyBookingActivityRedesign.setSMBooking(smBooking)
        // Uses the same static hand-off as `update`, but starts for a result with `MODIFY_BOOKING`
        // and a slide transition.
        startActivityForResult(intent, MODIFY_BOOKING)
        setTransition(R.anim.slide_in_right, R.anim.slide_in_left)
    }

    private fun paymentArray() {
        val priceBreakAdapter = NewPriceBreakAdapter(requireContext(), this)
        binding.rvPayable.adapter = priceBreakAdapter
        // In the dry-cleaning case (`checkIfDryCleaning`), the price rows are replaced by the
        // "confirmed after pickup" note. A missing price list becomes an empty one.
        binding.rvPayable.setJVisibility(!checkIfDryCleaning())
        binding.tvConfirmedAfterPickup.setJVisibility(checkIfDryCleaning())
        priceBreakAdapter.updateList(EFFJava.updatePriceArray(smBooking?.bookingPrice?.priceListDtoList?: ArrayList()))
    }

    private fun handleOptionList() {
        if(smBooking!=null){

            val bookingDate = Date(smBooking!!.getDateTimeMillis())
            val currentDate = Date(System.currentTimeMillis())
            // The payment button is shown first and may then be hidden by
            // `hideCheckForPaymentMethod`. Time, date and address edits are offered only before
            // the booking start.
            binding.btnEditPaymentMethod.jShow()
            if (currentDate.before(bookingDate)) {
                binding.btnEditTime.jShow()
                binding.btnEditDate.jShow()
                binding.btnEditAddress.jShow()

            } else {
                binding.btnEditTime.jHide()
                binding.btnEditDate.jHide()
                binding.btnEditAddress.jHide()
            }
            hideCheckForPaymentMethod()

        }
    }




    private fun hideCheckForPaymentMethod() {
       val  status = MAPPER.getStatus(smBooking?.status)
        // Payment editing is hidden for the "FITN" service, for the three delivered statuses
        // compared raw and ignoring case, and for a mapped "Cancelled" status.
        if (smBooking?.service?.serviceCode == "FITN"||smBooking?.status.equals("Delivered", true)||
            smBooking?.status.equals("Delivered and Paid", true)||
            smBooking?.status.equals("Booking Event Delivered and Paid", true)||status.equals("Cancelled", true)) binding.btnEditPaymentMethod.jHide()
    }

    private fun checkIfDryCleaning(): Boolean {
        // A missing base price counts as 0.0.
        val slug = smBooking?.bookingPrice?.basicServicePrice ?: 0.0
        val delivered = MAPPER.getStatus(smBooking?.status).equals("Delivered", true)
        val zeroPrice = slug == 0.0 || slug<=0.0
        val x1 = nonSlug()
        if (!x1) {
            smBooking?.serviceDetails?.slug?.let {
                // True only for exactly one slug named "Dry Cleaning" on an undelivered booking
                // with a base price of 0 or less. For example, one such slug at price 0.0 gives
                // true, and the same booking once delivered gives false.
                if (it.size == 1 && it[0].name == "Dry Cleaning"&&!delivered&&zeroPrice) {
                    return true
                }
            }
        }
        return false

    }
    private fun showStaticLocationImage() {
        // The address text is always set, but the map image appears only when the address has a
        // geolocation.
        binding.tvAddress.text = smBooking?.bookingLocation
        val address = smBooking?.address
        address?.let {
            val geolocation = it.addressGeolocation
            geolocation?.let { ag ->
                binding.ivStaticImage.jShow()
                EFFJava.showStaticLocationImage(requireActivity(),ag.latitude, ag.longitude,binding.ivStaticImage)
            }
        }

    }
    override fun showExtraPayInfo(v: View) {
        // Called by `NewPriceBreakAdapter`; shows a fixed fee explanation as a tooltip anchored at
        // the tapped view.
        val view = layoutInflater.inflate(R.layout.info_layout, null)
        EFFJava.toolTipDialog(requireContext(),v,view,"This Fee allow us to support and improve your experience with Service Market.")
    }

    fun getBooking(): SMBooking? {
        return smBooking
    }
    
    override fun getItem(item: ExtraDetails) {
        // Only the row whose id matches `SMBookingDetailNewFragmentRedesign.reference_id` reacts:
        // the booking uuid is copied to the clipboard.
        if (item.id == SMBookingDetailNewFragmentRedesign.reference_id) {
            getBooking()?.uuid?.let { EFFJava.copyText(requireContext(), it,true,"Reference Copied") }
        }
    }

    private fun setCC() {
        val cCard = smBooking?.creditCard
        val paymentMethod = smBooking?.paymentMethod?.value
        // Matches the value "Credit Card" ignoring case. A card platform other than visa or
        // mastercard leaves the card icon unchanged.
        if (paymentMethod.equals("Credit Card", ignoreCase = true)) {
            binding.tvPaymentMethod?.text="Ending ${cCard?.last4Char}"
            if (cCard?.cardPlatform?.lowercase(Locale.getDefault())?.contains("visa",true)==true) binding.ivCard?.setImageResource(R.drawable.visa)
            else if (cCard?.cardPlatform?.lowercase(Locale.getDefault())?.contains("mastercard") == true) binding.ivCard?.setImageResource(R.drawable.mastercard)
        } else {
            // Any other method shows its own label, or "Cash On Delivery" when the label is null,
            // with the cash icon.
            binding.tvPaymentMethod?.text=smBooking?.paymentMethod?.value ?: "Cash On Delivery"
            binding.ivCard?.setImageResource(R.drawable.ic_cash)
        }
    }


    fun checkForBookAgain(){
      val  status = MAPPER.getStatus(smBooking?.status)
        // Finished bookings get "Book Again" in place of the manage action. Any exception from
        // `openBookAgain` or the `!!` is swallowed.
        if (status == "Delivered" || status == "Cancelled") {
            binding.btnManageBooking.text="Book Again"
            binding.btnManageBooking.setOnClickListener {
                try {
                    ServiceProvider.openBookAgain(getBooking()!!,requireActivity())
                }catch (e: Exception){
                }

            }
           return
        }

    }
    companion object {
        /**
         * Every instance shares the static `booking`, so the last value passed to `setMyBooking`
         * is what the next created view shows.
         */
        @JvmStatic
        fun getInstance(): SMBookingDetailNewFragment {
            return SMBookingDetailNewFragment()
        }
        var booking : Booking? = null
        fun setMyBooking(booking: Booking?) {
            this.booking = booking

        }
    }
}
