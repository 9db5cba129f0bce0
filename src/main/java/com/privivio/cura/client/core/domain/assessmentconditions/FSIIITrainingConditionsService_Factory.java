/*
 * Builds FSIIITrainingConditionsService objects for Dagger from seven providers, one for each
 * constructor argument, including AssessmentConditionMappingService, which the area service
 * factory does not need. get() fetches a value from each provider on every call and passes them to
 * newInstance, so each call yields a new service and nothing is cached in this class. The create
 * overload that takes javax.inject providers wraps each with Providers.asDaggerProvider, while the
 * other passes Dagger providers through unchanged. newInstance is static and can build the service
 * from concrete objects without any providers.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIITrainingConditionsService_Factory implements Factory<FSIIITrainingConditionsService> {
  /**
   * Each provider field is final, set once in the constructor and read only in get().
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * This provider supplies the mapping service that the condition service passes to its
   * superclass.
   */
  private final Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider;

  private final Provider<IFSIIITrainingConditionsServiceAPI> fsiiiTrainingConditionsServiceProvider;

  /**
   * Only stores the seven providers; nothing is fetched from them until get() runs.
   */
  public FSIIITrainingConditionsService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIITrainingConditionsServiceAPI> fsiiiTrainingConditionsServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.assessmentConditionMappingServiceProvider = assessmentConditionMappingServiceProvider;
    this.fsiiiTrainingConditionsServiceProvider = fsiiiTrainingConditionsServiceProvider;
  }

  @Override
  public FSIIITrainingConditionsService get() {
    // Values are fetched in constructor parameter order, so an exception from one provider stops
    // the call before any later provider is asked.
    return newInstance(fhirServiceWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingServiceProvider.get(), fsiiiTrainingConditionsServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the stored fields all
   * share the Dagger provider type.
   */
  public static FSIIITrainingConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      javax.inject.Provider<IFSIIITrainingConditionsServiceAPI> fsiiiTrainingConditionsServiceProvider) {
    return new FSIIITrainingConditionsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(assessmentConditionMappingServiceProvider), Providers.asDaggerProvider(fsiiiTrainingConditionsServiceProvider));
  }

  /**
   * Accepts Dagger providers directly and forwards them to the constructor without wrapping.
   */
  public static FSIIITrainingConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIITrainingConditionsServiceAPI> fsiiiTrainingConditionsServiceProvider) {
    return new FSIIITrainingConditionsService_Factory(fhirServiceWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, assessmentConditionMappingServiceProvider, fsiiiTrainingConditionsServiceProvider);
  }

  /**
   * Direct path from concrete dependencies to a new service, and the same path get() uses after
   * fetching from the providers.
   */
  public static FSIIITrainingConditionsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ValueSetService valueSetService, TimestampService timestampService, UserContext userContext,
      ResourceManager resourceManager,
      AssessmentConditionMappingService assessmentConditionMappingService,
      IFSIIITrainingConditionsServiceAPI fsiiiTrainingConditionsService) {
    // The arguments are passed in the exact order of the service constructor; swapping two of the
    // same type would not be caught by the compiler.
    return new FSIIITrainingConditionsService(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, fsiiiTrainingConditionsService);
  }
}
