/*
 * Builds MedicationDispensePeriodDao instances for Dagger from three providers, one per
 * constructor argument. The providers themselves are stored, and their values are only requested
 * inside get. Each get call therefore resolves the dependencies at that moment and constructs a
 * new DAO. Whether those dependencies are shared between DAOs depends on each provider.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationDispensePeriodDao_Factory implements Factory<MedicationDispensePeriodDao> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public MedicationDispensePeriodDao_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Returns a new DAO on every call, since this factory caches nothing.
   */
  @Override
  public MedicationDispensePeriodDao get() {
    return newInstance(
        fhirServiceWrapperProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, so both provider kinds end up
   * in the same constructor.
   */
  public static MedicationDispensePeriodDao_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationDispensePeriodDao_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static MedicationDispensePeriodDao_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MedicationDispensePeriodDao_Factory(
        fhirServiceWrapperProvider, citizenServiceProvider, resourceManagerProvider);
  }

  /**
   * Builds a DAO straight from values that are already resolved. get routes through this method
   * too, so both paths share the same argument order.
   */
  public static MedicationDispensePeriodDao newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      CitizenService citizenService,
      ResourceManager resourceManager) {
    return new MedicationDispensePeriodDao(fhirServiceWrapper, citizenService, resourceManager);
  }
}
