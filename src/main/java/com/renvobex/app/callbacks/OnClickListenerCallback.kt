package com.renvobex.app.callbacks

/**
 * A single click event without arguments.
 */
interface OnClickListenerCallback {
    fun OnClickListener()
}
