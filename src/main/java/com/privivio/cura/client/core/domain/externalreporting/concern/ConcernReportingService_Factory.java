/*
 * Builds ConcernReportingService instances from four providers, covering FHIR access, user
 * context, timestamps and DTO handling. The static create methods wrap the providers, adapting
 * javax.inject ones to Dagger providers. The get method resolves each provider and passes the
 * values to newInstance.
 */
package com.privivio.cura.client.core.domain.externalreporting.concern;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConcernReportingService_Factory implements Factory<ConcernReportingService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<DTOService> dtoServiceProvider;

  /**
   * Stores the providers without resolving them; values are fetched only when get is called.
   */
  public ConcernReportingService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<TimestampService> timestampServiceProvider, Provider<DTOService> dtoServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.dtoServiceProvider = dtoServiceProvider;
  }

  /**
   * Resolves all four providers on each call and returns a new service, so nothing is cached here.
   * The provider order must match the order of the service constructor's parameters.
   */
  @Override
  public ConcernReportingService get() {
    return newInstance(fhirServiceWrapperProvider.get(), userContextProvider.get(), timestampServiceProvider.get(), dtoServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before building
   * the factory.
   */
  public static ConcernReportingService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<DTOService> dtoServiceProvider) {
    return new ConcernReportingService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(dtoServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are used as is.
   */
  public static ConcernReportingService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider, Provider<TimestampService> timestampServiceProvider,
      Provider<DTOService> dtoServiceProvider) {
    return new ConcernReportingService_Factory(fhirServiceWrapperProvider, userContextProvider, timestampServiceProvider, dtoServiceProvider);
  }

  /**
   * Builds a service directly from already resolved dependencies, without going through the
   * providers.
   */
  public static ConcernReportingService newInstance(FhirServiceWrapper fhirServiceWrapper,
      UserContext userContext, TimestampService timestampService, DTOService dtoService) {
    return new ConcernReportingService(fhirServiceWrapper, userContext, timestampService, dtoService);
  }
}
