/*
 * Makes BookAgainViewModel instances around a BookAgainRepository from a Provider. get pulls the
 * repository and hands it to newInstance, which calls the constructor.
 */
package com.renvobex.app.ui.bookagain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookAgainViewModel_Factory implements Factory<BookAgainViewModel> {
  private final Provider<BookAgainRepository> bookAgainRepositoryProvider;

  public BookAgainViewModel_Factory(
      Provider<BookAgainRepository> bookAgainRepositoryProvider) {
    this.bookAgainRepositoryProvider = bookAgainRepositoryProvider;
  }

  @Override
  public BookAgainViewModel get() {
    // The repository is fetched on every call, so whether view models share one depends on how
    // that provider is scoped.
    return newInstance(bookAgainRepositoryProvider.get());
  }

  public static BookAgainViewModel_Factory create(
      Provider<BookAgainRepository> bookAgainRepositoryProvider) {
    return new BookAgainViewModel_Factory(bookAgainRepositoryProvider);
  }

  public static BookAgainViewModel newInstance(BookAgainRepository bookAgainRepository) {
    return new BookAgainViewModel(bookAgainRepository);
  }
}
