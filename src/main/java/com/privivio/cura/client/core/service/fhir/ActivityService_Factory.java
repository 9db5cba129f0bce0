/*
 * Supplies ActivityService instances to dependency injection. The constructor keeps eleven
 * providers. Each get call asks every one of them for a value, in the ActivityService
 * constructor's parameter order, and hands the results to newInstance. The two create methods
 * differ only in whether the providers arrive as javax.inject or as Dagger types. Each get returns
 * a new ActivityService, and whether its dependencies are shared with earlier instances depends
 * only on how the providers themselves behave.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds an ActivityService from its eleven providers, reading each provider once for every
 * instance it returns; it caches nothing itself.
 */
public final class ActivityService_Factory implements Factory<ActivityService> {
  /**
   * The eleven provider fields are fixed at construction and read only by get. Their order matches
   * the constructor parameters, the newInstance parameters and the ActivityService constructor.
   */
  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ActivityRateService> activityRateServiceProvider;

  private final Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Every parameter has a distinct type. A caller that passes providers in the wrong order
   * therefore fails to compile rather than wiring one service into another's slot.
   */
  public ActivityService_Factory(Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityRateService> activityRateServiceProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.activityRateServiceProvider = activityRateServiceProvider;
    this.activityCoordinatorServiceProvider = activityCoordinatorServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.conditionActivitiesMappingServiceProvider = conditionActivitiesMappingServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public ActivityService get() {
    // All eleven providers are asked before the service is built, so an exception from any of them
    // leaves no service behind. A provider that creates fresh objects gives each new
    // ActivityService its own dependency.
    return newInstance(activityServiceDAOProvider.get(), citizenServiceProvider.get(), featureConfigurationServiceProvider.get(), fhirServiceWrapperProvider.get(), activityRateServiceProvider.get(), activityCoordinatorServiceProvider.get(), activityConfigurationServiceProvider.get(), admissionServiceProvider.get(), conditionActivitiesMappingServiceProvider.get(), resourceManagerProvider.get(), timestampServiceProvider.get());
  }

  /**
   * This overload takes plain javax.inject providers and wraps each one with
   * Providers.asDaggerProvider before it reaches the constructor.
   */
  public static ActivityService_Factory create(
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ActivityRateService> activityRateServiceProvider,
      javax.inject.Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new ActivityService_Factory(Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(activityRateServiceProvider), Providers.asDaggerProvider(activityCoordinatorServiceProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(conditionActivitiesMappingServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider));
  }

  /**
   * This overload takes providers that are already of the Dagger type and stores them unchanged.
   */
  public static ActivityService_Factory create(
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityRateService> activityRateServiceProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new ActivityService_Factory(activityServiceDAOProvider, citizenServiceProvider, featureConfigurationServiceProvider, fhirServiceWrapperProvider, activityRateServiceProvider, activityCoordinatorServiceProvider, activityConfigurationServiceProvider, admissionServiceProvider, conditionActivitiesMappingServiceProvider, resourceManagerProvider, timestampServiceProvider);
  }

  /**
   * Builds the service from dependencies that are already resolved, without any provider. get
   * delegates here, so a change to the ActivityService constructor must be matched in these
   * parameters and in get's argument list.
   */
  public static ActivityService newInstance(ActivityServiceDAO activityServiceDAO,
      CitizenService citizenService,
      FeatureConfigurationService featureConfigurationService,
      FhirServiceWrapper fhirServiceWrapper,
      ActivityRateService activityRateService,
      ActivityCoordinatorService activityCoordinatorService,
      ActivityConfigurationService activityConfigurationService,
      AdmissionService admissionService,
      ConditionActivitiesMappingService conditionActivitiesMappingService,
      ResourceManager resourceManager,
      TimestampService timestampService) {
    // The arguments pass straight through in parameter order, and none is checked for null here.
    return new ActivityService(activityServiceDAO, citizenService, featureConfigurationService, fhirServiceWrapper, activityRateService, activityCoordinatorService, activityConfigurationService, admissionService, conditionActivitiesMappingService, resourceManager, timestampService);
  }
}
