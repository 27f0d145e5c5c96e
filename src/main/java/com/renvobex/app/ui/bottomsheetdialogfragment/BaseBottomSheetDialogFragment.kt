/*
 * Gives every bottom sheet in this package a shared theme and opens it fully expanded. Subclasses
 * call setOpenBehaviour or draggable to change how the sheet behaves once the dialog is shown.
 */
package com.renvobex.app.ui.bottomsheetdialogfragment

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvobex.app.R

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set in onCreate, before the fragment builds its dialog, or the
        // dialog would be created without it.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the dialog is shown, so the listener is in place for the first show.
        setOpenBehaviour(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Does nothing if the dialog does not exist yet. A Dialog keeps only one OnShowListener, so
     * this and draggable replace each other: whichever is called last is the only one that takes
     * effect.
     */
    fun setOpenBehaviour(stateOnOpen: Int) {
        if (dialog == null) return
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material library's container view for the sheet content.
            // BottomSheetBehavior.from needs that view, not the fragment's own root.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = stateOnOpen
            }
        }
    }

    fun draggable(draggable: Boolean) {
        if (dialog == null) return
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = draggable
            }
        }
    }
}
