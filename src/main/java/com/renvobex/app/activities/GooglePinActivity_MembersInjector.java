/*
 * Sets the googlePinViewModel field of a GooglePinActivity from a Dagger Provider. injectMembers
 * calls get() on the provider on each call and passes the value to the static
 * injectGooglePinViewModel, which writes the field directly. The field must therefore be visible
 * from this package.
 */
package com.renvobex.app.activities;

import com.renvobex.app.ui.googlemapui.GooglePinViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePinActivity_MembersInjector implements MembersInjector<GooglePinActivity> {
  private final Provider<GooglePinViewModel> googlePinViewModelProvider;

  public GooglePinActivity_MembersInjector(Provider<GooglePinViewModel> googlePinViewModelProvider) {
    this.googlePinViewModelProvider = googlePinViewModelProvider;
  }

  public static MembersInjector<GooglePinActivity> create(
      Provider<GooglePinViewModel> googlePinViewModelProvider) {
    return new GooglePinActivity_MembersInjector(googlePinViewModelProvider);
  }

  @Override
  public void injectMembers(GooglePinActivity instance) {
    injectGooglePinViewModel(instance, googlePinViewModelProvider.get());
  }

  public static void injectGooglePinViewModel(GooglePinActivity instance,
      GooglePinViewModel googlePinViewModel) {
    instance.googlePinViewModel = googlePinViewModel;
  }
}
