/*
 * create always returns one shared factory, made on first use through the holder class, while get
 * and newInstance build a new HomeFragmentViewModel on every call.
 */
package com.renvobex.app.ui.home;

import dagger.internal.Factory;

public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  @Override
  public HomeFragmentViewModel get() {
    return newInstance();
  }

  public static HomeFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeFragmentViewModel newInstance() {
    return new HomeFragmentViewModel();
  }

  private static final class InstanceHolder {
    private static final HomeFragmentViewModel_Factory INSTANCE = new HomeFragmentViewModel_Factory();
  }
}
