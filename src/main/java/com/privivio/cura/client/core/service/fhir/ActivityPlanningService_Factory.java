/*
 * Dagger factory that assembles ActivityPlanningService from five dependencies: the activity
 * service, the pause activities service, the FHIR service wrapper, the resource manager and the
 * activity amount service. Each dependency arrives as a provider held in a final field. get()
 * resolves all five on every call and hands them, in that fixed order, to newInstance, which
 * invokes the service constructor. The create overloads accept either javax.inject providers,
 * adapted through Providers.asDaggerProvider, or Dagger providers used as they are.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityPlanningService_Factory implements Factory<ActivityPlanningService> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<PauseActivitiesService> pauseActivitiesServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  public ActivityPlanningService_Factory(Provider<ActivityService> activityServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.pauseActivitiesServiceProvider = pauseActivitiesServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
  }

  @Override
  public ActivityPlanningService get() {
    // The argument order must match newInstance and the ActivityPlanningService constructor; all
    // five parameter types differ, so a wrong order fails to compile instead of silently passing
    // the wrong dependency.
    return newInstance(activityServiceProvider.get(), pauseActivitiesServiceProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), activityAmountServiceProvider.get());
  }

  public static ActivityPlanningService_Factory create(
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider) {
    // Each of the five javax.inject providers is converted separately before the constructor
    // stores it.
    return new ActivityPlanningService_Factory(Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(pauseActivitiesServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(activityAmountServiceProvider));
  }

  public static ActivityPlanningService_Factory create(
      Provider<ActivityService> activityServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider) {
    return new ActivityPlanningService_Factory(activityServiceProvider, pauseActivitiesServiceProvider, fhirServiceWrapperProvider, resourceManagerProvider, activityAmountServiceProvider);
  }

  public static ActivityPlanningService newInstance(ActivityService activityService,
      PauseActivitiesService pauseActivitiesService, FhirServiceWrapper fhirServiceWrapper,
      ResourceManager resourceManager, ActivityAmountService activityAmountService) {
    // Builds a new service from instances that are already resolved, bypassing the providers.
    return new ActivityPlanningService(activityService, pauseActivitiesService, fhirServiceWrapper, resourceManager, activityAmountService);
  }
}
