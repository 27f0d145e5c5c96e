/*
 * Sets the homeFragmentViewModel field of a HomeFragmentRedesign. injectMembers takes one value
 * from the stored provider and passes it to the static injectHomeFragmentViewModel, which
 * DaggerHomeFragmentComponent calls directly with a new HomeFragmentViewModel.
 */
package com.renvobex.app.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentRedesign_MembersInjector implements MembersInjector<HomeFragmentRedesign> {
  private final Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

  public HomeFragmentRedesign_MembersInjector(
      Provider<HomeFragmentViewModel> homeFragmentViewModelProvider) {
    this.homeFragmentViewModelProvider = homeFragmentViewModelProvider;
  }

  public static MembersInjector<HomeFragmentRedesign> create(
      Provider<HomeFragmentViewModel> homeFragmentViewModelProvider) {
    return new HomeFragmentRedesign_MembersInjector(homeFragmentViewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragmentRedesign instance) {
    injectHomeFragmentViewModel(instance, homeFragmentViewModelProvider.get());
  }

  public static void injectHomeFragmentViewModel(HomeFragmentRedesign instance,
      HomeFragmentViewModel homeFragmentViewModel) {
    // A plain field write, so the field must be visible in this package, and any earlier value is
    // overwritten.
    instance.homeFragmentViewModel = homeFragmentViewModel;
  }
}
