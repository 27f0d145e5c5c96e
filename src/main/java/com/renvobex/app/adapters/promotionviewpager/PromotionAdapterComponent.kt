/*
 * Dagger component that builds a singleton PromotionViewPagerAdapter1 with PromotionAdapterModule.
 * The adapter's callback and Activity are supplied when the component is created through its
 * factory.
 */
package com.renvobex.app.adapters.promotionviewpager

import android.app.Activity
import com.renvobex.app.adapters.PromotionViewPagerAdapter1
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton

@Component(modules = [PromotionAdapterModule::class])
@Singleton
interface PromotionAdapterComponent {

    fun getPromotionViewPagerAdapter1(): PromotionViewPagerAdapter1

    @Component.Factory
    interface Factory {
        // The callback and activity are bound into the graph to construct PromotionViewPagerAdapter1
        fun create(
            @BindsInstance @Named("callback") callBack: PromotionViewPagerAdapter1.PromotionCallBack,
            @BindsInstance context: Activity
        ): PromotionAdapterComponent
    }
}
