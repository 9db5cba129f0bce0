/*
 * Builds RequestActivityProposalService instances for Dagger from three providers, one per
 * constructor dependency. The providers are kept from construction, and each get call asks every
 * provider for a value and hands the three to newInstance, which calls the service constructor.
 * The two create overloads differ only in provider type: the javax.inject one wraps each argument
 * with Providers.asDaggerProvider first.
 */
package com.privivio.cura.client.core.domain.requestactivityproposal;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestActivityProposalService_Factory implements Factory<RequestActivityProposalService> {
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  public RequestActivityProposalService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
  }

  @Override
  public RequestActivityProposalService get() {
    // Every call builds a new service; whether its dependencies are shared across calls depends on
    // the providers, not on this factory. Values are fetched in constructor order: DTO service,
    // FHIR wrapper, then activity configuration.
    return newInstance(dtoServiceProvider.get(), fhirServiceWrapperProvider.get(), activityConfigurationServiceProvider.get());
  }

  public static RequestActivityProposalService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    // Adapts javax.inject providers so callers holding that interface can still build this
    // factory.
    return new RequestActivityProposalService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider));
  }

  public static RequestActivityProposalService_Factory create(
      Provider<DTOService> dtoServiceProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    return new RequestActivityProposalService_Factory(dtoServiceProvider, fhirServiceWrapperProvider, activityConfigurationServiceProvider);
  }

  public static RequestActivityProposalService newInstance(DTOService dtoService,
      FhirServiceWrapper fhirServiceWrapper,
      ActivityConfigurationService activityConfigurationService) {
    return new RequestActivityProposalService(dtoService, fhirServiceWrapper, activityConfigurationService);
  }
}
