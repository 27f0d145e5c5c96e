/*
 * Registers SKUViewModel in a Dagger multibound map of ViewModels, keyed by its class, so it can
 * be looked up by class.
 */
package com.renvobex.app.ui.sku.view_model

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class SKUViewModelModule {

    @Binds
    @IntoMap
    @ClassKey(SKUViewModel::class)
    abstract fun getSKUViewModel(skuViewModel: SKUViewModel): ViewModel

}
