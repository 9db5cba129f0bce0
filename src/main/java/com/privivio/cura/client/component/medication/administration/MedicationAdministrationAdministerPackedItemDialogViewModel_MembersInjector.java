/*
 * Dagger members injector for the packed-item dialog view model. It fills only the
 * ViewModelStorage member of the state-aware base, delegating to
 * AbstractStateAwareViewModel_MembersInjector with a value drawn from the stored provider on each
 * injectMembers call.
 */
package com.privivio.cura.client.component.medication.administration;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationAdministrationAdministerPackedItemDialogViewModel_MembersInjector implements MembersInjector<MedicationAdministrationAdministerPackedItemDialogViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public MedicationAdministrationAdministerPackedItemDialogViewModel_MembersInjector(Provider<ViewModelStorage> viewModelStorageProvider) {  
    // Holds the provider only; no storage is fetched until injectMembers runs.
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<MedicationAdministrationAdministerPackedItemDialogViewModel> create(Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MedicationAdministrationAdministerPackedItemDialogViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<MedicationAdministrationAdministerPackedItemDialogViewModel> create(javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider, so both create
    // overloads pass the same kind of provider to the constructor.
    return new MedicationAdministrationAdministerPackedItemDialogViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(MedicationAdministrationAdministerPackedItemDialogViewModel instance) {  
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
