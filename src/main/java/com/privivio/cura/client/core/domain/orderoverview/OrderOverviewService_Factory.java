/*
 * Dagger factory that builds OrderOverviewService from providers of its two dependencies. get asks
 * each provider for a value and constructs a new service on every call. The create overloads
 * accept either javax.inject providers, adapted with Providers.asDaggerProvider, or Dagger
 * providers used as they are. newInstance constructs the service directly from ready dependencies.
 */
package com.privivio.cura.client.core.domain.orderoverview;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderOverviewService_Factory implements Factory<OrderOverviewService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;

  public OrderOverviewService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
  }

  /**
   * Nothing is cached here, so each call yields a separate service.
   */
  @Override
  public OrderOverviewService get() {
    return newInstance(
        fhirServiceOnlineWrapperProvider.get(), citizenInternalContactServiceProvider.get());
  }

  /**
   * Adapts javax.inject providers so the factory holds only Dagger providers.
   */
  public static OrderOverviewService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider) {
    return new OrderOverviewService_Factory(
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(citizenInternalContactServiceProvider));
  }

  /**
   * Takes Dagger providers as they are; with both overloads present, the argument type decides
   * which one runs.
   */
  public static OrderOverviewService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider) {
    return new OrderOverviewService_Factory(
        fhirServiceOnlineWrapperProvider, citizenInternalContactServiceProvider);
  }

  /**
   * Bypasses the providers, so callers can supply the dependencies directly.
   */
  public static OrderOverviewService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      CitizenInternalContactService citizenInternalContactService) {
    return new OrderOverviewService(fhirServiceOnlineWrapper, citizenInternalContactService);
  }
}
