package com.renvobex.app.domain.response_wrappers

/**
 * ERROR never holds data and SUCCESS never holds an error; the object states are typed Nothing,
 * so they fit a GenericResponse of any data type.
 */
sealed class GenericResponse<out T>(val data:T?=null,val error:String?=null){
    class ERROR<T>(error: String?=null):GenericResponse<T>(data = null,error = error)
    class SUCCESS<T>(data:T?=null):GenericResponse<T>(data = data, error = null)
    object LOADING:GenericResponse<Nothing>(data = null,error = null)
    object NOTHING_NO_DATA:GenericResponse<Nothing>(data = null,error = null)
    object NETWORK_NOT_AVAILABLE:GenericResponse<Nothing>(data = null,error = null)

}
