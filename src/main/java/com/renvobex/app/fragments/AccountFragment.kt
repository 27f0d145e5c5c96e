/*
 * Shows the signed-in user's name and email, or the guest label, above a list of profile rows, and
 * routes row taps. onCreateView only inflates and sets the layout manager; onResume fills every
 * view and builds a new ProfileAdapter, and onItemClick, called back by that adapter, opens web
 * pages or the store with no login check and sends other rows to login when no one is signed in.
 */
package com.renvobex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.renvobex.app.R
import com.renvobex.app.activities.CreditCardsActivity
import com.renvobex.app.activities.InAppBrowserActivity
import com.renvobex.app.activities.LoginActivity
import com.renvobex.app.activities.NotificationsActivity
import com.renvobex.app.activities.UpdateProfileActivity
import com.renvobex.app.activities.Wallet2point0
import com.renvobex.app.activities.AddressActivity
import com.renvobex.app.adapters.redesign.ProfileAdapter
import com.renvobex.app.callbacks.ProfileAdapterCallBack
import com.renvobex.app.dal.models.ProfileItem
import com.renvobex.app.databinding.FragmentAccountBinding
import com.renvobex.app.preferences.WebConstants
import com.renvobex.app.utils.ProfileItems
import com.renvobex.app.utils.app.Misc
import com.renvobex.app.utils.app.USER

/**
 * The account tab: who is signed in, and the profile rows of ProfileItems() (main, middle and
 * bottom groups in one list). Rows that belong to an account ask a guest to log in first.
 */
class AccountFragment : BaseFragment(), ProfileAdapterCallBack {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onResume reads it.
     */
    private lateinit var binding: FragmentAccountBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        binding.rvProfile.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so signing in or out elsewhere shows here.
        val loggedIn = USER.isLoggedIn()
        binding.tvName.text = if (loggedIn) USER.getFullName() else getString(R.string.guest)
        binding.tvEmail.text = if (loggedIn) USER.getProfile().email else ""
        // Groups are joined in order 0, 1, 2; for a guest only SIGN_OUT rows are dropped, so a
        // group with rows A, SIGN_OUT, B shows A, B.
        val items = (ProfileItems(0) + ProfileItems(1) + ProfileItems(2))
            .filter { loggedIn || it.type != ProfileItem.TYPE.SIGN_OUT }
        // toMutableList gives the adapter its own copy of the filtered list.
        binding.rvProfile.adapter = ProfileAdapter(requireContext(), items.toMutableList(), this)
        // Read from the installed package info on each resume; flags 0 asks for no extra data.
        binding.tvAppVersion.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    override fun onItemClick(item: ProfileItem) {
        // The first four types need no account; every other type is checked against
        // USER.isLoggedIn at tap time, not against the state read in onResume.
        when (item.type) {
            ProfileItem.TYPE.TERMS_AND_CONDITIONS -> InAppBrowserActivity.start(requireContext(), WebConstants.TERMS_AND_CONDITIONS)
            ProfileItem.TYPE.PAYMENTS_POLICY -> InAppBrowserActivity.start(requireContext(), WebConstants.PAYMENT_POLICY)
            ProfileItem.TYPE.PRIVACY_POLICY -> InAppBrowserActivity.start(requireContext(), WebConstants.PRIVACY_POLICY)
            ProfileItem.TYPE.APP_REVIEW -> Misc.launchPlayStoreApp(requireContext())
            else -> if (!USER.isLoggedIn()) LoginActivity.start(this) else when (item.type) {
                ProfileItem.TYPE.EDIT_PROFILE -> UpdateProfileActivity.start(this)
                ProfileItem.TYPE.PAYMENT_METHODS -> CreditCardsActivity.start(this, false)
                ProfileItem.TYPE.WALLET -> Wallet2point0.start(requireContext())
                ProfileItem.TYPE.SAVED_LOCATIONS -> AddressActivity.start(this, true)
                ProfileItem.TYPE.NOTIFICATIONS -> NotificationsActivity.start(requireContext())
                ProfileItem.TYPE.SIGN_OUT -> USER.logout(requireContext())
                else -> {}
            }
        }
    }
}
