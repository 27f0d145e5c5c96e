/*
 * Builds the book-again component from an AppLocalComponent and uses it to set the
 * viewModelBaseFactory field on the activity, the base fragment and four bottom sheets. A caller
 * gets a Factory from factory(), calls create with the parent component, then calls the matching
 * inject method on each screen. Each inject method sets the field through the static setter on
 * that type's members injector. The parent component reference is the only state the methods
 * share.
 */
package com.renvobex.app.ui.bookagain;

import com.renvobex.app.di.components.AppLocalComponent;
import com.renvobex.app.domain.ViewModelBaseFactory;
import com.renvobex.app.ui.bookagain.sheets.DateAndTimeBottomSheet;
import com.renvobex.app.ui.bookagain.sheets.DateAndTimeBottomSheet_MembersInjector;
import com.renvobex.app.ui.bookagain.sheets.FrequencyBottomSheet;
import com.renvobex.app.ui.bookagain.sheets.FrequencyBottomSheet_MembersInjector;
import com.renvobex.app.ui.bookagain.sheets.HoursBottomSheet;
import com.renvobex.app.ui.bookagain.sheets.HoursBottomSheet_MembersInjector;
import com.renvobex.app.ui.bookagain.sheets.MaterialsNeedBottomSheet;
import com.renvobex.app.ui.bookagain.sheets.MaterialsNeedBottomSheet_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBookAgainComponent {
  private DaggerBookAgainComponent() {
  }

  /**
   * Returns a new, stateless factory on each call; the component itself is only built in create.
   */
  public static BookAgainComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BookAgainComponent.Factory {
    @Override
    public BookAgainComponent create(AppLocalComponent appLocalComponent) {
      // Rejects a null parent at once, so the failure shows here instead of at the first
      // injection.
      Preconditions.checkNotNull(appLocalComponent);
      return new BookAgainComponentImpl(appLocalComponent);
    }
  }

  private static final class BookAgainComponentImpl implements BookAgainComponent {
    /**
     * This parent is the sole source of the view model that goes into each ViewModelBaseFactory.
     */
    private final AppLocalComponent appLocalComponent;

    private final BookAgainComponentImpl bookAgainComponentImpl = this;

    private BookAgainComponentImpl(AppLocalComponent appLocalComponentParam) {
      this.appLocalComponent = appLocalComponentParam;
    }

    private ViewModelBaseFactory viewModelBaseFactory() {
      // Builds a new ViewModelBaseFactory on every call, so each injected screen gets its own
      // wrapper around whatever getViewModel returns. checkNotNullFromComponent throws if that
      // value is null.
      return new ViewModelBaseFactory(Preconditions.checkNotNullFromComponent(appLocalComponent.getViewModel()));
    }

    @Override
    public void inject(BookAgainActivity target) {
      // Each public inject method forwards to a private helper and ignores the instance that the
      // helper returns.
      injectBookAgainActivity(target);
    }

    @Override
    public void injectFragment(BookAgainBaseFragment target) {
      injectBookAgainBaseFragment(target);
    }

    @Override
    public void injectDateTimeBottomSheet(DateAndTimeBottomSheet target) {
      injectDateAndTimeBottomSheet(target);
    }

    @Override
    public void injectHoursBottomSheet(HoursBottomSheet target) {
      injectHoursBottomSheet2(target);
    }

    @Override
    public void injectFrequencyBottomSheet(FrequencyBottomSheet target) {
      injectFrequencyBottomSheet2(target);
    }

    @Override
    public void injectMaterialBottomSheet(MaterialsNeedBottomSheet target) {
      injectMaterialsNeedBottomSheet(target);
    }

    /**
     * Each helper sets the one field and returns the same instance it was given.
     */
    private BookAgainActivity injectBookAgainActivity(BookAgainActivity instance) {
      BookAgainActivity_MembersInjector.injectViewModelBaseFactory(instance, viewModelBaseFactory());
      return instance;
    }

    private BookAgainBaseFragment injectBookAgainBaseFragment(BookAgainBaseFragment instance) {
      BookAgainBaseFragment_MembersInjector.injectViewModelBaseFactory(instance, viewModelBaseFactory());
      return instance;
    }

    private DateAndTimeBottomSheet injectDateAndTimeBottomSheet(DateAndTimeBottomSheet instance) {
      DateAndTimeBottomSheet_MembersInjector.injectViewModelBaseFactory(instance, viewModelBaseFactory());
      return instance;
    }

    private HoursBottomSheet injectHoursBottomSheet2(HoursBottomSheet instance) {
      HoursBottomSheet_MembersInjector.injectViewModelBaseFactory(instance, viewModelBaseFactory());
      return instance;
    }

    private FrequencyBottomSheet injectFrequencyBottomSheet2(FrequencyBottomSheet instance) {
      FrequencyBottomSheet_MembersInjector.injectViewModelBaseFactory(instance, viewModelBaseFactory());
      return instance;
    }

    private MaterialsNeedBottomSheet injectMaterialsNeedBottomSheet(MaterialsNeedBottomSheet instance) {
      MaterialsNeedBottomSheet_MembersInjector.injectViewModelBaseFactory(instance, viewModelBaseFactory());
      return instance;
    }
  }
}
