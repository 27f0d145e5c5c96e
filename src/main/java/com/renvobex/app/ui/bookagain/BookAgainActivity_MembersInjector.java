/*
 * Sets the view-model factory field on a BookAgainActivity. It can do this through a held Provider
 * in injectMembers, or directly through the static injectViewModelBaseFactory.
 */
package com.renvobex.app.ui.bookagain;

import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAgainActivity_MembersInjector implements MembersInjector<BookAgainActivity> {
  private final Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider;

  public BookAgainActivity_MembersInjector(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    this.viewModelBaseFactoryProvider = viewModelBaseFactoryProvider;
  }

  public static MembersInjector<BookAgainActivity> create(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    return new BookAgainActivity_MembersInjector(viewModelBaseFactoryProvider);
  }

  @Override
  public void injectMembers(BookAgainActivity instance) {
    // Asks the provider for a factory on every call, so each activity gets whatever the provider
    // returns at that moment.
    injectViewModelBaseFactory(instance, viewModelBaseFactoryProvider.get());
  }

  public static void injectViewModelBaseFactory(BookAgainActivity instance,
      ViewModelBaseFactory viewModelBaseFactory) {
    // This is a plain field write, so the field must be visible inside this package.
    instance.viewModelBaseFactory = viewModelBaseFactory;
  }
}
