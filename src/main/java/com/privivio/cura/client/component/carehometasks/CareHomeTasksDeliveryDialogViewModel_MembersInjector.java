/*
 * Sets the ViewModelStorage on a CareHomeTasksDeliveryDialogViewModel that already exists, by
 * delegating to the base-class injector. The create overloads accept either Dagger or javax.inject
 * providers and wrap the latter.
 */
package com.privivio.cura.client.component.carehometasks;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareHomeTasksDeliveryDialogViewModel_MembersInjector implements MembersInjector<CareHomeTasksDeliveryDialogViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public CareHomeTasksDeliveryDialogViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<CareHomeTasksDeliveryDialogViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CareHomeTasksDeliveryDialogViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<CareHomeTasksDeliveryDialogViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CareHomeTasksDeliveryDialogViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));}

  @Override
  public void injectMembers(CareHomeTasksDeliveryDialogViewModel instance) {
    // The provider is asked again on every call, so injecting the same instance twice can replace
    // its storage.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
