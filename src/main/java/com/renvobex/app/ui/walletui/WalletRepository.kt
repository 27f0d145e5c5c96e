/*
 * Fetches wallet deals of a given type and reports each stage through one LiveData stream.
 * getDeals posts LOADING first. When offline it then posts NETWORK_NOT_AVAILABLE. Otherwise it
 * launches the request on an IO coroutine, and the request's callback sets SUCCESS with the
 * wrapped codes or ERROR with the returned messages.
 */
package com.renvobex.app.ui.walletui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodes
import com.renvobex.app.dal.models.outcomes.WalletType
import com.renvobex.app.dal.models.requests.RequestWalletTransactions
import com.renvobex.app.domain.response_wrappers.GenericResponse
import com.renvobex.app.utils.CUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletRepository @Inject constructor(private val context: Context) {

	private val _deals = MutableLiveData<GenericResponse<WalletType>>()
	val deals: LiveData<GenericResponse<WalletType>> get() = _deals

	/**
	 * Returns once the request is launched, so callers get the result only by observing deals.
	 */
	suspend fun getDeals(type: String) {
		_deals.postValue(GenericResponse.LOADING)

		if (CUtils.isNetworkAvailable(context)) {
			CoroutineScope(Dispatchers.IO).launch {
				var reqVendorDeals = RequestWalletTransactions(type)

				reqVendorDeals.send { outcome, errorType, errorMessages ->
					outcome?.let {
						// The outcome is cast to DigitalWalletCodes and paired with the requested
						// type.
						var data: WalletType = WalletType(it.get() as DigitalWalletCodes, type)
						// Set, not posted (the answer arrives on the main thread): the active and used
						// answers share this stream, and a posted value replaces one not yet delivered.
						_deals.value = GenericResponse.SUCCESS(data)
					} ?: _deals.setValue(
						GenericResponse.ERROR(
							errorMessages ?: "Something Went Wrong"
						)
					)
				}
			}
		} else {
			_deals.postValue(GenericResponse.NETWORK_NOT_AVAILABLE)
		}

	}
}
