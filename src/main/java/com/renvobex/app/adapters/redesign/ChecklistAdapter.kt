/*
 * Shows each ServiceDetail's value as a row in a checklist. The bullet is visible only when there
 * is more than one item. A value that mentions "(cancellation policy)" gets that phrase turned
 * into a tappable link, which opens the refund and cancellation page in InAppBrowserActivity.
 */
package com.renvobex.app.adapters.redesign

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvobex.app.R
import com.renvobex.app.activities.InAppBrowserActivity
import com.renvobex.app.dal.models.ServiceDetail
import com.renvobex.app.databinding.ItemChecklistBinding
import com.renvobex.app.ui.viewholders.GenericViewHolder
import com.renvobex.app.utils.AdapterBinding
import com.renvobex.app.utils.LOGGER
import com.renvobex.app.utils.clickableText
import com.renvobex.app.utils.setJVisibility

class ChecklistAdapter(
        var context: Context,
        var mValues: List<ServiceDetail>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
          return GenericViewHolder(AdapterBinding(parent, R.layout.item_checklist))
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericViewHolder) {
            val binding = holder.binding as ItemChecklistBinding
            val detail = mValues[position]
            // Any binding error is logged and not rethrown, so one bad item cannot crash the list.
            // The row may then be left partly bound.
            try {
                binding.tvBullet.setJVisibility(mValues.size != 1)
                binding.tvCheckItem.text = detail.value
                // The parenthesised phrase is matched regardless of case.
                if (detail.value.contains("(cancellation policy)", true)) {
                    val text = clickableText(context, detail.value, "cancellation policy") {
                        InAppBrowserActivity.start(context, "https://app-vendor.example/en/payment-and-refund-policy#cancellations-policy")
                    }
                    // LinkMovementMethod is required for the clickable span to receive taps. The
                    // styled text then replaces the plain value set above.
                    binding.tvCheckItem.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvCheckItem.text = text
                }
            } catch (e: Exception) {
                LOGGER.log(this, e)
            }
        }
    }
}
