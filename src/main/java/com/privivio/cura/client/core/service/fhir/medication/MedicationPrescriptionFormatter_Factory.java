/*
 * Supplies MedicationPrescriptionFormatter instances through Dagger's Factory interface: each get
 * call takes a ResourceManager from the stored provider and builds a new formatter around it, so
 * this factory caches no instance. The create overloads accept a javax.inject or a Dagger
 * Provider, wrapping the former with Providers.asDaggerProvider, and newInstance builds a
 * formatter straight from a ResourceManager.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationPrescriptionFormatter_Factory implements Factory<MedicationPrescriptionFormatter> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public MedicationPrescriptionFormatter_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MedicationPrescriptionFormatter get() {
    // The ResourceManager is fetched on every call, so whether formatters share one depends only
    // on the provider.
    return newInstance(resourceManagerProvider.get());
  }

  public static MedicationPrescriptionFormatter_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationPrescriptionFormatter_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static MedicationPrescriptionFormatter_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationPrescriptionFormatter_Factory(resourceManagerProvider);
  }

  public static MedicationPrescriptionFormatter newInstance(ResourceManager resourceManager) {
    return new MedicationPrescriptionFormatter(resourceManager);
  }
}
