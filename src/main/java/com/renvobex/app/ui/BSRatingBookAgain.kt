/*
 * A yes/no bottom sheet that shows an optional title and message and reports the chosen answer to
 * a BSRatingBookAgainCallBack. Construction inflates the layout, sets it as content and colours
 * the status bar. onCreate then fills the texts, wires both buttons and applies cancelability.
 * getInstance supplies the full-width single-option theme.
 */
package com.renvobex.app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvobex.app.R
import com.renvobex.app.dal.models.app.BSRatingBookAgainCallBack
import com.renvobex.app.databinding.BsRatingBookAgainBinding
import com.renvobex.app.utils.getContextColor
import com.renvobex.app.utils.jShow

class BSRatingBookAgain internal constructor(
    context: Context,
    activity: Activity?,

    theme: Int,
    val option_call_back: BSRatingBookAgainCallBack?,
    val title: String?,
    val message: String?,
    makeItCancelable: Boolean = true
) : BottomSheetDialog(context, theme) {
    /**
     * Initialised before the init block below, so the binding already exists when setContentView
     * runs.
     */
    val binding = BsRatingBookAgainBinding.inflate(layoutInflater)
    private var mActivity: Activity? = null

    /**
     * Copied from the constructor argument in init and read only in onCreate, so a change made
     * before the sheet is first shown still takes effect.
     */
    var makeItCancelable = true

    init {
        setContentView(binding.root)
        mActivity = activity

        this.makeItCancelable = makeItCancelable

        window?.statusBarColor = context.getContextColor(R.color.colorPrimary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Title and message views are revealed only for non-null text; a null leaves them as the
        // layout defines them.
        title?.let {
            binding.tvHead.jShow()
            binding.tvHead.text = title
        }

        message?.let {
            binding.tvMessage.jShow()
            binding.tvMessage.text = message
        }

        // The callback runs before dismiss, and a null callback still closes the sheet.
        binding.btnNo.setOnClickListener {
            option_call_back?.no()
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            option_call_back?.yes()
            dismiss()
        }

        setCancelable(makeItCancelable)
    }

    companion object {
        fun getInstance(
            context: Context, activity: Activity?, title: String?, message: String?,
            option_call_back: BSRatingBookAgainCallBack?,
            isCancelable: Boolean = true
        ): BSRatingBookAgain =
            BSRatingBookAgain(
                context, activity,
                R.style.ThemeOverlay_App_SingleOptionBottomSheetDialogFullWidth,
                option_call_back, title, message, isCancelable
            )
    }

}
