/*
 * Sets the viewModelBaseFactory field on a DateAndTimeBottomSheet. injectMembers gets the value
 * from the stored Provider, and the static method lets a component pass a value it built itself.
 */
package com.renvobex.app.ui.bookagain.sheets;

import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateAndTimeBottomSheet_MembersInjector implements MembersInjector<DateAndTimeBottomSheet> {
  private final Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider;

  public DateAndTimeBottomSheet_MembersInjector(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    this.viewModelBaseFactoryProvider = viewModelBaseFactoryProvider;
  }

  public static MembersInjector<DateAndTimeBottomSheet> create(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    return new DateAndTimeBottomSheet_MembersInjector(viewModelBaseFactoryProvider);
  }

  @Override
  public void injectMembers(DateAndTimeBottomSheet instance) {
    // The provider is asked again for every sheet that is injected; no value is held between
    // calls.
    injectViewModelBaseFactory(instance, viewModelBaseFactoryProvider.get());
  }

  public static void injectViewModelBaseFactory(DateAndTimeBottomSheet instance,
      ViewModelBaseFactory viewModelBaseFactory) {
    // This is a direct assignment, which needs the sheet's field to be visible within this
    // package.
    instance.viewModelBaseFactory = viewModelBaseFactory;
  }
}
