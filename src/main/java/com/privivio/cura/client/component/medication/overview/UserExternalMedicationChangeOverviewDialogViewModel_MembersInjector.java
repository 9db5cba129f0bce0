/*
 * Supplies ViewModelStorage to an already constructed external medication change overview dialog
 * view model by delegating to the state-aware base class injector. The two create overloads accept
 * either a dagger provider or a javax.inject provider, and the latter is wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.medication.overview;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserExternalMedicationChangeOverviewDialogViewModel_MembersInjector implements MembersInjector<UserExternalMedicationChangeOverviewDialogViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public UserExternalMedicationChangeOverviewDialogViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<UserExternalMedicationChangeOverviewDialogViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UserExternalMedicationChangeOverviewDialogViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<UserExternalMedicationChangeOverviewDialogViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UserExternalMedicationChangeOverviewDialogViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // The storage is fetched from the provider on each call and written into the base class field of
  // the given instance.
  @Override
  public void injectMembers(UserExternalMedicationChangeOverviewDialogViewModel instance) {
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
