/*
 * Builds FunctioningConditionListDataModel instances for Dagger. It holds one provider per
 * constructor dependency and resolves them only when an instance is requested. The static create
 * overloads build the factory, wrapping javax.inject providers into Dagger's Provider type where
 * needed. get() pulls a value from each provider and hands the values to newInstance, which calls
 * the data model constructor. The area view model dependency is the one exception: it travels
 * through get() and newInstance as a provider rather than as a resolved value. Every get() call
 * constructs a new data model; whether its dependencies are shared depends on how each provider
 * was bound.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.model;

import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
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

public final class FunctioningConditionListDataModel_Factory implements Factory<FunctioningConditionListDataModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<FunctioningConditionListActionModel> actionModelProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Kept as a provider all the way to the data model. get() passes this object itself rather than
   * a resolved view model, so the data model receives a source of
   * FunctioningConditionAreaViewModel instances instead of a single instance at construction time.
   */
  private final Provider<FunctioningConditionAreaViewModel> conditionAreaViewModelProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs. The
   * parameter order matches newInstance and the data model constructor.
   */
  public FunctioningConditionListDataModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FunctioningConditionListActionModel> actionModelProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FunctioningConditionAreaViewModel> conditionAreaViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.actionModelProvider = actionModelProvider;
    this.userContextProvider = userContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.activitiesMappingServiceProvider = activitiesMappingServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.conditionAreaViewModelProvider = conditionAreaViewModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Resolves thirteen providers in parameter order and passes them, together with the unresolved
   * area view model provider, to newInstance. Each call returns a newly constructed data model. A
   * provider that throws while resolving aborts the call before the constructor runs, because Java
   * evaluates all arguments first.
   */
  @Override
  public FunctioningConditionListDataModel get() {
    // conditionAreaViewModelProvider is passed without .get(). Adding the call would not compile,
    // because newInstance takes a javax.inject.Provider for that argument.
    return newInstance(navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), actionModelProvider.get(), userContextProvider.get(), curaBusProvider.get(), upcomingFollowupServiceProvider.get(), activitiesMappingServiceProvider.get(), dialogServiceProvider.get(), timestampServiceProvider.get(), conditionAreaViewModelProvider, userAuthorizerProvider.get(), asyncExecutorProvider.get(), viewModelStorageProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider before reaching the constructor, so every stored field has the
   * dagger.internal.Provider type.
   */
  public static FunctioningConditionListDataModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FunctioningConditionListActionModel> actionModelProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FunctioningConditionAreaViewModel> conditionAreaViewModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FunctioningConditionListDataModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(actionModelProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(activitiesMappingServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(conditionAreaViewModelProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that already have Dagger's own Provider type; they are stored as given,
   * with no wrapping. That type is accepted where newInstance expects a javax.inject.Provider, so
   * it is a subtype. Java therefore picks this more specific overload whenever the arguments are
   * Dagger providers.
   */
  public static FunctioningConditionListDataModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FunctioningConditionListActionModel> actionModelProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<ConditionActivitiesMappingService> activitiesMappingServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FunctioningConditionAreaViewModel> conditionAreaViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new FunctioningConditionListDataModel_Factory(navigationServiceProvider, resourceManagerProvider, citizenContextProvider, actionModelProvider, userContextProvider, curaBusProvider, upcomingFollowupServiceProvider, activitiesMappingServiceProvider, dialogServiceProvider, timestampServiceProvider, conditionAreaViewModelProvider, userAuthorizerProvider, asyncExecutorProvider, viewModelStorageProvider);
  }

  /**
   * Calls the data model constructor directly with already resolved dependencies, bypassing the
   * stored providers. The area view model argument must still be a javax.inject.Provider, since
   * that is the constructor's parameter type.
   */
  public static FunctioningConditionListDataModel newInstance(
      NavigationService navigationService, ResourceManager resourceManager,
      CitizenContext citizenContext, FunctioningConditionListActionModel actionModel,
      UserContext userContext, CuraBus curaBus, UpcomingFollowupService upcomingFollowupService,
      ConditionActivitiesMappingService activitiesMappingService, DialogService dialogService,
      TimestampService timestampService,
      javax.inject.Provider<FunctioningConditionAreaViewModel> conditionAreaViewModelProvider,
      UserAuthorizer userAuthorizer, AsyncExecutor asyncExecutor, ViewModelStorage viewModelStorage) {
    return new FunctioningConditionListDataModel(navigationService, resourceManager, citizenContext, actionModel, userContext, curaBus, upcomingFollowupService, activitiesMappingService, dialogService, timestampService, conditionAreaViewModelProvider, userAuthorizer, asyncExecutor, viewModelStorage);
  }
}
