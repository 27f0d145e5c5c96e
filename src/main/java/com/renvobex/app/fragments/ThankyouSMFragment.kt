/*
 * Shows the confirmation screen that follows a booking, a quote or a declined quote, building on
 * ThankyouFragment and the responseBooking it holds. init reads the host activity's intent extras
 * (QUOTE, BOOKING_TYPE, DECLINE) to choose button text and which sections show, logs the user in
 * first when needed, and refreshes the stored profile. A short status timeline can be expanded or
 * collapsed; the task field remembers which state is showing. Tapping the view-booking button
 * fetches leads or upcoming bookings, finds the entry matching the response, and opens
 * BookingDetailActivityRedesign for it.
 */
package com.renvobex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.BookingDetailActivityRedesign
import com.renvobex.app.adapters.BookingDetailStatusAdapter
import com.renvobex.app.dal.models.Booking
import com.renvobex.app.dal.models.Lead
import com.renvobex.app.dal.models.local.StatusTileData
import com.renvobex.app.dal.models.outcomes.AuthToken
import com.renvobex.app.dal.models.outcomes.BookingUpcomingOptimizedList
import com.renvobex.app.dal.models.outcomes.ResponseBooking
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking
import com.renvobex.app.dal.models.requests.RequestLeads
import com.renvobex.app.dal.models.requests.RequestLogin
import com.renvobex.app.dal.models.requests.RequestOptimizedUpcomingBookings
import com.renvobex.app.dal.models.requests.RequestProfile
import com.renvobex.app.databinding.FragmentThankyouBinding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.RatingUtils
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.getRenvoBexMainLogo
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ThankyouSMFragment : ThankyouFragment() {
    /**
     * Assigned in onCreateView before init runs, so every use in init and later callbacks finds it
     * set.
     */
    lateinit var binding: FragmentThankyouBinding
    private var statusAdapter : BookingDetailStatusAdapter? = null
    /**
     * These three strings are the only values updateStatusList handles; any other value leaves the
     * timeline empty.
     */
    private val delete_and_collapse = "delete_and_collapse"
    private val add_first = "add_first"
    private val add_and_expand = "add_and_expand"
    /**
     * Stays empty until rvStatusAdapter sets it to add_first, and changes afterwards only through
     * updateStatusList.
     */
    private var task = ""
    /**
     * Rebuilt from scratch on every updateStatusList call; only the filtered copy reaches the
     * adapter.
     */
    private var statusList = mutableListOf<StatusTileData>()

    companion object {
        @JvmStatic
        fun getInstance(): Fragment = ThankyouSMFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentThankyouBinding.inflate(inflater, container, false)
        // Keeps the root in the inherited view property, which getProfile later searches for
        // btnViewBooking.
        view = binding.root

        // Must come after the binding is inflated, since init and the parent's init read views
        // from it.
        init()

        return binding.root
    }

    override fun init() {
        super.init()

        binding.logo.setImageResource(getRenvoBexMainLogo())

        //msg
        tvResponse.isVisible = false

        // A guest first gets logged in with the intent's email and the response's serialTimeCode;
        // the button is only shown later, once getProfile succeeds.
        if(!USER.isLoggedIn) {
            val email = activity?.intent?.getStringExtra("email")
            autoLogin(email, getResponse()?.serialTimeCode)
        } else {
            binding.btnViewBooking.jShow()
        }

        val isQuote = activity?.intent?.getBooleanExtra("QUOTE", false)
        if(isQuote == true){
            binding.tvViewBookings.text = "MANAGE YOUR BOOKING"
        } else{
            binding.tvViewBookings.text = "VIEW YOUR BOOKING"
        }

        // BOOKING_TYPE hides the button even when the login branch above has just shown it.
        if(activity?.intent?.getBooleanExtra("BOOKING_TYPE", false) == true) {
            binding.btnViewBooking.jHide()
        }

        // A declined quote swaps the next-steps sections for a disclaimer and a
        // make-another-booking control, which routes to onClick.
        val isDecline = activity?.intent?.getBooleanExtra("DECLINE", false)
        if (isDecline == true){
            binding.lytWhatsNext.jHide()
            binding.lyt.jHide()
            binding.ivDotted2.jHide()
            binding.tvDeclineDisclaimer.jShow()
            binding.lytMakeAnotherBooking.jShow()
            binding.lytMakeAnotherBooking.setOnClickListener(this)
            tvYouAreSet.text = "Your quote has been declined!"
        }

        // A null isQuote, as when there is no host activity, counts as not a quote here and in the
        // visibility line below.
        updateProfile(isQuote ?: false)
        rvStatusAdapter()
        binding.statusInSteps.setJVisibility(!(isQuote == true)  )
        // Toggles the timeline: from add_first or delete_and_collapse it expands, otherwise it
        // collapses. First tap after creation: task is add_first, so all three tiles show and
        // scaleY becomes 1; the next tap collapses to the single tile.
        binding.ivOpenIndicator.setOnClickListener{
            updateStatusList(if (task == add_first || task == delete_and_collapse) add_and_expand else delete_and_collapse)
        }

    }

    /**
     * Creates the adapter before the first list update so that updateStatusList has a target; the
     * timeline starts collapsed.
     */
    private fun rvStatusAdapter() {
        statusAdapter = BookingDetailStatusAdapter(requireContext())
        binding.rvStatus.adapter = statusAdapter
        updateStatusList(task = add_first)
    }

    /**
     * Records the task first so the indicator's click handler can read the current state on the
     * next tap.
     */
    private fun updateStatusList(task : String){
        this.task = task
        statusList.clear()
        statusList = mutableListOf()
        statusList.add(
            StatusTileData(
                1,
                "Booking requested",
                "Your booking has been received. Please wait for confirmation from a service provider.",
                1
            )
        )
        statusList.add(
            StatusTileData(
                2,
                "Booking confirmed",
                "A service provider has accepted your booking. Your booking will be delivered as per the booked date and time",
                1
            )
        )
        statusList.add(
            StatusTileData(
                4,
                "Booking delivered",
                "Your booking has been completed.",
                1
            )
        )

        // Ids go 1, 2, 4, and both collapsed states keep only id 1. Setting scaleY to -1 flips the
        // indicator vertically to mark the collapsed state.
        val list = mutableListOf<StatusTileData>()
        when (task) {
            add_and_expand -> {
                list.addAll(statusList)
                binding.ivOpenIndicator.scaleY = 1f
            }
            add_first -> {
                list.addAll(statusList.filter { it.id == 1 })
                binding.ivOpenIndicator.scaleY = -1f
            }
            delete_and_collapse -> {
                list.addAll(statusList.filter { it.id == 1 })
                binding.ivOpenIndicator.scaleY = -1f
            }
        }

        statusAdapter?.updateList(list)
    }

    /**
     * Both branches perform the same cast of the inherited responseBooking.
     */
    private fun getResponse(): ResponseBooking {
        if(responseBooking is ResponseBooking) {
            return responseBooking as ResponseBooking
        }
        return responseBooking as ResponseBooking
    }

    /**
     * Runs only when the IS_LOGGED_IN preference is set. It shows a wait dialog, caches the
     * fetched profile under USER_PROFILE, then hides the dialog.
     */
    private fun updateProfile(isQuote : Boolean) {
        val isLoggedIn = Preferences.getBoolean("IS_LOGGED_IN")
        if (isLoggedIn) {
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    showWaitDialog()
                    RequestProfile().send { outcome, error, ex ->
                        outcome?.let {
                            Preferences.updateObject("USER_PROFILE", it.get())
                        }
                        try {
                            hideWaitDialog()
                            // The rate-us prompt is skipped for quotes and when the activity is
                            // gone or finishing.
                            if(!isQuote) {
                                val activity = activity
                                if (activity != null && !activity.isFinishing){
                                    val context = context
                                    if (context != null){
                                        RatingUtils.showRateUs(context, activity, this@ThankyouSMFragment)
                                    }
                                }
                            }

                        } catch (e : Exception){
                            hideWaitDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the first upcoming booking whose bookingId equals id. When none matches, nothing opens
     * and only the dialog is dismissed.
     */
    private fun getBookings(id: Int) {
        lifecycleScope.launch {
            showWaitDialog()
            val requestDArlyUpcoming = RequestOptimizedUpcomingBookings(0, 100)
            requestDArlyUpcoming.send { outcome, error, ex ->
                var booking: UpcomingSMBooking? = null
                outcome?.let {
                    // The outcome must be a BookingUpcomingOptimizedList, and the found item's
                    // newSMBooking must be a Booking, or the casts throw.
                    booking = (outcome.get() as BookingUpcomingOptimizedList).bookings
                        .find {
                            it.bookingId == id
                        }

                    booking?.let {
                        BookingDetailActivityRedesign
                            .start(this@ThankyouSMFragment, it.newSMBooking as Booking, true, showRateUs)
                        setTransition(R.anim.slide_in_right)
                    }
                }

                hideWaitDialog()
            }
        }
    }

    /**
     * Scans the leads list in order, compares referenceId with id ignoring case, and opens only
     * the first match.
     */
    private fun getLeads(id: String?) {
        lifecycleScope.launch {
            showWaitDialog()
            val requestLead = RequestLeads()
            requestLead.send { outcome, error, ex ->
                outcome?.let {
                    val bookingList = it.get() as MutableList<Lead>
                    for (i in 0 until bookingList.size) {
                        if(bookingList[i].referenceId.equals(id, true)) {
                            BookingDetailActivityRedesign
                                .start(this@ThankyouSMFragment, bookingList[i] as Booking, true, showRateUs)
                            setTransition(R.anim.slide_in_right)
                            break
                        }
                    }
                }

                hideWaitDialog()
            }
        }
    }

    /**
     * setTransition(slide_in_left) at the end runs for every click. The slide_in_right transition
     * for a found booking is set later, when the asynchronous response arrives.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.btnViewBooking -> {
                // Quotes are looked up as leads by requestUuid, other flows as upcoming bookings
                // by bookingId, with 0 used when either id is missing.
                val isQuote = activity?.intent?.getBooleanExtra("QUOTE", false) == true
                if(isQuote) {
                    if(getResponse() != null) {
                        getLeads(getResponse()?.requestUuid)
                    } else {
                        getBookings(activity?.intent?.getIntExtra("EVENT_ID", 0) ?: 0)
                    }
                } else {
                    if(getResponse() != null) {
                        getBookings(getResponse()?.bookingId ?: 0)
                    } else {
                        getBookings(activity?.intent?.getIntExtra("EVENT_ID", 0) ?: 0)
                    }
                }
            }
        }
        setTransition(R.anim.slide_in_left)
    }

    /**
     * On success it stores the token, sets the login flag, then calls getProfile. A failed login
     * leaves the state unchanged and the button hidden.
     */
    override fun autoLogin(email: String?, passcode: String?) {
        lifecycleScope.launch {
            RequestLogin(email, passcode).send { outcome, error, ex ->
                outcome?.let {
                    Preferences.update("AUTH_TOKEN", it.get() as AuthToken)
                    Preferences.update("IS_LOGGED_IN", true)
                    getProfile()
                }
            }
        }

    }

    /**
     * Works like updateProfile but with no wait dialog. After the profile is cached, it sets the
     * button's visibility from USER.isLoggedIn and runs the analytics, auth-refresh and
     * push-notification setup.
     */
    fun getProfile() {
        val isLoggedIn = Preferences.getBoolean("IS_LOGGED_IN")
        if (isLoggedIn) {
            lifecycleScope.launch {
                RequestProfile().send { outcome, error, ex ->
                    outcome?.let {
                        Preferences.updateObject("USER_PROFILE", it.get())
                        view.findViewById<View>(R.id.btnViewBooking).visibility = if(USER.isLoggedIn) View.VISIBLE else View.GONE
                        AnalyticsUtils.registerOnIntercom()
                        USER.SetupAuthRefresh()
                        USER.registerPushNotifications(true)
                    }
                }
            }
        }
    }
}
