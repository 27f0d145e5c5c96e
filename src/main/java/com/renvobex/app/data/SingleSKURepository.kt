/*
 * Loads one product catalog entry by code and reports progress through a state flow. When offline
 * it reports NETWORK_NOT_AVAILABLE and sends nothing. Otherwise it reports LOADING, then SUCCESS
 * with the parsed data or ERROR with the error text. Collectors read sku_state, and getSKU drives
 * it.
 */
package com.renvobex.app.data

import android.content.Context
import com.renvobex.app.dal.models.outcomes.SKUResponseData
import com.renvobex.app.dal.models.requests.RequestProductCatalog
import com.renvobex.app.domain.response_wrappers.GenericResponse
import com.renvobex.app.utils.CUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SingleSKURepository @Inject constructor(
    private val context: Context,
    private val service_code: String
) {

    /**
     * Starts at null, meaning no request has run yet. As a StateFlow, it gives a new collector
     * only the latest value and drops repeats that are equal.
     */
    private val _sku_state = MutableStateFlow<GenericResponse<SKUResponseData>?>(null)
    val sku_state: Flow<GenericResponse<SKUResponseData>?> = _sku_state


    suspend fun getSKU(sc: String) {

        if (!CUtils.isNetworkAvailable(context)) {
            _sku_state.emit(GenericResponse.NETWORK_NOT_AVAILABLE)
            return
        }

        val sku_req = RequestProductCatalog(
            sc
        )

        // This is emitted before the request is sent, so collectors always see LOADING ahead of
        // the result.
        _sku_state.emit(GenericResponse.LOADING)
        // The callback cannot suspend, so it starts an IO coroutine in which to call emit.
        sku_req.send { outcome, response_code, error_string ->
            CoroutineScope(Dispatchers.IO).launch {
                run {
                    if (outcome != null)
                        _sku_state.emit(GenericResponse.SUCCESS(outcome.get()))
                    else
                        _sku_state.emit(GenericResponse.ERROR(error_string))

                }
            }
        }
    }


}
