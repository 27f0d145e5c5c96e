/*
 * Reports a tapped ProfileItem back to the listener.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.dal.models.ProfileItem

interface ProfileAdapterCallBack {
    fun onItemClick(item: ProfileItem)
}
