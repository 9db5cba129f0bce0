/*
 * A Dagger factory for AndroidDialogService that holds providers for its nine dependencies and
 * builds a new service on each get call. Seven dependencies are fetched at once. The logout action
 * and the login context service are wrapped with DoubleCheck.lazy, so their providers are asked
 * only when the service first calls get on the Lazy, and that first instance is reused afterwards.
 * The create overloads take javax.inject or Dagger providers, and newInstance constructs the
 * service from arguments that are already resolved.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidDialogService_Factory implements Factory<AndroidDialogService> {
  /**
   * Each field keeps a provider, so dependencies are fetched when get runs rather than when the
   * factory is built.
   */
  private final Provider<CuraLogger> loggerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Passed on as a Lazy instead of being resolved in get, so building the dialog service does not
   * build the logout action.
   */
  private final Provider<LogoutAction> logoutActionProvider;

  /**
   * Resolved lazily in the same way as logoutActionProvider: it is not requested until the dialog
   * service first asks for it.
   */
  private final Provider<LoginContextService> loginContextServiceProvider;

  private final Provider<SecurityService> securityServiceProvider;

  private final Provider<MedicationPrescriptionFormatter> medicationPrescriptionFormatterProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  public AndroidDialogService_Factory(Provider<CuraLogger> loggerProvider,
                                      Provider<ResourceManager> resourceManagerProvider,
                                      Provider<AsyncExecutor> asyncExecutorProvider,
                                      Provider<LogoutAction> logoutActionProvider,
                                      Provider<LoginContextService> loginContextServiceProvider,
                                      Provider<SecurityService> securityServiceProvider,
                                      Provider<MedicationPrescriptionFormatter> medicationPrescriptionFormatterProvider,
                                      Provider<UserContext> userContextProvider,
                                      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.logoutActionProvider = logoutActionProvider;
    this.loginContextServiceProvider = loginContextServiceProvider;
    this.securityServiceProvider = securityServiceProvider;
    this.medicationPrescriptionFormatterProvider = medicationPrescriptionFormatterProvider;
    this.userContextProvider = userContextProvider;
    this.auditLogLocalStorageServiceProvider = auditLogLocalStorageServiceProvider;
  }

  @Override
  public AndroidDialogService get() {
    // The argument order must match AndroidDialogService's constructor. DoubleCheck caches the
    // first provider result, so repeated get calls on one Lazy return the same object. Each call
    // of this get still creates fresh Lazy wrappers and a fresh service.
    return newInstance(loggerProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), DoubleCheck.lazy(logoutActionProvider), DoubleCheck.lazy(loginContextServiceProvider), securityServiceProvider.get(), medicationPrescriptionFormatterProvider.get(), userContextProvider.get(), auditLogLocalStorageServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider as a Dagger provider, keeping the same parameter order, then
   * calls the constructor.
   */
  public static AndroidDialogService_Factory create(
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<LogoutAction> logoutActionProvider,
      javax.inject.Provider<LoginContextService> loginContextServiceProvider,
      javax.inject.Provider<SecurityService> securityServiceProvider,
      javax.inject.Provider<MedicationPrescriptionFormatter> medicationPrescriptionFormatterProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider) {
    return new AndroidDialogService_Factory(Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(logoutActionProvider), Providers.asDaggerProvider(loginContextServiceProvider), Providers.asDaggerProvider(securityServiceProvider), Providers.asDaggerProvider(medicationPrescriptionFormatterProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(auditLogLocalStorageServiceProvider));
  }

  /**
   * Overload for providers that are already of Dagger's type; they are passed through unchanged.
   */
  public static AndroidDialogService_Factory create(Provider<CuraLogger> loggerProvider,
                                                    Provider<ResourceManager> resourceManagerProvider,
                                                    Provider<AsyncExecutor> asyncExecutorProvider,
                                                    Provider<LogoutAction> logoutActionProvider,
                                                    Provider<LoginContextService> loginContextServiceProvider,
                                                    Provider<SecurityService> securityServiceProvider,
                                                    Provider<MedicationPrescriptionFormatter> medicationPrescriptionFormatterProvider,
                                                    Provider<UserContext> userContextProvider,
                                                    Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider) {
    return new AndroidDialogService_Factory(loggerProvider, resourceManagerProvider, asyncExecutorProvider, logoutActionProvider, loginContextServiceProvider, securityServiceProvider, medicationPrescriptionFormatterProvider, userContextProvider, auditLogLocalStorageServiceProvider);
  }

  /**
   * Builds the service directly from resolved dependencies, with the caller supplying the two Lazy
   * wrappers; get uses this path too.
   */
  public static AndroidDialogService newInstance(CuraLogger logger, ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, Lazy<LogoutAction> logoutAction,
      Lazy<LoginContextService> loginContextService, SecurityService securityService,
      MedicationPrescriptionFormatter medicationPrescriptionFormatter, UserContext userContext,
      AuditLogLocalStorageService auditLogLocalStorageService) {
    return new AndroidDialogService(logger, resourceManager, asyncExecutor, logoutAction, loginContextService, securityService, medicationPrescriptionFormatter, userContext, auditLogLocalStorageService);
  }
}
