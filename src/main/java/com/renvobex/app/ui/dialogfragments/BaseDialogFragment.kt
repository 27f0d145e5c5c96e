package com.renvobex.app.ui.dialogfragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renvobex.app.R

/**
 * Base of the app's full-screen dialogs. The dialog window covers the screen (subclasses give it
 * a dimmed background), and the host context and activity are kept while attached.
 */
open class BaseDialogFragment : DialogFragment() {

    /** The host context while attached, null otherwise. */
    var jContext: Context? = null

    /** The host activity while attached, null otherwise. */
    var mActivity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        jContext = context
        mActivity = context as? Activity ?: activity
    }

    override fun onDetach() {
        jContext = null
        mActivity = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    /**
     * Sets the host activity's transition: enterAnim for the screen coming in, fade-out for the
     * one leaving.
     */
    fun setTransition(enterAnim: Int) {
        activity?.overridePendingTransition(enterAnim, android.R.anim.fade_out)
    }
}
