/*
 * Builds ScreenlockViewModel instances for Dagger. It holds one provider per constructor
 * dependency and asks each provider for a value every time get is called. The two create overloads
 * accept either javax.inject or Dagger providers and wrap the former. newInstance is the single
 * place where the constructor is invoked, so its argument order must match that constructor.
 */
package com.privivio.cura.client.component.screenlock;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.screenlock.ScreenlockService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Silences unchecked and raw type warnings for the provider generics used throughout this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenlockViewModel_Factory implements Factory<ScreenlockViewModel> {
  // One provider per ScreenlockViewModel constructor parameter, listed in constructor order; none
  // is resolved until get runs.
  private final Provider<ScreenlockService> screenlockServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<LoginContextService> loginContextServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;

  private final Provider<LogoutAction> logoutActionProvider;

  // Only stores the providers, so building the factory creates none of the view model's
  // dependencies.
  public ScreenlockViewModel_Factory(Provider<ScreenlockService> screenlockServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> loggerProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<LogoutAction> logoutActionProvider) {
    this.screenlockServiceProvider = screenlockServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.loginContextServiceProvider = loginContextServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.loggerProvider = loggerProvider;
    this.auditLogLocalStorageServiceProvider = auditLogLocalStorageServiceProvider;
    this.logoutActionProvider = logoutActionProvider;
  }

  @Override
  public ScreenlockViewModel get() {
    // Each call resolves all ten providers and constructs a brand new view model, so two calls
    // never return the same instance. Whether the dependencies themselves are shared depends on
    // how each provider is scoped.
    return newInstance(screenlockServiceProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), loginContextServiceProvider.get(), asyncExecutorProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), loggerProvider.get(), auditLogLocalStorageServiceProvider.get(), logoutActionProvider.get());
  }

  // Adapts plain javax.inject providers by wrapping each one with Providers.asDaggerProvider. It
  // then builds the factory directly with the wrapped providers.
  public static ScreenlockViewModel_Factory create(
      javax.inject.Provider<ScreenlockService> screenlockServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<LoginContextService> loginContextServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      javax.inject.Provider<LogoutAction> logoutActionProvider) {
    return new ScreenlockViewModel_Factory(Providers.asDaggerProvider(screenlockServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(loginContextServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(auditLogLocalStorageServiceProvider), Providers.asDaggerProvider(logoutActionProvider));
  }

  // Overload for providers that are already Dagger providers; they are passed through unchanged.
  public static ScreenlockViewModel_Factory create(
      Provider<ScreenlockService> screenlockServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> loggerProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<LogoutAction> logoutActionProvider) {
    return new ScreenlockViewModel_Factory(screenlockServiceProvider, navigationServiceProvider, dialogServiceProvider, loginContextServiceProvider, asyncExecutorProvider, userContextProvider, resourceManagerProvider, loggerProvider, auditLogLocalStorageServiceProvider, logoutActionProvider);
  }

  // Constructs the view model without going through providers. The ten arguments follow the
  // ScreenlockViewModel constructor's parameter order. A change to that constructor therefore has
  // to be mirrored here, in get, in the factory constructor and in both create methods.
  public static ScreenlockViewModel newInstance(ScreenlockService screenlockService,
      NavigationService navigationService, DialogService dialogService,
      LoginContextService loginContextService, AsyncExecutor asyncExecutor,
      UserContext userContext, ResourceManager resourceManager, CuraLogger logger,
      AuditLogLocalStorageService auditLogLocalStorageService, LogoutAction logoutAction) {
    // The constructor also attaches a new invalid-pincode validator to the validation label. Each
    // instance therefore validates against its own lock model and remaining-guess count.
    return new ScreenlockViewModel(screenlockService, navigationService, dialogService, loginContextService, asyncExecutor, userContext, resourceManager, logger, auditLogLocalStorageService, logoutAction);
  }
}
