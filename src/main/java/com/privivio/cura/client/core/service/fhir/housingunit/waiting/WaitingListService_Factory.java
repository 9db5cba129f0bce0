/*
 * Supplies WaitingListService instances for Dagger injection. It holds one provider for each
 * constructor dependency. get() asks both providers for a value on every call and builds a new
 * service, so nothing is cached here.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.waiting;

import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WaitingListService_Factory implements Factory<WaitingListService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  public WaitingListService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
  }

  @Override
  public WaitingListService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(), fhirServiceResourceWrapperProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's own Provider type before storing them; the overload
   * below takes Dagger providers as they are.
   */
  public static WaitingListService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    return new WaitingListService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceResourceWrapperProvider));
  }

  public static WaitingListService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider) {
    return new WaitingListService_Factory(
        fhirServiceWrapperProvider, fhirServiceResourceWrapperProvider);
  }

  /**
   * Calls the constructor directly, so each service built here also gets its own new
   * WaitingListBuilder.
   */
  public static WaitingListService newInstance(
      FhirServiceOnlineWrapper fhirServiceWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper) {
    return new WaitingListService(fhirServiceWrapper, fhirServiceResourceWrapper);
  }
}
