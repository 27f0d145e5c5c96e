/*
 * Models UI callback events: a click with optional data, or a data-less retry.
 */
package com.renvobex.app.domain

sealed class GenericCallBackStates<T>(val data:T?=null){
    class SimpleClick<T>(data: T?=null):GenericCallBackStates<T>(data = data)
    object RetryClick :GenericCallBackStates<Any>(data = null)
        }
