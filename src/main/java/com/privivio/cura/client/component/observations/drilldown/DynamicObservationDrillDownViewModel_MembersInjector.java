/*
 * Dagger member injector for the drill-down view model that fills only the ViewModelStorage, for
 * instances built without the factory's get(). It delegates to the injector of
 * AbstractStateAwareViewModel, so the storage ends up in the inherited field.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicObservationDrillDownViewModel_MembersInjector implements MembersInjector<DynamicObservationDrillDownViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public DynamicObservationDrillDownViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * The two create overloads differ only in provider type. javax.inject providers are wrapped with
   * Providers.asDaggerProvider.
   */
  public static MembersInjector<DynamicObservationDrillDownViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DynamicObservationDrillDownViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<DynamicObservationDrillDownViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DynamicObservationDrillDownViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(DynamicObservationDrillDownViewModel instance) {
    // Resolves the provider on each call, so injecting twice may give different storage objects if
    // the provider is unscoped.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
