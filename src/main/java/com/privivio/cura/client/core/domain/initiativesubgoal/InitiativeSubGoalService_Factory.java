/*
 * Dagger factory that builds InitiativeSubGoalService from seven injected dependencies. It holds
 * one provider per constructor argument. get() asks each provider for a value and passes the
 * values, in constructor order, to newInstance, which calls the constructor. The two static create
 * overloads differ only in the provider type they accept; the javax.inject variant adapts each
 * provider first. Nothing is cached here, so whether the service is shared depends on how the
 * surrounding component wraps this factory.
 */
package com.privivio.cura.client.core.domain.initiativesubgoal;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InitiativeSubGoalService_Factory implements Factory<InitiativeSubGoalService> {
  /**
   * There is one provider per constructor parameter. Each is read only in get(), never at
   * construction, so no dependency is resolved until a service is requested.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public InitiativeSubGoalService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public InitiativeSubGoalService get() {
    // Every call resolves all seven providers again and constructs a new service. The argument
    // order must match newInstance, and a provider that throws aborts the whole construction.
    return newInstance(dtoServiceProvider.get(), timestampServiceProvider.get(), fhirServiceWrapperProvider.get(), dynamicObservationServiceProvider.get(), userAuthorizerProvider.get(), loginHierarchyServiceProvider.get(), resourceManagerProvider.get());
  }

  public static InitiativeSubGoalService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider so the constructor,
    // which takes dagger.internal.Provider, can accept it. The seven arguments must stay in the
    // same order as the constructor's parameters.
    return new InitiativeSubGoalService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static InitiativeSubGoalService_Factory create(
      Provider<DTOService> dtoServiceProvider, Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Overload for callers that already hold Dagger providers, so no adaptation is needed.
    return new InitiativeSubGoalService_Factory(dtoServiceProvider, timestampServiceProvider, fhirServiceWrapperProvider, dynamicObservationServiceProvider, userAuthorizerProvider, loginHierarchyServiceProvider, resourceManagerProvider);
  }

  public static InitiativeSubGoalService newInstance(DTOService dtoService,
      TimestampService timestampService, FhirServiceWrapper fhirServiceWrapper,
      DynamicObservationService dynamicObservationService, UserAuthorizer userAuthorizer,
      LoginHierarchyService loginHierarchyService, ResourceManager resourceManager) {
    // Plain constructor call with dependencies that are already resolved, usable without any
    // providers. It passes the arguments straight through in the same order.
    return new InitiativeSubGoalService(dtoService, timestampService, fhirServiceWrapper, dynamicObservationService, userAuthorizer, loginHierarchyService, resourceManager);
  }
}
