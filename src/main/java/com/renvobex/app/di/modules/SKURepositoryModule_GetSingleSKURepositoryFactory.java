/*
 * Supplies a SingleSKURepository from SKURepositoryModule, given a service code and a Context. An
 * instance holds providers for both, resolves them on every get, then hands them to the static
 * getSingleSKURepository. The SKU component calls that static method directly with its stored
 * values. The module method does the building, and a null result from it is refused.
 */
package com.renvobex.app.di.modules;

import android.content.Context;

import com.renvobex.app.data.SingleSKURepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SKURepositoryModule_GetSingleSKURepositoryFactory implements Factory<SingleSKURepository> {
  private final SKURepositoryModule module;

  /**
   * Read once per get, together with the Context, so a provider that returns a different string
   * gives a repository for that code.
   */
  private final Provider<String> service_codeProvider;

  private final Provider<Context> contextProvider;

  public SKURepositoryModule_GetSingleSKURepositoryFactory(SKURepositoryModule module,
      Provider<String> service_codeProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.service_codeProvider = service_codeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleSKURepository get() {
    // The providers are resolved in the order service code, then Context, which is the parameter
    // order of the module method.
    return getSingleSKURepository(module, service_codeProvider.get(), contextProvider.get());
  }

  public static SKURepositoryModule_GetSingleSKURepositoryFactory create(
      SKURepositoryModule module, Provider<String> service_codeProvider,
      Provider<Context> contextProvider) {
    return new SKURepositoryModule_GetSingleSKURepositoryFactory(module, service_codeProvider, contextProvider);
  }

  public static SingleSKURepository getSingleSKURepository(SKURepositoryModule instance,
      String service_code, Context context) {
    // Throws if the module returns null, so the SKU view model is never given a null repository.
    return Preconditions.checkNotNullFromProvides(instance.getSingleSKURepository(service_code, context));
  }
}
