/*
 * Shows a full-screen dialog that lists the services of one category. getInstance stores the
 * category id in the companion object, and onViewCreated reads it back to find the category in
 * ServiceProvider's category list. For the category with id 8, the list mixes each head service's
 * name with that head service's supported services, and the search box stays visible. For any
 * other category, only that category's services are listed and the search box is hidden. Typing in
 * the search field gives the adapter a filtered copy of the list, and emptying the field gives
 * back the full list.
 */
package com.renvobex.app.fragments.redesign

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.local.ServiceCategory
import com.renvobex.app.dal.models.outcomes.HeadService
import com.renvobex.app.databinding.FragmentSeeAllServicesBinding
import com.renvobex.app.utils.ServiceProvider
import com.renvobex.app.utils.jHide
import com.renvobex.app.utils.setJVisibility

class SeeAllServicesFragment : DialogFragment() {

    lateinit var binding: FragmentSeeAllServicesBinding
    /**
     * Holds items of mixed types: head-service names and service entries. It is filled or replaced
     * in onViewCreated before the adapter first reads it.
     */
    var subList = mutableListOf<Any>()

    /**
     * The adapter is created lazily on first access in onViewCreated, after subList may have been
     * swapped for a new list. If it were built earlier, it would keep the old, empty list.
     */
    val adapter by lazy {
        SeeAllServicesChildAdapter(requireContext(), requireActivity() as Activity, subList, this)
    }

    companion object {
        /**
         * This value is static and shared by all instances, so onViewCreated uses whatever the
         * most recent getInstance call stored.
         */
        var header_id = 0
        @JvmStatic
        fun getInstance(header_id: Int = 0): SeeAllServicesFragment {
            this.header_id = header_id
            val fragment = SeeAllServicesFragment()
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSeeAllServicesBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no category matches, subList stays empty and the heading keeps its layout text.
        val services: ServiceCategory? = ServiceProvider.getCategoryServiceList().firstOrNull { it.id == header_id }

        if (services != null) {
            binding.tvHeading.text = services!!.title.replace("\n", " ")

            if (services!!.id == 8) {
                ServiceProvider.getAllServices(requireContext()).forEachIndexed { index, value ->
                    val ele = value as HeadService
                    subList.add(ele.name)
                    subList.addAll(ele.supportedServiceList)
                }
            } else {
                subList = services!!.services_list.toMutableList<Any>()
                binding.elasticSearchBox.jHide()
            }
        }

        // At this point this is the same reference as subList, so every search filters the full
        // list built above.
        val filteredList = subList

        binding.rvServices.adapter = adapter


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val query = p0?.toString()?.trim()?:""
                if (query.isNotEmpty()) {
                    // Both sides are uppercased, so the query "ecg" matches a service named "ECG
                    // Test". Head-service names are not SupportedService, so they never appear in
                    // filtered results.
                    adapter.updateList(filteredList.filter { item ->
                        item is SupportedService && item.name.uppercase().contains(query.uppercase())
                    }.toMutableList())

                }
                else {
                    // Restores the full list, including the head-service names.
                    adapter.updateList(filteredList)
                }

                p0?.let{
                    // Uses the untrimmed text, so typing only spaces shows the close button while
                    // the list stays unfiltered.
                    binding.ibCloseSearch.setJVisibility(it.toString().isNotEmpty())
                }
            }
        })

        binding.ibCloseSearch.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which restores the full list and hides
            // the close button.
            binding.etSearch.setText("")
        }


        binding.back.setOnClickListener { this.dismiss() }

    }
}
