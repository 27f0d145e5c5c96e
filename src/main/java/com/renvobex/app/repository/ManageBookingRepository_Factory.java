/*
 * Supplies ManageBookingRepository objects for Dagger: create returns one shared factory, while
 * get and newInstance each build a new repository.
 */
package com.renvobex.app.repository;

import dagger.internal.Factory;

public final class ManageBookingRepository_Factory implements Factory<ManageBookingRepository> {
  @Override
  public ManageBookingRepository get() {
    return newInstance();
  }

  public static ManageBookingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManageBookingRepository newInstance() {
    return new ManageBookingRepository();
  }

  /**
   * The holder class builds the shared factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final ManageBookingRepository_Factory INSTANCE = new ManageBookingRepository_Factory();
  }
}
