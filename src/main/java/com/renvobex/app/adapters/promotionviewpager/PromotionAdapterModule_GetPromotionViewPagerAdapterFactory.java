/*
 * Supplies PromotionViewPagerAdapter1 instances by reading the callback and the Activity from
 * their providers and passing them to PromotionAdapterModule.getPromotionViewPagerAdapter. Callers
 * can hold an instance and call get, or call the static getPromotionViewPagerAdapter directly with
 * the module and plain arguments. Either path goes through the same null check on the module's
 * result.
 */
package com.renvobex.app.adapters.promotionviewpager;

import android.app.Activity;

import com.renvobex.app.adapters.PromotionViewPagerAdapter1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionAdapterModule_GetPromotionViewPagerAdapterFactory
    implements Factory<PromotionViewPagerAdapter1> {
  private final PromotionAdapterModule module;

  private final Provider<PromotionViewPagerAdapter1.PromotionCallBack> callBackProvider;

  private final Provider<Activity> contextProvider;

  public PromotionAdapterModule_GetPromotionViewPagerAdapterFactory(
      PromotionAdapterModule module,
      Provider<PromotionViewPagerAdapter1.PromotionCallBack> callBackProvider,
      Provider<Activity> contextProvider) {
    this.module = module;
    this.callBackProvider = callBackProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromotionViewPagerAdapter1 get() {
    // Both providers are read on every call, not at construction, so without an outer cache each
    // get calls the module method again.
    return getPromotionViewPagerAdapter(module, callBackProvider.get(), contextProvider.get());
  }

  public static PromotionAdapterModule_GetPromotionViewPagerAdapterFactory create(
      PromotionAdapterModule module,
      Provider<PromotionViewPagerAdapter1.PromotionCallBack> callBackProvider,
      Provider<Activity> contextProvider) {
    return new PromotionAdapterModule_GetPromotionViewPagerAdapterFactory(
        module, callBackProvider, contextProvider);
  }

  public static PromotionViewPagerAdapter1 getPromotionViewPagerAdapter(
      PromotionAdapterModule instance,
      PromotionViewPagerAdapter1.PromotionCallBack callBack,
      Activity context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.getPromotionViewPagerAdapter(callBack, context));
  }
}
