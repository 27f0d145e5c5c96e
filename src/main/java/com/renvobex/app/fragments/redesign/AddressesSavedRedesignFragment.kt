/*
 * Shows the user's saved addresses in a list and lets them add, edit or delete entries. The view
 * is built in onCreateView, the adapter is attached in onViewCreated, and the addresses are
 * fetched again on every onResume. Fetched addresses go into the shared list, which the adapter
 * displays. Deleting asks for confirmation on API 23 and above, sends a delete request, and then
 * removes the entry from the same list by its position.
 */
package com.renvobex.app.fragments.redesign

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.activities.GooglePinActivity
import com.renvobex.app.adapters.redesign.SavedLocationRedesignAdapter
import com.renvobex.app.dal.models.app.SingleOption
import com.renvobex.app.dal.models.app.SingleOptionCallback
import com.renvobex.app.dal.models.outcomes.Address
import com.renvobex.app.dal.models.requests.RequestAddresses
import com.renvobex.app.dal.models.requests.RequestDeleteAddress
import com.renvobex.app.databinding.FragmentSavedAddressesRedesignBinding
import com.renvobex.app.fragments.AddressUpdateFragment
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.ui.bottomsheetdialog.BSSingleOption
import com.renvobex.app.ui.googlemapui.GooglePinRedesignActivity
import com.renvobex.app.utils.CUtils

class AddressesSavedRedesignFragment : BaseFragment(), SavedLocationRedesignAdapter.OnListInteraction {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSavedAddressesRedesignBinding

    companion object {
        @JvmStatic
        fun newInstance() =
            AddressesSavedRedesignFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        binding = FragmentSavedAddressesRedesignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        setRecycler()
    }

    private fun setRecycler() {
        // The adapter starts without data and receives addresses only when getAddresses completes.
        adapter = SavedLocationRedesignAdapter(this)
        binding.rvAddress.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddress.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The addresses are fetched on every resume, so coming back from the edit or add screens
        // reloads them from the server.
        getAddresses()
    }

    /**
     * Shared by getAddresses and delete: delete removes entries from this list by the position the
     * adapter reported.
     */
    val list: MutableList<Address> = ArrayList()

    private fun getAddresses() {
        RequestAddresses().send { outcome, err, reqId ->
            hideWaitDialog()
            if (outcome != null) {
                list.clear()
                // The !! throws a NullPointerException if the outcome holds no list.
                list.addAll(outcome.get()!!)

                // Drop the first address that has no area
                for (i in 0 until list.size) {
                    // The range is fixed before the loop starts, so break is needed: after a
                    // removal, a later index would reach past the shortened list. Example: areas
                    // ["Home", "", ""] remove only index 1.
                    if (CUtils.isEmpty(list[i].area)) {
                        list.removeAt(i)
                        break
                    }
                }
                adapter?.updateList(list)
                return@send
            }
        }
    }

    var adapter: SavedLocationRedesignAdapter? = null

    override fun onItemEdit(item: Address) {
        // Editing both replaces the fragment and starts the pin activity for the same item.
        forceReplaceFragment(AddressUpdateFragment.newInstance(item))
        GooglePinActivity.start(this, item)
    }

    override fun onItemDelete(item: Address, removesAt: Int) {
        showDeleteConfirmation(item, removesAt)
    }

    private fun showDeleteConfirmation(item: Address, removesAt: Int) {
        // Below API 23 the address is deleted at once, without confirmation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BSSingleOption.getInstance(
                requireContext(), requireActivity(), null,
                "Are you sure to delete this address?", mutableListOf(
                    SingleOption("Yes", R.color.red, object : SingleOptionCallback {
                        override fun getSingleOptionCall(singleOption: SingleOption) {
                            delete(item, removesAt)
                        }
                    }),
                    SingleOption("No", R.color.black, object : SingleOptionCallback {
                        // This callback is empty, so choosing No deletes nothing.
                        override fun getSingleOptionCall(singleOption: SingleOption) {
                        }
                    }))
            ).show()
        } else {
            delete(item, removesAt)
        }
    }

    fun delete(item: Address, removesAt: Int) {
        showWaitDialog()
        val address = RequestDeleteAddress()
        // The server identifies the address to delete by its id.
        address.setParam("id", item.id)
        address.send { outcome, err, reqId ->
            hideWaitDialog()
            if (outcome != null) {
                // Runs only on success; on failure the list is left unchanged and a toast asks the
                // user to retry.
                list.removeAt(removesAt)
                adapter?.notifyDataSetChanged()
            } else {
                showToast("Please try again")
            }
        }
    }

    override fun addNewAddress() {
        // When this fragment resumes afterward, getAddresses runs again and fetches the list anew.
        activityLauncher.launch(Intent(requireActivity(), GooglePinRedesignActivity::class.java))
    }
}
