package com.renvobex.app.ui.walletui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renvobex.app.dal.models.outcomes.WalletType
import com.renvobex.app.domain.response_wrappers.GenericResponse
import javax.inject.Inject

/**
 * Passes the repository's single wallet deal stream to the UI and forwards deal requests to it,
 * keeping no state of its own.
 */
class WalletViewModel @Inject constructor(private val repo: WalletRepository) : ViewModel() {

	val active_deals get() : LiveData<GenericResponse<WalletType>> = repo.deals

	suspend fun getMyDeals(type: String) {
		repo.getDeals(type)
	}

}
