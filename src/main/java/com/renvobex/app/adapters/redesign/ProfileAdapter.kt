/*
 * Shows ProfileItem rows (icon, title, separator) and sends each row tap to
 * ProfileAdapterCallBack. The adapter keeps the list it was given and changes it in place through
 * addNewItem and removeItemWithType, and each change redraws every row. Refer-a-friend and wallet
 * rows also show a cash label: the referral text comes from referral Data cached in Preferences,
 * and the wallet text comes from USER.
 */
package com.renvobex.app.adapters.redesign

import android.content.Context
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.renvobex.app.R
import com.renvobex.app.callbacks.ProfileAdapterCallBack
import com.renvobex.app.dal.models.ProfileItem
import com.renvobex.app.dal.models.referral_invite.Data
import com.renvobex.app.databinding.ItemProfileBinding
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.setJVisibility
import com.renvobex.app.utils.app.USER

import java.text.DecimalFormat

class ProfileAdapter(private val context: Context, private val list: MutableList<ProfileItem>, private val callBack: ProfileAdapterCallBack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the item_profile layout and viewType is ignored, so every holder is a
        // GenericViewHolder, which the cast in onBindViewHolder depends on.
        val binding: ViewDataBinding = AdapterBinding(parent, R.layout.item_profile)
        return GenericViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            val binding: ItemProfileBinding = holder.binding as ItemProfileBinding
            val data = list[position]

            binding.iv.setImageResource(data.image)
            binding.tvTitle.setText(data.title)
            // The separator is shown on all rows except the last: with 4 items, positions 0 to 2
            // pass true and position 3 passes false.
            binding.separator.setJVisibility(position != list.size -1)
            binding.lyt.setOnClickListener {
                callBack.onItemClick(data)
            }
            // Holders are recycled, so this is set on every bind; otherwise a row of another type
            // could keep the label from an earlier referral or wallet row.
            binding.tvGetCash.setJVisibility(data.type == ProfileItem.TYPE.REFER_A_FRIEND || data.type == ProfileItem.TYPE.WALLET)
            when(data.type) {
                ProfileItem.TYPE.REFER_A_FRIEND -> {
                    // Referral Data is read from Preferences under this key; when nothing is
                    // stored, the generic invite text is shown instead.
                    val referrredData = Preferences.getObject("REFERRED_DATA", Data::class.java)
                    if (referrredData != null) {
                        val decimalFormatter = DecimalFormat()
                        // With the default pattern and a '.' decimal separator, 10.0 formats as
                        // "10" and 12.5 as "12.5", so whole amounts get no trailing separator.
                        decimalFormatter.isDecimalSeparatorAlwaysShown = false
                        // The formatted amount, a space and the currency code fill the
                        // GetCredit_Text format string; refereeBonusAmount must be non-null here
                        // because !! throws otherwise.
                        val value = String.format(context.resources.getString(R.string.GetCredit_Text), decimalFormatter.format(referrredData.topupConfiguration.refereeBonusAmount!!.toDouble()) + " " + referrredData.topupConfiguration.serviceLocation.cityDto.countryDto.currencyDto.code)
                        binding.tvGetCash.setText(value)
                    } else {
                        binding.tvGetCash.setText(R.string.invite_free_credit)
                    }
                }
                ProfileItem.TYPE.WALLET -> {
                    // The label is walletCurrency, a space and the raw Double, so a balance of 5.0
                    // prints with ".0"; balances of zero or below go to the else branch instead.
                    val wallet = USER.wallet
                    if (wallet > 0.0)
                        binding.tvGetCash.setText(USER.walletCurrency + " " + wallet)
                    else
                        binding.tvGetCash.jHide()
                }
                else -> {}
            }

        }
    }

    fun addNewItem(profileItem: ProfileItem) {
        // Duplicates are judged by type only, so a second item of a type already in the list is
        // ignored even if its other fields differ.
        val isAlreadyAdded = list.firstOrNull { it.type == profileItem.type }
        if (isAlreadyAdded == null) {
            list.add(profileItem)
            notifyDataSetChanged()
        }
    }

    fun removeItemWithType(type: ProfileItem.TYPE) {
        // Only the first item of that type is removed; if none matches, the list is left alone and
        // no refresh happens.
        val itemToRemove = list.firstOrNull { it.type == type }
        if (itemToRemove != null) {
            list.remove(itemToRemove)
            notifyDataSetChanged()
        }
    }
}
