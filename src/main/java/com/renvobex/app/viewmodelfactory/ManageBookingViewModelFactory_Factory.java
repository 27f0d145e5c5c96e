/*
 * Dagger Factory for ManageBookingViewModelFactory. get() pulls a repository from the injected
 * Provider and hands it to the constructor through newInstance. create() wraps a provider for the
 * component. newInstance builds the factory for callers that already hold a repository.
 */
package com.renvobex.app.viewmodelfactory;

import com.renvobex.app.repository.ManageBookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBookingViewModelFactory_Factory implements Factory<ManageBookingViewModelFactory> {
  private final Provider<ManageBookingRepository> manageBookingRepositoryProvider;

  public ManageBookingViewModelFactory_Factory(
      Provider<ManageBookingRepository> manageBookingRepositoryProvider) {
    this.manageBookingRepositoryProvider = manageBookingRepositoryProvider;
  }

  @Override
  public ManageBookingViewModelFactory get() {
    // Each get() call builds a new ManageBookingViewModelFactory; this class keeps no instance
    // between calls.
    return newInstance(manageBookingRepositoryProvider.get());
  }

  public static ManageBookingViewModelFactory_Factory create(
      Provider<ManageBookingRepository> manageBookingRepositoryProvider) {
    return new ManageBookingViewModelFactory_Factory(manageBookingRepositoryProvider);
  }

  public static ManageBookingViewModelFactory newInstance(
      ManageBookingRepository manageBookingRepository) {
    return new ManageBookingViewModelFactory(manageBookingRepository);
  }
}
