/*
 * Builds preventive-condition services for dependency injection. The factory stores one provider
 * per constructor argument and, each time get() is called, pulls a value from every provider and
 * passes them to the service constructor. The static create overloads build a factory from either
 * javax.inject or Dagger providers, and newInstance builds a service directly from ready-made
 * dependencies.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only providers, not the service itself, so each get() returns a freshly built service. Any
 * scoping has to come from outside this class.
 */
public final class FSIIIPreventiveConditionsService_Factory implements Factory<FSIIIPreventiveConditionsService> {
  private final Provider<FhirServiceWrapper> fhirServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider;

  private final Provider<IFSIIIPreventiveConditionsServiceAPI> fsiiiPreventiveConditionsServiceAPIProvider;

  /**
   * The provider order here matches the service constructor's parameter order. get() relies on
   * that order when it calls newInstance.
   */
  public FSIIIPreventiveConditionsService_Factory(
      Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIIPreventiveConditionsServiceAPI> fsiiiPreventiveConditionsServiceAPIProvider) {
    this.fhirServiceProvider = fhirServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.assessmentConditionMappingServiceProvider = assessmentConditionMappingServiceProvider;
    this.fsiiiPreventiveConditionsServiceAPIProvider = fsiiiPreventiveConditionsServiceAPIProvider;
  }

  @Override
  public FSIIIPreventiveConditionsService get() {
    // Every provider is asked for a value on each call, so each dependency is resolved anew each
    // time a service is built, using whatever policy that provider follows.
    return newInstance(fhirServiceProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingServiceProvider.get(), fsiiiPreventiveConditionsServiceAPIProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and wraps each one with Providers.asDaggerProvider, so
   * the factory only ever holds Dagger providers.
   */
  public static FSIIIPreventiveConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      javax.inject.Provider<IFSIIIPreventiveConditionsServiceAPI> fsiiiPreventiveConditionsServiceAPIProvider) {
    return new FSIIIPreventiveConditionsService_Factory(Providers.asDaggerProvider(fhirServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(assessmentConditionMappingServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionsServiceAPIProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. These are stored as given, with no
   * wrapping.
   */
  public static FSIIIPreventiveConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIIPreventiveConditionsServiceAPI> fsiiiPreventiveConditionsServiceAPIProvider) {
    return new FSIIIPreventiveConditionsService_Factory(fhirServiceProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, assessmentConditionMappingServiceProvider, fsiiiPreventiveConditionsServiceAPIProvider);
  }

  /**
   * Builds the service straight from dependencies that are already resolved, skipping the
   * providers. get() delegates here, so construction happens in one place.
   */
  public static FSIIIPreventiveConditionsService newInstance(FhirServiceWrapper fhirService,
      ValueSetService valueSetService, TimestampService timestampService, UserContext userContext,
      ResourceManager resourceManager,
      AssessmentConditionMappingService assessmentConditionMappingService,
      IFSIIIPreventiveConditionsServiceAPI fsiiiPreventiveConditionsServiceAPI) {
    return new FSIIIPreventiveConditionsService(fhirService, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, fsiiiPreventiveConditionsServiceAPI);
  }
}
