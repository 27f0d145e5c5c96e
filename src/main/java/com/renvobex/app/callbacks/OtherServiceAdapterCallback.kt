/*
 * Reports a tapped SupportedService back to its listener.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.dal.models.SupportedService

interface OtherServiceAdapterCallback {
    fun onServiceTap(item: SupportedService)
}
