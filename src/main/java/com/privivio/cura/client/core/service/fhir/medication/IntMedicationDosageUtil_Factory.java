/*
 * Dagger factory that builds IntMedicationDosageUtil from a ResourceManager provider, reading the
 * provider and constructing a new instance on every get call.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IntMedicationDosageUtil_Factory implements Factory<IntMedicationDosageUtil> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public IntMedicationDosageUtil_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public IntMedicationDosageUtil get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static IntMedicationDosageUtil_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
    return new IntMedicationDosageUtil_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static IntMedicationDosageUtil_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new IntMedicationDosageUtil_Factory(resourceManagerProvider);
  }

  /**
   * Direct construction without a provider.
   */
  public static IntMedicationDosageUtil newInstance(ResourceManager resourceManager) {
    return new IntMedicationDosageUtil(resourceManager);
  }
}
