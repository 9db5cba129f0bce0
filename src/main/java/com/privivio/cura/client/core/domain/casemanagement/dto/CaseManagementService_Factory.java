/*
 * Supplies CaseManagementService instances by holding one Provider for each constructor argument
 * and asking each for a value whenever get is called. The two create overloads differ only in the
 * Provider type they accept: javax.inject providers are adapted with Providers.asDaggerProvider,
 * and Dagger providers are stored as given. The constructor only stores the providers, so no
 * service is resolved before get runs.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.request.CaseHistoryService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseManagementService_Factory implements Factory<CaseManagementService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<CaseService> caseServiceProvider;

  private final Provider<CaseHistoryService> caseHistoryServiceProvider;

  public CaseManagementService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<RequestService> requestServiceProvider, Provider<CaseService> caseServiceProvider,
      Provider<CaseHistoryService> caseHistoryServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.caseServiceProvider = caseServiceProvider;
    this.caseHistoryServiceProvider = caseHistoryServiceProvider;
  }

  /**
   * Resolves all four providers on every call and builds a new service each time. Whether the
   * injected services are shared between calls depends on the providers' own scoping.
   */
  @Override
  public CaseManagementService get() {
    return newInstance(fhirServiceWrapperProvider.get(), requestServiceProvider.get(), caseServiceProvider.get(), caseHistoryServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider, so the factory keeps a single Provider type internally.
   */
  public static CaseManagementService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<CaseService> caseServiceProvider,
      javax.inject.Provider<CaseHistoryService> caseHistoryServiceProvider) {
    return new CaseManagementService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(caseServiceProvider), Providers.asDaggerProvider(caseHistoryServiceProvider));
  }

  public static CaseManagementService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<RequestService> requestServiceProvider, Provider<CaseService> caseServiceProvider, Provider<CaseHistoryService> caseHistoryServiceProvider) {
    return new CaseManagementService_Factory(fhirServiceWrapperProvider, requestServiceProvider, caseServiceProvider, caseHistoryServiceProvider);
  }

  /**
   * Static, so code that already holds the four services can build the service without providers.
   * The argument order must match CaseManagementService's constructor.
   */
  public static CaseManagementService newInstance(FhirServiceWrapper fhirServiceWrapper,
      RequestService requestService, CaseService caseService, CaseHistoryService caseHistoryService) {
    return new CaseManagementService(fhirServiceWrapper, requestService, caseService, caseHistoryService);
  }
}
