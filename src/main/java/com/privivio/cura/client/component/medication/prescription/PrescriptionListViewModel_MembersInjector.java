/*
 * Sets the ViewModelStorage on a PrescriptionListViewModel that already exists, by delegating to
 * the base class's member injector with a value taken from the held provider. This is the same
 * post-construction step that the factory's get() performs.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrescriptionListViewModel_MembersInjector
    implements MembersInjector<PrescriptionListViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public PrescriptionListViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<PrescriptionListViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new PrescriptionListViewModel_MembersInjector(viewModelStorageProvider);
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider before storing
   * it.
   */
  public static MembersInjector<PrescriptionListViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new PrescriptionListViewModel_MembersInjector(
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * The provider is queried again on every call, so repeated injection may set a new storage value
   * depending on the provider's scope.
   */
  @Override
  public void injectMembers(PrescriptionListViewModel instance) {
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
  }
}
