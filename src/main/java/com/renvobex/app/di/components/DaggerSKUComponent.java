/*
 * Builds the view model of the SKU screen for one service code. create checks the Context and the
 * service code for null and keeps them with a new SKURepositoryModule, which turns them into a
 * SingleSKURepository that backs a new SKUViewModel. Callers reach the view model in two ways:
 * inject sets it on an SKUBaseFragment, and getViewModel returns it in a one-entry map. Each path
 * builds its own view model and repository, so a fragment that is injected and also reads the map
 * holds two distinct instances.
 */
package com.renvobex.app.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.renvobex.app.data.SingleSKURepository;
import com.renvobex.app.di.modules.SKURepositoryModule;
import com.renvobex.app.di.modules.SKURepositoryModule_GetSingleSKURepositoryFactory;
import com.renvobex.app.ui.sku.SKUBaseFragment;
import com.renvobex.app.ui.sku.SKUBaseFragment_MembersInjector;
import com.renvobex.app.ui.sku.view_model.SKUViewModel;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSKUComponent {
  private DaggerSKUComponent() {
  }

  /**
   * Returns a new factory which creates new instances of type {@link SKUComponent}.
   */
  public static SKUComponent.Factory factory() {
    return new DaggerSKUComponent.Factory();
  }

  private static final class Factory implements SKUComponent.Factory {
    @Override
    public SKUComponent create(Context context, String service_code) {
      Preconditions.checkNotNull(context);
      // The service code is fixed for the life of the component, so a different code needs a new
      // component from create.
      Preconditions.checkNotNull(service_code);
      return new SKUComponentImpl(new SKURepositoryModule(), context, service_code);
    }
  }

  private static final class SKUComponentImpl implements SKUComponent {
    private final SKURepositoryModule sKURepositoryModule;

    private final String service_code;

    private final Context context;

    private final SKUComponentImpl sKUComponentImpl = this;

    private SKUComponentImpl(SKURepositoryModule sKURepositoryModuleParam,
        Context contextParam, String service_codeParam) {
      this.sKURepositoryModule = sKURepositoryModuleParam;
      this.service_code = service_codeParam;
      this.context = contextParam;
    }

    private SingleSKURepository singleSKURepository() {
      // Arguments go in the order service code, then Context, to match the module's provider
      // method.
      return SKURepositoryModule_GetSingleSKURepositoryFactory.getSingleSKURepository(sKURepositoryModule, service_code, context);
    }

    private SKUViewModel sKUViewModel() {
      return new SKUViewModel(singleSKURepository());
    }

    @Override
    public void inject(SKUBaseFragment sKUBaseFragment) {
      injectSKUBaseFragment(sKUBaseFragment);
    }

    @Override
    public Map<Class<?>, ViewModel> getViewModel() {
      // The map is immutable and holds one key, so a lookup for any other view model class finds
      // nothing.
      return Collections.<Class<?>, ViewModel>singletonMap(SKUViewModel.class, sKUViewModel());
    }

    private SKUBaseFragment injectSKUBaseFragment(SKUBaseFragment instance) {
      // The fragment gets its own newly built view model, not the one held in any map from
      // getViewModel.
      SKUBaseFragment_MembersInjector.injectSkuViewModel(instance, sKUViewModel());
      return instance;
    }
  }
}
