/*
 * Dagger factory that builds CitizenVisitOverviewService from providers for its FHIR wrapper and
 * timestamp service dependencies.
 */
package com.privivio.cura.client.core.domain.citizenvisit;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenVisitOverviewService_Factory implements Factory<CitizenVisitOverviewService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public CitizenVisitOverviewService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public CitizenVisitOverviewService get() {
    // Each call resolves both providers and constructs a new service; nothing is cached in this
    // factory, so any reuse depends on the providers.
    return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers, which are adapted with Providers.asDaggerProvider before
   * the factory is built.
   */
  public static CitizenVisitOverviewService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new CitizenVisitOverviewService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static CitizenVisitOverviewService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new CitizenVisitOverviewService_Factory(fhirServiceWrapperProvider, timestampServiceProvider);
  }

  /**
   * Constructs the service directly from ready instances, with no providers involved.
   */
  public static CitizenVisitOverviewService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService) {
    return new CitizenVisitOverviewService(fhirServiceWrapper, timestampService);
  }
}
