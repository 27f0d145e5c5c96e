/*
 * Assembles the wallet injection graph. factory() returns a Factory whose create checks the
 * AppLocalComponent for null and wraps it in WalletComponentImpl. Injecting a
 * Wallet2Point0Fragment builds a new ViewModelBaseFactory from the parent component's view model
 * and assigns it through the fragment's members injector.
 */
package com.renvobex.app.ui.walletui;

import com.renvobex.app.di.components.AppLocalComponent;
import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.internal.Preconditions;

public final class DaggerWalletComponent {
  private DaggerWalletComponent() {
  }

  public static WalletComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements WalletComponent.Factory {
    @Override
    public WalletComponent create(AppLocalComponent appLocalComponent) {
      // A null parent throws a NullPointerException here, at creation, instead of later inside the
      // first inject call.
      Preconditions.checkNotNull(appLocalComponent);
      return new WalletComponentImpl(appLocalComponent);
    }
  }

  private static final class WalletComponentImpl implements WalletComponent {
    private final AppLocalComponent appLocalComponent;

    private final WalletComponentImpl walletComponentImpl = this;

    private WalletComponentImpl(AppLocalComponent appLocalComponentParam) {
      this.appLocalComponent = appLocalComponentParam;
    }

    private ViewModelBaseFactory viewModelBaseFactory() {
      // Nothing is cached, so each injection gets a new ViewModelBaseFactory.
      // checkNotNullFromComponent throws if the parent component's getViewModel returns null.
      return new ViewModelBaseFactory(Preconditions.checkNotNullFromComponent(appLocalComponent.getViewModel()));
    }

    @Override
    public void inject(Wallet2Point0Fragment wallet2Point0Fragment) {
      injectWallet2Point0Fragment(wallet2Point0Fragment);
    }

    private Wallet2Point0Fragment injectWallet2Point0Fragment(
        Wallet2Point0Fragment instance) {
      Wallet2Point0Fragment_MembersInjector.injectViewModelBaseFactory(instance, viewModelBaseFactory());
      return instance;
    }
  }
}
