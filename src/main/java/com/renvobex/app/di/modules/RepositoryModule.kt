/*
 * Supplies wallet and book-again repositories, each built from the Context that
 * AppLocalComponent's factory binds as "context".
 */
package com.renvobex.app.di.modules

import android.content.Context
import com.renvobex.app.ui.bookagain.BookAgainRepository
import com.renvobex.app.ui.walletui.WalletRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class RepositoryModule {

    /**
     * These providers are unscoped, so each request constructs a new repository.
     */
    @Provides
    fun getWalletRepository(@Named("context") context: Context):WalletRepository{
        return WalletRepository(context)
    }
    @Provides
    fun getBookAgainRepository(@Named("context") context: Context):BookAgainRepository{
        return BookAgainRepository(context)
    }
}
