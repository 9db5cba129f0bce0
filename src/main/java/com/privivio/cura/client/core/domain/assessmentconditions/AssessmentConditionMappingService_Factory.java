/*
 * Supplies AssessmentConditionMappingService instances to Dagger from providers of its two
 * dependencies. get() asks both providers for a value on every call and passes them to the @Inject
 * constructor, so each call yields a new service. Callers may hand in javax.inject or Dagger
 * providers through the two create overloads.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AssessmentConditionMappingService_Factory implements Factory<AssessmentConditionMappingService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ActivityService> activityServiceProvider;

  public AssessmentConditionMappingService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityService> activityServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public AssessmentConditionMappingService get() {
    // The providers are called at this point, not when the factory is built.
    return newInstance(fhirServiceWrapperProvider.get(), activityServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider and then builds the factory
   * as the other overload does.
   */
  public static AssessmentConditionMappingService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider) {
    return new AssessmentConditionMappingService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(activityServiceProvider));
  }

  public static AssessmentConditionMappingService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityService> activityServiceProvider) {
    return new AssessmentConditionMappingService_Factory(fhirServiceWrapperProvider, activityServiceProvider);
  }

  /**
   * Builds a service directly from ready dependencies, without going through providers.
   */
  public static AssessmentConditionMappingService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ActivityService activityService) {
    return new AssessmentConditionMappingService(fhirServiceWrapper, activityService);
  }
}
