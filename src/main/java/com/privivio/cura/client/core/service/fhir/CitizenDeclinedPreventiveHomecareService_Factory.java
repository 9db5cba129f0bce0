/*
 * Builds CitizenDeclinedPreventiveHomecareService instances for Dagger from two providers. It asks
 * each provider for a value on every get() call and caches no instance. The static create
 * overloads accept either javax.inject or Dagger providers and adapt the former. newInstance skips
 * providers entirely.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenDeclinedPreventiveHomecareService_Factory implements Factory<CitizenDeclinedPreventiveHomecareService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public CitizenDeclinedPreventiveHomecareService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  /**
   * Arguments follow the service constructor order: the FHIR wrapper first, then the timestamp
   * service.
   */
  @Override
  public CitizenDeclinedPreventiveHomecareService get() {
    return
        newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  /**
   * Wraps standard javax.inject providers with Providers.asDaggerProvider, so both create
   * overloads end in the same constructor.
   */
  public static CitizenDeclinedPreventiveHomecareService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new CitizenDeclinedPreventiveHomecareService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static CitizenDeclinedPreventiveHomecareService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new CitizenDeclinedPreventiveHomecareService_Factory(
        fhirServiceWrapperProvider, timestampServiceProvider);
  }

  /**
   * Constructs the service directly from dependencies already at hand. get() delegates here.
   */
  public static CitizenDeclinedPreventiveHomecareService newInstance(
      FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
    return new CitizenDeclinedPreventiveHomecareService(fhirServiceWrapper, timestampService);
  }
}
