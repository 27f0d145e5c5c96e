/*
 * Reports an interaction with a SupportedService item to the listener.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.dal.models.SupportedService

interface ServiceItemCallback {
    fun onListFragmentInteraction(item: SupportedService)
}
