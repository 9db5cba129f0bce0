/*
 * Dagger factory for LogoutAction. It holds one provider for each of the nine constructor
 * dependencies. Each get() call pulls a value from every provider and builds a new LogoutAction,
 * so whether dependencies are shared between instances is up to how each provider is scoped. The
 * two create overloads differ only in the provider type they accept. The javax.inject form is
 * adapted with Providers.asDaggerProvider before storing. newInstance builds an action straight
 * from ready values without any provider.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Does not cache; repeated get() calls return distinct LogoutAction objects.
 */
public final class LogoutAction_Factory implements Factory<LogoutAction> {
    /**
     * One provider for each LogoutAction dependency, held unchanged for the factory's lifetime.
     */
    private final Provider<DialogService> dialogServiceProvider;

    private final Provider<AsyncExecutor> asyncExecutorProvider;

    private final Provider<NavigationService> navigationServiceProvider;

    private final Provider<LoginService> loginServiceProvider;

    private final Provider<LoginContextService> loginContextServiceProvider;

    private final Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<OverviewAccessLogger> overviewAccessLoggerProvider;

private final Provider<OfflineIssueView> offlineIssueViewProvider;

  /**
   * Stores the providers without null checks; a null provider fails only when get() is called.
   */
  public LogoutAction_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<OverviewAccessLogger> overviewAccessLoggerProvider,Provider<OfflineIssueView> offlineIssueViewProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.loginContextServiceProvider = loginContextServiceProvider;
    this.unsynchronizedDataServiceProvider = unsynchronizedDataServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.overviewAccessLoggerProvider = overviewAccessLoggerProvider;
    this.offlineIssueViewProvider = offlineIssueViewProvider;
  }

  @Override
  public LogoutAction get() {
    return newInstance(dialogServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), loginServiceProvider.get(), loginContextServiceProvider.get(), unsynchronizedDataServiceProvider.get(), resourceManagerProvider.get(), overviewAccessLoggerProvider.get(), offlineIssueViewProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the stored
   * fields are all of the dagger.internal.Provider type.
   */
  public static LogoutAction_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<LoginContextService> loginContextServiceProvider,
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<OverviewAccessLogger> overviewAccessLoggerProvider,javax.inject.Provider<OfflineIssueView> offlineIssueViewProvider) {
    return new LogoutAction_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(loginContextServiceProvider), Providers.asDaggerProvider(unsynchronizedDataServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(overviewAccessLoggerProvider), Providers.asDaggerProvider(offlineIssueViewProvider));
  }

  /**
   * Takes dagger.internal providers as they are, without wrapping.
   */
  public static LogoutAction_Factory create(Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<OverviewAccessLogger> overviewAccessLoggerProvider,Provider<OfflineIssueView> offlineIssueViewProvider) {
    return new LogoutAction_Factory(dialogServiceProvider, asyncExecutorProvider, navigationServiceProvider, loginServiceProvider, loginContextServiceProvider, unsynchronizedDataServiceProvider, resourceManagerProvider, overviewAccessLoggerProvider, offlineIssueViewProvider);
  }

  /**
   * The nine parameter types are all different, so a wrong argument order against the LogoutAction
   * constructor fails to compile instead of miswiring.
   */
  public static LogoutAction newInstance(DialogService dialogService,
      AsyncExecutor asyncExecutor, NavigationService navigationService,
      LoginService loginService, LoginContextService loginContextService,
      UnsynchronizedDataService unsynchronizedDataService, ResourceManager resourceManager,
      OverviewAccessLogger overviewAccessLogger,OfflineIssueView offlineIssueView) {
    return new LogoutAction(dialogService, asyncExecutor, navigationService, loginService, loginContextService, unsynchronizedDataService, resourceManager, overviewAccessLogger, offlineIssueView);
  }
}
