/*
 * Runs a "book again" flow: it reads a booking event id from the launching intent or a VIEW link,
 * loads that past booking through BookAgainViewModel, and builds a new RequestCleaningService from
 * it. Data moves event_id → getBookingEvent → booking_detail_states SUCCESS → initBooking →
 * updateBooking. The booking observer then runs saveStep, which reprices, and applyPromoCode. The
 * view model's booking value is the one shared request: getVMBooking hands out that same object,
 * and most methods change it in place. Payment and address choices come back through
 * activityLauncher results and are written into that request. initViewModels must run before
 * getIntentValues, because the lateinit view model is used there.
 */
package com.renvobex.app.ui.bookagain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvobex.app.R
import com.renvobex.app.activities.AddressActivity
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.redesign.ChangePaymentMethodActivity
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.dal.models.outcomes.Price
import com.renvobex.app.dal.models.requests.AddGeolocation
import com.renvobex.app.dal.models.requests.BookAgainPayLoad
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.dal.models.requests.RequestConfirmationPrice
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking
import com.renvobex.app.dal.models.single_booking_event_detail.Data
import com.renvobex.app.databinding.ActivityBookAgainBinding
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.domain.ViewModelBaseFactory
import com.renvobex.app.domain.response_wrappers.GenericResponse
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.app.MAPPER
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.userHasCard
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hosts BookAgainHomeCleaningFragment and owns the navigation, pricing and promo handling for the
 * request held by the view model.
 */
class BookAgainActivity : BaseActivity() {
    private lateinit var binding: ActivityBookAgainBinding

    lateinit var bookAgainViewModel: BookAgainViewModel

    @Inject
    lateinit var viewModelBaseFactory: ViewModelBaseFactory

    /**
     * Only "PM" makes initBooking build a cleaning request. The intent sets it first, and a
     * successful booking load overwrites it.
     */
    private var service_code = ""
    /**
     * Pending promo from the "last_promo" extra. applyPromoCode uses it once and then clears it.
     */
    private var request_for_promo = ""

    /**
     * The Dagger inject call must come first, because ViewModelProvider needs the injected
     * viewModelBaseFactory.
     */
    private fun initViewModels() {
        DaggerBookAgainComponent.factory()
            .create(DaggerAppLocalComponent.factory().create(this))
            .inject(this)
        bookAgainViewModel = ViewModelProvider(this, viewModelBaseFactory)[BookAgainViewModel::class.java]
        // A null id is skipped. Each non-null id starts a fetch of that booking event.
        bookAgainViewModel.event_id
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { event_id ->
                event_id?.let {
                    bookAgainViewModel.getBookingEvent(it)
                }
            }
            .launchIn(lifecycleScope)

        // A null state is ignored and NOTHING_NO_DATA does nothing. ERROR and
        // NETWORK_NOT_AVAILABLE show a toast, wait one second so it can be read, then leave the
        // screen.
        bookAgainViewModel.booking_detail_states
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach {
                if (it == null) return@onEach

                if (it is GenericResponse.ERROR) {
                    showToast(it.error.toString())
                    delay(1000)
                    onBackPressedDispatcher.onBackPressed()
                } else if (it == GenericResponse.LOADING) {
                    // The dialog opened here is closed only in the SUCCESS branch, so an error
                    // exit leaves it to the back navigation.
                    showWaitDialog()
                } else if (it == GenericResponse.NETWORK_NOT_AVAILABLE) {
                    showToast("Please check your network connection")
                    delay(1000)
                    onBackPressedDispatcher.onBackPressed()
                } else if (it == GenericResponse.NOTHING_NO_DATA) {
                } else if (it is GenericResponse.SUCCESS) {
                    hideWaitDialog()

                    bookAgainViewModel.getBookAgainServiceDetail()

                    // Falls back to "PM" when the loaded booking has no service code. That sends
                    // it down the cleaning branch of initBooking.
                    service_code = it.data?.service?.serviceCode ?: "PM"

                    initBooking(it.data)
                }
            }
            .launchIn(lifecycleScope)

        // Collected only while STARTED, so a back request is acted on while the screen is visible.
        bookAgainViewModel.back
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { back ->
                if (back) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            .launchIn(lifecycleScope)

        // Only the value 1 opens the picker. openPaymentMethod sets it back to 0 once it has
        // launched.
        bookAgainViewModel.open_payment_method
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { openPayment ->
                if (openPayment == 1) openPaymentMethod()
            }
            .launchIn(lifecycleScope)

        // This sets the code on the current request, marks it added and reprices. It does
        // nothing while booking does not yet hold a RequestCleaningService.
        bookAgainViewModel.promo_code.observe(this) { code ->
            code?.let {
                // The safe cast ends the block when the current booking is not a cleaning request.
                val request = bookAgainViewModel.booking.value as? RequestCleaningService ?: return@let
                request.couponCode = code
                request.isCouponAdded = true
                applyCoupon()
            }
        }

        // Runs each time a new booking value is published. It refreshes the address row,
        // recomputes duration and price, and checks for a pending promo. When applyPromoCode later
        // calls updateBooking, this observer fires again, but request_for_promo is empty by then,
        // so the promo is not applied twice.
        bookAgainViewModel.booking.observe(this) { request ->
            request?.let {
                // This cast is hard, unlike the safe cast in the promo observer. Any booking value
                // that is not a RequestCleaningService throws here.
                val request = it as RequestCleaningService
                request.address?.let { address ->
                    bookAgainViewModel.updateBookingDetailList("TOKEN_SELECT_ADDRESS", address.apartment + ", " + address.building + ", " + address.area + ", " + address.city)
                }
                saveStep()
                applyPromoCode()
            }
        }
    }

    /**
     * The system back key and the view model's back signal both end up in goBack.
     */
    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        val upIntent: Intent? = NavUtils.getParentActivityIntent(this)
        // A VIEW link with a declared parent first starts the parent's task stack, so going back
        // lands inside the app. It then finishes this screen the same way as the plain branch.
        if (upIntent != null && Intent.ACTION_VIEW == intent.action) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities()
            onBackPressedDispatcher.onBackPressed()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Waits two seconds on the IO dispatcher, then applies any pending promo to the shared request
     * and reprices it.
     */
    private fun applyPromoCode() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            if (request_for_promo.isNotEmpty()) {
                val promoCode = request_for_promo
                // Records on Crashlytics whether a promo arrived with the launch.
                FirebaseCrashlytics.getInstance().setCustomKey("isDeepLink", !CUtils.isEmpty(promoCode))
                if (!CUtils.isEmpty(promoCode)) {
                    val request = getVMBooking()
                    request.couponCode = promoCode
                    request.isCouponAdded = true
                    bookAgainViewModel.updateBooking(request)
                    // Clears the stored "last_promo" preference so the same code is not picked up
                    // again.
                    Preferences.update("last_promo", "")
                    applyCoupon()
                }
                // Cleared whether or not CUtils.isEmpty accepted the code, so each launch promo
                // gets exactly one try.
                request_for_promo = ""
            }
        }
    }

    /**
     * Asks for a price for the current request. If a non-empty coupon is set and the price says
     * the discount does not apply, the coupon is dropped and the discount description, or the
     * invalid_promo string, is shown. Otherwise the description is shown as a banner. In both
     * cases the returned price is stored afterwards.
     */
    private fun applyCoupon() {
        val service = ServicesUtil.getService(ServiceProvider.getServiceId("Home Cleaning"))
        val request = getVMBooking() as RequestCreateZohoBooking
        RequestConfirmationPrice(service, request).send { response, code, message ->
            response?.let {
                val price =  it.get() as Price?
                price?.let { value ->

                    if (getVMBooking().isCouponAdded && getVMBooking().couponCode.isNotEmpty()) {
                        if (!value.discountApplicable) {
                            // removeCoupon only edits the request in place. This call publishes
                            // nothing and sends no new price request.
                            removeCoupon()
                            showToast(value.discountDescription ?: getString(R.string.invalid_promo))
                        } else {
                            showPromoCodeBanner(value.discountDescription)
                        }
                    }

                    setPriceDetailList(value)
                }
            }
        }
    }

    /**
     * Opens the payment picker. On RESULT_OK with data, it writes the chosen method and, when
     * present, a card into the shared request, then republishes it, which reprices.
     */
    private fun openPaymentMethod() {
        val intent = Intent(this, ChangePaymentMethodActivity::class.java)
        activityLauncher.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // With no method extra, the method falls back to "CASH_ON_DELIVERY".
                val pmm = result.data?.getStringExtra("EXTRA_PAYMENT_METHOD") ?: "CASH_ON_DELIVERY"
                val request = getVMBooking()

                // A missing or wrongly typed "EXTRA_CC" fails the cast and is swallowed, so the
                // request keeps its previous card.
                try {
                    val cc = result.data?.getSerializableExtra("EXTRA_CC") as CreditCard
                    request.creditCard = cc
                } catch (exception: Exception)  { }

                request.paymentMethod = pmm
                bookAgainViewModel.updateBooking(request)

                // Updates the visible payment row with the raw method constant.
                bookAgainViewModel.updateBookingDetailList("TOKEN_EDIT_PAYMENT_METHOD", pmm)
            }
        }
        setTransition(R.anim.slide_in_from_bottom)
        // Resets the open request to 0 after launching.
        bookAgainViewModel.openPayment(0)
    }

    /**
     * Always stores the loaded booking as the recent booking. Only service code "PM" builds a new
     * RequestCleaningService, on an IO coroutine that is not tied to the activity lifecycle.
     */
    private fun initBooking(data: Data?) {
        bookAgainViewModel.setRecentBooking(data)
        if (service_code == "PM") {
            CoroutineScope(Dispatchers.IO).launch {
                val request = RequestCleaningService()

                request.serviceId = ServicesUtil.getCleaningId()
                request.service = MAPPER.getServiceCategory("Home Cleaning")

                // Copies the old address field by field. Null text becomes "" and missing
                // coordinates become "0.0". city_id is passed in two argument positions.
                data?.address?.let { addressForMapper ->
                    request.address = Address (
                        addressForMapper.id,
                        addressForMapper.alias ?: "",
                        addressForMapper.line1 ?: "",
                        addressForMapper.line2 ?: "",
                        addressForMapper.city ?: "",
                        addressForMapper.state ?: "",
                        addressForMapper.zipCode ?: "",
                        addressForMapper.area ?: "",
                        addressForMapper.areaTitle ?: "",
                        addressForMapper.building ?: "",
                        addressForMapper.apartment ?: "",
                        addressForMapper.phoneNumber ?: "",
                        addressForMapper.country ?: "",
                        addressForMapper.city_id,
                        addressForMapper.area_id,
                        addressForMapper.city_id,
                        AddGeolocation(
                            addressForMapper.addressGeolocation?.address_line ?: "",
                            addressForMapper.addressGeolocation?.latitude ?: "0.0",
                            addressForMapper.addressGeolocation?.longitude ?: "0.0"
                        ),
                        false
                    )
                }

                request.bookAgainPayLoad = BookAgainPayLoad (
                    data?.bookingId.toString(),
                    data?.bookingEventId.toString(),
                    true,
                    "BOOK_AGAIN"
                )

                // The old card is reused only if the past booking was paid by "CREDIT_CARD" and
                // userHasCard returns a card. Example: a "CREDIT_CARD" booking with no saved card
                // is rebooked as "CASH_ON_DELIVERY".
                val pmm = data?.paymentMethodDto?.constant ?: "CASH_ON_DELIVERY"

                if (userHasCard() != null && pmm == "CREDIT_CARD") {
                    try {
                        userHasCard()?.let {
                            request.creditCard = it
                        }
                    } catch (exception: Exception) { }

                    request.paymentMethod = pmm
                } else {
                    request.paymentMethod = "CASH_ON_DELIVERY"
                }

                // Equipment is brought only when the past service detail explicitly required it.
                request.bringEquipment = data?.serviceDetail?.equipmentRequired ?: false

                bookAgainViewModel.setNumberOfHours(request.duration)

                // Publishing the request fires the booking observer, which runs saveStep and the
                // first price request.
                bookAgainViewModel.updateBooking(request)
            }
        }
    }

    /**
     * Reads the service code, the promo and the event id on the main lifecycle scope.
     */
    private fun getIntentValues() {
        lifecycleScope.launch {
            intent?.let {
                service_code = it.getStringExtra("SERVICE_CODE") ?: "PM"
                // promo
                request_for_promo = it.getStringExtra("last_promo") ?: ""

                // For a VIEW link, the last path segment goes through ServicesUtil.decodeEventId.
                // A missing segment, a decode failure or a non-integer result all give 0.
                val eventId =  if (Intent.ACTION_VIEW == intent.action) {
                    try {
                        ServicesUtil.decodeEventId(intent.data?.lastPathSegment ?: "0").toInt()
                    } catch (exception: Exception) {
                        0
                    }
                } else {
                    it.getIntExtra("EVENT_ID", 0)
                }
                // Only positive ids start a load. Otherwise it shows an error for one second and
                // leaves the screen.
                if (eventId > 0) {
                    bookAgainViewModel.setEventId(eventId)
                } else {
                    showWaitDialog()
                    showToast("Invalid Booking Event Id")
                    delay(1000)
                    hideWaitDialog()
                    onBackPressedDispatcher.onBackPressed()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookAgainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViewModels()

        getIntentValues()

        // Replaces the container with a fresh BookAgainHomeCleaningFragment on every onCreate.
        supportFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            BookAgainHomeCleaningFragment()
        ).commit()

        // Logs the "book_again_step_1" analytics event for the home cleaning service.
        ServiceProvider.logsEvents(this, ServiceProvider.getMeHomeCleaningService(), "book_again_step_1")
    }

    /**
     * Does nothing until a recent booking has loaded. It opens the address picker with the current
     * address preselected, using "" or 0 for null fields. Here coordinates default to "", not
     * "0.0" as in initBooking.
     */
    fun changeAddress() {
        val recentBooking = bookAgainViewModel.recent_booking.value ?: return
        val intent = Intent(this, AddressActivity::class.java)

        intent.putExtra("CITY", USER.getCurrentCityId())
        intent.putExtra("SERVICE", recentBooking.service.id)
        intent.putExtra("SUPPORTED_SERVICE", ServiceProvider.findServiceByServiceCode(this, recentBooking.service.serviceCode) as Parcelable?)
        intent.putExtra("SAVED_LOCATIONS", true)
        intent.putExtra("SELECTABLE", true)

        val address = recentBooking.address

        intent.putExtra("SELECTED_ADDRESS", Address(
            address?.id ?: 0,
            address?.alias ?: "",
            address?.line1 ?: "",
            address?.line2 ?: "",
            address?.city ?: "",
            address?.state ?: "",
            address?.zipCode ?: "",
            address?.area ?: "",
            address?.areaTitle ?: "",
            address?.building ?: "",
            address?.apartment ?: "",
            address?.phoneNumber ?: "",
            address?.country ?: "",
            address?.city_id ?: 0,
            address?.area_id ?: 0,
            address?.city_id ?: 0,
            AddGeolocation(
                address?.addressGeolocation?.address_line ?: "",
                address?.addressGeolocation?.latitude ?: "",
                address?.addressGeolocation?.longitude ?: ""
            ),
            false
        ) as Parcelable)

        intent.putExtra("NOT_MOVING_SERVICE", true)
        activityLauncher.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val adr = result.data?.getParcelableExtra<Address>("ADDRESS")
                adr?.let {
                    // A returned address is accepted only if the booking's service supports that
                    // address's city. Any other address is dropped without a message.
                    if (ServiceProvider.findServiceByServiceCode(this, recentBooking.service.serviceCode)?.isSupportedWith(
                            adr.city) == true
                    ) {
                        // Republishing the request refreshes the address row and reprices it
                        // through the booking observer.
                        val booking = getVMBooking()
                        booking.address = adr
                        bookAgainViewModel.updateBooking(booking)
                    }
                }
            }
        }
        setTransition(R.anim.slide_in_from_bottom)
    }

    /**
     * Sets duration to hours × 60; with no hours set, 2 gives 120. Sets cleaners from the past
     * booking, or 1. It edits the request in place without republishing, so the booking observer
     * does not loop, and then asks for a new price.
     */
    fun saveStep() {
        val request = getVMBooking()
        request.duration = (bookAgainViewModel.number_of_hours.value ?: 2) * 60
        request.no_of_cleaners = bookAgainViewModel.recent_booking.value?.serviceDetail?.noOfWorkers ?: 1
        updateCost()
    }

    /**
     * Returns the live object held by the view model, so callers edit it directly. It throws if
     * the booking is null or not a RequestCleaningService.
     */
    private fun getVMBooking(): RequestCleaningService {
        return bookAgainViewModel.booking.value as RequestCleaningService
    }

    /**
     * On a null response, it shows the returned message, then after one second a generic error,
     * from an IO coroutine.
     */
    private fun updateCost() {
        val service = ServicesUtil.getService(ServiceProvider.getServiceId("Home Cleaning"))
        val request = getVMBooking() as RequestCreateZohoBooking
        RequestConfirmationPrice(service, request).send { response, code, message ->
            response?.let {
                val price = it.get() as Price?
                setPriceDetailList(price)
            } ?: run {
                lifecycleScope.launch(Dispatchers.IO) {
                    showToast(message.toString())
                    delay(1000)
                    showToast("Something went wrong")
                }
            }
        }
    }

    /**
     * A null price changes nothing. Otherwise it stores the price, copies pricePlanId into the
     * request (which must be non-null) and builds the total label as currency, a space, then the
     * amount after CUtils.roundTwoDecimals.
     */
    private fun setPriceDetailList(price: Price?) {
        price?.let {
            bookAgainViewModel.setPrice(price)
            val request = getVMBooking()
            request.pricePlanId = price.pricePlanId!!
            bookAgainViewModel.setTotalPriceDetail(price.currency + " " + CUtils.roundTwoDecimals(price.totalAmountToCollect))
        }
    }

    /**
     * Turns the coupon off by clearing the flag and the code on the shared request.
     */
    private fun removeCoupon() {
        val request = getVMBooking()
        request.isCouponAdded = false
        request.couponCode = ""
    }

    /**
     * A null description shows no banner.
     */
    private fun showPromoCodeBanner(message: String?) {
        message?.let {
            binding.lytPromoAmount.jShow()
            binding.tvPromo.text = message
            animatePromo(binding.lytPromoAmount)
        }
    }

    /**
     * Slides the banner in with move_down, then after 3000 ms starts move_up through shrinkPromo.
     */
    private fun animatePromo(v: View) {
        val animMoveDown = AnimationUtils.loadAnimation(this, R.anim.move_down)
        v.startAnimation(animMoveDown)
        Handler().postDelayed({
            shrinkPromo(v)
        }, 3000)
    }

    private fun shrinkPromo(v: View) {
        val animMoveUp = AnimationUtils.loadAnimation(this, R.anim.move_up)
        v.startAnimation(animMoveUp)
    }

}
