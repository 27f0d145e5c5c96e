/*
 * Dagger module that builds PromotionViewPagerAdapter1 from the @Named("callback")
 * PromotionCallBack and the Activity that the component factory binds.
 */
package com.renvobex.app.adapters.promotionviewpager

import android.app.Activity
import com.renvobex.app.adapters.PromotionViewPagerAdapter1
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class PromotionAdapterModule {

    @Provides
    @Singleton
    fun getPromotionViewPagerAdapter(
        @Named("callback") callBack: PromotionViewPagerAdapter1.PromotionCallBack,
        context: Activity
    ): PromotionViewPagerAdapter1 {
        return PromotionViewPagerAdapter1(callBack, context)
    }
}
