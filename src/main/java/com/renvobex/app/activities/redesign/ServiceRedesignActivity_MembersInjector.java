/*
 * Fills the two date-and-time view-model fields of a ServiceRedesignActivity from Dagger
 * providers. The constructor or create captures the providers. injectMembers then takes one value
 * from each provider and assigns it through the static helpers.
 */
package com.renvobex.app.activities.redesign;

import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime;
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateTimeFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceRedesignActivity_MembersInjector implements MembersInjector<ServiceRedesignActivity> {
  private final Provider<VMDateAndTime> vmDateAndTimeProvider;

  private final Provider<VMDateTimeFactory> vmDateTimeFactoryProvider;

  public ServiceRedesignActivity_MembersInjector(Provider<VMDateAndTime> vmDateAndTimeProvider,
      Provider<VMDateTimeFactory> vmDateTimeFactoryProvider) {
    this.vmDateAndTimeProvider = vmDateAndTimeProvider;
    this.vmDateTimeFactoryProvider = vmDateTimeFactoryProvider;
  }

  public static MembersInjector<ServiceRedesignActivity> create(
      Provider<VMDateAndTime> vmDateAndTimeProvider,
      Provider<VMDateTimeFactory> vmDateTimeFactoryProvider) {
    return new ServiceRedesignActivity_MembersInjector(vmDateAndTimeProvider, vmDateTimeFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceRedesignActivity instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectVmDateAndTime(instance, vmDateAndTimeProvider.get());
    injectVmDateTimeFactory(instance, vmDateTimeFactoryProvider.get());
  }

  // Writes straight into the activity's field, so that field must be visible to this package.
  public static void injectVmDateAndTime(ServiceRedesignActivity instance, VMDateAndTime vmDateAndTime) {
    instance.vmDateAndTime = vmDateAndTime;
  }

  public static void injectVmDateTimeFactory(ServiceRedesignActivity instance,
      VMDateTimeFactory vmDateTimeFactory) {
    instance.vmDateTimeFactory = vmDateTimeFactory;
  }
}
