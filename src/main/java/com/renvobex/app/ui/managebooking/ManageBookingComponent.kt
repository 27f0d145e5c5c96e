/*
 * Dagger component without modules or dependencies that only injects ManageBookingFragment.
 */
package com.renvobex.app.ui.managebooking

import dagger.Component

@Component
interface ManageBookingComponent {
    fun inject(fragment: ManageBookingFragment)
}
