/*
 * Builds the single-SKU repository from the Context and service code bound by SKUComponent's
 * factory.
 */
package com.renvobex.app.di.modules

import android.content.Context
import com.renvobex.app.data.SingleSKURepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SKURepositoryModule {
    @Provides
    fun getSingleSKURepository(
        @Named("service_code") service_code: String,
        @Named("context") context: Context):SingleSKURepository{
            // The constructor takes the context first and the service code second.
            return SingleSKURepository(context,service_code)
    }
}
