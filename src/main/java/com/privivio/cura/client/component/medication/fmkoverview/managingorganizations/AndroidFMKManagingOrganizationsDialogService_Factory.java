/*
 * Supplies AndroidFMKManagingOrganizationsDialogService instances to Dagger. The service takes no
 * dependencies, so one factory object is shared, and every get builds a new service.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import dagger.internal.Factory;

public final class AndroidFMKManagingOrganizationsDialogService_Factory implements Factory<AndroidFMKManagingOrganizationsDialogService> {
  @Override
  public AndroidFMKManagingOrganizationsDialogService get() {
    return newInstance();
  }

  public static AndroidFMKManagingOrganizationsDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidFMKManagingOrganizationsDialogService newInstance() {
    return new AndroidFMKManagingOrganizationsDialogService();
  }

  /**
   * The holder class creates the shared factory lazily on the first call to create, using the
   * JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final AndroidFMKManagingOrganizationsDialogService_Factory INSTANCE = new AndroidFMKManagingOrganizationsDialogService_Factory();
  }
}
