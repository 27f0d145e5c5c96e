/*
 * Supplies a WalletRepository from RepositoryModule. An instance keeps the module and a Context
 * provider and resolves the Context on each get. The static getWalletRepository skips the
 * provider, and the app-local component uses it that way. Either way the module method builds the
 * repository, and a null result is refused.
 */
package com.renvobex.app.di.modules;

import android.content.Context;

import com.renvobex.app.ui.walletui.WalletRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetWalletRepositoryFactory implements Factory<WalletRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetWalletRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletRepository get() {
    // Each get resolves the Context and asks the module again, so no repository is kept between
    // calls.
    return getWalletRepository(module, contextProvider.get());
  }

  public static RepositoryModule_GetWalletRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetWalletRepositoryFactory(module, contextProvider);
  }

  public static WalletRepository getWalletRepository(RepositoryModule instance, Context context) {
    // Throws rather than pass on a null returned by the module.
    return Preconditions.checkNotNullFromProvides(instance.getWalletRepository(context));
  }
}
