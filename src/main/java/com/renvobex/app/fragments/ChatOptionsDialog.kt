/*
 * Shows a message in a full-screen dialog over a translucent dark background. getInstance stores
 * the text in a companion field, and onViewCreated reads it from there, so it is shared by all
 * instances and not kept in fragment arguments.
 */
package com.renvobex.app.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.renvobex.app.R
import com.renvobex.app.databinding.ChatOptionsWaitMessageBinding

class ChatOptionsDialog : DialogFragment() {
    lateinit var binding: ChatOptionsWaitMessageBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = ChatOptionsWaitMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the default window background with the semi-transparent black colour resource.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_alpha_60)))

        binding.tvMessage.text = message
    }

    companion object {
        /**
         * Static and shared: a later getInstance call overwrites the text for any dialog whose
         * view is not yet created.
         */
        var message = ""

        @JvmStatic
        fun getInstance(message: String): ChatOptionsDialog {
            this.message = message
            return ChatOptionsDialog()
        }
    }

    /**
     * The dialog window exists by onStart, so its size is set here to fill the screen in both
     * dimensions.
     */
    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }
}
