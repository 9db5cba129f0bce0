/*
 * Implements Dagger's Factory contract for LoginViewModel by holding one Provider per constructor
 * dependency and resolving them only when get() is called. The two create overloads and the public
 * constructor only store providers; get() asks each provider for its instance and forwards the
 * results to newInstance, which calls the LoginViewModel constructor. No state is shared between
 * calls besides the stored providers, so every get() produces a separate LoginViewModel. The
 * parameter order is the same in the constructor, both create overloads, get() and newInstance,
 * and it matches the LoginViewModel constructor.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.component.offline.OfflineIssueIconViewModel;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Immutable after construction: all twenty fields are final, and the class itself is final so the
 * provider wiring cannot be changed by subclassing.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself, so nothing is created or looked
   * up until get() runs. Whether repeated get() calls share an instance depends on the Provider
   * passed in, not on this class.
   */
  private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * PincodeDialogService is an interface, so the Provider passed here decides which implementation
   * the view model receives; this factory never chooses one.
   */
  private final Provider<PincodeDialogService> pincodeDialogServiceProvider;

  private final Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider;

  private final Provider<LoginContextService> loginContextServiceProvider;

  private final Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;

  private final Provider<PullNotificationService> pullNotificationServiceProvider;

  private final Provider<SecurityService> securityServiceProvider;

  /**
   * Last dependency in every parameter list. A new dependency must be added at the same position
   * in the fields, the constructor, get(), both create overloads and newInstance.
   */
  private final Provider<LoginAction> loginActionProvider;

  /**
   * Takes Dagger's own Provider type, which is also what the second create overload passes through
   * unchanged.
   */
  public LoginViewModel_Factory(Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PincodeDialogService> pincodeDialogServiceProvider,
      Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider,
      Provider<SecurityService> securityServiceProvider,
      Provider<LoginAction> loginActionProvider) {
    // The providers are stored without null checks. A null provider is only noticed when get()
    // calls it and throws NullPointerException.
    this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.backgroundCitizenSynchronizationServiceProvider = backgroundCitizenSynchronizationServiceProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.offlineIssueIconViewModelProvider = offlineIssueIconViewModelProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.pincodeDialogServiceProvider = pincodeDialogServiceProvider;
    this.loginTokenExpirationNotificationServiceProvider = loginTokenExpirationNotificationServiceProvider;
    this.loginContextServiceProvider = loginContextServiceProvider;
    this.auditLogLocalStorageServiceProvider = auditLogLocalStorageServiceProvider;
    this.pullNotificationServiceProvider = pullNotificationServiceProvider;
    this.securityServiceProvider = securityServiceProvider;
    this.loginActionProvider = loginActionProvider;
  }

  /**
   * Called once per requested LoginViewModel. Each call asks all twenty providers again and
   * constructs a fresh view model.
   */
  @Override
  public LoginViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order. If
    // one throws, the providers after it are not called and no LoginViewModel is built.
    return newInstance(curaPerformanceLoggerProvider.get(), alertServiceProvider.get(), asyncExecutorProvider.get(), backgroundCitizenSynchronizationServiceProvider.get(), configurationServiceProvider.get(), curaBusProvider.get(), deviceConfigurationProvider.get(), dialogServiceProvider.get(), loginServiceProvider.get(), navigationServiceProvider.get(), offlineIssueIconViewModelProvider.get(), notificationServiceProvider.get(), resourceManagerProvider.get(), pincodeDialogServiceProvider.get(), loginTokenExpirationNotificationServiceProvider.get(), loginContextServiceProvider.get(), auditLogLocalStorageServiceProvider.get(), pullNotificationServiceProvider.get(), securityServiceProvider.get(), loginActionProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances. Each one is adapted to Dagger's
   * Provider type before being stored.
   */
  public static LoginViewModel_Factory create(
      javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      javax.inject.Provider<NotificationService> notificationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<PincodeDialogService> pincodeDialogServiceProvider,
      javax.inject.Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider,
      javax.inject.Provider<LoginContextService> loginContextServiceProvider,
      javax.inject.Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      javax.inject.Provider<PullNotificationService> pullNotificationServiceProvider,
      javax.inject.Provider<SecurityService> securityServiceProvider,
      javax.inject.Provider<LoginAction> loginActionProvider) {
    // Each argument is wrapped with Providers.asDaggerProvider in its own position, so the mapping
    // between parameter and field is one to one. With twenty distinct parameter types, a position
    // mix-up would fail to compile rather than inject the wrong service.
    return new LoginViewModel_Factory(Providers.asDaggerProvider(curaPerformanceLoggerProvider), Providers.asDaggerProvider(alertServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(backgroundCitizenSynchronizationServiceProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(deviceConfigurationProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(offlineIssueIconViewModelProvider), Providers.asDaggerProvider(notificationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(pincodeDialogServiceProvider), Providers.asDaggerProvider(loginTokenExpirationNotificationServiceProvider), Providers.asDaggerProvider(loginContextServiceProvider), Providers.asDaggerProvider(auditLogLocalStorageServiceProvider), Providers.asDaggerProvider(pullNotificationServiceProvider), Providers.asDaggerProvider(securityServiceProvider), Providers.asDaggerProvider(loginActionProvider));
  }

  /**
   * Overload for callers that already hold Dagger Provider instances. They are passed straight to
   * the constructor without wrapping.
   */
  public static LoginViewModel_Factory create(
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<AlertService> alertServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<DialogService> dialogServiceProvider, Provider<LoginService> loginServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PincodeDialogService> pincodeDialogServiceProvider,
      Provider<LoginTokenExpirationNotificationService> loginTokenExpirationNotificationServiceProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider,
      Provider<SecurityService> securityServiceProvider,
      Provider<LoginAction> loginActionProvider) {
    // Same argument order as the constructor. Nothing is resolved here; resolution waits for
    // get().
    return new LoginViewModel_Factory(curaPerformanceLoggerProvider, alertServiceProvider, asyncExecutorProvider, backgroundCitizenSynchronizationServiceProvider, configurationServiceProvider, curaBusProvider, deviceConfigurationProvider, dialogServiceProvider, loginServiceProvider, navigationServiceProvider, offlineIssueIconViewModelProvider, notificationServiceProvider, resourceManagerProvider, pincodeDialogServiceProvider, loginTokenExpirationNotificationServiceProvider, loginContextServiceProvider, auditLogLocalStorageServiceProvider, pullNotificationServiceProvider, securityServiceProvider, loginActionProvider);
  }

  /**
   * Builds a LoginViewModel from already resolved instances, with no Provider involved. get() uses
   * it after resolving, and any caller that has the twenty objects at hand can call it directly.
   */
  public static LoginViewModel newInstance(CuraPerformanceLogger curaPerformanceLogger,
      AlertService alertService, AsyncExecutor asyncExecutor,
      BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService,
      ConfigurationService configurationService, CuraBus curaBus,
      DeviceConfigurationProvider deviceConfigurationProvider,
      DialogService dialogService, LoginService loginService,
      NavigationService navigationService,
      OfflineIssueIconViewModel offlineIssueIconViewModel,
      NotificationService notificationService, ResourceManager resourceManager,
      PincodeDialogService pincodeDialogService,
      LoginTokenExpirationNotificationService loginTokenExpirationNotificationService,
      LoginContextService loginContextService,
      AuditLogLocalStorageService auditLogLocalStorageService,
      PullNotificationService pullNotificationService,
      SecurityService securityService, LoginAction loginAction) {
    // The argument order mirrors the LoginViewModel constructor. Because every type is distinct,
    // the compiler catches a reordering on either side.
    return new LoginViewModel(curaPerformanceLogger, alertService, asyncExecutor, backgroundCitizenSynchronizationService, configurationService, curaBus, deviceConfigurationProvider, dialogService, loginService, navigationService, offlineIssueIconViewModel, notificationService, resourceManager, pincodeDialogService, loginTokenExpirationNotificationService, loginContextService, auditLogLocalStorageService, pullNotificationService, securityService, loginAction);
  }
}
