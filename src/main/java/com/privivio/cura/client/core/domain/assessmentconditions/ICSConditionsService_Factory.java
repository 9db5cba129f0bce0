/*
 * Dagger factory for ICSConditionsService that holds one provider for each of the nine constructor
 * dependencies. get() resolves all nine providers on every call and hands the values to
 * newInstance, so each call builds a new service. Two create overloads give the same factory. One
 * adapts javax.inject providers with Providers.asDaggerProvider, and the other accepts Dagger
 * providers as they are. Argument order must match the constructor exactly, ending with the
 * feature-configuration service that supplies the prefilled professional note.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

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

public final class ICSConditionsService_Factory implements Factory<ICSConditionsService> {
  /**
   * The general FHIR wrapper is the one that goes to the base class, for searches and ordinary
   * reads.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * The online wrapper is kept apart from the general wrapper because the service uses it only for
   * versioned condition reads.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * This mapping service is passed to the base class unchanged, and the ICS service does not use
   * it directly.
   */
  private final Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider;

  /**
   * The referenced-conditions API also goes to the base class, which pairs it with the
   * ICS_CONDITIONS type the service reports.
   */
  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  /**
   * This provider is specific to this factory; the area service factory has no equivalent. The
   * service reads feature configuration when it initializes a condition.
   */
  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public ICSConditionsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // The fields are stored without checks, so a missing binding shows up only when get() runs.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.assessmentConditionMappingServiceProvider = assessmentConditionMappingServiceProvider;
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public ICSConditionsService get() {
    // Every dependency is resolved again on each call, so provider scoping alone decides whether
    // instances are shared between services.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingServiceProvider.get(), referencedConditionsServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Each javax.inject.Provider is wrapped so the stored fields share one Dagger Provider type. The
   * providers are taken in the same order as the constructor.
   */
  public static ICSConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new ICSConditionsService_Factory(Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.<ValueSetService>asDaggerProvider(valueSetServiceProvider), Providers.<TimestampService>asDaggerProvider(timestampServiceProvider), Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<AssessmentConditionMappingService>asDaggerProvider(assessmentConditionMappingServiceProvider), Providers.<IReferencedConditionsServiceAPI>asDaggerProvider(referencedConditionsServiceProvider), Providers.<FeatureConfigurationService>asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Dagger providers are passed straight through, with no wrapping.
   */
  public static ICSConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new ICSConditionsService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, assessmentConditionMappingServiceProvider, referencedConditionsServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds the service from plain instances, which allows construction outside the dependency
   * graph.
   */
  public static ICSConditionsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService,
      TimestampService timestampService, UserContext userContext,
      ResourceManager resourceManager,
      AssessmentConditionMappingService assessmentConditionMappingService,
      IReferencedConditionsServiceAPI referencedConditionsService,
      FeatureConfigurationService featureConfigurationService) {
    // The nine values are forwarded to the injected constructor in its declared order, and
    // swapping any two of the same type would compile silently.
    return new ICSConditionsService(fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, referencedConditionsService, featureConfigurationService);
  }
}
