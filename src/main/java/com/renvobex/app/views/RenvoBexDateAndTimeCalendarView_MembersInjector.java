/*
 * Dagger member injector for the calendar view: each injectMembers call asks both providers for a
 * value and writes them into the view's vmDateAndTime and vmDateTimeFactory fields, and the static
 * inject methods make that same single assignment without needing an injector instance.
 */
package com.renvobex.app.views;

import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime;
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateTimeFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenvoBexDateAndTimeCalendarView_MembersInjector implements MembersInjector<RenvoBexDateAndTimeCalendarView> {
  private final Provider<VMDateAndTime> vmDateAndTimeProvider;

  private final Provider<VMDateTimeFactory> vmDateTimeFactoryProvider;

  public RenvoBexDateAndTimeCalendarView_MembersInjector(
      Provider<VMDateAndTime> vmDateAndTimeProvider,
      Provider<VMDateTimeFactory> vmDateTimeFactoryProvider) {
    this.vmDateAndTimeProvider = vmDateAndTimeProvider;
    this.vmDateTimeFactoryProvider = vmDateTimeFactoryProvider;
  }

  @Override
  public void injectMembers(RenvoBexDateAndTimeCalendarView instance) {
    // Both providers are asked on every call, so whether two views share one object depends on how
    // each provider is scoped.
    injectVmDateAndTime(instance, vmDateAndTimeProvider.get());
    injectVmDateTimeFactory(instance, vmDateTimeFactoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<RenvoBexDateAndTimeCalendarView> create(
      Provider<VMDateAndTime> vmDateAndTimeProvider,
      Provider<VMDateTimeFactory> vmDateTimeFactoryProvider) {
    return new RenvoBexDateAndTimeCalendarView_MembersInjector(vmDateAndTimeProvider, vmDateTimeFactoryProvider);
  }

  public static void injectVmDateAndTime(RenvoBexDateAndTimeCalendarView instance,
      VMDateAndTime vmDateAndTime) {
    instance.vmDateAndTime = vmDateAndTime;
  }

  public static void injectVmDateTimeFactory(RenvoBexDateAndTimeCalendarView instance,
      VMDateTimeFactory vmDateTimeFactory) {
    instance.vmDateTimeFactory = vmDateTimeFactory;
  }
}
