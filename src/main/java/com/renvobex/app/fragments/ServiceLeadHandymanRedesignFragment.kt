/*
 * Handles the handyman step of a lead form. It inflates its binding once and fills a list of
 * service names in a dropdown. Picking a name sets the shown title, the code on the activity's
 * service and a service id from ServicesUtil. saveStep then writes that id, with a fixed size id
 * and hours, into the lead and refreshes the form and next-button state. If no item was clicked,
 * the initial "0" goes into serviceIds.
 */
package com.renvobex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.activities.redesign.ServiceLeadHandymanRedesignActivity
import com.renvobex.app.adapters.SubServicesDropdown
import com.renvobex.app.dal.models.requests.RequestCreateLead
import com.renvobex.app.dal.models.requests.RequestCreateLeadHandyman
import com.renvobex.app.databinding.FragmentServiceLeadHandymanRedesignBinding
import com.renvobex.app.fragments.redesign.PlinthLeadRedesignFragment
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.views.AboutServiceView

class ServiceLeadHandymanRedesignFragment : PlinthLeadRedesignFragment(), SubServicesDropdown.OnClickListener {

    lateinit var binding: FragmentServiceLeadHandymanRedesignBinding
    /**
     * Paired by index with serviceCode, so both lists must keep the same length and order; "EL" is
     * shared by Electrician, Light fixtures and Outlets and switches.
     */
    val serviceNames = listOf(
        "AC coil cleaning", "AC duct cleaning", "AC and heating", "AC cleaning", "AC installation",
        "AC repair", "Annual maintenance contract", "Building/Flooring", "Carpentry",
        "Curtain hanging", "Electrician", "Furniture assembly", "Handyman",
        "Home appliance repair & installation", "Light fixtures", "Locksmith", "Outlets and switches",
        "Plumbing", "Swimming pool installation & repairs", "Tv mounting", "Water heaters"
    )
    // Service codes matching serviceNames by index
    val serviceCode = listOf(
        "ACCC", "ADC", "AH", "ACC", "ACI", "ACR", "MC", "BF", "CP", "CH", "EL", "FA", "HS",
        "HARI", "EL", "LS", "EL", "PL", "SR", "TM", "WH"
    )
    var typeOfHandyman = "0"
    var typeOfHome = 0
    var noOfBedrooms = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // An existing view with an initialized binding is returned as is, so init runs only on the
        // first inflation.
        if (view == null || !this::binding.isInitialized) {
            binding = FragmentServiceLeadHandymanRedesignBinding.inflate(
                inflater, container, false
            )
            binding.typeOfHandymanTitle = "AC and heating"
            binding.viewServiceTypes = false
            view = binding.root
            // Runs after view is assigned because init looks up aboutService through
            // view.findViewById.
            init()
        }
        return view
    }

    override fun init() {
        super.init()
        val adapter = SubServicesDropdown(context, ArrayList(), this)
        adapter.updateCityNames(serviceNames)
        binding.rvServices.layoutManager = LinearLayoutManager(activity)
        binding.rvServices.adapter = adapter
        binding.rvServices.isNestedScrollingEnabled = false
        tvDescriptionLabel.text =
            "Please describe the job in much detail as possible"
        val aboutService =
            view.findViewById<AboutServiceView>(R.id.aboutService)
        aboutService.setAboutService(
            "About our custom maintenance quote",
            getString(R.string.about_maintenance_quote),
            R.drawable.handy,
            "How to use our maintenance lead service:"
        )
        aboutService.setReadMoreDetails(
            requireActivity() as ServiceLeadHandymanRedesignActivity,
            leadActivity.service
        )
        leadActivity.setCurrentStep(1)
        clickListeners()
    }

    private fun clickListeners() {
        // Tapping the header flips viewServiceTypes, which opens or closes the service list.
        binding.lytTypeOfHandyman.setOnClickListener { binding.viewServiceTypes = !binding.viewServiceTypes }
    }

    override fun saveStep() {
        getLead()?.let { lead ->
            lead.householdRequestModel.movingSizeId = "2"
            // toInt throws NumberFormatException if typeOfHandyman is not numeric.
            lead.householdRequestModel.serviceIds = arrayListOf<Int>(typeOfHandyman.toInt())
            lead.householdRequestModel.hoursRequired = 4
            setLead(lead)
            super.saveStep()
            // Completion is checked only after the lead is stored and the parent's saveStep has
            // run.
            updateForm(isComplete())
            formListener.updateNextState(isComplete())
        }
    }

    override fun getLead(): RequestCreateLeadHandyman {
        return super.getLead() as RequestCreateLeadHandyman
    }

    companion object {

        fun newInstance(): ServiceLeadHandymanRedesignFragment {
            return ServiceLeadHandymanRedesignFragment()
        }
    }

    override fun itemClicked(areaName: String) {
        binding.typeOfHandymanTitle = areaName
        // Clicking the header programmatically flips viewServiceTypes again, so an open list
        // closes after a pick.
        binding.lytTypeOfHandyman.performClick()
        // The name's index in serviceNames picks the code, for example "Locksmith" at index 15
        // gives "LS". A name not in the list yields -1 and throws.
        leadActivity.service.serviceCode = serviceCode[serviceNames.indexOf(areaName)]
        // The id is kept as a string and only converted to Int in saveStep.
        typeOfHandyman = "${ServicesUtil.getServiceId(areaName)}"
    }
}
