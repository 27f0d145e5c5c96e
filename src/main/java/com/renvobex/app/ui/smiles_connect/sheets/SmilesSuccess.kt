/*
 * Shows a success dialog that the user cannot cancel, whose close icon and next button both
 * dismiss it and then send a back press to the host activity. The host must be a SmilesConnect
 * activity, because both handlers cast requireActivity() to it.
 */
package com.renvobex.app.ui.smiles_connect.sheets

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renvobex.app.R
import com.renvobex.app.databinding.SmilesSuccessBinding
import com.renvobex.app.ui.dialogfragments.BaseDialogFragment
import com.renvobex.app.ui.smiles_connect.SmilesConnect

class SmilesSuccess : BaseDialogFragment() {
    lateinit var binding: SmilesSuccessBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SmilesSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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
        // Because cancel is off, the two buttons below are the only ways out of this dialog.
        dialog?.setCancelable(false)

        binding.ivClose.setOnClickListener {
            // The dialog is dismissed first, and then the back press goes to the activity's
            // dispatcher, so the activity handles it; a host other than SmilesConnect throws
            // ClassCastException here.
            dismiss()
            (requireActivity() as SmilesConnect).onBackPressedDispatcher.onBackPressed()
        }
        binding.btnNext.setOnClickListener {
            dismiss()
            (requireActivity() as SmilesConnect).onBackPressedDispatcher.onBackPressed()
        }
    }
}
