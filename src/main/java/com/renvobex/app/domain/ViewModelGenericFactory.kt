/*
 * ViewModelProvider asks for a class and gets back the instance that Dagger put in the injected
 * map under that key.
 */
package com.renvobex.app.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ViewModelGenericFactory @Inject constructor(private val map:
                                          @JvmSuppressWildcards
                                          Map<Class<*>, ViewModel>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return map[modelClass] as T
    }
}
