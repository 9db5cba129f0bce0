/*
 * Dagger factory that builds AdministrationNoteCreateNewFABAction from two providers: a resource
 * manager and the observation selector view model. Each get() call asks both providers for an
 * instance and constructs a new action, so the factory itself caches nothing. Whether the
 * dependencies are shared is up to the providers passed in. The two create overloads accept either
 * javax.inject or Dagger provider types, and the former are wrapped by Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdministrationNoteCreateNewFABAction_Factory implements Factory<AdministrationNoteCreateNewFABAction> {
  /**
   * Both providers are final and set once in the constructor.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

  public AdministrationNoteCreateNewFABAction_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicObservationSelectObservationViewModelProvider = dynamicObservationSelectObservationViewModelProvider;
  }

  @Override
  public AdministrationNoteCreateNewFABAction get() {
    // Providers are queried in constructor-parameter order on every call, and a new action object
    // is returned each time.
    return newInstance(resourceManagerProvider.get(), dynamicObservationSelectObservationViewModelProvider.get());
  }

  public static AdministrationNoteCreateNewFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider) {
    // The javax.inject providers are adapted to Dagger's Provider type before being stored.
    return new AdministrationNoteCreateNewFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dynamicObservationSelectObservationViewModelProvider));
  }

  public static AdministrationNoteCreateNewFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider) {
    return new AdministrationNoteCreateNewFABAction_Factory(resourceManagerProvider, dynamicObservationSelectObservationViewModelProvider);
  }

  /**
   * Static construction path used by get(), also callable directly when the dependencies are
   * already at hand.
   */
  public static AdministrationNoteCreateNewFABAction newInstance(ResourceManager resourceManager,
      DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel) {
    return new AdministrationNoteCreateNewFABAction(resourceManager, dynamicObservationSelectObservationViewModel);
  }
}
