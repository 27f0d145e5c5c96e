/*
 * Builds VMDateTimeFactory objects from providers of a DateTimeRepository, a FragmentActivity and
 * a list of integers. A get call reads each provider once and hands the values to the static
 * newInstance, which calls the VMDateTimeFactory constructor. create matches the public
 * constructor, and newInstance serves callers that already hold the three values.
 */
package com.renvobex.app.ui.date_and_time.viewmodel;

import androidx.fragment.app.FragmentActivity;

import com.renvobex.app.data.datatimerepository.DateTimeRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class VMDateTimeFactory_Factory implements Factory<VMDateTimeFactory> {
  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<List<Integer>> week_days_off_by_userProvider;

  public VMDateTimeFactory_Factory(Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<List<Integer>> week_days_off_by_userProvider) {
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.activityProvider = activityProvider;
    this.week_days_off_by_userProvider = week_days_off_by_userProvider;
  }

  @Override
  public VMDateTimeFactory get() {
    // Every get reads all three providers again, so whether the repository or activity is shared
    // between results depends only on those providers.
    return newInstance(dateTimeRepositoryProvider.get(), activityProvider.get(), week_days_off_by_userProvider.get());
  }

  public static VMDateTimeFactory_Factory create(
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<List<Integer>> week_days_off_by_userProvider) {
    return new VMDateTimeFactory_Factory(dateTimeRepositoryProvider, activityProvider, week_days_off_by_userProvider);
  }

  public static VMDateTimeFactory newInstance(DateTimeRepository dateTimeRepository,
      FragmentActivity activity, List<Integer> week_days_off_by_user) {
    return new VMDateTimeFactory(dateTimeRepository, activity, week_days_off_by_user);
  }
}
