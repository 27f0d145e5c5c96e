/*
 * Sets the viewModelBaseFactory field on a MaterialsNeedBottomSheet. injectMembers reads from the
 * stored Provider, while the static setter takes an explicit value, as DaggerBookAgainComponent
 * does.
 */
package com.renvobex.app.ui.bookagain.sheets;

import com.renvobex.app.domain.ViewModelBaseFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialsNeedBottomSheet_MembersInjector implements MembersInjector<MaterialsNeedBottomSheet> {
  private final Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider;

  public MaterialsNeedBottomSheet_MembersInjector(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    this.viewModelBaseFactoryProvider = viewModelBaseFactoryProvider;
  }

  public static MembersInjector<MaterialsNeedBottomSheet> create(
      Provider<ViewModelBaseFactory> viewModelBaseFactoryProvider) {
    return new MaterialsNeedBottomSheet_MembersInjector(viewModelBaseFactoryProvider);
  }

  @Override
  public void injectMembers(MaterialsNeedBottomSheet instance) {
    // Each call asks the provider anew, so nothing links the factories handed to separate sheets.
    injectViewModelBaseFactory(instance, viewModelBaseFactoryProvider.get());
  }

  public static void injectViewModelBaseFactory(MaterialsNeedBottomSheet instance,
      ViewModelBaseFactory viewModelBaseFactory) {
    // Assigns the field directly, so the field must stay accessible from this package.
    instance.viewModelBaseFactory = viewModelBaseFactory;
  }
}
