/*
 * Injects ViewModelStorage into a PrescriptionCartListViewModel that was already constructed
 * elsewhere, using one stored provider. The create overloads accept either a Dagger or a
 * javax.inject provider, and injectMembers delegates to the base class injector.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrescriptionCartListViewModel_MembersInjector implements MembersInjector<PrescriptionCartListViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public PrescriptionCartListViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<PrescriptionCartListViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new PrescriptionCartListViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<PrescriptionCartListViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // The javax.inject variant is adapted first, so injectMembers always works against a Dagger
    // provider.
    return new PrescriptionCartListViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(PrescriptionCartListViewModel instance) {
    // Resolves the provider on every call, so injecting the same instance twice can assign a
    // different storage, depending on how the provider is scoped.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
