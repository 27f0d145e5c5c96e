/*
 * Wraps a wallet result as a success with optional data or an error with an optional message.
 */
package com.renvobex.app.ui.walletui

sealed class WalletModelState<out T>(private val data: T? = null, private val error: String? = null) {
	class SUCCESS<T : Any>(data: T? = null) : WalletModelState<T>(data = data)
	class ERROR<T : Any>(error: String? = null) : WalletModelState<T>(error = error)
}
