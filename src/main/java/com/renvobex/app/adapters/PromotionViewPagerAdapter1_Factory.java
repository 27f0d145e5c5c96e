/*
 * A Dagger factory that builds PromotionViewPagerAdapter1 from two providers. Each call to get
 * reads both providers and constructs a new adapter. create wraps the providers in a factory, and
 * newInstance calls the constructor directly.
 */
package com.renvobex.app.adapters;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionViewPagerAdapter1_Factory implements Factory<PromotionViewPagerAdapter1> {
  private final Provider<PromotionViewPagerAdapter1.PromotionCallBack> callBackProvider;

  private final Provider<Activity> contextProvider;

  public PromotionViewPagerAdapter1_Factory(Provider<PromotionViewPagerAdapter1.PromotionCallBack> callBackProvider,
      Provider<Activity> contextProvider) {
    this.callBackProvider = callBackProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromotionViewPagerAdapter1 get() {
    // Providers are read in constructor-argument order, callback first.
    return newInstance(callBackProvider.get(), contextProvider.get());
  }

  public static PromotionViewPagerAdapter1_Factory create(
      Provider<PromotionViewPagerAdapter1.PromotionCallBack> callBackProvider, Provider<Activity> contextProvider) {
    return new PromotionViewPagerAdapter1_Factory(callBackProvider, contextProvider);
  }

  public static PromotionViewPagerAdapter1 newInstance(PromotionViewPagerAdapter1.PromotionCallBack callBack,
      Activity context) {
    return new PromotionViewPagerAdapter1(callBack, context);
  }
}
