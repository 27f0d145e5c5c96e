/*
 * create always returns one shared factory, made on first use through the holder class, while get
 * and newInstance build a new GooglePinViewModel on every call.
 */
package com.renvobex.app.ui.googlemapui;

import dagger.internal.Factory;

public final class GooglePinViewModel_Factory implements Factory<GooglePinViewModel> {
  @Override
  public GooglePinViewModel get() {
    return newInstance();
  }

  public static GooglePinViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePinViewModel newInstance() {
    return new GooglePinViewModel();
  }

  private static final class InstanceHolder {
    private static final GooglePinViewModel_Factory INSTANCE = new GooglePinViewModel_Factory();
  }
}
