/*
 * Builds LoginAction instances from thirteen providers, one per constructor parameter and in the
 * same order. get asks every provider for a value on each call and passes them to newInstance, so
 * each call yields a new LoginAction; whether its collaborators are shared depends on what the
 * providers return. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped with Providers.asDaggerProvider, dagger providers are used as
 * given. newInstance calls the constructor directly for callers that already hold the
 * dependencies.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Being a Factory of LoginAction, it can stand wherever a provider of LoginAction is expected; it
 * is final and keeps no state beyond the providers.
 */
public final class LoginAction_Factory implements Factory<LoginAction> {
  /**
   * Providers are held instead of values, so each dependency is resolved when get runs, not when
   * the factory is built.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<PincodeDialogService> pincodeDialogServiceProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * Unlike its neighbours this field's name has no Provider suffix, matching the LoginAction
   * parameter name, but it still holds a Provider of DeviceConfigurationProvider.
   */
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

  private final Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider;

  private final Provider<LoginContextService> loginContextServiceProvider;

  private final Provider<PullNotificationService> pullNotificationServiceProvider;

  /**
   * Only stores the providers; none is called here, so providers whose values cannot be produced
   * yet can still be passed in.
   */
  public LoginAction_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<PincodeDialogService> pincodeDialogServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.pincodeDialogServiceProvider = pincodeDialogServiceProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
    this.loginTokenExpirationNotificationServiceProvider = loginTokenExpirationNotificationServiceProvider;
    this.loginContextServiceProvider = loginContextServiceProvider;
    this.pullNotificationServiceProvider = pullNotificationServiceProvider;
  }

  @Override
  public LoginAction get() {
    // Every call invokes all thirteen providers in constructor order; a new LoginAction parameter
    // needs a matching field, constructor argument and entry here in the same position.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), pincodeDialogServiceProvider.get(), fhirServiceOfflineWrapperProvider.get(), deviceConfigurationProvider.get(), loginHierarchyServiceProvider.get(), loginServiceProvider.get(), navigationServiceProvider.get(), userContextProvider.get(), curaPerformanceLoggerProvider.get(), loginTokenExpirationNotificationServiceProvider.get(), loginContextServiceProvider.get(), pullNotificationServiceProvider.get());
  }

  /**
   * For callers holding javax.inject providers: each is adapted by Providers.asDaggerProvider
   * before reaching the constructor, so get treats all thirteen alike.
   */
  public static LoginAction_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<PincodeDialogService> pincodeDialogServiceProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      javax.inject.Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider,
      javax.inject.Provider<LoginContextService> loginContextServiceProvider,
      javax.inject.Provider<PullNotificationService> pullNotificationServiceProvider) {
    return new LoginAction_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(pincodeDialogServiceProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(deviceConfigurationProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaPerformanceLoggerProvider), Providers.asDaggerProvider(loginTokenExpirationNotificationServiceProvider), Providers.asDaggerProvider(loginContextServiceProvider), Providers.asDaggerProvider(pullNotificationServiceProvider));
  }

  /**
   * Same parameter order as the other overload, but dagger providers are passed through without
   * wrapping.
   */
  public static LoginAction_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<PincodeDialogService> pincodeDialogServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider) {
    return new LoginAction_Factory(asyncExecutorProvider, dialogServiceProvider, pincodeDialogServiceProvider, fhirServiceOfflineWrapperProvider, deviceConfigurationProvider, loginHierarchyServiceProvider, loginServiceProvider, navigationServiceProvider, userContextProvider, curaPerformanceLoggerProvider, loginTokenExpirationNotificationServiceProvider, loginContextServiceProvider, pullNotificationServiceProvider);
  }

  /**
   * The only place in this class that calls the LoginAction constructor, so get and any direct
   * caller with resolved dependencies build the instance the same way.
   */
  public static LoginAction newInstance(AsyncExecutor asyncExecutor, DialogService dialogService,
      PincodeDialogService pincodeDialogService, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      DeviceConfigurationProvider deviceConfigurationProvider,
      LoginHierarchyService loginHierarchyService, LoginService loginService,
      NavigationService navigationService, UserContext userContext,
      CuraPerformanceLogger curaLogger,
      LoginTokenExpirationNotificationService loginTokenExpirationNotificationService,
      LoginContextService loginContextService, PullNotificationService pullNotificationService) {
    return new LoginAction(asyncExecutor, dialogService, pincodeDialogService, fhirServiceOfflineWrapper, deviceConfigurationProvider, loginHierarchyService, loginService, navigationService, userContext, curaLogger, loginTokenExpirationNotificationService, loginContextService, pullNotificationService);
  }
}
