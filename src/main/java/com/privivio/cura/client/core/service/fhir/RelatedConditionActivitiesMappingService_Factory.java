/*
 * Implements Dagger's Factory for RelatedConditionActivitiesMappingService using nine providers,
 * one per constructor dependency. The providers are stored when the factory is built and are only
 * read in get(). Each get() pulls one value from every provider and builds a new service through
 * newInstance, so the factory never caches an instance. Two create overloads build the factory
 * from either Dagger or javax.inject providers; the javax ones are wrapped with
 * Providers.asDaggerProvider first.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RelatedConditionActivitiesMappingService_Factory implements Factory<RelatedConditionActivitiesMappingService> {
  /**
   * Each field holds a provider, not a service; no dependency is resolved until get() runs.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider;

  private final Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider;

  private final Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider;

  private final Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider;

  private final Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider;

  /**
   * Only stores the providers without calling any of them, so building the factory does not create
   * any dependency.
   */
  public RelatedConditionActivitiesMappingService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.conditionActivitiesMappingServiceProvider = conditionActivitiesMappingServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.fsiiiPreventiveConditionsServiceProvider = fsiiiPreventiveConditionsServiceProvider;
    this.fsiiiTrainingConditionsServiceProvider = fsiiiTrainingConditionsServiceProvider;
    this.fsiiiFunctioningConditionsServiceProvider = fsiiiFunctioningConditionsServiceProvider;
    this.fsiiiHealthConditionsServiceProvider = fsiiiHealthConditionsServiceProvider;
    this.assessmentConditionMappingServiceProvider = assessmentConditionMappingServiceProvider;
  }

  /**
   * Each call asks all nine providers for a value and returns a newly constructed service. Two
   * calls give two distinct service objects, even if the providers hand back shared dependencies.
   */
  @Override
  public RelatedConditionActivitiesMappingService get() {
    return newInstance(fhirServiceWrapperProvider.get(), conditionActivitiesMappingServiceProvider.get(), healthConditionServiceProvider.get(), functionalAbilityServiceProvider.get(), fsiiiPreventiveConditionsServiceProvider.get(), fsiiiTrainingConditionsServiceProvider.get(), fsiiiFunctioningConditionsServiceProvider.get(), fsiiiHealthConditionsServiceProvider.get(), assessmentConditionMappingServiceProvider.get());
  }

  /**
   * Takes Dagger providers and passes them through unchanged.
   */
  public static RelatedConditionActivitiesMappingService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider) {
    return new RelatedConditionActivitiesMappingService_Factory(fhirServiceWrapperProvider, conditionActivitiesMappingServiceProvider, healthConditionServiceProvider, functionalAbilityServiceProvider, fsiiiPreventiveConditionsServiceProvider, fsiiiTrainingConditionsServiceProvider, fsiiiFunctioningConditionsServiceProvider, fsiiiHealthConditionsServiceProvider, assessmentConditionMappingServiceProvider);
  }

  /**
   * Accepts javax.inject providers for callers that only have that interface. The result is the
   * same factory type as the Dagger overload.
   */
  public static RelatedConditionActivitiesMappingService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
      javax.inject.Provider<AssessmentConditionMappingService> assessmentConditionMappingServiceProvider) {
    // Each javax provider is wrapped separately, keeping the same argument order as the Dagger
    // constructor.
    return new RelatedConditionActivitiesMappingService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(conditionActivitiesMappingServiceProvider), Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(functionalAbilityServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionsServiceProvider), Providers.asDaggerProvider(fsiiiTrainingConditionsServiceProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionsServiceProvider), Providers.asDaggerProvider(fsiiiHealthConditionsServiceProvider), Providers.asDaggerProvider(assessmentConditionMappingServiceProvider));
  }

  /**
   * Constructs the service directly from resolved values, bypassing the providers. The nine
   * arguments are positional and must follow the service constructor's parameter order, since
   * several share no type that would catch a swap.
   */
  public static RelatedConditionActivitiesMappingService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      ConditionActivitiesMappingService conditionActivitiesMappingService,
      HealthConditionService healthConditionService,
      FunctionalAbilityService functionalAbilityService,
      FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService,
      FSIIITrainingConditionsService fsiiiTrainingConditionsService,
      FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService,
      FSIIIHealthConditionsService fsiiiHealthConditionsService,
      AssessmentConditionMappingService assessmentConditionMappingService) {
    // The argument order here matches the constructor of RelatedConditionActivitiesMappingService
    // exactly. Reordering either side would fail to compile only where the swapped types differ.
    return new RelatedConditionActivitiesMappingService(fhirServiceWrapper, conditionActivitiesMappingService, healthConditionService, functionalAbilityService, fsiiiPreventiveConditionsService, fsiiiTrainingConditionsService, fsiiiFunctioningConditionsService, fsiiiHealthConditionsService, assessmentConditionMappingService);
  }
}
