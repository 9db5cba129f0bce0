/*
 * Dagger factory that builds a HealthAreaDocItemViewModel by pulling a ResourceManager from its
 * provider on each get call, so every call yields a new instance that still needs init. The two
 * create overloads accept either a javax.inject provider, which is adapted to a Dagger provider,
 * or a Dagger provider used as is.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthAreaDocItemViewModel_Factory implements Factory<HealthAreaDocItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public HealthAreaDocItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public HealthAreaDocItemViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static HealthAreaDocItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new HealthAreaDocItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static HealthAreaDocItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new HealthAreaDocItemViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Builds an instance directly from a given ResourceManager without going through a provider; the
   * result still needs init before use.
   */
  public static HealthAreaDocItemViewModel newInstance(ResourceManager resourceManager) {
    return new HealthAreaDocItemViewModel(resourceManager);
  }
}
