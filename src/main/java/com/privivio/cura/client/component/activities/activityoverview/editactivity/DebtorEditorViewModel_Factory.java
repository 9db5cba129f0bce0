/*
 * Dagger factory for DebtorEditorViewModel. create hands out one shared factory, kept in a holder
 * class that is initialised on first use, while get and newInstance build a new view model on
 * every call.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import dagger.internal.Factory;

public final class DebtorEditorViewModel_Factory implements Factory<DebtorEditorViewModel> {

  @Override
  public DebtorEditorViewModel get() {
    return newInstance();
  }

  public static DebtorEditorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebtorEditorViewModel newInstance() {
    return new DebtorEditorViewModel();
  }

  private static final class InstanceHolder {
    static final DebtorEditorViewModel_Factory INSTANCE = new DebtorEditorViewModel_Factory();
  }
}
