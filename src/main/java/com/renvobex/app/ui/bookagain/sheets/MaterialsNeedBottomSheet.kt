/*
 * Shows a yes/no bottom sheet that reads and writes the bringEquipment flag of the booking held in
 * the activity-scoped BookAgainViewModel. On view creation it injects the factory and gets the
 * shared view model. If a booking exists, it highlights that booking's current answer through
 * switchTo. Tapping an option sets the flag on that same booking object, passes it to
 * updateBooking and dismisses the sheet. Both the highlight and the tap expect the booking to be a
 * RequestCleaningService.
 */
package com.renvobex.app.ui.bookagain.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.renvobex.app.R
import com.renvobex.app.dal.models.requests.RequestCleaningService
import com.renvobex.app.databinding.LayoutMaterialsNeedBottomSheetBinding
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.domain.ViewModelBaseFactory
import com.renvobex.app.ui.bookagain.BookAgainViewModel
import com.renvobex.app.ui.bookagain.DaggerBookAgainComponent
import com.renvobex.app.ui.bottomsheetdialogfragment.BaseBottomSheetDialogFragment
import javax.inject.Inject

class MaterialsNeedBottomSheet : BaseBottomSheetDialogFragment() {
    lateinit var binding: LayoutMaterialsNeedBottomSheetBinding

    private lateinit var bookAgainViewModel: BookAgainViewModel

    @Inject
    lateinit var viewModelBaseFactory: ViewModelBaseFactory

    /**
     * Mirrors the highlighted option. Only switchTo changes it, and taps go straight to finalMove
     * without reading it.
     */
    var requireMaterial = false


    private fun initViewModels() {
        DaggerAppLocalComponent.factory()
            .create(requireContext())
            .let {
                DaggerBookAgainComponent.factory().create(it).injectMaterialBottomSheet(this)
            }
        bookAgainViewModel = ViewModelProvider(
            requireActivity(),
            viewModelBaseFactory
        )[BookAgainViewModel::class.java]

        bookAgainViewModel.booking.value?.let {
            // A booking of any other type makes this cast throw ClassCastException. A null booking
            // skips the highlight and leaves the layout's default look.
            switchTo((it as RequestCleaningService).bringEquipment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutMaterialsNeedBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to run after onCreateView, because switchTo inside initViewModels writes to views in
        // binding.
        initViewModels()
        initClickListners()
    }

    private fun initClickListners() {
        binding.layoutNo.setOnClickListener {
            finalMove(false)
        }
        binding.layoutYes.setOnClickListener {
            finalMove(true)
        }
    }

    /**
     * The booking is changed in place and then handed to updateBooking. If the booking value is
     * null, the non-null cast throws before anything is saved.
     */
    private fun finalMove(move: Boolean) {
        (bookAgainViewModel.booking.value as RequestCleaningService).let {
            it.bringEquipment = move
            bookAgainViewModel.updateBooking(it)
            dismiss()
        }
    }


    /**
     * The chosen option gets the filled background and white text, and the other gets the outline
     * and black text. For example, b = true fills Yes and outlines No, and b = false does the
     * reverse.
     */
    private fun switchTo(b: Boolean) {
        requireMaterial = b
        binding.layoutYes.background = ContextCompat.getDrawable(
            requireContext(),
            if (requireMaterial) R.drawable.rounded_rectangle_bordered_background_filled
            else R.drawable.rounded_rectangle_bordered_background
        )
        binding.tvYes.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireMaterial) R.color.white
                else R.color.black
            )
        )
        binding.layoutNo.background = ContextCompat.getDrawable(
            requireContext(),
            if (requireMaterial) R.drawable.rounded_rectangle_bordered_background
            else R.drawable.rounded_rectangle_bordered_background_filled
        )
        binding.tvNo.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireMaterial) R.color.black
                else R.color.white
            )
        )
    }
}
