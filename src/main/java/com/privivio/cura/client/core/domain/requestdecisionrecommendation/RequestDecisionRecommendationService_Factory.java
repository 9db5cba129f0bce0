/*
 * Builds RequestDecisionRecommendationService instances for Dagger from five dependency providers.
 * The constructor only stores the providers, and each get() call resolves them and passes the
 * results to newInstance, which calls the service constructor directly. The two create overloads
 * differ only in the provider type they accept; the javax.inject form is adapted to Dagger's
 * Provider before it is stored. Nothing is cached here, so every get() call yields a new service.
 */
package com.privivio.cura.client.core.domain.requestdecisionrecommendation;

import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDecisionRecommendationService_Factory implements Factory<RequestDecisionRecommendationService> {
  /**
   * The five provider fields are final and set once in the constructor, and none is called until
   * get(), so the dependencies are resolved lazily on each request rather than when the factory is
   * built.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider;

  private final Provider<InitiativePurposeService> initiativePurposeServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * Takes the providers in the same order as the service constructor's parameters, with no null
   * checks, so a null provider only fails when get() dereferences it.
   */
  public RequestDecisionRecommendationService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.requestDecisionRecommendationStatusPermissionServiceProvider = requestDecisionRecommendationStatusPermissionServiceProvider;
    this.initiativePurposeServiceProvider = initiativePurposeServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public RequestDecisionRecommendationService get() {
    // Resolves the providers left to right on every call, so the providers' own scoping decides
    // whether this service shares dependencies with other objects; this factory adds no scoping of
    // its own.
    return newInstance(dtoServiceProvider.get(), requestDecisionRecommendationStatusPermissionServiceProvider.get(), initiativePurposeServiceProvider.get(), timestampServiceProvider.get(), fhirServiceWrapperProvider.get());
  }

  public static RequestDecisionRecommendationService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider,
      javax.inject.Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields have
    // one type whatever form the caller supplies.
    return new RequestDecisionRecommendationService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(requestDecisionRecommendationStatusPermissionServiceProvider), Providers.asDaggerProvider(initiativePurposeServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static RequestDecisionRecommendationService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider,
      Provider<InitiativePurposeService> initiativePurposeServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Stores the Dagger providers as given, with no wrapping.
    return new RequestDecisionRecommendationService_Factory(dtoServiceProvider, requestDecisionRecommendationStatusPermissionServiceProvider, initiativePurposeServiceProvider, timestampServiceProvider, fhirServiceWrapperProvider);
  }

  public static RequestDecisionRecommendationService newInstance(DTOService dtoService,
      RequestDecisionRecommendationStatusPermissionService requestDecisionRecommendationStatusPermissionService,
      InitiativePurposeService initiativePurposeService, TimestampService timestampService,
      FhirServiceWrapper fhirServiceWrapper) {
    // Constructs the service from dependencies that are already resolved, without going through
    // any provider.
    return new RequestDecisionRecommendationService(dtoService, requestDecisionRecommendationStatusPermissionService, initiativePurposeService, timestampService, fhirServiceWrapper);
  }
}
