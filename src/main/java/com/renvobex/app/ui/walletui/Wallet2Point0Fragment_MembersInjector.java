/*
 * Sets a Wallet2Point0Fragment's viewModelBaseFactory field. injectMembers asks the held provider
 * for the value, while the static injectViewModelBaseFactory is called directly by the wallet
 * component with a factory it has just built.
 */
package com.renvobex.app.ui.walletui;

import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Wallet2Point0Fragment_MembersInjector implements MembersInjector<Wallet2Point0Fragment> {
  private final Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider;

  public Wallet2Point0Fragment_MembersInjector(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    this.viewModelBaseFactoryProvider = viewModelBaseFactoryProvider;
  }

  public static MembersInjector<Wallet2Point0Fragment> create(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    return new Wallet2Point0Fragment_MembersInjector(viewModelBaseFactoryProvider);
  }

  @Override
  public void injectMembers(Wallet2Point0Fragment instance) {
    injectViewModelBaseFactory(instance, viewModelBaseFactoryProvider.get());
  }

  public static void injectViewModelBaseFactory(Wallet2Point0Fragment instance,
      ViewModelBaseFactory viewModelBaseFactory) {
    // Plain field write with no null check. The field must be non-private and the fragment must be
    // in this package for this assignment to compile.
    instance.viewModelBaseFactory = viewModelBaseFactory;
  }
}
