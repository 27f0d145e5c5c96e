/*
 * Lets ViewModelProvider obtain view models from a Dagger-built map keyed by class.
 */
package com.renvobex.app.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ViewModelBaseFactory
@Inject
constructor(
    private val map:
    @JvmSuppressWildcards
    Map<Class<*>, ViewModel>,
) :
    ViewModelProvider.Factory {

    // The result is whatever the map holds for modelClass, so every class requested here needs an
    // entry.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return map[modelClass] as T
    }
}
