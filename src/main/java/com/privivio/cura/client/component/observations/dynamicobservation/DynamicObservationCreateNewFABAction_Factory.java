/*
 * Dagger factory producing DynamicObservationCreateNewFABAction from a resource-manager provider
 * and a selector-view-model provider. Every get() call pulls both dependencies and constructs a
 * fresh action. Any sharing of the dependencies is up to the providers themselves. The two static
 * create overloads differ only in provider type, with javax.inject providers wrapped by
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicObservationCreateNewFABAction_Factory implements Factory<DynamicObservationCreateNewFABAction> {
  /**
   * Both providers are final and set once in the constructor.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

  public DynamicObservationCreateNewFABAction_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicObservationSelectObservationViewModelProvider = dynamicObservationSelectObservationViewModelProvider;
  }

  @Override
  public DynamicObservationCreateNewFABAction get() {
    // Dependencies are fetched in constructor order on each call and passed to newInstance, so no
    // action is reused.
    return newInstance(resourceManagerProvider.get(), dynamicObservationSelectObservationViewModelProvider.get());
  }

  public static DynamicObservationCreateNewFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider) {
    // Adapts both javax.inject providers to Dagger's Provider type before storing them.
    return new DynamicObservationCreateNewFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dynamicObservationSelectObservationViewModelProvider));
  }

  public static DynamicObservationCreateNewFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider) {
    return new DynamicObservationCreateNewFABAction_Factory(resourceManagerProvider, dynamicObservationSelectObservationViewModelProvider);
  }

  /**
   * Direct construction without providers, shared with get().
   */
  public static DynamicObservationCreateNewFABAction newInstance(ResourceManager resourceManager,
      DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel) {
    return new DynamicObservationCreateNewFABAction(resourceManager, dynamicObservationSelectObservationViewModel);
  }
}
