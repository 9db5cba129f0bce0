/*
 * Builds RequestDecisionService instances from three providers, taking a value from each provider
 * on every get call. The create overloads accept either javax.inject or Dagger providers, adapting
 * the former with Providers.asDaggerProvider, and newInstance calls the service constructor
 * directly.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDecisionService_Factory implements Factory<RequestDecisionService> {
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public RequestDecisionService_Factory(
      Provider<DTOService> dtoServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public RequestDecisionService get() {
    // Nothing is cached here, so each get call builds a new service from whatever the providers
    // return.
    return newInstance(
        dtoServiceProvider.get(), fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  public static RequestDecisionService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    // Wraps each javax.inject provider so the factory stores only Dagger providers.
    return new RequestDecisionService_Factory(
        Providers.asDaggerProvider(dtoServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static RequestDecisionService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new RequestDecisionService_Factory(
        dtoServiceProvider, fhirServiceWrapperProvider, timestampServiceProvider);
  }

  public static RequestDecisionService newInstance(
      DTOService dtoService,
      FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService) {
    // Arguments are passed in the constructor's order: DTO service, FHIR wrapper, timestamp
    // service.
    return new RequestDecisionService(dtoService, fhirServiceWrapper, timestampService);
  }
}
