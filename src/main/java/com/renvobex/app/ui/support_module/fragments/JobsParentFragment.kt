/*
 * Base fragment for the booking lists. It inflates the shared list layout, attaches a JobsAdapter
 * to the RecyclerView and holds the paging flags that subclasses such as HistoryJobs update. It
 * answers adapter callbacks by opening the offline agent screen or a support chooser, which can
 * call a representative or start a chat prefilled with user and booking details. Subclasses call
 * super.onViewCreated first, so the recycler is ready before they load.
 */
package com.renvobex.app.ui.support_module.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.activities.AgentOfflineActivity
import com.renvobex.app.dal.models.Booking
import com.renvobex.app.dal.models.Lead
import com.renvobex.app.dal.models.app.SingleOption
import com.renvobex.app.dal.models.app.SingleOptionCallback
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.databinding.FragmentUpcomingJobsBinding
import com.renvobex.app.fragments.BaseFragment
import com.renvobex.app.ui.bottomsheetdialog.BSSingleOption
import com.renvobex.app.ui.support_module.adapter.JobsAdapter
import com.renvobex.app.utils.app.Misc
import com.renvobex.app.utils.app.USER
import com.renvobex.app.utils.openZendeskChatWithFields

open class JobsParentFragment : BaseFragment(),
    JobsAdapter.OnListInteraction {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentUpcomingJobsBinding
     /**
      * Shared paging state: isLoading blocks overlapping requests, NO_MORE_ITEMS stops scroll
      * paging, and PAGE_NO is the next page to request.
      */
     var isLoading = false
     var NO_MORE_ITEMS = false
     var PAGE_NO = 0
    /**
     * Created on first use because it needs a context, which exists only once the fragment is
     * attached.
     */
    val jobsAdapter by lazy { JobsAdapter(requireContext(), this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpcomingJobsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setRecycler() = with(binding) {
        rvBookings.layoutManager = LinearLayoutManager(requireContext())
        rvBookings.adapter = jobsAdapter
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecycler()
    }

    private fun askSupport() {
        val options = BSSingleOption.getInstance(
            requireContext(), requireActivity(),
            "Support", null, mutableListOf<SingleOption>()
                .apply {
                    add(
                        SingleOption(
                            "CALL US",
                            R.color.colorPrimary, object : SingleOptionCallback {
                                override fun getSingleOptionCall(singleOption: SingleOption) {
                                    Misc.callRepresentative(requireActivity())
                                }
                            },
                            R.drawable.ic_round_call_24
                        )
                    )
                    add(
                        SingleOption(
                            "MESSAGE US",
                            R.color.colorPrimary, object : SingleOptionCallback {
                                override fun getSingleOptionCall(singleOption: SingleOption) {
                                    openZDWA(null)
                                }
                            },
                            R.drawable.material_redesign_chat
                        )
                    )
                }
        )
        options.show()

    }

    /**
     * Empty here; subclasses override it to handle item taps.
     */
    override fun onItemClick(item: Booking?) {
    }

    /**
     * With a booking, the chat gets five custom fields: the user's name and mobile, the provider
     * name, a uuid built as in HistoryJobs, and the lowercased service code, or an empty string
     * when there is no service. With null, only the name and mobile number are sent.
     */
    fun openZDWA(item: SMBooking?) {
        item?.let {
            val uuid = when(item.bookingEventId == 0){
                true ->item.uuid.toString()
                else ->"${item.uuid}-${item.bookingEventId}"
            }
            val custom_ticket_fields = mapOf(
                "26217029" to USER.fullName,
                "26215609" to USER.profile.contactNumbers.mobile,
                "26312975" to item.serviceProvider.name,
                "26195649" to uuid,
                "26215699" to (item.service?.serviceCode?.lowercase() ?: "")
            )
            requireActivity().openZendeskChatWithFields(custom_ticket_fields)
        } ?: kotlin.run {
           val custom_ticket_fields = mapOf(
                "26217029" to USER.fullName,
                "26215609" to USER.profile.contactNumbers.mobile
            )
            requireActivity().openZendeskChatWithFields(custom_ticket_fields)
        }

    }

    /**
     * The support chooser opens only on API level 23 (M) and above; on older devices this does
     * nothing.
     */
    override fun somethingElse() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            askSupport()
        }
    }

    /**
     * Passes an empty provider name, the lead's reference id and the first service's code. An
     * empty services list or a failed cast lands in the catch, which opens the screen without
     * details.
     */
    fun openOffline(item: Lead) {
        try {
            val refid = item.referenceId
            AgentOfflineActivity.start(requireActivity(),"",refid, (item.services.get(0) as Lead.Services).serviceCode.lowercase())
        }catch (e:Exception){
            AgentOfflineActivity.start(requireActivity())
        }
    }
}
