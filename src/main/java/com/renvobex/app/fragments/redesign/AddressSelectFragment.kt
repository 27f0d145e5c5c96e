/*
 * Lets the user pick a saved address for one end of a move, or for a service that is not a move,
 * and returns that address to the host activity. init reads the host's launch extras, which set
 * the title, the saved address to leave out and the city filter. getAddresses then loads the saved
 * addresses, prunes them, restores any preselection and filters the adapter. New addresses come
 * from a map-pin screen or AddressActivity; each returned address is put at the top, selected and
 * handed to moveBack, which finishes the host with it.
 */
package com.renvobex.app.fragments.redesign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.activities.AddressActivity
import com.renvobex.app.adapters.redesign.AddressSelectAdapter
import com.renvobex.app.callbacks.AddressSelectAdapterCallBack
import com.renvobex.app.callbacks.OnClickListenerCallback
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.requests.RequestAddresses
import com.renvobex.app.databinding.FragmentSelectAddressBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.ui.googlemapui.GooglePinRedesignActivity
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.app.LocationUtils
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.app.USER

class AddressSelectFragment : BaseFragment(), OnClickListenerCallback, AddressSelectAdapterCallBack {
    /**
     * Set by onItemClick or by the preselection in getAddresses; moveBack refuses to finish while
     * it is null.
     */
    var selectedAddress: Address? = null
    var adapter: AddressSelectAdapter? = null
    /**
     * Passed to the adapter once at construction; every later change is made here and followed by
     * a notify call and a refilter.
     */
    val list = mutableListOf<Address>()
    /**
     * Zero when the host sends no OTHER_ADDRESS extra; getAddresses drops the first address whose
     * id matches it.
     */
    var otherAddressId = 0
    private var isMovingFrom = false
    var serviceId = 0
    var supportedService: SupportedService? = null
    private var notMoving = false
    private var selectedCityOnly = false

    lateinit var binding: FragmentSelectAddressBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectAddressBinding.inflate(inflater, container, false)
        // init must run first, because the response callback in getAddresses uses the adapter,
        // list and flags that init sets.
        init()
        getAddresses()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.logPage(requireContext(), "Saved_Locations")
        // Re-checked on resume so the button's enabled state follows the current selection.
        CUtils.enableButton(binding.btnDone, selectedAddress != null)
    }

    private fun init() {
        otherAddressId = activity?.intent?.getIntExtra("OTHER_ADDRESS", 0) ?: 0
        isMovingFrom = activity?.intent?.getBooleanExtra("IS_MOVING_FROM", false) ?: false
        notMoving = activity?.intent?.getBooleanExtra("NOT_MOVING_SERVICE", false) ?: false
        selectedCityOnly = activity?.intent?.getBooleanExtra("SELECTED_CITY_ONLY", false) ?: false
        // Falls back to the "Local Move" service id both when the extra is missing and when there
        // is no activity.
        serviceId = activity?.intent?.getIntExtra("SERVICE", ServicesUtil.getServiceId("Local Move"))
            ?: ServicesUtil.getServiceId("Local Move")
        supportedService = activity?.intent?.getParcelableExtra("SUPPORTED_SERVICE")
        binding.back.setOnClickListener { activity?.onBackPressed() }

        binding.rvAddress.layoutManager = LinearLayoutManager(requireActivity())
        adapter = AddressSelectAdapter(list, this)
        binding.rvAddress.adapter = adapter
        // notMoving takes priority, so isMovingFrom only picks between the two moving titles.
        binding.tvTitle.text =
            if (notMoving) getString(R.string.select_an_address) else if (isMovingFrom) "Moving From" else "Moving To"
        binding.btnDone.setOnClickListener { moveBack() }
        // The Done button starts hidden, because picking a list item already finishes the screen
        // through onItemClick.
        binding.btnDone.jHide()
    }

    private fun getAddresses() {
        RequestAddresses().send { outcome, type, code ->
            hideWaitDialog()
            binding.root.findViewById<View>(R.id.progressBar).jHide()
            val addresses = outcome?.get<List<Address>>()
            var selected = false
            if (addresses != null) {
                // Clearing first makes each response replace the list instead of adding to it.
                list.clear()
                list.addAll(addresses)
                // Leave out the address already chosen for the other end of the move
                for (i in list.indices) {
                    // break is required: list.indices is evaluated once, so removing an item and
                    // continuing would read past the shortened list.
                    if (list[i].id == otherAddressId) {
                        list.removeAt(i)
                        break
                    }
                }

                // Only the first address with an empty area is removed; break stops the loop for
                // the same index reason as above.
                for (i in list.indices) {
                    if (CUtils.isEmpty(list[i].area)) {
                        list.removeAt(i)
                        break
                    }
                }

                // The no-internet view shows only when nothing is left to list and the network is
                // down.
                binding.root.findViewById<View>(R.id.no_internet)
                    .setJVisibility(list.isEmpty() && !CUtils.isNetworkAvailable(activity))
                // The preselection is matched by id against the pruned list, so an address removed
                // above cannot be preselected.
                val selectedAddress =
                    activity?.intent?.getParcelableExtra<Address>("SELECTED_ADDRESS")
                if (selectedAddress != null) {
                    for (i in list.indices) {
                        if (selectedAddress.id == list[i].id) {
                            selected = true
                            list[i].isSelected = true
                            this.selectedAddress = list[i]
                            break
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
                // The filter depends on the flags. A non-moving service with selectedCityOnly
                // filters by the current city name in both languages, otherwise by the supported
                // cities. Moving-from filters by the three listed emirates, otherwise by the UAE
                // cities string.
                if (notMoving)
                    adapter?.getFilter()
                        ?.filter(if (selectedCityOnly) LocationUtils.getCityInEnglishArabic(USER.getCurrentCity()) else supportedService?.getSupportedCities())
                else
                    adapter?.getFilter()?.filter(if (isMovingFrom) "Dubai Abu Dhabi Sharjah" else LocationUtils.getCitiesString("UAE"))

            } else {
                // With no address list in the outcome, the existing list is kept and only the
                // no-internet view is updated.
                binding.root.findViewById<View>(R.id.no_internet)
                    .setJVisibility(list.isEmpty() && !CUtils.isNetworkAvailable(activity) || selected)
            }
        }
    }

    /**
     * Starts the map-pin screen with the current city, service and CONTINUE set to true; its
     * result goes to handleGooglePinData.
     */
    private fun callGooglePinActivity() {
        val intent = Intent(requireActivity(), GooglePinRedesignActivity::class.java)
        intent.putExtra("CITY", USER.getCurrentCityId())
        intent.putExtra("SERVICE", serviceId)
        intent.putExtra("SUPPORTED_SERVICE", supportedService)
        intent.putExtra("CONTINUE", true)
        intent.putExtra("SELECTED_CITY_ONLY", selectedCityOnly)
        activityLauncher.launch(intent) { result ->
            val data = result.data
            handleGooglePinData(data)
        }
    }

    /**
     * A result with no data changes nothing.
     */
    private fun handleGooglePinData(data: Intent?) {
        if (data == null) return
        // ADDRESS_ADDED picks which extra holds the address, ADDRESS or PENDING_ADDRESS.
        val addressData =
            if (data.getBooleanExtra("ADDRESS_ADDED", false))
                data.getParcelableExtra<Address>("ADDRESS")
            else
                data.getParcelableExtra<Address>("PENDING_ADDRESS")
        // With selectedCityOnly, an address from another city is ignored; the compare ignores
        // case, so "Dubai" and "dubai" match. A null address also returns here, since its city
        // never equals the current one.
        if (!USER.getCurrentCity().equals(addressData?.city, true) && selectedCityOnly)
            return

        // Clears the old selection so only the new address is marked as selected.
        for (i in list.indices) {
            if (list[i].isSelected) {
                list[i].isSelected = false
                adapter?.notifyItemChanged(i)
            }
        }
        if (addressData != null) {
            addressData.isSelected = true
            if (list.isNotEmpty())
                list.add(0, addressData)
            else
                list.add(addressData)
        }
        adapter?.notifyDataSetChanged()
        if (notMoving)
            adapter?.getFilter()
                ?.filter(if (selectedCityOnly) LocationUtils.getCityInEnglishArabic(USER.getCurrentCity()) else supportedService?.getSupportedCities())
        else
            adapter?.getFilter()?.filter(if (isMovingFrom) "Dubai Abu Dhabi Sharjah" else LocationUtils.getCitiesString("UAE"))

        // Stores the new address and calls moveBack, which finishes the host once the address is
        // non-null.
        onItemClick(addressData)
        binding.rvAddress.smoothScrollToPosition(0)
        binding.root.findViewById<View>(R.id.no_internet)
            .setJVisibility(!(list.isNotEmpty() || CUtils.isNetworkAvailable(activity)))
        if (data.getBooleanExtra("CONTINUE", false)) {
            moveBack()
        }
    }

    /**
     * Non-moving services go to the map-pin screen. Moving-from opens AddressActivity for the
     * current city and service. Moving-to opens it with the UAE city list.
     */
    private fun addAddress(moveBack: Boolean) {
        if (notMoving) callGooglePinActivity()
        else if (isMovingFrom)
            AddressActivity.start(
                this,
                USER.getCurrentCityId(),
                serviceId,
                moveBack,
                supportedService,
                selectedCityOnly
            )
        else
            AddressActivity.start(this, serviceId, LocationUtils.getCities("UAE"), moveBack)

        setTransition(R.anim.fade_in)
    }

    /**
     * A null item leaves nothing selected, so moveBack shows the "select an address first" toast
     * instead of finishing.
     */
    override fun onItemClick(item: Address?) {
        selectedAddress = item
        CUtils.enableButton(binding.btnDone, selectedAddress != null)
        moveBack()
    }

    override fun addNewAddress() {
        callGooglePinActivity()
    }

    /**
     * When the filter leaves no rows, the add-address flow opens straight away with moveBack set
     * to true.
     */
    override fun onFilterEmpty() {
        binding.root.findViewById<View>(R.id.no_internet)
            .setJVisibility(!CUtils.isNetworkAvailable(activity))
        addAddress(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 102 && data != null) {
            val addressData =
                if (data.getBooleanExtra("ADDRESS_ADDED", false))
                    data.getParcelableExtra<Address>("ADDRESS")
                else
                    data.getParcelableExtra<Address>("PENDING_ADDRESS")
            for (i in list.indices) {
                if (list[i].isSelected) {
                    list[i].isSelected = false
                    adapter?.notifyItemChanged(i)
                }
            }
            if (addressData != null) {
                addressData.isSelected = true
                if (list.isNotEmpty())
                    list.add(0, addressData)
                else
                    list.add(addressData)
            }
            adapter?.notifyDataSetChanged()
            if (notMoving)
                adapter?.getFilter()
                    ?.filter(if (selectedCityOnly) LocationUtils.getCityInEnglishArabic(USER.getCurrentCity()) else supportedService?.getSupportedCities())
            else
                adapter?.getFilter()
                    ?.filter(if (isMovingFrom) "Dubai Abu Dhabi Sharjah" else LocationUtils.getCitiesString("UAE"))

            onItemClick(addressData)
            binding.rvAddress.smoothScrollToPosition(0)
            binding.root.findViewById<View>(R.id.no_internet)
                .setJVisibility(!(list.isNotEmpty() || CUtils.isNetworkAvailable(activity)))
            if (data.getBooleanExtra("CONTINUE", false)) {
                moveBack()
            }
        }
    }

    /**
     * Result contract: ADDRESS carries the chosen address and IS_MOVING_FROM tells the caller
     * which end of the move it fills.
     */
    private fun moveBack() {
        if (selectedAddress != null) {
            val intent = Intent()
            intent.putExtra("ADDRESS", selectedAddress)
            intent.putExtra("IS_MOVING_FROM", isMovingFrom)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            setTransition(R.anim.fade_in, R.anim.shrink_from_top)
        } else {
            showToast(R.string.select_an_address_first)
        }
    }

    /**
     * The OnClickListenerCallback hook also opens the map-pin screen.
     */
    override fun OnClickListener() {
        callGooglePinActivity()
    }

    companion object {
        @JvmStatic
        fun getInstance(): AddressSelectFragment {
            return AddressSelectFragment()
        }
    }
}
