/*
 * Dagger factory that builds FSIIIFunctioningConditionsService from seven stored providers, one
 * for each constructor argument. The providers are only queried when get() runs, and each get()
 * call builds a new service. Whether the dependencies themselves are shared between services
 * depends on how each provider is bound. The static create overloads accept either javax.inject or
 * Dagger providers, and newInstance builds the service from dependencies that are already
 * resolved.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIFunctioningConditionsService_Factory implements Factory<FSIIIFunctioningConditionsService> {
  /**
   * The providers are declared in the same order as the service constructor's parameters, and
   * get() and newInstance rely on that order.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider;

  /**
   * Supplies the Kotlin-side API that the service keeps as kmpServiceAPI. Its name differs from
   * the constructor parameter, but it sits in the matching position.
   */
  private final Provider<IFSIIIFunctioningConditionsServiceAPI> fsiiiFunctioningConditionsServiceProvider;

  public FSIIIFunctioningConditionsService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIIFunctioningConditionsServiceAPI> fsiiiFunctioningConditionsServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.assessmentConditionMappingServiceProvider = assessmentConditionMappingServiceProvider;
    this.fsiiiFunctioningConditionsServiceProvider = fsiiiFunctioningConditionsServiceProvider;
  }

  /**
   * Calls each provider once, in declaration order, and hands the values to newInstance. If a
   * provider throws, construction stops before any service is created.
   */
  @Override
  public FSIIIFunctioningConditionsService get() {
    return newInstance(fhirServiceWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingServiceProvider.get(), fsiiiFunctioningConditionsServiceProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the factory only ever
   * stores one provider type.
   */
  public static FSIIIFunctioningConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      javax.inject.Provider<IFSIIIFunctioningConditionsServiceAPI> fsiiiFunctioningConditionsServiceProvider) {
    return new FSIIIFunctioningConditionsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(assessmentConditionMappingServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionsServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. They are stored exactly as given,
   * without wrapping.
   */
  public static FSIIIFunctioningConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIIFunctioningConditionsServiceAPI> fsiiiFunctioningConditionsServiceProvider) {
    return new FSIIIFunctioningConditionsService_Factory(fhirServiceWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, assessmentConditionMappingServiceProvider, fsiiiFunctioningConditionsServiceProvider);
  }

  /**
   * Builds the service directly with no provider lookups, for callers that have already resolved
   * every dependency.
   */
  public static FSIIIFunctioningConditionsService newInstance(
      FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService,
      TimestampService timestampService, UserContext userContext, ResourceManager resourceManager,
      AssessmentConditionMappingService assessmentConditionMappingService,
      IFSIIIFunctioningConditionsServiceAPI fsiiiFunctioningConditionsService) {
    return new FSIIIFunctioningConditionsService(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, fsiiiFunctioningConditionsService);
  }
}
