/*
 * Supplies MedicationOrderValueSetHelper instances for Dagger injection, building each from a
 * ResourceManager drawn from the stored provider.
 */
package com.privivio.cura.client.core.service.fhir.medicationorder;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationOrderValueSetHelper_Factory implements Factory<MedicationOrderValueSetHelper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public MedicationOrderValueSetHelper_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MedicationOrderValueSetHelper get() {
    // Builds a new helper per call; which ResourceManager it gets depends on the provider's
    // scoping.
    return newInstance(resourceManagerProvider.get());
  }

  public static MedicationOrderValueSetHelper_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so both create overloads
    // reach the same constructor.
    return new MedicationOrderValueSetHelper_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static MedicationOrderValueSetHelper_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationOrderValueSetHelper_Factory(resourceManagerProvider);
  }

  /**
   * Builds a helper from a ready ResourceManager without any provider.
   */
  public static MedicationOrderValueSetHelper newInstance(ResourceManager resourceManager) {
    return new MedicationOrderValueSetHelper(resourceManager);
  }
}
