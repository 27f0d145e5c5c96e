/*
 * Creates the ManageBookingComponent, which gives a ManageBookingFragment its view-model factory.
 * create() and builder().build() are equivalent because the builder holds no settings. Each inject
 * call builds the factory through manageBookingViewModelFactory and stores it in the fragment.
 */
package com.renvobex.app.ui.managebooking;

import com.renvobex.app.repository.ManageBookingRepository;
import com.renvobex.app.viewmodelfactory.ManageBookingViewModelFactory;

public final class DaggerManageBookingComponent {
  private DaggerManageBookingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ManageBookingComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public ManageBookingComponent build() {
      return new ManageBookingComponentImpl();
    }
  }

  private static final class ManageBookingComponentImpl implements ManageBookingComponent {
    private final ManageBookingComponentImpl manageBookingComponentImpl = this;

    private ManageBookingComponentImpl() {

    }

    @Override
    public void inject(ManageBookingFragment manageBookingFragment) {
      injectManageBookingFragment(manageBookingFragment);
    }

    /**
     * Not cached: each call wraps a new ManageBookingRepository, so two fragments injected by one
     * component never share a repository through it.
     */
    private ManageBookingViewModelFactory manageBookingViewModelFactory() {
      return new ManageBookingViewModelFactory(new ManageBookingRepository());
    }

    private ManageBookingFragment injectManageBookingFragment(ManageBookingFragment instance) {
      ManageBookingFragment_MembersInjector.injectManageBookingViewModelFactory(instance, manageBookingViewModelFactory());
      return instance;
    }
  }
}
