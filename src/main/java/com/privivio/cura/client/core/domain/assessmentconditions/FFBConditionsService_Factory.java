/*
 * Builds FFBConditionsService instances for Dagger. The factory holds one provider for each of the
 * service's ten constructor dependencies. get() pulls a value from each provider in parameter
 * order and passes them to newInstance, which calls the @Inject constructor. The create overloads
 * differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, while Dagger providers are used as they are. Both paths store the
 * same ten fields, and get() is the only method that reads them.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FFBConditionsService_Factory implements Factory<FFBConditionsService> {
  // The first six providers match the dependencies the area service factory also supplies.
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  // The mapping service and referenced-conditions service are needed only by the base conditions
  // class. FFBConditionsService passes them straight to its superclass.
  private final Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  // The authorizer and feature configuration are used only by FFBConditionsService itself: for the
  // permission check on unfinished items and for prefilling notes.
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public FFBConditionsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Assignments are plain copies. No provider is called here, so building the factory creates no
    // dependencies.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.assessmentConditionMappingServiceProvider = assessmentConditionMappingServiceProvider;
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public FFBConditionsService get() {
    // Each call resolves all ten providers and builds a new service. Shared state such as the
    // scorable sub-condition list therefore lives per instance, unless a provider higher up
    // returns a shared service. The argument order must follow the constructor's parameter order,
    // so a new dependency must be added in the same position everywhere.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingServiceProvider.get(), referencedConditionsServiceProvider.get(), userAuthorizerProvider.get(), featureConfigurationServiceProvider.get());
  }

  public static FFBConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Every javax.inject provider is adapted to Dagger's Provider type in constructor order before
    // being stored.
    return new FFBConditionsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(assessmentConditionMappingServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  public static FFBConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Dagger providers need no adapting and are handed to the constructor unchanged.
    return new FFBConditionsService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, assessmentConditionMappingServiceProvider, referencedConditionsServiceProvider, userAuthorizerProvider, featureConfigurationServiceProvider);
  }

  // Lets a caller that already has the ten dependencies construct the service directly, with no
  // providers involved.
  public static FFBConditionsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService,
      TimestampService timestampService, UserContext userContext, ResourceManager resourceManager,
      AssessmentConditionMappingService assessmentConditionMappingService,
      IReferencedConditionsServiceAPI referencedConditionsService, UserAuthorizer userAuthorizer,
      FeatureConfigurationService featureConfigurationService) {
    return new FFBConditionsService(fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, referencedConditionsService, userAuthorizer, featureConfigurationService);
  }
}
