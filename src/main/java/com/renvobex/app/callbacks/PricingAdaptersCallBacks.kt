/*
 * Asks the listener to show extra pay info for the given view.
 */
package com.renvobex.app.callbacks

import android.view.View

interface PricingAdaptersCallBacks {
    fun showExtraPayInfo(v: View)
}
