/*
 * Builds CaseOverviewSearchService instances for Dagger dependency injection by keeping one
 * provider for each of the service's eight constructor dependencies. The constructor only stores
 * the providers, and nothing is resolved until get() runs. Each get() call then asks every
 * provider for its value and hands them to newInstance. The two static create overloads build the
 * factory from either javax.inject providers, which are adapted with Providers.asDaggerProvider,
 * or from Dagger providers passed through unchanged. newInstance is the single point that calls
 * the service constructor, so every path passes the dependencies in one fixed order.
 */
package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseOverviewSearchService_Factory implements Factory<CaseOverviewSearchService> {
  /**
   * Providers are stored instead of resolved values, so each get() asks again. Whether that yields
   * a shared or a fresh dependency is decided by the provider itself, not by this factory.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider;

  /**
   * Only assigns fields. The parameter order here must stay in step with create() and with the
   * argument order that get() uses for newInstance, because all eight parameters are positional.
   */
  public CaseOverviewSearchService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.caseTypeConfigurationServiceProvider = caseTypeConfigurationServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.requestDecisionRecommendationServiceProvider = requestDecisionRecommendationServiceProvider;
  }

  @Override
  public CaseOverviewSearchService get() {
    // Resolves the providers from left to right in field order and builds a new
    // CaseOverviewSearchService on every call. This factory caches nothing, so two calls return
    // two distinct service objects.
    return newInstance(fhirServiceWrapperProvider.get(), userContextProvider.get(), loginHierarchyServiceProvider.get(), valueSetServiceProvider.get(), caseTypeConfigurationServiceProvider.get(), admissionServiceProvider.get(), requestServiceProvider.get(), requestDecisionRecommendationServiceProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is wrapped by
   * Providers.asDaggerProvider before the constructor stores it, so get() only ever deals with
   * Dagger's Provider type.
   */
  public static CaseOverviewSearchService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider) {
    return new CaseOverviewSearchService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(caseTypeConfigurationServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(requestDecisionRecommendationServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. They are stored as given, without
   * wrapping.
   */
  public static CaseOverviewSearchService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<RequestDecisionRecommendationService> requestDecisionRecommendationServiceProvider) {
    return new CaseOverviewSearchService_Factory(fhirServiceWrapperProvider, userContextProvider, loginHierarchyServiceProvider, valueSetServiceProvider, caseTypeConfigurationServiceProvider, admissionServiceProvider, requestServiceProvider, requestDecisionRecommendationServiceProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand. It passes them
   * straight to the CaseOverviewSearchService constructor in the same order as the parameters.
   */
  public static CaseOverviewSearchService newInstance(FhirServiceWrapper fhirServiceWrapper,
      UserContext userContext, LoginHierarchyService loginHierarchyService,
      ValueSetService valueSetService, CaseTypeConfigurationService caseTypeConfigurationService,
      AdmissionService admissionService, RequestService requestService,
      RequestDecisionRecommendationService requestDecisionRecommendationService) {
    return new CaseOverviewSearchService(fhirServiceWrapper, userContext, loginHierarchyService, valueSetService, caseTypeConfigurationService, admissionService, requestService, requestDecisionRecommendationService);
  }
}
