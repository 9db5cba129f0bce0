/*
 * Dagger factory that builds BoformReportingService from its five dependencies. It keeps one
 * Provider for each constructor argument. Each get() call asks every provider for a value and
 * passes the values, in constructor order, to newInstance, so every call yields a new service. The
 * two create overloads build the factory from either javax.inject providers or Dagger providers,
 * and the javax.inject ones are adapted through Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.externalreporting.boform;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BoformReportingService_Factory implements Factory<BoformReportingService> {
  /**
   * Providers are stored rather than values, so the dependencies are resolved again on each get()
   * call.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public BoformReportingService_Factory(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public BoformReportingService get() {
    // Nothing is cached here. Whether the dependencies are shared between services depends on the
    // providers' own scoping.
    return newInstance(
        dtoServiceProvider.get(),
        timestampServiceProvider.get(),
        userContextProvider.get(),
        organizationServiceProvider.get(),
        fhirServiceWrapperProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and wraps each one as a Dagger Provider before storing
   * it.
   */
  public static BoformReportingService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new BoformReportingService_Factory(
        Providers.asDaggerProvider(dtoServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are stored as given.
   */
  public static BoformReportingService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new BoformReportingService_Factory(
        dtoServiceProvider,
        timestampServiceProvider,
        userContextProvider,
        organizationServiceProvider,
        fhirServiceWrapperProvider);
  }

  /**
   * Builds the service directly from ready values without providers. get() also goes through this
   * method.
   */
  public static BoformReportingService newInstance(
      DTOService dtoService,
      TimestampService timestampService,
      UserContext userContext,
      OrganizationService organizationService,
      FhirServiceWrapper fhirServiceWrapper) {
    // The raw DTOService is passed straight through to the service constructor.
    return new BoformReportingService(
        dtoService, timestampService, userContext, organizationService, fhirServiceWrapper);
  }
}
