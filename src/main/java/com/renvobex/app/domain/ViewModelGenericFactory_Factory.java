/*
 * Creates a ViewModelGenericFactory over a class-to-view-model map, in the same way as the base
 * factory. get asks the provider for the map on each call and hands it to newInstance, which just
 * runs the constructor. No factory or map is cached here.
 */
package com.renvobex.app.domain;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelGenericFactory_Factory implements Factory<ViewModelGenericFactory> {
  private final Provider<Map<Class<?>, ViewModel>> mapProvider;

  public ViewModelGenericFactory_Factory(Provider<Map<Class<?>, ViewModel>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelGenericFactory get() {
    return newInstance(mapProvider.get());
  }

  public static ViewModelGenericFactory_Factory create(
      Provider<Map<Class<?>, ViewModel>> mapProvider) {
    return new ViewModelGenericFactory_Factory(mapProvider);
  }

  public static ViewModelGenericFactory newInstance(Map<Class<?>, ViewModel> map) {
    return new ViewModelGenericFactory(map);
  }
}
