/*
 * Makes BookAgainRepository instances from a Context supplied by a Provider. get resolves the
 * Context on each call, while newInstance takes one from the caller.
 */
package com.renvobex.app.ui.bookagain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookAgainRepository_Factory implements Factory<BookAgainRepository> {
  private final Provider<Context> contextProvider;

  public BookAgainRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookAgainRepository get() {
    // Each call builds a new repository, because nothing is cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static BookAgainRepository_Factory create(Provider<Context> contextProvider) {
    return new BookAgainRepository_Factory(contextProvider);
  }

  public static BookAgainRepository newInstance(Context context) {
    return new BookAgainRepository(context);
  }
}
