/*
 * Fills the viewModelBaseFactory field of a BookAgainBaseFragment. injectMembers takes the value
 * from the stored Provider, and the static setter lets a caller pass one directly.
 */
package com.renvobex.app.ui.bookagain;

import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAgainBaseFragment_MembersInjector implements MembersInjector<BookAgainBaseFragment> {
  private final Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider;

  public BookAgainBaseFragment_MembersInjector(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    this.viewModelBaseFactoryProvider = viewModelBaseFactoryProvider;
  }

  public static MembersInjector<BookAgainBaseFragment> create(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    return new BookAgainBaseFragment_MembersInjector(viewModelBaseFactoryProvider);
  }

  @Override
  public void injectMembers(BookAgainBaseFragment instance) {
    // The provider is called once per injection and its result is not kept here.
    injectViewModelBaseFactory(instance, viewModelBaseFactoryProvider.get());
  }

  public static void injectViewModelBaseFactory(BookAgainBaseFragment instance,
      ViewModelBaseFactory viewModelBaseFactory) {
    // This writes straight to the fragment's field, so that field must stay visible to this
    // package.
    instance.viewModelBaseFactory = viewModelBaseFactory;
  }
}
