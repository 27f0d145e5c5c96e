/*
 * Relays promo-rotation integers to the home fragment through a shared flow with no replay, so
 * values emitted while nothing collects are dropped.
 */
package com.renvobex.app.ui.home

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class HomeFragmentViewModel @Inject constructor() : ViewModel() {
    private val _runPromo = MutableSharedFlow<Int>()
    val runPromo: Flow<Int> = _runPromo

    suspend fun startPromoRotation(run: Int) {
        _runPromo.emit(run)
    }
}
