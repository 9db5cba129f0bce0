/*
 * Creates ActivitiesBrowserViewModel instances for Dagger injection. It holds one provider per
 * constructor dependency, and get() asks every provider for a value and hands the values to
 * newInstance in the constructor's parameter order. The static create methods build the factory
 * from either javax.inject or Dagger providers, wrapping the former with
 * Providers.asDaggerProvider. newInstance can also be called directly with ready objects.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activity.ActivitiesBrowserService;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the graph can ask it for a view model; each get() call constructs
 * a new one.
 */
public final class ActivitiesBrowserViewModel_Factory implements Factory<ActivitiesBrowserViewModel> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider;

  /**
   * Keeps the nine providers as given; no value is requested until get() is called.
   */
  public ActivitiesBrowserViewModel_Factory(
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider) {
    this.activityCatalogueResolverProvider = activityCatalogueResolverProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.activitiesBrowserServiceProvider = activitiesBrowserServiceProvider;
  }

  @Override
  public ActivitiesBrowserViewModel get() {
    // Each call resolves all nine providers and builds a new view model; the argument order
    // matches newInstance and the view model constructor.
    return newInstance(activityCatalogueResolverProvider.get(), loginHierarchyServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), asyncExecutorProvider.get(), curaLoggerProvider.get(), activitiesBrowserServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider
   * before it reaches the constructor.
   */
  public static ActivitiesBrowserViewModel_Factory create(
      javax.inject.Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider) {
    return new ActivitiesBrowserViewModel_Factory(Providers.asDaggerProvider(activityCatalogueResolverProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(activitiesBrowserServiceProvider));
  }

  /**
   * Overload for providers that already have Dagger's Provider type; they are passed through
   * unchanged.
   */
  public static ActivitiesBrowserViewModel_Factory create(
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider) {
    return new ActivitiesBrowserViewModel_Factory(activityCatalogueResolverProvider, loginHierarchyServiceProvider, navigationServiceProvider, resourceManagerProvider, dialogServiceProvider, userContextProvider, asyncExecutorProvider, curaLoggerProvider, activitiesBrowserServiceProvider);
  }

  /**
   * Calls the injected constructor directly, so the view model can also be created with explicit
   * dependencies instead of through provider lookup.
   */
  public static ActivitiesBrowserViewModel newInstance(
      ActivityCatalogueResolver activityCatalogueResolver,
      LoginHierarchyService loginHierarchyService, NavigationService navigationService,
      ResourceManager resourceManager, DialogService dialog, UserContext userContext,
      AsyncExecutor asyncExecutor, CuraLogger curaLogger,
      ActivitiesBrowserService activitiesBrowserService) {
    return new ActivitiesBrowserViewModel(activityCatalogueResolver, loginHierarchyService, navigationService, resourceManager, dialog, userContext, asyncExecutor, curaLogger, activitiesBrowserService);
  }
}
