/*
 * Dagger factory for CuraSearchObservationsService that holds providers for its two dependencies,
 * DynamicObservationService and DynamicObservationProvider. get() asks each provider for an
 * instance, in constructor order, and hands both to newInstance, which calls the constructor
 * directly. One create overload takes Dagger providers as they are. The other wraps javax.inject
 * providers with Providers.asDaggerProvider before building the factory.
 */
package com.privivio.cura.client.curacore.domain.curasearch.resourceservices;

import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CuraSearchObservationsService_Factory implements Factory<CuraSearchObservationsService> {
  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  /**
   * Despite lacking the Provider suffix, this field holds a Provider, like the field above, and
   * not a DynamicObservationProvider instance.
   */
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  public CuraSearchObservationsService_Factory(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider) {
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
  }

  @Override
  public CuraSearchObservationsService get() {
    // Each call builds a new service, since this factory keeps no instance and fetches both
    // dependencies again every time.
    return newInstance(dynamicObservationServiceProvider.get(), dynamicObservationProvider.get());
  }

  public static CuraSearchObservationsService_Factory create(
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider) {
    return new CuraSearchObservationsService_Factory(Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(dynamicObservationProvider));
  }

  public static CuraSearchObservationsService_Factory create(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider) {
    return new CuraSearchObservationsService_Factory(dynamicObservationServiceProvider, dynamicObservationProvider);
  }

  public static CuraSearchObservationsService newInstance(
      DynamicObservationService dynamicObservationService,
      DynamicObservationProvider dynamicObservationProvider) {
    return new CuraSearchObservationsService(dynamicObservationService, dynamicObservationProvider);
  }
}
