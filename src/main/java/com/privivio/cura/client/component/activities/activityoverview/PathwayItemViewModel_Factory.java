/*
 * Builds PathwayItemViewModel instances by constructor injection from ten providers. Either create
 * overload supplies the providers, and the factory stores them. Each call to get resolves one
 * instance from every provider and hands them by position to newInstance, which calls the view
 * model's constructor. The factory keeps no other state, so every get call yields a separate view
 * model.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PathwayItemViewModel_Factory implements Factory<PathwayItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider;

  private final Provider<PathwayService> pathwayServiceProvider;

  /**
   * Supplies a view model rather than a service. get pulls a value from it for each
   * PathwayItemViewModel built, so whether items share one observation-selection view model
   * follows this provider's binding.
   */
  private final Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Only stores the providers, so no service or view model is created until get is called.
   */
  public PathwayItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.pathwayCoordinatorServiceProvider = pathwayCoordinatorServiceProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Resolves the providers in constructor-parameter order. If one throws, nothing is constructed
   * and the instances already resolved for this call are not used.
   */
  @Override
  public PathwayItemViewModel get() {
    return newInstance(resourceManagerProvider.get(), pathwayCoordinatorServiceProvider.get(), pathwayServiceProvider.get(), selectObservationViewModelProvider.get(), dialogServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), curaBusProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider, so the factory only ever
   * stores the Dagger provider type that get calls.
   */
  public static PathwayItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider,
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new PathwayItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(pathwayCoordinatorServiceProvider), Providers.asDaggerProvider(pathwayServiceProvider), Providers.asDaggerProvider(selectObservationViewModelProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  /**
   * Passes Dagger providers to the constructor unchanged.
   */
  public static PathwayItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider,
      Provider<PathwayService> pathwayServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new PathwayItemViewModel_Factory(resourceManagerProvider, pathwayCoordinatorServiceProvider, pathwayServiceProvider, selectObservationViewModelProvider, dialogServiceProvider, userAuthorizerProvider, userContextProvider, curaBusProvider, asyncExecutorProvider, navigationServiceProvider);
  }

  /**
   * Lets a caller that already holds the ten instances build a view model without providers. get
   * also goes through this method, so construction happens in one place and the argument order
   * here must match the PathwayItemViewModel constructor.
   */
  public static PathwayItemViewModel newInstance(ResourceManager resourceManager,
      PathwayCoordinatorService pathwayCoordinatorService, PathwayService pathwayService,
      DynamicObservationSelectObservationViewModel selectObservationViewModel,
      DialogService dialogService, UserAuthorizer userAuthorizer, UserContext userContext,
      CuraBus curaBus, AsyncExecutor asyncExecutor, NavigationService navigationService) {
    return new PathwayItemViewModel(resourceManager, pathwayCoordinatorService, pathwayService, selectObservationViewModel, dialogService, userAuthorizer, userContext, curaBus, asyncExecutor, navigationService);
  }
}
