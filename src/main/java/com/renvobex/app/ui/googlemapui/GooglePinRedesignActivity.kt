package com.renvobex.app.ui.googlemapui

import com.renvobex.app.activities.GooglePinActivity

/**
 * The map pin screen started by the redesigned address screens through an activity-result
 * launcher. Same screen and result as GooglePinActivity; it has its own injection entry.
 */
class GooglePinRedesignActivity : GooglePinActivity() {

    override fun inject(component: GooglePinComponent) {
        component.inject(this)
    }
}
