/*
 * Creates a ViewModelBaseFactory over a map of view models keyed by their class. get pulls the map
 * from its provider each time and passes it to newInstance, which only runs the constructor. Every
 * call therefore gives a new factory over whatever map the provider returns, such as the new map
 * that each component getViewModel call builds.
 */
package com.renvobex.app.domain;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelBaseFactory_Factory implements Factory<ViewModelBaseFactory> {
  /**
   * The keys are view model classes and the values are instances that are already built.
   */
  private final Provider<Map<Class<?>, ViewModel>> mapProvider;

  public ViewModelBaseFactory_Factory(Provider<Map<Class<?>, ViewModel>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelBaseFactory get() {
    return newInstance(mapProvider.get());
  }

  public static ViewModelBaseFactory_Factory create(
      Provider<Map<Class<?>, ViewModel>> mapProvider) {
    return new ViewModelBaseFactory_Factory(mapProvider);
  }

  public static ViewModelBaseFactory newInstance(Map<Class<?>, ViewModel> map) {
    return new ViewModelBaseFactory(map);
  }
}
