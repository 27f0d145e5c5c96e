/*
 * Registers three view models in a Dagger map keyed by their Class. AppLocalComponent exposes this
 * map, and the factories that receive such a map look up entries by the requested class.
 */
package com.renvobex.app.di.modules

import androidx.lifecycle.ViewModel
import com.renvobex.app.ui.bookagain.BookAgainViewModel
import com.renvobex.app.ui.googlemapui.GooglePinViewModel
import com.renvobex.app.ui.walletui.WalletViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * The ClassKey must equal the bound type, or a lookup by that class misses.
     */
    @ClassKey(GooglePinViewModel::class)
    @IntoMap
    @Binds
    abstract fun getGooglePinViewModel(googlePinViewModel: GooglePinViewModel): ViewModel

    /**
     * Dagger ignores the method name; only the key and the parameter type define the entry.
     */
    @ClassKey(BookAgainViewModel::class)
    @IntoMap
    @Binds
    abstract fun getMeViewModel(bookAgainViewModel: BookAgainViewModel): ViewModel


    @ClassKey(WalletViewModel::class)
    @IntoMap
    @Binds
    abstract fun getWalletViewModel(walletViewModel: WalletViewModel): ViewModel


}
