/*
 * Dagger component that injects both pin activities. It declares no modules, so each binding comes
 * from the AppLocalComponent passed to Factory.create.
 */
package com.renvobex.app.ui.googlemapui

import com.renvobex.app.activities.GooglePinActivity
import com.renvobex.app.di.components.AppLocalComponent
import dagger.Component

@Component(dependencies = [AppLocalComponent::class])
interface GooglePinComponent {
    @Component.Factory
    interface Factory {
        fun create(appLocalComponent: AppLocalComponent): GooglePinComponent
    }

    fun inject(googlePinActivity: GooglePinActivity)
    fun inject(googlePinRedesignActivity: GooglePinRedesignActivity)
}
