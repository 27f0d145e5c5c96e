/*
 * Supplies the GooglePinComponent that fills the view-model field of GooglePinRedesignActivity and
 * GooglePinActivity. factory() returns a Factory whose create rejects a null AppLocalComponent and
 * builds the implementation, which keeps nothing from that argument. Each inject call hands the
 * activity to its members injector together with its own new GooglePinViewModel.
 */
package com.renvobex.app.ui.googlemapui;

import com.renvobex.app.activities.GooglePinActivity;
import com.renvobex.app.activities.GooglePinActivity_MembersInjector;
import com.renvobex.app.di.components.AppLocalComponent;

import dagger.internal.Preconditions;

public final class DaggerGooglePinComponent {
  private DaggerGooglePinComponent() {
  }

  public static GooglePinComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements GooglePinComponent.Factory {
    @Override
    public GooglePinComponent create(AppLocalComponent appLocalComponent) {
      // Throws NullPointerException on null, so a missing parent component fails here even though
      // the constructor body never reads it.
      Preconditions.checkNotNull(appLocalComponent);
      return new GooglePinComponentImpl(appLocalComponent);
    }
  }

  private static final class GooglePinComponentImpl implements GooglePinComponent {
    private final GooglePinComponentImpl googlePinComponentImpl = this;

    private GooglePinComponentImpl(AppLocalComponent appLocalComponent) {

    }

    @Override
    public void inject(GooglePinRedesignActivity addressActivity) {
      injectGooglePinRedesignActivity(addressActivity);
    }

    @Override
    public void inject(GooglePinActivity addressActivity) {
      injectGooglePinActivity(addressActivity);
    }

    private GooglePinRedesignActivity injectGooglePinRedesignActivity(
        GooglePinRedesignActivity instance) {
      // A new view model on every injection, so two activities injected by one component never
      // share view-model state.
      GooglePinRedesignActivity_MembersInjector.injectGooglePinViewModel(instance, new GooglePinViewModel());
      return instance;
    }

    private GooglePinActivity injectGooglePinActivity(GooglePinActivity instance) {
      GooglePinActivity_MembersInjector.injectGooglePinViewModel(instance, new GooglePinViewModel());
      return instance;
    }
  }
}
