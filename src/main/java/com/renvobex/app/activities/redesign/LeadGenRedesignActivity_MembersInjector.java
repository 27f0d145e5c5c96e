/*
 * Sets the activity's two injected fields, vmDateAndTime and vmDateTimeFactory, from Dagger
 * providers. injectMembers takes one value from each provider per call, and the static inject
 * methods let a caller set either field on its own.
 */
package com.renvobex.app.activities.redesign;

import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime;
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateTimeFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadGenRedesignActivity_MembersInjector implements MembersInjector<LeadGenRedesignActivity> {
  /**
   * The providers are stored and only queried when injectMembers runs, so each injection gets
   * whatever the provider returns at that moment.
   */
  private final Provider<VMDateAndTime> vmDateAndTimeProvider;

  private final Provider<VMDateTimeFactory> vmDateTimeFactoryProvider;

  public LeadGenRedesignActivity_MembersInjector(Provider<VMDateAndTime> vmDateAndTimeProvider,
      Provider<VMDateTimeFactory> vmDateTimeFactoryProvider) {
    this.vmDateAndTimeProvider = vmDateAndTimeProvider;
    this.vmDateTimeFactoryProvider = vmDateTimeFactoryProvider;
  }

  public static MembersInjector<LeadGenRedesignActivity> create(
      Provider<VMDateAndTime> vmDateAndTimeProvider,
      Provider<VMDateTimeFactory> vmDateTimeFactoryProvider) {
    return new LeadGenRedesignActivity_MembersInjector(vmDateAndTimeProvider, vmDateTimeFactoryProvider);
  }

  @Override
  public void injectMembers(LeadGenRedesignActivity instance) {
    injectVmDateAndTime(instance, vmDateAndTimeProvider.get());
    injectVmDateTimeFactory(instance, vmDateTimeFactoryProvider.get());
  }

  public static void injectVmDateAndTime(LeadGenRedesignActivity instance,
      VMDateAndTime vmDateAndTime) {
    instance.vmDateAndTime = vmDateAndTime;
  }

  public static void injectVmDateTimeFactory(LeadGenRedesignActivity instance,
      VMDateTimeFactory vmDateTimeFactory) {
    instance.vmDateTimeFactory = vmDateTimeFactory;
  }
}
