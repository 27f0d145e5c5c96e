/*
 * Creates WalletRepository instances: each get() reads a Context from the provider and hands it to
 * newInstance, which calls the constructor, so every call yields a new repository.
 */
package com.renvobex.app.ui.walletui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<Context> contextProvider;

  public WalletRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletRepository get() {
    return newInstance(contextProvider.get());
  }

  public static WalletRepository_Factory create(Provider<Context> contextProvider) {
    return new WalletRepository_Factory(contextProvider);
  }

  public static WalletRepository newInstance(Context context) {
    return new WalletRepository(context);
  }
}
