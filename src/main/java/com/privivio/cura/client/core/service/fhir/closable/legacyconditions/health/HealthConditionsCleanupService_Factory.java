/*
 * Builds the health conditions cleanup service for Dagger from nine providers, one for each
 * constructor parameter. The constructor only stores the providers. Each call to get asks every
 * provider for a value and passes the values to newInstance, which calls the injected constructor.
 * The create overloads are the entry points: one takes javax.inject providers and adapts each with
 * Providers.asDaggerProvider, and the other takes Dagger providers and passes them through
 * unchanged.
 */
package com.privivio.cura.client.core.service.fhir.closable.legacyconditions.health;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the service can be supplied wherever a provider of it is
 * required.
 */
public final class HealthConditionsCleanupService_Factory implements Factory<HealthConditionsCleanupService> {
  /**
   * The fields hold one provider per constructor parameter, declared in the same order as the
   * service constructor's arguments.
   */
  private final Provider<CitizenMasterdataService> citizenMasterdataServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<HealthAreaService> healthAreaServiceProvider;

  private final Provider<PotentialProblemsService> potentialProblemsServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public HealthConditionsCleanupService_Factory(
      Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HealthAreaService> healthAreaServiceProvider,
      Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.citizenMasterdataServiceProvider = citizenMasterdataServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.healthAreaServiceProvider = healthAreaServiceProvider;
    this.potentialProblemsServiceProvider = potentialProblemsServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public HealthConditionsCleanupService get() {
    // No instance is cached: each get builds a new service and calls get on all nine providers,
    // left to right in argument order; the providers decide whether those values are shared
    // between services.
    return newInstance(
        citizenMasterdataServiceProvider.get(),
        healthConditionServiceProvider.get(),
        userContextProvider.get(),
        organizationServiceProvider.get(),
        userAuthorizerProvider.get(),
        fhirServiceWrapperProvider.get(),
        healthAreaServiceProvider.get(),
        potentialProblemsServiceProvider.get(),
        featureConfigurationServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory stores only
   * Dagger providers.
   */
  public static HealthConditionsCleanupService_Factory create(
      javax.inject.Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<HealthAreaService> healthAreaServiceProvider,
      javax.inject.Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new HealthConditionsCleanupService_Factory(
        Providers.asDaggerProvider(citizenMasterdataServiceProvider),
        Providers.asDaggerProvider(healthConditionServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(healthAreaServiceProvider),
        Providers.asDaggerProvider(potentialProblemsServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Dagger providers need no adapting and are stored as given.
   */
  public static HealthConditionsCleanupService_Factory create(
      Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HealthAreaService> healthAreaServiceProvider,
      Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new HealthConditionsCleanupService_Factory(
        citizenMasterdataServiceProvider,
        healthConditionServiceProvider,
        userContextProvider,
        organizationServiceProvider,
        userAuthorizerProvider,
        fhirServiceWrapperProvider,
        healthAreaServiceProvider,
        potentialProblemsServiceProvider,
        featureConfigurationServiceProvider);
  }

  /**
   * Builds the service from dependencies that are already resolved; get delegates here so the
   * constructor call lives in one place.
   */
  public static HealthConditionsCleanupService newInstance(
      CitizenMasterdataService citizenMasterdataService,
      HealthConditionService healthConditionService,
      UserContext userContext,
      OrganizationService organizationService,
      UserAuthorizer userAuthorizer,
      FhirServiceWrapper fhirServiceWrapper,
      HealthAreaService healthAreaService,
      PotentialProblemsService potentialProblemsService,
      FeatureConfigurationService featureConfigurationService) {
    // Arguments are passed by position, but every parameter has a distinct type, so if the
    // constructor's parameter order changes this call no longer compiles, rather than passing
    // swapped values.
    return new HealthConditionsCleanupService(
        citizenMasterdataService,
        healthConditionService,
        userContext,
        organizationService,
        userAuthorizer,
        fhirServiceWrapper,
        healthAreaService,
        potentialProblemsService,
        featureConfigurationService);
  }
}
