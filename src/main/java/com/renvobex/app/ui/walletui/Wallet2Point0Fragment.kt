/*
 * Shows the user's wallet balance with two tabbed lists, one of active credit deals and one of
 * used ones, and lets the user redeem a 16-character gift card. The fragment injects its factory,
 * then takes a WalletViewModel scoped to the host activity. On each resume of a logged-in user it
 * asks for both deal types, and one LiveData observer sends each success to the adapter whose type
 * matches. Gift redemption checks the input, sends a RequestRedeemGift and shows a tinted banner
 * that slides down, then slides up three seconds later. The adapters call back here when a code or
 * deal is tapped.
 */
package com.renvobex.app.ui.walletui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.activities.Wallet2point0
import com.renvobex.app.callbacks.CodesCallBack
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesDeals
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesServices
import com.renvobex.app.dal.models.requests.RequestRedeemGift
import com.renvobex.app.databinding.FragmentWallet2point0Binding
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.domain.ViewModelBaseFactory
import com.renvobex.app.domain.response_wrappers.GenericResponse
import com.renvobex.app.fragments.BSChooseAService
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.ui.walletui.adapter.WalletAdapter
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.jShow
import com.renvobex.app.utils.setJVisibility
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Wallet2Point0Fragment : BaseFragment(), CodesCallBack {
    lateinit var binding: FragmentWallet2point0Binding
    private lateinit var walletViewModel: WalletViewModel
    private lateinit var usedCreditsAdapter: WalletAdapter
    private lateinit var activeCreditsAdapter: WalletAdapter
    /**
     * Acts as a one-shot gate: applyGift sets it to false and animatePromo sets it back to true,
     * so each apply attempt shows and animates at most one banner.
     */
    private var promoAnimationCheck = true

    @Inject
    lateinit var viewModelBaseFactory: ViewModelBaseFactory

    /**
     * Passed to each WalletAdapter so the active list and the used list can be told apart.
     */
    private val VIEW_TYPE_ACTIVE = 1
    private val VIEW_TYPE_USED = 2
    /**
     * Sent to getMyDeals and matched again in the observer against response.data.type, so the
     * requested value and the routed value must stay equal.
     */
    private val customerActiveWalletDeal = "CUSTOMER_ACTIVE_WALLET_DEAL"
    private val customerUsedWalletDeal = "CUSTOMER_USED_WALLET_DEAL"

    /**
     * Kept so onDestroy can cancel these coroutines, since their scopes are not tied to the
     * fragment lifecycle.
     */
    private var usedDealsJob: Job? = null
    private var activeDealsJob: Job? = null
    private var shrinkPromoJob: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWallet2point0Binding.inflate(inflater, container, false)

        // Injection runs here so viewModelBaseFactory is set before ViewModelProvider uses it, and
        // well before onResume calls apiCalls.
        startIt()

        return binding.root
    }

    private fun startIt() {
        // The wallet component is built on top of the app-local component, and inject fills the
        // @Inject field.
        val deps = DaggerAppLocalComponent.factory().create(requireContext())
        val di = DaggerWalletComponent.factory().create(deps)
        di.inject(this)

        // Initialize ViewModel using activity ViewModelStoreOwner and viewModelBaseFactory
        walletViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner, viewModelBaseFactory).get(WalletViewModel::class.java)


    }

    /**
     * The adapters start empty here and are filled later by apiCalls, which onResume triggers
     * after this method has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up adapters with this fragment as the codes callback
        activeCreditsAdapter = WalletAdapter(requireActivity(), requireContext(), VIEW_TYPE_ACTIVE, this)
        usedCreditsAdapter = WalletAdapter(requireActivity(), requireContext(), VIEW_TYPE_USED, this)

        // Set up RecyclerViews with LayoutManagers and Adapters
        binding.rvCreditsActive.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = activeCreditsAdapter
        }
        binding.rvCreditsUsed.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = usedCreditsAdapter
        }

        // Initialize UI State
        binding.selectedTab = "active"
        listeners()
    }

    /**
     * Both requests report through the single active_deals LiveData, so the type on each success
     * decides the target list. For example, a success with type CUSTOMER_USED_WALLET_DEAL updates
     * only usedCreditsAdapter, and a success with any other type is dropped.
     */
    private fun apiCalls() {
        activeDealsJob = CoroutineScope(Dispatchers.Main).launch {
            walletViewModel.getMyDeals(customerActiveWalletDeal)
        }

        usedDealsJob = CoroutineScope(Dispatchers.Main).launch {
            walletViewModel.getMyDeals(customerUsedWalletDeal)
        }


        // Removing earlier observers first keeps repeated onResume calls from stacking several
        // observers on the same LiveData.
        walletViewModel.active_deals.removeObservers(this as LifecycleOwner)
        walletViewModel.active_deals.observe(this as LifecycleOwner) { response ->
            when (response) {
                is GenericResponse.ERROR -> {
                    response.error
                }
                is GenericResponse.NOTHING_NO_DATA -> {
                }
                is GenericResponse.LOADING -> {
                }
                is GenericResponse.NETWORK_NOT_AVAILABLE -> {
                }
                is GenericResponse.SUCCESS -> {
                    // Route the deals to the adapter matching their wallet type
                    when(response.data?.type) {
                        customerActiveWalletDeal ->{
                            activeCreditsAdapter.updateList(response.data.response.data)
                        }

                        customerUsedWalletDeal ->{
                            usedCreditsAdapter.updateList(response.data.response.data)
                        }
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (USER.isLoggedIn()) {
            val amountVal = USER.getWallet()
            // The label drops the fraction while binding.amount keeps it: a wallet of 12.75 with
            // currency prefix X shows X12, and -1.5 would floor to -2.
            val amountFlatVal = Math.floor(amountVal).toInt()
            binding.tvAedPrice.text = "${USER.getWalletCurrency()}$amountFlatVal"
            binding.amount = amountVal

            apiCalls()
        }
    }


    /**
     * Back goes through the host's dispatcher, and the cast requires the host activity to be
     * Wallet2point0.
     */
    private fun listeners() {
        binding.ivBack.setOnClickListener {
            (requireActivity() as Wallet2point0).onBackPressedDispatcher.onBackPressed()
        }
        // The tab choice is stored only as a string in the binding, and the layout reads it from
        // there.
        binding.tabActive.setOnClickListener { binding.selectedTab = "active" }
        binding.tabUsed.setOnClickListener { binding.selectedTab = "used" }
        binding.btnApplyGift.setOnClickListener { applyGift() }
        // The gift card input starts hidden, and tapping the label swaps it in through
        // showGiftEditor.
        binding.layGiftCardNumber.jHide()
        binding.tvGiftCard.setOnClickListener { showGiftEditor(true) }


    }


    /**
     * Shows exactly one of the input layout and the label, never both.
     */
    private fun showGiftEditor(show: Boolean) {
        binding.layGiftCardNumber.setJVisibility(show)
        binding.tvGiftCard.setJVisibility(show.not())
    }

    /**
     * Rejects empty input, then any length other than 16. The check runs on the raw text before
     * spaces are stripped, so "1234 5678 9012 3456" is 19 characters long and fails.
     */
    private fun isValid(giftCard: EditText): Boolean {
        if (CUtils.isEmpty(giftCard)) {
            CUtils.showToast(requireContext(), "Gift card can`t be empty")
            return false
        }
        if (giftCard.text.toString().length != 16) {
            CUtils.showToast(requireContext(), "Invalid Gift card")
            return false
        }
        return true
    }

    private fun applyGift() {
        // Cleared before validation so that a banner produced by this attempt is allowed to
        // animate.
        promoAnimationCheck = false

        if (isValid(binding.etGiftCard)) {
            val request =
                RequestRedeemGift(binding.etGiftCard.text.toString().replace(" ","").trim())

            showWaitDialog()
            // The wait dialog is hidden first. The isAdded check then stops the callback from
            // calling requireContext or touching the views once the fragment is detached.
            request.send { redeem, _, errorMsg ->
                hideWaitDialog()
                if (!isAdded) return@send
                CUtils.hideKeyboard(requireContext(), binding.etGiftCard)
                if (redeem != null) {
                    // On success the value returned by redeem.get() is shown as the banner
                    // message, and the input is swapped back to the label.
                    showGiftCardBanner("Congratulations!", redeem.get() as String?, true)
                    showGiftEditor(false)
                } else {
                    showGiftCardBanner("Error", errorMsg, false)
                }
            }
        }
    }

    /**
     * Cancels any pending deal fetches and the pending banner shrink so they do not run after the
     * fragment is gone.
     */
    override fun onDestroy() {
        usedDealsJob?.cancel()
        activeDealsJob?.cancel()
        shrinkPromoJob?.cancel()
        super.onDestroy()
    }

    /*CALLBACKS*/
    override fun getSimpleClick(singleItem: DigitalWalletCodesServices, code: String) {
        // If no service matches the item's serviceCode, the lookup gives null and nothing is
        // opened.
        val serviceCode = singleItem.serviceCode
        val currentService = ServiceProvider.findServiceByServiceCode(requireContext(), serviceCode)

        // Opening runs inside a coroutine on Dispatchers.IO, with the tapped code and the current
        // activity passed along.
        CoroutineScope(Dispatchers.IO).launch {
            currentService?.let {
                ServiceProvider.openBookingService(requireContext(), currentService, code, activity)
            }
        }


    }

    /**
     * Opens the BSChooseAService sheet for the deal, passing openAll through unchanged.
     */
    override fun getDigitalWalletItem(item: DigitalWalletCodesDeals, openAll: Boolean) {
        BSChooseAService.getInstance(requireContext(), item, requireActivity(), openAll).show()
    }

    private fun showGiftCardBanner(header: String, message: String?, applyStatus: Boolean) {

        // The banner is tinted colorPrimary on success and red on failure; the tint is set even
        // when the gate below then skips showing the banner.
        if (applyStatus) {
            ContextCompat.getColor(requireContext(), R.color.colorPrimary).apply {
                binding.lytGiftCardBanner.backgroundTintList = ColorStateList.valueOf(this)
            }
        } else {
            ContextCompat.getColor(requireContext(), R.color.red).apply {
                binding.lytGiftCardBanner.backgroundTintList = ColorStateList.valueOf(this)
            }
        }


        // Text, visibility and animation apply only while the gate is open, meaning after an
        // applyGift and before animatePromo closes it.
        if (promoAnimationCheck.not()) {
            binding.lytGiftCardBanner.jShow()
            binding.tvHeader.text = header
            binding.tvMessage.text = message
            animatePromo(binding.lytGiftCardBanner)
        }


    }

    private fun animatePromo(v: View) {
        // Closing the gate here means a second call cannot restart the slide-down until the next
        // applyGift opens it again.
        if (promoAnimationCheck.not()) {
            promoAnimationCheck = true
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.move_down)
            v.startAnimation(anim)

            // Slide the banner back up after 3 seconds
            shrinkPromoJob = CoroutineScope(Dispatchers.Main).launch {
                // The banner stays down for 3000 ms, then slides up, unless onDestroy cancels the
                // job first.
                delay(3000)
                shrinkPromo(v)
            }


        }
    }
    /**
     * Only the move_up animation is run here, and the banner's visibility is left as it was.
     */
    private fun shrinkPromo(v: View) {
        val anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.move_up)
        v.startAnimation(anim)
    }



}
