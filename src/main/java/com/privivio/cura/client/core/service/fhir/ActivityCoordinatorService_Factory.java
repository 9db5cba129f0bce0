/*
 * Supplies ActivityCoordinatorService objects to a Dagger object graph from ten dependencies, from
 * the activity DAO and mapping services to configuration services and the user context. It keeps
 * one final provider field per dependency. The get method pulls a value from every provider in
 * declaration order and hands them to newInstance, the single caller of the
 * ActivityCoordinatorService constructor. The static create overloads build the factory either
 * from javax.inject providers, wrapped by Providers.asDaggerProvider, or from dagger.internal
 * providers stored as given. One of the inputs is an ActivityConfigurationService, so the graph
 * must be able to supply one, for example through ActivityConfigurationService_Factory.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalAssessmentConditionMappingService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityCoordinatorService_Factory implements Factory<ActivityCoordinatorService> {
  /**
   * Like every field here, this provider is queried only when get runs, never in the constructor.
   * Creating the factory therefore builds none of the dependencies.
   */
  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<PauseActivitiesService> pauseActivitiesServiceProvider;

  private final Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<ExternalAssessmentConditionMappingService> externalAssessmentConditionMappingServiceProvider;

  /**
   * The UserContext is taken from its provider on each get call. A coordinator built later
   * receives whatever user context the provider returns at that moment, not one captured when the
   * factory was made.
   */
  private final Provider<UserContext> userContextProvider;

  /**
   * Assigns the ten providers as given, with no null checks. A null provider only shows up as a
   * NullPointerException from get.
   */
  public ActivityCoordinatorService_Factory(
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ExternalAssessmentConditionMappingService> externalAssessmentConditionMappingServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.pauseActivitiesServiceProvider = pauseActivitiesServiceProvider;
    this.conditionActivitiesMappingServiceProvider = conditionActivitiesMappingServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.externalAssessmentConditionMappingServiceProvider = externalAssessmentConditionMappingServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public ActivityCoordinatorService get() {
    // Each call resolves all ten dependencies afresh through their providers and returns a new
    // coordinator, since newInstance always calls new.
    return newInstance(
        activityServiceDAOProvider.get(),
        pauseActivitiesServiceProvider.get(),
        conditionActivitiesMappingServiceProvider.get(),
        followupOutputServiceProvider.get(),
        valueSetServiceProvider.get(),
        citizenCareProviderServiceProvider.get(),
        featureConfigurationServiceProvider.get(),
        activityConfigurationServiceProvider.get(),
        externalAssessmentConditionMappingServiceProvider.get(),
        userContextProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each argument is wrapped with Providers.asDaggerProvider
   * in the same position it arrived in, so the parameter order carries straight through to the
   * fields.
   */
  public static ActivityCoordinatorService_Factory create(
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      javax.inject.Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<ExternalAssessmentConditionMappingService> externalAssessmentConditionMappingServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new ActivityCoordinatorService_Factory(
        Providers.asDaggerProvider(activityServiceDAOProvider),
        Providers.asDaggerProvider(pauseActivitiesServiceProvider),
        Providers.asDaggerProvider(conditionActivitiesMappingServiceProvider),
        Providers.asDaggerProvider(followupOutputServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(citizenCareProviderServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(activityConfigurationServiceProvider),
        Providers.asDaggerProvider(externalAssessmentConditionMappingServiceProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for providers that are already dagger.internal types. They are stored unchanged; the
   * two create methods differ only in whether wrapping happens.
   */
  public static ActivityCoordinatorService_Factory create(
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ExternalAssessmentConditionMappingService> externalAssessmentConditionMappingServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new ActivityCoordinatorService_Factory(
        activityServiceDAOProvider,
        pauseActivitiesServiceProvider,
        conditionActivitiesMappingServiceProvider,
        followupOutputServiceProvider,
        valueSetServiceProvider,
        citizenCareProviderServiceProvider,
        featureConfigurationServiceProvider,
        activityConfigurationServiceProvider,
        externalAssessmentConditionMappingServiceProvider,
        userContextProvider);
  }

  /**
   * Builds the coordinator directly from resolved dependencies, with no provider involved. The ten
   * parameter types are all distinct, so arguments in the wrong order fail to compile instead of
   * being swapped silently.
   */
  public static ActivityCoordinatorService newInstance(ActivityServiceDAO activityServiceDAO,
      PauseActivitiesService pauseActivitiesService,
      ConditionActivitiesMappingService conditionActivitiesMappingService,
      FollowupOutputService followupOutputService, ValueSetService valueSetService,
      CitizenCareProviderService citizenCareProviderService,
      FeatureConfigurationService featureConfigurationService,
      ActivityConfigurationService activityConfigurationService,
      ExternalAssessmentConditionMappingService externalAssessmentConditionMappingService,
      UserContext userContext) {
    // Arguments go to the constructor in the order the fields are declared, which is also the
    // order in which get resolves them.
    return new ActivityCoordinatorService(
        activityServiceDAO,
        pauseActivitiesService,
        conditionActivitiesMappingService,
        followupOutputService,
        valueSetService,
        citizenCareProviderService,
        featureConfigurationService,
        activityConfigurationService,
        externalAssessmentConditionMappingService,
        userContext);
  }
}
