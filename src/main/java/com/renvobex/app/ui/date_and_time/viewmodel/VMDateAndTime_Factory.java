/*
 * Builds VMDateAndTime objects from three providers: a DateTimeRepository, a FragmentActivity and
 * a list of integers. Each get call reads every provider once and passes the three values to the
 * static newInstance, which calls the VMDateAndTime constructor. create gives the same result as
 * calling the constructor directly, and newInstance can also be called with plain values when no
 * providers are at hand.
 */
package com.renvobex.app.ui.date_and_time.viewmodel;

import androidx.fragment.app.FragmentActivity;

import com.renvobex.app.data.datatimerepository.DateTimeRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class VMDateAndTime_Factory implements Factory<VMDateAndTime> {
  private final Provider<DateTimeRepository> dataTimeRepositoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<List<Integer>> week_days_off_by_userProvider;

  public VMDateAndTime_Factory(Provider<DateTimeRepository> dataTimeRepositoryProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<List<Integer>> week_days_off_by_userProvider) {
    this.dataTimeRepositoryProvider = dataTimeRepositoryProvider;
    this.activityProvider = activityProvider;
    this.week_days_off_by_userProvider = week_days_off_by_userProvider;
  }

  @Override
  public VMDateAndTime get() {
    // Providers are read in constructor-argument order, and whether each call gets a new or a
    // shared object depends only on the providers passed in.
    return newInstance(dataTimeRepositoryProvider.get(), activityProvider.get(), week_days_off_by_userProvider.get());
  }

  public static VMDateAndTime_Factory create(
      Provider<DateTimeRepository> dataTimeRepositoryProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<List<Integer>> week_days_off_by_userProvider) {
    return new VMDateAndTime_Factory(dataTimeRepositoryProvider, activityProvider, week_days_off_by_userProvider);
  }

  public static VMDateAndTime newInstance(DateTimeRepository dataTimeRepository,
      FragmentActivity activity, List<Integer> week_days_off_by_user) {
    return new VMDateAndTime(dataTimeRepository, activity, week_days_off_by_user);
  }
}
