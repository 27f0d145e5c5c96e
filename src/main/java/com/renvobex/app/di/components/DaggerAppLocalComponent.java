/*
 * Builds the view models for the wallet, map pin and book-again screens from a single Context.
 * factory() returns a Factory whose create checks the Context for null and wraps it, with a new
 * RepositoryModule, in a component. Each getViewModel call then asks the module for new
 * repositories through the static helpers of the module factory classes and fills a new
 * three-entry map keyed by view model class. Nothing is cached, so two calls yield two separate
 * sets of view models and repositories.
 */
package com.renvobex.app.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.renvobex.app.di.modules.RepositoryModule;
import com.renvobex.app.di.modules.RepositoryModule_GetBookAgainRepositoryFactory;
import com.renvobex.app.di.modules.RepositoryModule_GetWalletRepositoryFactory;
import com.renvobex.app.ui.bookagain.BookAgainRepository;
import com.renvobex.app.ui.bookagain.BookAgainViewModel;
import com.renvobex.app.ui.googlemapui.GooglePinViewModel;
import com.renvobex.app.ui.walletui.WalletRepository;
import com.renvobex.app.ui.walletui.WalletViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppLocalComponent {
  // Private, so instances come only through factory() and create.
  private DaggerAppLocalComponent() {
  }

  /**
   * Returns a new factory which creates new instances of type {@link AppLocalComponent}.
   */
  public static AppLocalComponent.Factory factory() {
    return new DaggerAppLocalComponent.Factory();
  }

  private static final class Factory implements AppLocalComponent.Factory {
    @Override
    public AppLocalComponent create(Context context) {
      // A null Context fails here, before any repository is asked for it.
      Preconditions.checkNotNull(context);
      return new AppLocalComponentImpl(new RepositoryModule(), context);
    }
  }

  private static final class AppLocalComponentImpl implements AppLocalComponent {
    private final RepositoryModule repositoryModule;

    private final Context context;

    private final AppLocalComponentImpl appLocalComponentImpl = this;

    private AppLocalComponentImpl(RepositoryModule repositoryModuleParam,
        Context contextParam) {
      this.repositoryModule = repositoryModuleParam;
      this.context = contextParam;
    }

    /**
     * Each call goes straight to the module's provider method, and that helper throws if the
     * module returns null.
     */
    private WalletRepository walletRepository() {
      return RepositoryModule_GetWalletRepositoryFactory.getWalletRepository(repositoryModule, context);
    }

    private WalletViewModel walletViewModel() {
      return new WalletViewModel(walletRepository());
    }

    private BookAgainRepository bookAgainRepository() {
      return RepositoryModule_GetBookAgainRepositoryFactory.getBookAgainRepository(repositoryModule, context);
    }

    private BookAgainViewModel bookAgainViewModel() {
      return new BookAgainViewModel(bookAgainRepository());
    }

    @Override
    public Map<Class<?>, ViewModel> getViewModel() {
      // Every entry is built eagerly, so all three view models and both repositories are created
      // even when the caller needs only one. GooglePinViewModel takes no repository and is
      // constructed directly; the builder is sized for exactly these three keys.
      return MapBuilder.<Class<?>, ViewModel>newMapBuilder(3).put(WalletViewModel.class, walletViewModel()).put(GooglePinViewModel.class, new GooglePinViewModel()).put(BookAgainViewModel.class, bookAgainViewModel()).build();
    }
  }
}
