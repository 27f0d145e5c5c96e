/*
 * Builds a Dagger graph from a caller-supplied Context and exposes the view models that
 * ViewModelModule binds, keyed by class.
 */
package com.renvobex.app.di.components

import android.content.Context
import androidx.lifecycle.ViewModel
import com.renvobex.app.di.modules.RepositoryModule
import com.renvobex.app.di.modules.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@Component(modules = [ViewModelModule::class, RepositoryModule::class])
interface AppLocalComponent {

    @Component.Factory
    interface Factory {
        /**
         * The Context is bound as "context", the name RepositoryModule's providers request.
         */
        fun create(
            @Named("context") @BindsInstance context: Context
        ): AppLocalComponent
    }

    fun getViewModel(): Map<Class<*>, ViewModel>
}
