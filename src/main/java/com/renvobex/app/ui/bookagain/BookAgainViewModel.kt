/*
 * Holds the state of a book-again flow: event id, recent booking, payment method, hours,
 * frequency, promo code, service detail list, the request being built, price and screen signals.
 * Each lives in a private mutable holder and is exposed read-only. LiveData setters use postValue,
 * so their values land later on the main thread, while the StateFlow setters apply at once.
 * updateFrequencyNew, updateDate and updateTime read the current booking and cast it to
 * RequestCleaningService, so a request of that type must already be in booking. Loaded booking
 * details reach observers through the repository's booking_detail_states flow.
 */
package com.renvobex.app.ui.bookagain

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvobex.app.dal.models.ServiceSelectionDetail
import com.renvobex.app.dal.models.outcomes.Price
import com.renvobex.app.dal.models.requests.Request
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.dal.models.single_booking_event_detail.Data
import com.renvobex.app.domain.response_wrappers.GenericResponse
import com.renvobex.app.ui.bookagain.data_classes.CleaningFrequency
import com.renvobex.app.ui.bookagain.data_classes.MultipleDays
import com.renvobex.app.utils.AnalyticsUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BookAgainViewModel @Inject constructor(val bookAgainRepository: BookAgainRepository) : ViewModel() {
    private val _event_id = MutableStateFlow<Int?>(null)

    private val _recent_booking = MutableLiveData<Data?>(null)

    /**
     * Starts from a placeholder string rather than null, and setPaymentMethod ignores empty
     * strings, so once set it can only be replaced by another non-empty method.
     */
    private val _payment_method = MutableLiveData<String?>("BOOKING_PAYMENT_METHOD_EMPTY")

    private val _number_of_hours = MutableLiveData<Int?>(null)

    private val _selected_frequency = MutableLiveData<String?>(null)

    /**
     * Ids run 0 for Monday to 6 for Sunday; updateFrequencyNew copies the ids of entries whose
     * selected flag is true into the request's weekDays.
     */
    val multipleDays = listOf(
        MultipleDays(0,false,"MONDAY"),
        MultipleDays(1,false,"TUESDAY"),
        MultipleDays(2,false,"WEDNESDAY"),
        MultipleDays(3,false,"THURSDAY"),
        MultipleDays(4,false,"FRIDAY"),
        MultipleDays(5,false,"SATURDAY"),
        MultipleDays(6,false,"SUNDAY")
    )

    /**
     * The frequency strings here are the ones updateFrequencyNew matches to attach a coupon.
     */
    val home_frequencies = listOf(
        CleaningFrequency(
            id =1,
            title="One time",
            selected = false,
            other_detail = mutableListOf("Book a one time cleaning session"),
            percent_off_title = null,
            frequency= "ONCE"
        ),
        CleaningFrequency(
            id = 2,
            title = "Weekly",
            selected = false,
            other_detail = mutableListOf("Get the same cleaner each time","Re-schedule easily through the app"),
            percent_off_title = "15% off per visit",
            frequency= "EVERY_WEEK",
            tag = "Popular"
        ),
        CleaningFrequency(
            id =3,
            title="Multiple times a week",
            selected = false,
            other_detail = mutableListOf("Get the same cleaner each time","Re-schedule easily through the app"),
            percent_off_title = "20% off per visit",
            frequency= "MULTIPLE_TIMES_WEEK"
        )
    )

    private val _promo_code = MutableLiveData<String?>(null)

    private val _bookAgainServiceDetail =
        MutableLiveData<MutableList<ServiceSelectionDetail>?>(null)

    private val _booking = MutableLiveData<Request?>()

    private val _total_price_detail = MutableStateFlow("")

    private val _back = MutableStateFlow(false)

    private val _open_payment_method = MutableStateFlow(0)

    private val _price = MutableLiveData<Price?>()


    val event_id: Flow<Int?>
        get() = _event_id

    suspend fun setEventId(event_id: Int?) {
         // emit on a MutableStateFlow does not suspend, and emitting a value equal to the current
         // one does not notify collectors again.
         _event_id.emit(event_id)
    }

    val recent_booking: LiveData<Data?>
        get() = _recent_booking

    fun setRecentBooking(booking: Data?) {
        this._recent_booking.postValue(booking)
    }

    val booking_detail_states: Flow<GenericResponse<Data>?>
        get() = bookAgainRepository.booking_detail_states

    fun getBookingEvent(event_id: Int) {
        // Returns nothing; the result is published through booking_detail_states.
        bookAgainRepository.getEventDetail(event_id)
    }

    fun getPayment_method(): LiveData<String?> {
        return _payment_method
    }

    fun setPaymentMethod(method: String) {
        if (method.isNotEmpty()) this._payment_method.postValue(method)
    }

    val number_of_hours: LiveData<Int?>
        get() = _number_of_hours

    fun setNumberOfHours(hours: Int) {
        // Enforces a minimum of two hours, e.g. 0 or 1 become 2 while 5 stays 5.
        val hours_detected = if (hours < 2) 2 else hours
        _number_of_hours.postValue(hours_detected)
    }

    fun getFrequencyInWrite(fre:String):String{
        // Any value not listed falls into else, so "MULTIPLE_TIMES_WEEK" and any unrecognised
        // string both read "Multiple times a week".
        return when(fre){
            "EVERY_WEEK"->{
                "Weekly"
            }
            "EVERY_TWO_WEEKS"->{
                "Every 2 Weeks"
            }
            "ONCE"->{
                "Once"
            }
            else -> {"Multiple times a week"}
        }
    }

    val selected_frequency: LiveData<String?>
        get() = _selected_frequency

    fun updateFrequency(freq: String?) {
        // A null frequency is ignored, so this cannot clear the selection.
        if (freq != null) _selected_frequency.postValue(freq)
    }

    fun updateFrequencyNew(context:Context,fre: String?) {
        if (fre != null){
            // Throws if booking is null or holds another Request type; the request is changed in
            // place, so its new fields are visible through booking before the post is delivered.
            val request = booking.getValue() as RequestCleaningService
            request.frequency = fre
            // Each recurring frequency carries its own discount coupon
            when (request.frequency) {
                "EVERY_WEEK" -> {
                    request.couponCode = "WEEKLYCLEAN"
                    request.isCouponAdded = true
                    setPromoCode("WEEKLYCLEAN")
                }
                "ONCE" -> {
                    // A frequency matching none of these branches leaves the coupon fields
                    // unchanged.
                    request.couponCode = ""
                    request.isCouponAdded = false
                }
                "MULTIPLE_TIMES_WEEK" -> {
                    request.couponCode = "MULTICLEAN"
                    request.isCouponAdded = true
                    setPromoCode("MULTICLEAN")
                }
            }
            // weekDays is rebuilt on each call so deselected days drop out, e.g. Monday and Friday
            // selected gives [0, 4].
            request.weekDays.clear()
            for (day in multipleDays){
                if (day.selected) request.weekDays.add(day.id)
            }
            // postValue is applied later on the main thread, so reading booking.value right
            // after this call may still return the old request.
            _selected_frequency.postValue(request.frequency)
            _booking.postValue(request)
            AnalyticsUtils.logUsabilityEvent(context,"cleaning_frequency",fre)
        }

    }

    val promo_code: LiveData<String?>
        get() = _promo_code

    fun setPromoCode(promo: String?) {
        if  (promo!= null)
           // Null is ignored, so an existing promo code cannot be cleared here.
           this._promo_code.postValue(promo)
    }

    val bookAgainServiceDetail: LiveData<MutableList<ServiceSelectionDetail>?>
        get() = _bookAgainServiceDetail

    suspend fun getBookAgainServiceDetail() {
        // Suspends until the repository has built the list, then posts it.
        this._bookAgainServiceDetail.postValue(bookAgainRepository.generateBookAgainServiceDetail())
    }

    val booking: LiveData<Request?>
        get() = _booking

    fun updateBooking(request: Request?) {
        this._booking.postValue(request)
    }

    val total_price_detail: Flow<String>
        get() = _total_price_detail

    fun setTotalPriceDetail(sure: String) {
        // Assigned synchronously; setting the same string again does not re-emit.
        this._total_price_detail.value = sure
    }

    val back: Flow<Boolean>
        get() = _back

    fun back(sure: Boolean) {
        this._back.value = sure
    }

    val open_payment_method: Flow<Int>
        get() = _open_payment_method

    fun openPayment(sure: Int) {
        this._open_payment_method.value = sure
    }

    fun updateBookingDetailList(token: String, value: Any?) {
        // Reads the current value, which does not yet include an update still pending from
        // postValue.
        val bookingServiceDetails = _bookAgainServiceDetail.value
        if (bookingServiceDetails != null) {
            val serviceDetail = bookingServiceDetails
                .firstOrNull { detail: ServiceSelectionDetail -> detail.token == token }
            if (serviceDetail != null) {
                // A null value becomes the text "null" in both fields.
                serviceDetail.detail = value.toString()
                serviceDetail.value = value.toString()
                serviceDetail.action_title = "Edit"
            }
        }
        // The list is posted even when no token matched, re-notifying observers with the same list
        // object.
        this._bookAgainServiceDetail.postValue(bookingServiceDetails)
    }

    fun updateDate(date_and_time: String, requiredWhen: String) {
        // Same precondition as updateFrequencyNew: booking must hold a RequestCleaningService.
        var request = booking.getValue() as RequestCleaningService
        request!!.requiredWhen = requiredWhen
        request.requiredOn = date_and_time
        // Marks the date as user-chosen; updateTime is identical except that it sets custom_time
        // instead.
        request.custom_date = true
        updateBooking(request)
    }

    fun updateTime(date_and_time: String, requiredWhen: String) {
        var request = booking.getValue() as RequestCleaningService
        request!!.requiredWhen = requiredWhen
        request.requiredOn = date_and_time
        request.custom_time = true
        updateBooking(request)
    }

    val price: LiveData<Price?>
        get() = _price

    fun setPrice(price: Price?) {
        // Posted asynchronously, so reading price right after this call may still give the
        // previous value.
        this._price.postValue(price)
    }



}
