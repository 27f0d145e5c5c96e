/*
 * Builds and runs the home screen: a vertical list that mixes Int marker entries, head services
 * and, when the server returns any, a recent-bookings entry, all rendered by
 * HeadServiceAdapterRedesign. onViewCreated wires the clicks, injects the view model and starts
 * the banner rotation, builds the list and then checks notification permission. onResume refreshes
 * the city, language, wallet and recent bookings, and pushes a name toggle and smiles points
 * through state flows that the adapter receives. Banner taps and incoming intents go through
 * handleDeepLink, which turns a Firebase dynamic link or a plain URI into a screen, asking the
 * user to log in first for most of them. The service-item callback lives in the companion object,
 * so all instances share it.
 */
package com.renvobex.app.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.renvobex.app.R
import com.renvobex.app.activities.HomeActivity
import com.renvobex.app.activities.InAppBrowserActivity
import com.renvobex.app.activities.LocationPickerActivity
import com.renvobex.app.activities.LoginActivity
import com.renvobex.app.activities.ReferralActivity
import com.renvobex.app.activities.Wallet2point0
import com.renvobex.app.activities.redesign.ReviewRedesignActivity
import com.renvobex.app.activities.redesign.SoftBookingActivity
import com.renvobex.app.adapters.PromotionViewPagerAdapter1
import com.renvobex.app.adapters.promotionviewpager.DaggerPromotionAdapterComponent
import com.renvobex.app.adapters.redesign.HeadServiceAdapterRedesign
import com.renvobex.app.callbacks.ServiceItemCallback
import com.renvobex.app.dal.models.PromoBannersData
import com.renvobex.app.dal.models.outcomes.CustomerSmilesResponse
import com.renvobex.app.dal.models.outcomes.Profile
import com.renvobex.app.dal.models.outcomes.RecentBookingsModel
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking
import com.renvobex.app.dal.models.requests.CustomerSmilesPoints
import com.renvobex.app.dal.models.requests.RequestRecentBookings
import com.renvobex.app.databinding.FragmentHomeRedesignBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.preferences.CONSTANTS
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.bookagain.BookAgainActivity
import com.renvobex.app.ui.group_chat_activity.GroupChatRedesignedActivity
import com.renvobex.app.ui.smiles_connect.SmilesConnect
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.EFFJava
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.LocaleUtils
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.SpeedyLinearLayoutManager
import com.renvobex.app.utils.app.LocationUtils
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.openZendeskChatWithFields
import com.renvobex.app.utils.setJVisibility
import io.intercom.android.sdk.Intercom
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Implements PromotionCallBack so the banner adapter, which is built with this fragment as its
 * callback, can report taps through getPromotionItem.
 */
class HomeFragmentRedesign :
    BaseFragment(),

    PromotionViewPagerAdapter1.PromotionCallBack {
    /**
     * Set on attach; getPromotionItem reads it to reach the host activity's intent, which it then
     * changes and hands to handleDeepLink.
     */
    var myActivity: Activity? = null
    lateinit var binding: FragmentHomeRedesignBinding
    private lateinit var mAdapter: HeadServiceAdapterRedesign
    @Inject
    lateinit var homeFragmentViewModel: HomeFragmentViewModel
    /**
     * Last smiles total sent to the adapter, so only a changed total is emitted. Starting at 0, a
     * response of 120 emits 120; a second response of 120 emits nothing.
     */
    private var old_smiles_points = 0
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be HomeActivity; attaching to any other activity makes this cast throw.
        myActivity = context as HomeActivity
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // super.onAttach(context) above already assigns myActivity, so this overload only assigns
        // it on versions below M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) myActivity = activity
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeRedesignBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listeners()
        // Must run before setUpRecyclerView, because the adapter is given homeFragmentViewModel,
        // which this injects.
        initViewModel()
        setUpRecyclerView()

        // Runs last, after the list exists, so a permission dialog or snackbar shows over a built
        // screen.
        notificationPermit()
    }

    /**
     * Registered in a property initializer, that is at construction, because
     * registerForActivityResult must be called before the fragment is created. A denial leads to
     * the same settings snackbar as the rationale case.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Toast.makeText(requireContext(), "Notifications Allowed", Toast.LENGTH_SHORT)
                    .show()
            } else {
                snackBarNotify()
            }
        }

    /**
     * Does nothing below Android 13 or when the permission is already granted. When the system
     * says a rationale should be shown, it shows the snackbar instead of asking again; otherwise
     * it launches the system request, whose result goes to requestPermissionLauncher.
     */
    private fun notificationPermit() {
        // Check notification permit and callback if Android 13 is in use
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // Check if the POST_NOTIFICATIONS permission has already been granted
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                // Display a message explaining why the permission is needed
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {

                    // The stored flag stays true once set, so the rationale snackbar appears at
                    // most once for as long as that preference is kept.
                    if (!Preferences.getBoolean("notification_permission")) {
                        snackBarNotify()
                        Preferences.update("notification_permission", true)
                    }
                } else {
                    // Request the permission
                    requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun snackBarNotify() {
        // Anchors to the activity's lytTabs view, so the host layout must contain that id for the
        // snackbar to find a parent.
        val snackbar = Snackbar.make(
            requireActivity().findViewById(R.id.lytTabs),
            "Notifications are blocked for this app", Snackbar.LENGTH_LONG
        )
            .setAction("Settings") {
                // Opens the system details page for this app's own package, where the user can
                // turn notifications on.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
            }

        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        snackbar.show()
    }


    /**
     * Only runs when the cached USER_PROFILE has a smiles profile. It marks loading, sends the
     * request, and on any reply clears loading; a new total is stored and emitted to the adapter.
     */
    private fun getCustomerPoints() {
        if ((Preferences.getObject(
                "USER_PROFILE",
                Profile::class.java
            ) as Profile?
                    )?.isSmiles_profile_exists == true
        ) {
            val points = CustomerSmilesPoints()
            // Set before sending, so the adapter can show loading until the reply arrives.
            updateSmilesLoadingFlow.value = true
            points.send { outcome, _, _ ->
                try {
                    // emit is a suspend function, so it is launched in a coroutine from this
                    // non-suspending callback.
                    CoroutineScope(Dispatchers.IO).launch {
                        updateSmilesLoadingFlow.emit(false)
                    }
                    if (outcome != null) {
                        val resp = outcome.get() as CustomerSmilesResponse?
                        if (resp != null && old_smiles_points != resp.total?.toInt() ?: 0) {
                            old_smiles_points = resp.total?.toInt() ?: 0
                            CoroutineScope(Dispatchers.IO).launch {
                                updateSmilesPointsFlow.emit(resp.total?.toInt() ?: 0)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initViewModel() {
        // Injects homeFragmentViewModel through the generated Dagger component before anything
        // reads it.
        DaggerHomeFragmentComponent.builder()
            .build().inject(this)
        // Rotate the promo banners on a fixed interval
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The loop index is the rotation step passed to the view model. The loop ends only
            // when the view's lifecycleScope is cancelled at view destroy, which interrupts delay.
            for (i in 0..Int.MAX_VALUE) {
                // The first rotation comes only after one full interval, with step 0.
                delay(CONSTANTS.PROMO_BANNERS_SLIDE_TIMER)
                homeFragmentViewModel.startPromoRotation(i)
            }
        }
    }

    /**
     * Fetches recent bookings; an empty or missing result leaves allList as it is.
     */
    private fun getBookAgain() {
        RequestRecentBookings(0, 10, 360).send { o, _, _ ->
            if (o != null) {
                val model = o.get() as RecentBookingsModel
                if (model.data.size > 0)
                    updateAdapter(model.data)
            }
        }
    }

    /**
     * Keeps the recent-bookings entry at index 1 of allList, and a non-empty recentBookingsList
     * marks that the entry is already there. For [0, h1, h2, 2], the first call inserts to give
     * [0, list, h1, h2, 2]; later calls replace index 1 and refresh only that row.
     */
    private fun updateAdapter(data: List<UpcomingSMBooking>) {
        if (recentBookingsList.size > 0) {
            recentBookingsList.clear()
            recentBookingsList.addAll(data)
            // allList already holds this same list object, so the clear and addAll above have
            // changed its contents; assigning it again keeps the slot and notifyItemChanged
            // redraws it.
            allList[1] = recentBookingsList
            mAdapter.notifyItemChanged(1)
        } else {
            recentBookingsList.clear()
            recentBookingsList.addAll(data)
            allList.add(1, recentBookingsList)
            mAdapter.notifyItemInserted(1)
        }
    }

    /**
     * Rebuilds allList from scratch: the Int 0 first, then the head services, then the Int 2.
     * Clearing recentBookingsList here makes the next updateAdapter insert at index 1 rather than
     * replace.
     */
    private fun setUpRecyclerView() {

        val headServices = ServiceProvider.getAvailableHeadServices(requireContext())
        allList.clear()
        recentBookingsList.clear()
        allList.add(0)
        allList.addAll(headServices)
        allList.add(2)
        // The banner adapter gets this fragment as its PromotionCallBack, which routes taps to
        // getPromotionItem.
        val mPromotionViewPagerAdapter: PromotionViewPagerAdapter1 =
            DaggerPromotionAdapterComponent.factory()
                .create(
                    this,
                    requireActivity()
                ).getPromotionViewPagerAdapter1()
        // allList is passed by reference, so every later change to it must be followed by a notify
        // call on mAdapter. The item layout depends on ServicesUtil.isSaudiCity().
        mAdapter = HeadServiceAdapterRedesign(
            requireActivity(),
            requireContext(),
            allList,
            callback,
            if (ServicesUtil.isSaudiCity()) R.layout.item_head_service_new else R.layout.item_head_service,
            mPromotionViewPagerAdapter,
            lifecycle,
            updateNamesFlow,
            homeFragmentViewModel,updateSmilesPointsFlow,updateSmilesLoadingFlow
        )

        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Stored on the adapter's companion, so every adapter instance shares the latest screen
        // width in pixels.
        HeadServiceAdapterRedesign.width = displaymetrics.widthPixels
        mAdapter.setLookingForMoreClick(::lookingForMore)
        val llm = SpeedyLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvServices.apply {
            layoutManager = llm
            adapter = mAdapter
            setHasFixedSize(true)
            // Head services plus the two Int entries, so every initial row stays cached; with 5
            // services the cache holds 7.
            setItemViewCacheSize(headServices.size + 2)
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // A touch-down while a fling is still settling stops the scroll at once.
                    if (e.action == MotionEvent.ACTION_DOWN
                        && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                    ) {
                        rv.stopScroll()
                    }
                    // Returning false never intercepts, so the same touch still reaches the tapped
                    // row.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            })
        }

    }

    /**
     * Refreshes everything that can change while the user is on another screen: city, language
     * label, wallet, names, recent bookings and smiles points.
     */
    override fun onResume() {
        super.onResume()
        updateCityName()
        binding.tvLanguage.setJVisibility(ServicesUtil.isSaudiCity())
        binding.tvLanguage.text = LocaleUtils.getLanuageName()
        val amount = USER.getWallet()
        binding.tvAedAmount.text = USER.getWalletCurrency() + " " + amount
        // Also passes the amount into the data-binding variable, alongside the text set above.
        binding.setAmount(amount)
        binding.layChat.jHide()
        binding.openWallet.setJVisibility(USER.isLoggedIn())
        CoroutineScope(Dispatchers.IO).launch {
            // A StateFlow only emits a changed value, so toggling the value makes observers get an
            // update on every resume.
            updateNamesFlow.emit(!updateNamesFlow.value)
        }
        getBookAgain()
        EFFJava.isRequestForSmilesConnect(requireContext())
        getCustomerPoints()
    }

    private fun listeners() {
        binding.layChat.setOnClickListener { startActivity(Intent(requireContext(), GroupChatRedesignedActivity::class.java)) }
        binding.layCity.setOnClickListener {
            val intent = Intent(requireContext(), LocationPickerActivity::class.java)
            // A city picked with RESULT_OK restarts the activity with its own intent, so the whole
            // screen is rebuilt for the new city.
            activityLauncher.launch(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    requireActivity().finish()
                    startActivity(requireActivity().intent)
                    setTransition(R.anim.slide_in_right)
                }
            }
        }
        binding.openWallet.setOnClickListener { openWalletActivity() }
        binding.tvLanguage.setOnClickListener {
            // The label names the other language; the activity restarts in it, as after a city change,
            // and fetches the service and city names again in that language.
            LocaleUtils.setLocale(if (LocaleUtils.isRTL()) "en" else "ar")
            Preferences.delete("BOOKABLE_SERVICES")
            requireActivity().finish()
            startActivity(requireActivity().intent)
        }
    }

     /**
      * Does nothing for a logged-out user.
      */
     fun openWalletActivity() {
        if (USER.isLoggedIn()) {
            Wallet2point0.start(requireContext())
            setTransition(R.anim.slide_in_right)
        }
    }

     /**
      * A logged-out user is sent to login first, and chat opens only if login returns RESULT_OK; a
      * cancelled login drops the request.
      */
     fun lookingForMore() {
        if (USER.isLoggedIn()) chat() else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            activityLauncher.launch(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) chat()
            }
            // Runs right after launching login, so the slide applies to the login screen.
            setTransition(R.anim.slide_in_right)
        }
    }

    fun updateCityName() {
        // Shows the stored current city, converted by LocationUtils for the active locale.
        binding.tvCurrentCity.text = LocationUtils.getCityInLocale(USER.getCurrentCity())
    }


    private fun chat() {
        // The fixed keys are passed unchanged as field keys, paired with the user's full name and
        // mobile number.
        val map = mapOf(
            "26217029" to USER.getFullName(),
            "26215609" to USER.getProfile().contactNumbers.mobile
        )

        requireActivity().openZendeskChatWithFields(map)
    }


    /**
     * Holds the same object that sits at index 1 of allList once bookings have been shown.
     */
    private var recentBookingsList: MutableList<UpcomingSMBooking> = ArrayList()
    /**
     * Mixed list shared with mAdapter: Int markers, head service items and, at index 1,
     * recentBookingsList.
     */
    private var allList: MutableList<Any> = ArrayList()
    /**
     * When shown, logs the Home page and refreshes the wallet; when hidden, hides the Intercom
     * launcher and in-app messages.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Home")
            // This can be called before onCreateView, when reading the lateinit binding throws
            // UninitializedPropertyAccessException; the catch logs it.
            try {
                val amount = USER.getWallet()
                binding.tvAedAmount.text = USER.getWalletCurrency() + " " + amount
                binding.setAmount(amount)
            } catch (e: Exception) {
                LOGGER.log(e.toString())
            }
        } else {
            // not visible
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        }
    }

    override fun getPromotionItem(item: PromoBannersData?) {
        try {
            if (item == null) return
            // The wallet case does not need myActivity, so it is handled before the null check.
            if (item.pText == "5 discount codes expiring soon") {
                Wallet2point0.start(requireContext())
                setTransition(R.anim.slide_in_right)
                return
            } else {
                if (myActivity == null) return;
                // This is the activity's own intent, so the URI set below stays on it until
                // handleDeepLink clears it.
                val intent = myActivity!!.intent
                when (item.pText) {
                    "promo_blood_test" -> intent.data =
                        Uri.parse("homeapp://app/lab-tests-home?promo=BTJAN20")
                    "promo_iv_drip" -> intent.data =
                        Uri.parse("homeapp://app/iv-drip-at-home?promo=IVJAN100")
                    "Spaathome=SPA50" -> intent.data =
                        Uri.parse("homeapp://app/spa-massage-at-home?promo=SPAJAN50")
                    "Glam it up!" -> intent.data =
                        Uri.parse("homeapp://app/home-salon-services?promo=WSJAN40")
                    "promo_pest_cotnrol" -> intent.data =
                        Uri.parse("homeapp://app/move-in?promo=PCJAN40")
                    "promo_ac_cleaning" -> intent.data =
                        Uri.parse("homeapp://app/ac-cleaning?promo=ACJAN50")
                    "promo_pet_grooming" -> intent.data =
                        Uri.parse("homeapp://app/pet-grooming?promo=PETJAN40")
                    "Need a handyman?" -> intent.data =
                        Uri.parse("homeapp://app/maintenance-handyman-companies?promo=HMJAN35")
                    "New to RenvoBex?" -> intent.data =
                        Uri.parse("homeapp://app/cleaning-maid-services?promo=HCJAN40")
                    "Dirty Clothes, Dry Cleaning" -> intent.data =
                        Uri.parse("homeapp://app/laundry-dry-cleaning?promo=LDJAN20")
                    "promo_smiles_connect" -> {
                        // The smiles banner sets no URI: it opens login for smiles or
                        // SmilesConnect, then still falls through to handleDeepLink with the
                        // intent unchanged.
                        if (!USER.isLoggedIn())
                            LoginActivity.startForSmiles(true,requireActivity())
                        else
                            requireActivity().startActivity(Intent(requireContext(), SmilesConnect::class.java))
                    }
                }
                // Any exception thrown while routing the tap ends in the toast below rather than a
                // crash.
                handleDeepLink(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("Something went wrong, try again")
        }
    }


    /**
     * Clears af_ddp_link, then handles the intent in two ways. It registers an asynchronous
     * Firebase dynamic-link lookup, then at once checks the intent's plain URI, so the plain
     * branch usually finishes before the listener fires.
     */
    fun handleDeepLink(intent: Intent) {
        try {
            Preferences.delete("af_ddp_link")
            if (activity != null)
                // This overload of addOnSuccessListener is tied to the activity and is removed
                // when that activity stops.
                FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(
                    requireActivity()
                ) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    if (pendingDynamicLinkData != null) {
                        val deepLink = pendingDynamicLinkData.link
                        // Matches on substrings of the whole link, in order, and the first match
                        // wins. For a link ending in service-review/abc, eventId is abc.
                        when {
                            deepLink.toString().contains("bookings") -> {
                                // Only when the host is HomeActivity and the tab view exists does
                                // it act, by calling onClick with the tab; returning here skips
                                // the clear of intent.data below.
                                if (activity is HomeActivity) {
                                    val tab = requireActivity().findViewById<View>(R.id.tabBookings)
                                    if (tab != null) {
                                        (activity as HomeActivity?)?.onClick(tab)
                                        return@addOnSuccessListener
                                    }
                                }
                            }
                            deepLink.toString().contains("book-again") -> {
                                askForLoginThenPerform {
                                    // Takes the last segment, which is already decoded, and parses
                                    // it again as a Uri. A segment encoded as a%2Fb decodes to a/b
                                    // and yields b.
                                    var encodedEventId = Uri.parse(deepLink?.lastPathSegment.toString()).lastPathSegment ?: ""
                                    openBookAgain(encodedEventId)
                                }
                            }
                            deepLink.toString().contains("wallet") -> {
                                askForLoginThenPerform {
                                    openWalletActivity()
                                }
                            }
                            deepLink.toString().contains("service-review") -> {
                                askForLoginThenPerform {
                                    var encodedEventId =  deepLink?.lastPathSegment ?: ""
                                    openRateOutService(encodedEventId)
                                }
                            }
                            deepLink.toString().contains("active-booking") -> {
                                askForLoginThenPerform {
                                    openSoftBooking(deepLink?.lastPathSegment ?: "")
                                }
                            }
                            else -> {
                                // Picks the first supported service whose urlEndPoint occurs in
                                // the link path and hands it to the shared companion callback.
                                val supportedService =
                                    ServiceProvider.getSupportedServices(requireContext())
                                        .firstOrNull {
                                            deepLink?.path.toString().contains(it.urlEndPoint)
                                        }
                                if (supportedService != null) {
                                    callback?.onListFragmentInteraction(supportedService)
                                    intent.data = null
                                }
                            }
                        }
                        // Every dynamic link except the bookings-tab case clears the intent data,
                        // so the same link is not handled twice.
                        intent.data = null
                    }
                }
            // Checks run in order. The first four look at the path and the last two at the whole
            // URI string; each matched branch clears the data and returns.
            val data = intent.data
            if (data != null) {
                if (data.path != null && data.path!!.contains("invite-a-friend")) {
                    ReferralActivity.start(activity)
                    intent.data = null
                    return
                } else if (data.path != null && data.path!!.contains("privacy-policy")) {
                    InAppBrowserActivity.start(
                        activity,
                        "https://homeapp.example/en/privacy-policy"
                    )
                    setTransition(R.anim.slide_in_right)
                    intent.data = null
                    return
                } else if (data.path != null && data.path!!.contains("book-again")) {
                    askForLoginThenPerform {
                        openBookAgain(data.lastPathSegment ?: "")
                    }
                    intent.data = null
                    return
                } else if (data.path != null && data.path!!.contains("service-review")) {
                    askForLoginThenPerform {
                        openRateOutService(data.lastPathSegment ?: "")
                    }
                    intent.data = null
                    return
                } else if (data.toString().contains("wallet")) {
                    askForLoginThenPerform {
                        openWalletActivity()
                    }
                    intent.data = null
                    return
                } else if (data.toString().contains("active-booking")) {
                    askForLoginThenPerform {
                        openSoftBooking(data.lastPathSegment ?: "")
                    }
                    intent.data = null
                    return
                } else {
                    // Reached when no earlier case matches. A promo query value is stored in upper
                    // case even if no service matches, so ?promo=abc stores ABC.
                    val promo = data.getQueryParameter("promo")
                    if (!CUtils.isEmpty(promo)) {
                        val promoText = promo?.uppercase(Locale.getDefault())
                        Preferences.update("last_promo", promoText)
                    }

                    val supportedService = ServiceProvider.getSupportedServices(requireContext())
                        .firstOrNull {
                            data.path.toString().contains(it.urlEndPoint)
                        }
                    if (supportedService != null) {
                        callback?.onListFragmentInteraction(supportedService)
                        // The data is cleared only when a service matched, so an unmatched URI
                        // stays on the intent.
                        intent.data = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun openSoftBooking(path: String) {
        // path is the link's last segment, or an empty string when it has none.
        SoftBookingActivity.start(this, path)
    }

    /**
     * Runs perform at once for a logged-in user, or after login returns RESULT_OK. A cancelled
     * login drops it, and the callers clear intent.data either way.
     */
    private fun askForLoginThenPerform(perform: () -> Unit) {
        if (USER.isLoggedIn()) perform() else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            activityLauncher.launch(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) perform()
            }
            setTransition(R.anim.slide_in_right)
        }
    }

    /**
     * If decoding fails, eventId stays 0, and the review screen still opens with the encoded id.
     */
    internal fun openRateOutService(encodedEventId: String) {
        var eventId = "0"
        try {
            eventId = ServicesUtil.decodeEventId(encodedEventId)
        } catch (e: Exception) {
        }
       ReviewRedesignActivity.start(requireActivity(), encodedEventId, eventId, "")
    }

    /**
     * A failure to decode or to convert to Int leaves the event id at 0. The service code always
     * comes from ServiceProvider.getMeHomeCleaningService(), whatever the link was for.
     */
    internal fun openBookAgain(encodedEventId: String) {
        var eventId = 0
        try {
            eventId = ServicesUtil.decodeEventId(encodedEventId).toInt()
        } catch (e: Exception) {
        }
        val supportedService = ServiceProvider.getMeHomeCleaningService()
        ServiceProvider.logBeforeStart(requireContext(), supportedService)
        val intent = Intent(context, BookAgainActivity::class.java)
        intent.putExtra("EVENT_ID", eventId)
        intent.putExtra("SERVICE_CODE", supportedService.serviceCode)
        requireContext().startActivity(intent)
    }

    /**
     * callback is stored in the companion, so every instance uses the callback from the latest
     * getInstance call, and it stays null until that is called.
     */
    companion object {
        private val ARG_COLUMN_COUNT = "column-count"
        private var callback: ServiceItemCallback? = null

        @JvmStatic
        fun getInstance(callback: ServiceItemCallback): HomeFragmentRedesign {
            this.callback = callback
            val fragment = HomeFragmentRedesign()
            val args = Bundle()
            // The arguments hold a column count of 1.
            args.putInt(ARG_COLUMN_COUNT, 1)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Flipped on every resume to make the adapter refresh its names; only the change matters, not
     * the value.
     */
    private val updateNamesFlow = MutableStateFlow(false)
    /**
     * Latest smiles total, emitted only when it differs from old_smiles_points.
     */
    internal val updateSmilesPointsFlow = MutableStateFlow(0)
    /**
     * null until a points request starts, true while it runs, false once any reply arrives.
     */
    internal val updateSmilesLoadingFlow = MutableStateFlow<Boolean?>(null)
}
