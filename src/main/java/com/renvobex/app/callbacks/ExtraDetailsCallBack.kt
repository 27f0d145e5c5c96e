/*
 * Passes a tapped ExtraDetails item back to its listener.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.dal.models.ExtraDetails

interface ExtraDetailsCallBack {
    fun getItem(item: ExtraDetails)
}
