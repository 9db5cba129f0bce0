/*
 * Supplies FSIIIHealthConditionsService instances to Dagger through seven providers, one for each
 * constructor dependency, including the AssessmentConditionMappingService. Each get() resolves
 * every provider and builds a fresh service through newInstance, the only place that calls the
 * service constructor. The two create overloads differ only in the provider type they accept.
 * javax.inject providers are wrapped with Providers.asDaggerProvider, while Dagger providers are
 * stored as given.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIHealthConditionsService_Factory implements Factory<FSIIIHealthConditionsService> {
  /**
   * Providers rather than resolved values are kept, so dependencies are fetched at each get() and
   * not when the factory is constructed.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider;

  private final Provider<IFSIIIHealthConditionsServiceAPI> fsiiiHealthConditionsServiceProvider;

  /**
   * Assigns the seven providers unchanged; their order mirrors the service constructor's
   * parameters, which get() depends on.
   */
  public FSIIIHealthConditionsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIIHealthConditionsServiceAPI> fsiiiHealthConditionsServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.assessmentConditionMappingServiceProvider = assessmentConditionMappingServiceProvider;
    this.fsiiiHealthConditionsServiceProvider = fsiiiHealthConditionsServiceProvider;
  }

  /**
   * Produces a new service per call with no caching of its own; all seven providers are read in
   * constructor order, so adding or reordering a dependency requires matching changes to the
   * fields, both create overloads and newInstance.
   */
  @Override
  public FSIIIHealthConditionsService get() {
    return newInstance(fhirServiceWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingServiceProvider.get(), fsiiiHealthConditionsServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers, each adapted through Providers.asDaggerProvider so the
   * fields share one Dagger Provider type.
   */
  public static FSIIIHealthConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      javax.inject.Provider<IFSIIIHealthConditionsServiceAPI> fsiiiHealthConditionsServiceProvider) {
    return new FSIIIHealthConditionsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(assessmentConditionMappingServiceProvider), Providers.asDaggerProvider(fsiiiHealthConditionsServiceProvider));
  }

  /**
   * Overload for Dagger providers, passed to the constructor without wrapping.
   */
  public static FSIIIHealthConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider,
      Provider<IFSIIIHealthConditionsServiceAPI> fsiiiHealthConditionsServiceProvider) {
    return new FSIIIHealthConditionsService_Factory(fhirServiceWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, assessmentConditionMappingServiceProvider, fsiiiHealthConditionsServiceProvider);
  }

  /**
   * Builds the service directly from resolved dependencies without any providers, and is the
   * single path from get() to the service constructor.
   */
  public static FSIIIHealthConditionsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ValueSetService valueSetService, TimestampService timestampService, UserContext userContext,
      ResourceManager resourceManager,
      AssessmentConditionMappingService assessmentConditionMappingService,
      IFSIIIHealthConditionsServiceAPI fsiiiHealthConditionsService) {
    return new FSIIIHealthConditionsService(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, assessmentConditionMappingService, fsiiiHealthConditionsService);
  }
}
