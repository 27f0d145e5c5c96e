/*
 * Builds a Singleton-scoped Dagger graph for SKU screens from a Context and a service code, then
 * either returns its view-model map or injects a SKUBaseFragment.
 */
package com.renvobex.app.di.components

import android.content.Context
import androidx.lifecycle.ViewModel
import com.renvobex.app.di.modules.SKURepositoryModule
import com.renvobex.app.ui.sku.SKUBaseFragment
import com.renvobex.app.ui.sku.view_model.SKUViewModelModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(modules = [SKUViewModelModule::class, SKURepositoryModule::class])
interface SKUComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @Named("context") @BindsInstance context: Context,
            @Named("service_code") @BindsInstance service_code:String
        ): SKUComponent
    }

    fun getViewModel(): Map<Class<*>, ViewModel>
    fun inject(fragment: SKUBaseFragment)
}
