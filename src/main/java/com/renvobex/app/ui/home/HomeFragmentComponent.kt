/*
 * Dagger component with no modules or dependencies that injects HomeFragmentRedesign.
 */
package com.renvobex.app.ui.home

import dagger.Component

@Component
interface HomeFragmentComponent {
    fun inject(fragment: HomeFragmentRedesign)
}
