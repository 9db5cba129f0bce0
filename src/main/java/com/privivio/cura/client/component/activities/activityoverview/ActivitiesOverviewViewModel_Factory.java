/*
 * Builds ActivitiesOverviewViewModel for Dagger. It holds one Provider per dependency and resolves
 * them on each get() call, then passes them to the view model's constructor. After construction it
 * injects the ViewModelStorage member that AbstractStateAwareViewModel declares. The item, pathway
 * and case-type view model providers are passed on unresolved, so the view model can ask for as
 * many of those models as its lists need. The two create overloads accept either javax.inject or
 * Dagger providers and differ only in whether they wrap them. newInstance builds the view model
 * without the member injection step.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Factory lets the dependency graph request an ActivitiesOverviewViewModel by calling
 * get().
 */
public final class ActivitiesOverviewViewModel_Factory implements Factory<ActivitiesOverviewViewModel> {
  /**
   * Each field is the source for one dependency; nothing is resolved until get() runs, so building
   * the factory creates no services.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  private final Provider<PauseActivitiesService> pauseActivitiesServiceProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Kept as a Provider all the way into the view model rather than resolved in get(), so the view
   * model can request item models when it needs them.
   */
  private final Provider<ActivityItemViewModel> activityItemViewModelProvider;

  /**
   * Passed through unresolved for the same reason as the activity item provider.
   */
  private final Provider<PathwayItemViewModel> pathwayItemViewModelProvider;

  /**
   * Also passed through unresolved, letting the view model request one case-type model per heading
   * it builds.
   */
  private final Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider;

  /**
   * Resolved in get() for the view model's own constructor parameter, which backs the
   * GrantActivities check on the add icon.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Not a constructor argument: it feeds the field injection that follows construction in get().
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the 21 providers as given; none is called here and none is checked for null.
   */
  public ActivitiesOverviewViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<ActivityItemViewModel> activityItemViewModelProvider,
      Provider<PathwayItemViewModel> pathwayItemViewModelProvider,
      Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.pauseActivitiesServiceProvider = pauseActivitiesServiceProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.pathwayCoordinatorServiceProvider = pathwayCoordinatorServiceProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.activityItemViewModelProvider = activityItemViewModelProvider;
    this.pathwayItemViewModelProvider = pathwayItemViewModelProvider;
    this.activityCaseTypeViewModelProvider = activityCaseTypeViewModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Each call builds a fresh view model; this factory keeps no instance between calls.
   */
  @Override
  public ActivitiesOverviewViewModel get() {
    // Resolves the providers once per call in constructor order; whether the same service objects
    // come back each time depends on how they are bound. The view model's constructor registers it
    // on CuraBus during this call.
    ActivitiesOverviewViewModel instance = newInstance(navigationServiceProvider.get(), activityServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), curaPerformanceLoggerProvider.get(), resourceManagerProvider.get(), activityConfigurationServiceProvider.get(), followupOutputServiceProvider.get(), pauseActivitiesServiceProvider.get(), upcomingFollowupServiceProvider.get(), pathwayCoordinatorServiceProvider.get(), pathwayServiceProvider.get(), valueSetServiceProvider.get(), userContextProvider.get(), activityItemViewModelProvider, pathwayItemViewModelProvider, activityCaseTypeViewModelProvider, userAuthorizerProvider.get());
    // Member injection runs only after the constructor returns, so the storage is not yet set
    // while the constructor and its bus registration run.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // Returned fully injected: constructor arguments plus the ViewModelStorage member.
    return instance;
  }

  /**
   * Adapts standard javax.inject providers with Providers.asDaggerProvider, so callers holding
   * that interface can still build this factory.
   */
  public static ActivitiesOverviewViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityItemViewModel> activityItemViewModelProvider,
      javax.inject.Provider<PathwayItemViewModel> pathwayItemViewModelProvider,
      javax.inject.Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Wraps all 21 providers, keeping the constructor's parameter order.
    return new ActivitiesOverviewViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(curaPerformanceLoggerProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(followupOutputServiceProvider), Providers.asDaggerProvider(pauseActivitiesServiceProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(pathwayCoordinatorServiceProvider), Providers.asDaggerProvider(pathwayServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(activityItemViewModelProvider), Providers.asDaggerProvider(pathwayItemViewModelProvider), Providers.asDaggerProvider(activityCaseTypeViewModelProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed through unchanged.
   */
  public static ActivitiesOverviewViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<ActivityItemViewModel> activityItemViewModelProvider,
      Provider<PathwayItemViewModel> pathwayItemViewModelProvider,
      Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ActivitiesOverviewViewModel_Factory(navigationServiceProvider, activityServiceProvider, dialogServiceProvider, asyncExecutorProvider, citizenContextProvider, curaBusProvider, curaPerformanceLoggerProvider, resourceManagerProvider, activityConfigurationServiceProvider, followupOutputServiceProvider, pauseActivitiesServiceProvider, upcomingFollowupServiceProvider, pathwayCoordinatorServiceProvider, pathwayServiceProvider, valueSetServiceProvider, userContextProvider, activityItemViewModelProvider, pathwayItemViewModelProvider, activityCaseTypeViewModelProvider, userAuthorizerProvider, viewModelStorageProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies plus the three model providers.
   * Unlike get(), it leaves ViewModelStorage uninjected.
   */
  public static ActivitiesOverviewViewModel newInstance(NavigationService navigationService,
      ActivityService activityService, DialogService dialogService, AsyncExecutor executor,
      CitizenContext citizenContext, CuraBus curaBus, CuraPerformanceLogger performanceLogger,
      ResourceManager resourceManager, ActivityConfigurationService activityConfigurationService,
      FollowupOutputService followupOutputService, PauseActivitiesService pauseActivitiesService,
      UpcomingFollowupService upcomingFollowupService,
      PathwayCoordinatorService pathwayCoordinatorService, PathwayService pathwayService,
      ValueSetService valueSetService, UserContext userContext,
      javax.inject.Provider<ActivityItemViewModel> activityItemViewModelProvider,
      javax.inject.Provider<PathwayItemViewModel> pathwayItemViewModelProvider,
      javax.inject.Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider,
      UserAuthorizer userAuthorizer) {
    // Uses the same bus-registering constructor, so an instance made here is also registered on
    // CuraBus and needs unregister() to stop receiving events.
    return new ActivitiesOverviewViewModel(navigationService, activityService, dialogService, executor, citizenContext, curaBus, performanceLogger, resourceManager, activityConfigurationService, followupOutputService, pauseActivitiesService, upcomingFollowupService, pathwayCoordinatorService, pathwayService, valueSetService, userContext, activityItemViewModelProvider, pathwayItemViewModelProvider, activityCaseTypeViewModelProvider, userAuthorizer);
  }
}
