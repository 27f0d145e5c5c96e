/*
 * Dagger component that injects Wallet2Point0Fragment using bindings from AppLocalComponent, which
 * its factory takes as input.
 */
package com.renvobex.app.ui.walletui

import com.renvobex.app.di.components.AppLocalComponent
import dagger.Component

@Component(dependencies = [AppLocalComponent::class])
interface WalletComponent {

    fun inject(fragment: Wallet2Point0Fragment)

    @Component.Factory
    interface Factory {
        fun create(appLocalComponent: AppLocalComponent): WalletComponent
    }
}
