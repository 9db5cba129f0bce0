/*
 * Supplies AidEntitySearchService instances for injection from two stored providers, one for the
 * FhirServiceOnlineWrapper and one for AidEntityReservationService. Nothing is resolved when the
 * factory is built; both dependencies are requested only when get runs.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidEntitySearchService_Factory implements Factory<AidEntitySearchService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<AidEntityReservationService> aidEntityReservationServiceProvider;

  public AidEntitySearchService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<AidEntityReservationService> aidEntityReservationServiceProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.aidEntityReservationServiceProvider = aidEntityReservationServiceProvider;
  }

  /**
   * Each call asks both providers again and builds a separate service, passing the dependencies in
   * the order the service constructor expects.
   */
  @Override
  public AidEntitySearchService get() {
    return newInstance(fhirServiceOnlineWrapperProvider.get(), aidEntityReservationServiceProvider.get());
  }

  /**
   * Variant taking javax.inject providers. Each one is wrapped with Providers.asDaggerProvider so
   * the stored fields keep a single provider type.
   */
  public static AidEntitySearchService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<AidEntityReservationService> aidEntityReservationServiceProvider) {
    return new AidEntitySearchService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(aidEntityReservationServiceProvider));
  }

  /**
   * Variant for providers that are already of the Dagger type; they are stored as given.
   */
  public static AidEntitySearchService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<AidEntityReservationService> aidEntityReservationServiceProvider) {
    return new AidEntitySearchService_Factory(fhirServiceOnlineWrapperProvider, aidEntityReservationServiceProvider);
  }

  /**
   * Builds the service from resolved dependencies. get uses this, so both paths construct it
   * identically.
   */
  public static AidEntitySearchService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      AidEntityReservationService aidEntityReservationService) {
    return new AidEntitySearchService(fhirServiceOnlineWrapper, aidEntityReservationService);
  }
}
