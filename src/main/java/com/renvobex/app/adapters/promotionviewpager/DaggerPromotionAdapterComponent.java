/*
 * Builds the object graph that hands out one PromotionViewPagerAdapter1 per component. A caller
 * gets a Factory from factory(), passes the callback and the Activity to create, and receives a
 * component whose getPromotionViewPagerAdapter1 returns the adapter. Inside, the two arguments are
 * wrapped as fixed providers and fed to
 * PromotionAdapterModule_GetPromotionViewPagerAdapterFactory. That factory is wrapped in a caching
 * provider, so the module method runs at most once per component.
 */
package com.renvobex.app.adapters.promotionviewpager;

import android.app.Activity;

import com.renvobex.app.adapters.PromotionViewPagerAdapter1;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPromotionAdapterComponent {
  private DaggerPromotionAdapterComponent() {}

  public static PromotionAdapterComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PromotionAdapterComponent.Factory {
    @Override
    public PromotionAdapterComponent create(
        PromotionViewPagerAdapter1.PromotionCallBack promotionCallBack, Activity context) {
      // Both arguments are checked before any provider exists, so a null argument throws a
      // NullPointerException at create time rather than when the adapter is first requested.
      Preconditions.checkNotNull(promotionCallBack);
      Preconditions.checkNotNull(context);
      // A new module and a new component are made on every call, so two create calls give two
      // components, each with its own adapter instance.
      return new PromotionAdapterComponentImpl(
          new PromotionAdapterModule(), promotionCallBack, context);
    }
  }

  private static final class PromotionAdapterComponentImpl
      implements PromotionAdapterComponent {
    private final PromotionAdapterComponentImpl promotionAdapterComponentImpl = this;

    private Provider<Activity> contextProvider;

    private Provider<PromotionViewPagerAdapter1.PromotionCallBack> callBackProvider;

    private Provider<PromotionViewPagerAdapter1> getPromotionViewPagerAdapterProvider;

    private PromotionAdapterComponentImpl(
        PromotionAdapterModule promotionAdapterModuleParam,
        PromotionViewPagerAdapter1.PromotionCallBack promotionCallBackParam,
        Activity contextParam) {

      initialize(promotionAdapterModuleParam, promotionCallBackParam, contextParam);
    }

    private void initialize(
        final PromotionAdapterModule promotionAdapterModuleParam,
        final PromotionViewPagerAdapter1.PromotionCallBack promotionCallBackParam,
        final Activity contextParam) {
      this.callBackProvider = InstanceFactory.create(promotionCallBackParam);
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck defers building the adapter until the first get, then caches that instance;
      // every later get on this component returns the same adapter.
      this.getPromotionViewPagerAdapterProvider = DoubleCheck.provider(PromotionAdapterModule_GetPromotionViewPagerAdapterFactory.create(promotionAdapterModuleParam, callBackProvider, contextProvider));
    }

    @Override
    public PromotionViewPagerAdapter1 getPromotionViewPagerAdapter1() {
      return getPromotionViewPagerAdapterProvider.get();
    }
  }
}
