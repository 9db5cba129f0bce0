/*
 * Builds PermanentLogoutAction instances for Dagger from nine providers, one per constructor
 * dependency. The constructor only stores the providers, and nothing is resolved until get().
 * get() asks every provider for a value and hands them in order to newInstance, which calls the
 * PermanentLogoutAction constructor. The two create overloads differ only in provider type: one
 * takes javax.inject.Provider and adapts each with Providers.asDaggerProvider, the other takes
 * dagger.internal.Provider as is.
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

public final class PermanentLogoutAction_Factory implements Factory<PermanentLogoutAction> {
  /**
   * Each field holds one provider in the same order as PermanentLogoutAction's constructor
   * parameters; the fields are final, so the dependency sources are fixed once the factory exists.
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
   * Stores the providers without calling them, so building the factory creates no service; a
   * failing or null provider only shows up when get() runs.
   */
  public PermanentLogoutAction_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<OverviewAccessLogger> overviewAccessLoggerProvider,
      Provider<OfflineIssueView> offlineIssueViewProvider) {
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
  public PermanentLogoutAction get() {
    // Calls every provider on each invocation, so each get() yields a new PermanentLogoutAction;
    // whether the services inside are shared depends on what the providers return.
    return newInstance(dialogServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), loginServiceProvider.get(), loginContextServiceProvider.get(), unsynchronizedDataServiceProvider.get(), resourceManagerProvider.get(), overviewAccessLoggerProvider.get(), offlineIssueViewProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider so the
   * constructor can take dagger.internal.Provider values; the nine arguments keep the same order.
   */
  public static PermanentLogoutAction_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<LoginContextService> loginContextServiceProvider,
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<OverviewAccessLogger> overviewAccessLoggerProvider,
      javax.inject.Provider<OfflineIssueView> offlineIssueViewProvider) {
    // Each provider is wrapped on its own, so once constructed the factory behaves the same as one
    // built by the other overload.
    return new PermanentLogoutAction_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(loginContextServiceProvider), Providers.asDaggerProvider(unsynchronizedDataServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(overviewAccessLoggerProvider), Providers.asDaggerProvider(offlineIssueViewProvider));
  }

  /**
   * Takes providers already of the dagger.internal type and passes them straight to the
   * constructor without wrapping.
   */
  public static PermanentLogoutAction_Factory create(Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<OverviewAccessLogger> overviewAccessLoggerProvider,
      Provider<OfflineIssueView> offlineIssueViewProvider) {
    return new PermanentLogoutAction_Factory(dialogServiceProvider, asyncExecutorProvider, navigationServiceProvider, loginServiceProvider, loginContextServiceProvider, unsynchronizedDataServiceProvider, resourceManagerProvider, overviewAccessLoggerProvider, offlineIssueViewProvider);
  }

  /**
   * Direct construction path shared with get(); callers that already hold the nine services can
   * use it without any providers.
   */
  public static PermanentLogoutAction newInstance(DialogService dialogService,
      AsyncExecutor asyncExecutor, NavigationService navigationService, LoginService loginService,
      LoginContextService loginContextService,
      UnsynchronizedDataService unsynchronizedDataService, ResourceManager resourceManager,
      OverviewAccessLogger overviewAccessLogger, OfflineIssueView offlineIssueView) {
    return new PermanentLogoutAction(dialogService, asyncExecutor, navigationService, loginService, loginContextService, unsynchronizedDataService, resourceManager, overviewAccessLogger, offlineIssueView);
  }
}
