/*
 * Hosts the upcoming and history booking lists in a two-page ViewPager with tab buttons, and
 * greets the user by first name on each resume. Children report emptiness through
 * setHistoryDescription or setUpcomingDescription. The shared description shows the general prompt
 * only while both flags are true. Tab clicks and page swipes both go through changeTab, which
 * keeps the bound tab index and the visible page in step.
 */
package com.renvobex.app.ui.support_module.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.renvobex.app.adapters.FragmentAdapter
import com.renvobex.app.databinding.FragmentMyJobsNewBinding
import com.renvobex.app.utils.app.USER

class MyJobsNew : Fragment() {
    lateinit var  binding : FragmentMyJobsNewBinding
    /**
     * Both start true, so the general prompt shows until a list reports content.
     */
    private var is_upcoming_empty = true;
    private var is_history_empty = true;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentMyJobsNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListeners()
        setViewPager()
    }

    private fun setViewPager() {
        val fragments:MutableList<Fragment> = mutableListOf()
        fragments.add(UpcomingJobs())
        fragments.add(HistoryJobs())
        changeTab()
        binding.vpBookings.adapter= FragmentAdapter(childFragmentManager,fragments)
        // changeTab() just set binding.tab to 0, so the pager opens on the upcoming page.
        binding.vpBookings.currentItem = binding.tab
        binding.vpBookings.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                changeTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
    override fun onResume() {
        super.onResume()
        binding.tvHello.text = "Hi ${USER.profile.firstName}"
    }
    fun setHistoryDescription(is_empty:Boolean){

        is_history_empty = is_empty
        // For example, empty history with upcoming items gives false, so the pick-a-booking text
        // is shown.
        binding.tvDescription.text = when(is_upcoming_empty && is_history_empty){
            true ->  "How can we help you today?"
            false ->"Select the booking you need help with."
        }
    }
    fun setUpcomingDescription(is_empty:Boolean){
        is_upcoming_empty = is_empty
        binding.tvDescription.text = when(is_upcoming_empty && is_history_empty){
            true ->  "How can we help you today?"
            false ->"Select the booking you need help with."
        }
    }

    private fun changeTab(tabno:Int=0) {
        // Updates the layout's tab variable for both tab clicks and swipes reported by
        // onPageSelected.
        binding.tab = tabno
        binding.vpBookings.setCurrentItem(tabno, true)
    }

    private fun clickListeners() {
        binding.tabhistoryBookings.setOnClickListener {
            changeTab(1)
        }
        binding.tabUpcomingBookings.setOnClickListener {
            changeTab(0)
        }
    }
}
