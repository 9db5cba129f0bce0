/*
 * Dagger factory that builds CitizenAffiliatedOrganizationDialogViewModel with its no-argument
 * constructor. create returns one shared factory, while get and newInstance both build a new view
 * model on each call.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import dagger.internal.Factory;

public final class CitizenAffiliatedOrganizationDialogViewModel_Factory
    implements Factory<CitizenAffiliatedOrganizationDialogViewModel> {
  @Override
  public CitizenAffiliatedOrganizationDialogViewModel get() {
    return newInstance();
  }

  public static CitizenAffiliatedOrganizationDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CitizenAffiliatedOrganizationDialogViewModel newInstance() {
    return new CitizenAffiliatedOrganizationDialogViewModel();
  }

  /**
   * The holder class loads on the first create call, and JVM class initialisation sets INSTANCE
   * only once.
   */
  private static final class InstanceHolder {
    static final CitizenAffiliatedOrganizationDialogViewModel_Factory INSTANCE = new CitizenAffiliatedOrganizationDialogViewModel_Factory();
  }
}
