/*
 * Shows a cancelable dialog with a pager of profile details from SingleProfileDetailAdapter, a dot
 * indicator and a close button. The page to open is read from the selected argument before the
 * pager is set up. The pager jumps to that page last, after the adapter and the indicator are
 * attached.
 */
package com.renvobex.app.ui.dialogfragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renvobex.app.R
import com.renvobex.app.adapters.SingleProfileDetailAdapter
import com.renvobex.app.databinding.ProfileDetailFragmentBinding

class ProfileDetailFragment : BaseDialogFragment() {

    private var selected: Int? = null
    lateinit var binding: ProfileDetailFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getInt gives 0 when the key is missing, so selected stays null only when there are
            // no arguments at all.
            selected = it.getInt("selected")
        }

        jContext?.let {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        it,
                        R.color.black_alpha_60
                    )
                )
            )
        }

        dialog?.setCancelable(true)

        // The adapter must be set before the indicator is attached and before the page is chosen,
        // since both of those steps work on the pager's pages.
        binding.viewPager.adapter = SingleProfileDetailAdapter(requireContext())

        binding.ivClose.setOnClickListener { dismiss() }

        binding.dotsIndicator.setViewPager2(binding.viewPager)

        // Passing false jumps straight to the page with no scroll animation; a null selected opens
        // page 0.
        binding.viewPager.setCurrentItem(selected ?: 0, false)
    }

}
