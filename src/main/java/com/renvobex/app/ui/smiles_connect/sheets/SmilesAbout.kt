/*
 * Shows a dialog that the user cannot cancel, listing four fixed lines about earning and redeeming
 * Smiles points in a vertical RecyclerView. onCreateView inflates the binding, and onViewCreated,
 * which runs after it, dims the window background, makes the close icon dismiss the dialog and
 * hands the list to WhatsIncludeAdapter.
 */
package com.renvobex.app.ui.smiles_connect.sheets

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvobex.app.R
import com.renvobex.app.adapters.WhatsIncludeAdapter
import com.renvobex.app.databinding.SmilesAboutBinding
import com.renvobex.app.ui.dialogfragments.BaseDialogFragment

class SmilesAbout : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SmilesAboutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SmilesAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dimmed background is applied only when jContext is non-null; otherwise the window
        // keeps its default background.
        jContext?.apply {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this,
                        R.color.black_alpha_60
                    )
                )
            )
        }
        // Back presses and outside taps no longer close the dialog, so the close icon is the only
        // exit wired here.
        dialog?.setCancelable(false)

        binding.ivClose.setOnClickListener { dismiss() }

        val list_:List<String> = listOf(
            "Earn 1 Smiles point for every AED 1 you spend on RenvoBex.",
            "Redeem your Smiles points on the RenvoBex app on your bookings as well.  Each point is redeemable at AED 0.01 per point (e.g. 100 points = AED 1.0).",
            "You can also redeem your Smiles points on the Smiles App on a variety of services such as Food, Grocery, Entertainment and services.",
            "Please note that the value of Smiles Points is determined by Etisalat and may vary across redemption partners on the Smiles UAE mobile app",
        )

        // Without a layout manager the RecyclerView lays out no rows; this one stacks the items
        // vertically in list order.
        binding.rvSmilesList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSmilesList.adapter = WhatsIncludeAdapter(list_)

    }
}
