/*
 * Shows a bottom sheet grid of hour counts from 2 to 8 and writes the one the user taps into the
 * BookAgainViewModel it shares with the host activity. On view creation it injects the factory,
 * gets the activity-scoped view model and seeds the current pick from number_of_hours, then builds
 * the grid. The adapter calls back selected(Any), which stores the pick, pushes it to the view
 * model and closes the sheet.
 */
package com.renvobex.app.ui.bookagain.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.renvobex.app.adapters.HoursAdapter
import com.renvobex.app.databinding.LayoutHoursBottomSheetBinding
import com.renvobex.app.di.components.DaggerAppLocalComponent
import com.renvobex.app.domain.ViewModelBaseFactory
import com.renvobex.app.ui.bookagain.BookAgainViewModel
import com.renvobex.app.ui.bookagain.DaggerBookAgainComponent
import com.renvobex.app.ui.bottomsheetdialogfragment.BaseBottomSheetDialogFragment
import javax.inject.Inject

class HoursBottomSheet : BaseBottomSheetDialogFragment() {
    lateinit var binding: LayoutHoursBottomSheetBinding

    private lateinit var bookAgainViewModel: BookAgainViewModel

    @Inject
    lateinit var viewModelBaseFactory: ViewModelBaseFactory

    /**
     * Current pick. It stays 0, which is not one of the hours, when the view model has no
     * number_of_hours value yet.
     */
    var selected = 0
    val hours = listOf(2, 3, 4, 5, 6, 7, 8)


    private fun initViewModels() {
        DaggerAppLocalComponent.factory()
            .create(requireContext())
            .let {
                // Injection has to run first, because the factory used just below is a lateinit
                // property that throws until it is set.
                DaggerBookAgainComponent.factory().create(it).injectHoursBottomSheet(this)
            }
        // Scoped to the activity rather than this fragment, so the booking screen and this sheet
        // share one view model instance.
        bookAgainViewModel = ViewModelProvider(
            requireActivity(),
            viewModelBaseFactory
        )[BookAgainViewModel::class.java]
        bookAgainViewModel.number_of_hours.value?.let {
            selected = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutHoursBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View model setup comes before the recycler so the adapter receives the stored hour as
        // its initial selection.
        initViewModels()
        initRecycler()
    }

    private fun initRecycler() {
        // Three columns lay the seven hours out as rows of 3, 3 and 1.
        binding.rvHours.layoutManager =
            GridLayoutManager(requireContext(), 3)
        // ::selected resolves to the selected(Any) callback, not the property
        binding.rvHours.adapter = HoursAdapter(requireContext(), hours, ::selected, selected)
    }

    fun selected(select: Any) {
        // The callback value must be an Int; any other type makes this cast throw
        // ClassCastException.
        selected = select as Int
        bookAgainViewModel.setNumberOfHours(selected)
        dismiss()
    }
}
