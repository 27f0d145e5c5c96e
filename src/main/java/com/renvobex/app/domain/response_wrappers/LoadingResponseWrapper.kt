/*
 * Wraps a result as success with data, error with a message, or loading and no-network states
 * without data.
 */
package com.renvobex.app.domain.response_wrappers

sealed class LoadingResponseWrapper<T>(val data:T?=null,val error:String?=null){
    class SUCCESS<T>(data:T?=null):LoadingResponseWrapper<T>(data = data)
    class ERROR<T>(error: String?=null):LoadingResponseWrapper<T>(error = error)
    /**
     * Since T is invariant, these Any-typed objects are not subtypes of wrappers of other types.
     */
    object LOADING:LoadingResponseWrapper<Any>()
    object NETWORK_NOT_AVAILABLE:LoadingResponseWrapper<Any>()
}
