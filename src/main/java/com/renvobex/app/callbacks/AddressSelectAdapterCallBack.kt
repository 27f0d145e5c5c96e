/*
 * Lets an address list report a picked address, an empty filter or a request for a new one.
 */
package com.renvobex.app.callbacks

import com.renvobex.app.dal.models.outcomes.Address

interface AddressSelectAdapterCallBack {
    fun onItemClick(item: Address?)
    fun onFilterEmpty()
    fun addNewAddress()
}
