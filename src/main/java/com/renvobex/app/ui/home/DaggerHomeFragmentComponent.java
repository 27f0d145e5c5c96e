/*
 * Creates the HomeFragmentComponent, which fills the view-model field of a HomeFragmentRedesign.
 * create() and builder().build() give the same result, as the builder takes no settings.
 */
package com.renvobex.app.ui.home;

public final class DaggerHomeFragmentComponent {
  private DaggerHomeFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HomeFragmentComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public HomeFragmentComponent build() {
      return new HomeFragmentComponentImpl();
    }
  }

  private static final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    private final HomeFragmentComponentImpl homeFragmentComponentImpl = this;

    private HomeFragmentComponentImpl() {

    }

    @Override
    public void inject(HomeFragmentRedesign homeFragment) {
      injectHomeFragmentRedesign(homeFragment);
    }

    private HomeFragmentRedesign injectHomeFragmentRedesign(HomeFragmentRedesign instance) {
      // Each inject call stores a new HomeFragmentViewModel, so injecting the same fragment twice
      // replaces its earlier view model.
      HomeFragmentRedesign_MembersInjector.injectHomeFragmentViewModel(instance, new HomeFragmentViewModel());
      return instance;
    }
  }
}
