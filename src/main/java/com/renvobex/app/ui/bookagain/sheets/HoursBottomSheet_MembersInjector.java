/*
 * Sets the viewModelBaseFactory field on a HoursBottomSheet. The value comes either from the held
 * Provider via injectMembers or from the caller via the static setter.
 */
package com.renvobex.app.ui.bookagain.sheets;

import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoursBottomSheet_MembersInjector implements MembersInjector<HoursBottomSheet> {
  private final Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider;

  public HoursBottomSheet_MembersInjector(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    this.viewModelBaseFactoryProvider = viewModelBaseFactoryProvider;
  }

  public static MembersInjector<HoursBottomSheet> create(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    return new HoursBottomSheet_MembersInjector(viewModelBaseFactoryProvider);
  }

  @Override
  public void injectMembers(HoursBottomSheet instance) {
    // The factory is taken from the provider at injection time, and this class keeps no copy.
    injectViewModelBaseFactory(instance, viewModelBaseFactoryProvider.get());
  }

  public static void injectViewModelBaseFactory(HoursBottomSheet instance,
      ViewModelBaseFactory viewModelBaseFactory) {
    // This is a plain field assignment, so the field must remain visible within this package.
    instance.viewModelBaseFactory = viewModelBaseFactory;
  }
}
