/*
 * Builds PotentialProblemsSharedItemViewModel instances, taking the ResourceManager from a stored
 * provider. Each get call asks the provider again and constructs a new, uninitialised view model,
 * so init must still be called on the result.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PotentialProblemsSharedItemViewModel_Factory implements Factory<PotentialProblemsSharedItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public PotentialProblemsSharedItemViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Goes through newInstance so both paths construct the view model the same way.
   */
  @Override
  public PotentialProblemsSharedItemViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Adapts a javax.inject provider so either provider type can back this factory.
   */
  public static PotentialProblemsSharedItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new PotentialProblemsSharedItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static PotentialProblemsSharedItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new PotentialProblemsSharedItemViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Constructs the view model directly, without any provider, for callers that already hold a
   * ResourceManager.
   */
  public static PotentialProblemsSharedItemViewModel newInstance(ResourceManager resourceManager) {
    return new PotentialProblemsSharedItemViewModel(resourceManager);
  }
}
