/*
 * Sets the googlePinViewModel field of a GooglePinRedesignActivity. injectMembers takes one value
 * from the stored provider and passes it to the static injectGooglePinViewModel, which
 * DaggerGooglePinComponent also calls directly with its own new instance.
 */
package com.renvobex.app.ui.googlemapui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePinRedesignActivity_MembersInjector implements MembersInjector<GooglePinRedesignActivity> {
  private final Provider<GooglePinViewModel> googlePinViewModelProvider;

  public GooglePinRedesignActivity_MembersInjector(
      Provider<GooglePinViewModel> googlePinViewModelProvider) {
    this.googlePinViewModelProvider = googlePinViewModelProvider;
  }

  public static MembersInjector<GooglePinRedesignActivity> create(
      Provider<GooglePinViewModel> googlePinViewModelProvider) {
    return new GooglePinRedesignActivity_MembersInjector(googlePinViewModelProvider);
  }

  @Override
  public void injectMembers(GooglePinRedesignActivity instance) {
    injectGooglePinViewModel(instance, googlePinViewModelProvider.get());
  }

  public static void injectGooglePinViewModel(GooglePinRedesignActivity instance,
      GooglePinViewModel googlePinViewModel) {
    // A plain field write, so the field must be visible in this package, and any view model
    // already there is replaced.
    instance.googlePinViewModel = googlePinViewModel;
  }
}
