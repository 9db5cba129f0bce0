/*
 * Supplies MedicationDosageUtil instances to Dagger. Each get() reads a ResourceManager from the
 * stored provider and passes it to newInstance, which constructs a new MedicationDosageUtil every
 * time. The create overload for javax.inject.Provider adapts the provider with
 * Providers.asDaggerProvider, and the other overload stores it directly.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationDosageUtil_Factory implements Factory<MedicationDosageUtil> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public MedicationDosageUtil_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MedicationDosageUtil get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static MedicationDosageUtil_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationDosageUtil_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static MedicationDosageUtil_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationDosageUtil_Factory(resourceManagerProvider);
  }

  public static MedicationDosageUtil newInstance(ResourceManager resourceManager) {
    return new MedicationDosageUtil(resourceManager);
  }
}
