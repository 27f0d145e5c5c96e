/*
 * Supplies a BookAgainRepository from RepositoryModule in one of two ways. As a Factory instance,
 * get reads the Context from its provider on each call. The static getBookAgainRepository takes a
 * Context directly, and this is how the app-local component calls it. Both paths end in the module
 * method and reject a null result.
 */
package com.renvobex.app.di.modules;

import android.content.Context;

import com.renvobex.app.ui.bookagain.BookAgainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetBookAgainRepositoryFactory implements Factory<BookAgainRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetBookAgainRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookAgainRepository get() {
    // The Context is read from the provider anew on each get, so the provider decides whether
    // contexts are shared.
    return getBookAgainRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetBookAgainRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetBookAgainRepositoryFactory(module, contextProvider);
  }

  public static BookAgainRepository getBookAgainRepository(RepositoryModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module's provider method returned null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getBookAgainRepository(context));
  }
}
