/*
 * Supplies SmdbReportingService to Dagger from four dependency providers. The providers are stored
 * when the factory is built and resolved only when get() is called.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SmdbReportingService_Factory implements Factory<SmdbReportingService> {
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public SmdbReportingService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  /**
   * Each call resolves all four providers in argument order and builds a new service through
   * newInstance. Whether the dependencies are shared depends on how the providers are scoped.
   */
  @Override
  public SmdbReportingService get() {
    return newInstance(dtoServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), fhirServiceWrapperProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so that all stored fields share
   * one provider type.
   */
  public static SmdbReportingService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new SmdbReportingService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * Takes Dagger providers as they are, without wrapping.
   */
  public static SmdbReportingService_Factory create(Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new SmdbReportingService_Factory(dtoServiceProvider, timestampServiceProvider, userContextProvider, fhirServiceWrapperProvider);
  }

  /**
   * Builds the service directly from resolved dependencies, in the constructor's argument order.
   * If that constructor changes, get() and both create overloads must change with it.
   */
  public static SmdbReportingService newInstance(DTOService dtoService,
      TimestampService timestampService, UserContext userContext,
      FhirServiceWrapper fhirServiceWrapper) {
    return new SmdbReportingService(dtoService, timestampService, userContext, fhirServiceWrapper);
  }
}
