/*
 * Sets the manageBookingViewModelFactory field of a ManageBookingFragment. injectMembers takes one
 * value from the stored provider and passes it to the static injectManageBookingViewModelFactory,
 * which DaggerManageBookingComponent calls directly with a new factory.
 */
package com.renvobex.app.ui.managebooking;

import com.renvobex.app.viewmodelfactory.ManageBookingViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageBookingFragment_MembersInjector implements MembersInjector<ManageBookingFragment> {
  private final Provider<ManageBookingViewModelFactory> manageBookingViewModelFactoryProvider;

  public ManageBookingFragment_MembersInjector(
      Provider<ManageBookingViewModelFactory> manageBookingViewModelFactoryProvider) {
    this.manageBookingViewModelFactoryProvider = manageBookingViewModelFactoryProvider;
  }

  public static MembersInjector<ManageBookingFragment> create(
      Provider<ManageBookingViewModelFactory> manageBookingViewModelFactoryProvider) {
    return new ManageBookingFragment_MembersInjector(manageBookingViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManageBookingFragment instance) {
    // The provider is read on each injectMembers call, so whether fragments share a factory
    // depends on that provider.
    injectManageBookingViewModelFactory(instance, manageBookingViewModelFactoryProvider.get());
  }

  public static void injectManageBookingViewModelFactory(ManageBookingFragment instance,
      ManageBookingViewModelFactory manageBookingViewModelFactory) {
    // A plain field write, so the field must be visible in this package, and injecting again
    // replaces the earlier factory.
    instance.manageBookingViewModelFactory = manageBookingViewModelFactory;
  }
}
