package com.renvobex.app.ui.sku.view_model

import androidx.lifecycle.ViewModel
import com.renvobex.app.dal.models.outcomes.SKUResponseData
import com.renvobex.app.data.SingleSKURepository
import com.renvobex.app.domain.response_wrappers.GenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The results of getSKUs are not returned; they arrive through sku_state, which is read from the
 * repository on every access (without the repository's initial null, nothing requested yet).
 */
class SKUViewModel @Inject constructor(val repository: SingleSKURepository) : ViewModel() {

    val sku_state: Flow<GenericResponse<SKUResponseData>>
        get() = repository.sku_state.filterNotNull()

    /**
     * Suspends until the repository call finishes, so the caller must launch it from a coroutine.
     */
    suspend fun getSKUs(sc: String) {
        repository.getSKU(sc)
    }

}
