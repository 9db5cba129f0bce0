/*
 * Supplies the ViewModelStorage member of an existing FMKMedicationOrderTransferViewModel. It adds
 * nothing of its own and delegates to the same base class injector that the factory's get() uses.
 */
package com.privivio.cura.client.component.medication.fmktransfer;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKMedicationOrderTransferViewModel_MembersInjector
    implements MembersInjector<FMKMedicationOrderTransferViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public FMKMedicationOrderTransferViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<FMKMedicationOrderTransferViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FMKMedicationOrderTransferViewModel_MembersInjector(viewModelStorageProvider);
  }

  /**
   * javax.inject overload that adapts the provider to a Dagger provider before building the
   * injector.
   */
  public static MembersInjector<FMKMedicationOrderTransferViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FMKMedicationOrderTransferViewModel_MembersInjector(
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Fetches a ViewModelStorage from the provider on each call and passes it, together with the
   * instance, to the base class injector.
   */
  @Override
  public void injectMembers(FMKMedicationOrderTransferViewModel instance) {
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
  }
}
