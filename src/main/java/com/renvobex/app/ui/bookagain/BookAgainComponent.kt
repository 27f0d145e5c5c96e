/*
 * A Dagger component for the book-again flow that takes its bindings from AppLocalComponent and
 * exposes member-injection methods for the activity, the base fragment and four bottom sheets.
 * Callers build it through the Factory, passing an AppLocalComponent, then call the matching
 * inject method.
 */
package com.renvobex.app.ui.bookagain

import com.renvobex.app.di.components.AppLocalComponent
import com.renvobex.app.ui.bookagain.sheets.DateAndTimeBottomSheet
import com.renvobex.app.ui.bookagain.sheets.FrequencyBottomSheet
import com.renvobex.app.ui.bookagain.sheets.HoursBottomSheet
import com.renvobex.app.ui.bookagain.sheets.MaterialsNeedBottomSheet
import dagger.Component

@Component(dependencies = [AppLocalComponent::class])
interface BookAgainComponent {

    fun inject(bookAgainActivity: BookAgainActivity)
    fun injectDateTimeBottomSheet(dateAndTimeBottomSheet: DateAndTimeBottomSheet)

    fun injectHoursBottomSheet(hoursBottomSheet: HoursBottomSheet)
    fun injectMaterialBottomSheet(materialsNeedBottomSheet: MaterialsNeedBottomSheet)
    /**
     * Declared with the base type, so only members declared on BookAgainBaseFragment are injected
     * through this method.
     */
    fun injectFragment(fragment: BookAgainBaseFragment)

    fun injectFrequencyBottomSheet(frequencyBottomSheet: FrequencyBottomSheet)

    @Component.Factory
    interface Factory {
        fun create(appLocalComponent: AppLocalComponent) : BookAgainComponent
    }
}
