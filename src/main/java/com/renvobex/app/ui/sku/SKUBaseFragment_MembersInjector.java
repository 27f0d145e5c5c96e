/*
 * Fills the skuViewModel field of a SKUBaseFragment from a Provider of SKUViewModel. The instance
 * method asks the provider on every injection, and the static helper lets other injection code
 * assign a view model it already holds.
 */
package com.renvobex.app.ui.sku;

import com.renvobex.app.ui.sku.view_model.SKUViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SKUBaseFragment_MembersInjector implements MembersInjector<SKUBaseFragment> {
  private final Provider<SKUViewModel> skuViewModelProvider;

  public SKUBaseFragment_MembersInjector(Provider<SKUViewModel> skuViewModelProvider) {
    this.skuViewModelProvider = skuViewModelProvider;
  }

  public static MembersInjector<SKUBaseFragment> create(
      Provider<SKUViewModel> skuViewModelProvider) {
    return new SKUBaseFragment_MembersInjector(skuViewModelProvider);
  }

  @Override
  public void injectMembers(SKUBaseFragment instance) {
    // Calls get() once per injectMembers, so whether fragments share one view model depends on how
    // the provider is scoped.
    injectSkuViewModel(instance, skuViewModelProvider.get());
  }

  public static void injectSkuViewModel(SKUBaseFragment instance, SKUViewModel skuViewModel) {
    instance.skuViewModel = skuViewModel;
  }
}
