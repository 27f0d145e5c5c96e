/*
 * Sets the viewModelBaseFactory field on a FrequencyBottomSheet. injectMembers reads from the held
 * Provider, and the static setter is the path that DaggerBookAgainComponent uses.
 */
package com.renvobex.app.ui.bookagain.sheets;

import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequencyBottomSheet_MembersInjector implements MembersInjector<FrequencyBottomSheet> {
  private final Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider;

  public FrequencyBottomSheet_MembersInjector(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    this.viewModelBaseFactoryProvider = viewModelBaseFactoryProvider;
  }

  public static MembersInjector<FrequencyBottomSheet> create(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    return new FrequencyBottomSheet_MembersInjector(viewModelBaseFactoryProvider);
  }

  @Override
  public void injectMembers(FrequencyBottomSheet instance) {
    // Calls the provider on each injection, so repeated injections may receive different factory
    // objects.
    injectViewModelBaseFactory(instance, viewModelBaseFactoryProvider.get());
  }

  public static void injectViewModelBaseFactory(FrequencyBottomSheet instance,
      ViewModelBaseFactory viewModelBaseFactory) {
    // Writes the field directly, which requires it to stay visible to this package.
    instance.viewModelBaseFactory = viewModelBaseFactory;
  }
}
