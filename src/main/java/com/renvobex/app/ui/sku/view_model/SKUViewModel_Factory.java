/*
 * Builds SKUViewModel objects for Dagger: get() pulls a SingleSKURepository from the stored
 * provider at call time and passes it to newInstance, which is the only place here that calls the
 * SKUViewModel constructor.
 */
package com.renvobex.app.ui.sku.view_model;

import com.renvobex.app.data.SingleSKURepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SKUViewModel_Factory implements Factory<SKUViewModel> {
  private final Provider<SingleSKURepository> repositoryProvider;

  public SKUViewModel_Factory(Provider<SingleSKURepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SKUViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SKUViewModel_Factory create(Provider<SingleSKURepository> repositoryProvider) {
    return new SKUViewModel_Factory(repositoryProvider);
  }

  public static SKUViewModel newInstance(SingleSKURepository repository) {
    return new SKUViewModel(repository);
  }
}
