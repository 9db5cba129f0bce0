/*
 * Supplies an existing DeliveryOverviewViewModel with its view model storage. It delegates to the
 * shared state-aware members injector and asks its provider for a fresh value on every injection.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryOverviewViewModel_MembersInjector implements MembersInjector<DeliveryOverviewViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public DeliveryOverviewViewModel_MembersInjector(Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<DeliveryOverviewViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DeliveryOverviewViewModel_MembersInjector(viewModelStorageProvider);
  }

  // This overload adapts a javax.inject provider into a Dagger provider. Both overloads then
  // produce the same kind of injector.
  public static MembersInjector<DeliveryOverviewViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DeliveryOverviewViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // Only the storage field of the state-aware base is set here. The constructor dependencies are
  // not touched.
  @Override
  public void injectMembers(DeliveryOverviewViewModel instance) {
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
