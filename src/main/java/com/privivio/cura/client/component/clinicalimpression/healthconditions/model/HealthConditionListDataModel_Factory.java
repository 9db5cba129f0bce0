/*
 * Builds HealthConditionListDataModel instances for Dagger. The factory keeps one provider per
 * constructor dependency. Each get() call resolves thirteen of those providers and passes them,
 * together with the problem-area view model provider itself, into newInstance, which calls the
 * data model constructor. The two create overloads are the entry points: one accepts javax.inject
 * providers and wraps each with Providers.asDaggerProvider, and the other takes dagger.internal
 * providers as they are. Nothing is cached here, so every get() yields a new data model.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.model;

import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The class holds no state apart from its final providers, so one factory can serve any number of
 * get() calls.
 */
@SuppressWarnings("all")
public final class HealthConditionListDataModel_Factory implements Factory<HealthConditionListDataModel> {
  /**
   * Each provider field feeds one constructor argument of HealthConditionListDataModel, in the
   * same order as the constructor parameters, and none of them is resolved until get() runs.
   */
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<HealthConditionListActionModel> actionModelProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Unlike the other providers, this one is never resolved here. get() forwards the provider
   * object, so the data model itself can obtain HealthConditionProblemAreaViewModel instances
   * whenever it needs them.
   */
  private final Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Stores the providers as given without null checks; a null provider only shows up as a
   * NullPointerException once get() dereferences it.
   */
  public HealthConditionListDataModel_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<HealthConditionListActionModel> actionModelProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.actionModelProvider = actionModelProvider;
    this.curaBusProvider = curaBusProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.activitiesMappingServiceProvider = activitiesMappingServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.healthConditionProblemAreaViewModelProvider = healthConditionProblemAreaViewModelProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public HealthConditionListDataModel get() {
    // Resolves the providers left to right in constructor order, so a provider that throws stops
    // creation before the data model constructor runs. The problem-area provider is passed
    // unresolved, which compiles because dagger.internal.Provider extends javax.inject.Provider.
    return newInstance(dialogServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), actionModelProvider.get(), curaBusProvider.get(), upcomingFollowupServiceProvider.get(), activitiesMappingServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), timestampServiceProvider.get(), healthConditionProblemAreaViewModelProvider, viewModelStorageProvider.get(), asyncExecutorProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider to a dagger.internal.Provider with
   * Providers.asDaggerProvider, then delegates to the constructor. A caller that passes
   * dagger.internal providers binds to the more specific overload below instead.
   */
  public static HealthConditionListDataModel_Factory create(javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<HealthConditionListActionModel> actionModelProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider) {
    return new HealthConditionListDataModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(actionModelProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(activitiesMappingServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(healthConditionProblemAreaViewModelProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(asyncExecutorProvider));
  }

  /**
   * Takes dagger.internal providers directly with no wrapping, so these exact instances end up in
   * the fields.
   */
  public static HealthConditionListDataModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<HealthConditionListActionModel> actionModelProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new HealthConditionListDataModel_Factory(dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, citizenContextProvider, actionModelProvider, curaBusProvider, upcomingFollowupServiceProvider, activitiesMappingServiceProvider, userAuthorizerProvider, userContextProvider, timestampServiceProvider, healthConditionProblemAreaViewModelProvider, viewModelStorageProvider, asyncExecutorProvider);
  }

  /**
   * Builds a data model from dependencies that are already resolved, except the problem-area view
   * model, which stays a javax.inject.Provider. Because the method is public and static, code
   * outside Dagger can create a model with arguments it builds by hand.
   */
  public static HealthConditionListDataModel newInstance(DialogService dialogService,
      NavigationService navigationService, ResourceManager resourceManager,
      CitizenContext citizenContext, HealthConditionListActionModel actionModel, CuraBus curaBus,
      UpcomingFollowupService upcomingFollowupService,
      ConditionActivitiesMappingService activitiesMappingService, UserAuthorizer userAuthorizer,
      UserContext userContext, TimestampService timestampService,
      javax.inject.Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider2,
      ViewModelStorage viewModelStorage, AsyncExecutor asyncExecutor) {
    return new HealthConditionListDataModel(dialogService, navigationService, resourceManager, citizenContext, actionModel, curaBus, upcomingFollowupService, activitiesMappingService, userAuthorizer, userContext, timestampService, healthConditionProblemAreaViewModelProvider2, viewModelStorage, asyncExecutor);
  }
}
