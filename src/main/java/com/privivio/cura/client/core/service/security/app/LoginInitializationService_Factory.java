/*
 * Dagger factory that builds LoginInitializationService from six providers, one for each
 * constructor argument. The two create overloads accept either javax.inject providers, which are
 * adapted with Providers.asDaggerProvider, or Dagger's own providers, which are stored as given.
 * get resolves every provider afresh on each call and passes the results to newInstance. Each call
 * therefore yields a new service, sharing collaborators only if the providers themselves return
 * shared objects.
 */
package com.privivio.cura.client.core.service.security.app;

import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginInitializationService_Factory implements Factory<LoginInitializationService> {
  /**
   * The providers are held rather than resolved, so dependencies are looked up only when get runs,
   * not when the factory is built.
   */
  private final Provider<AuditLogSynchronizeService> auditLogSynchronizeServiceProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  private final Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Stores the six providers without calling any of them, so building the factory creates no
   * dependency.
   */
  public LoginInitializationService_Factory(
      Provider<AuditLogSynchronizeService> auditLogSynchronizeServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.auditLogSynchronizeServiceProvider = auditLogSynchronizeServiceProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
    this.fhirSynchronizeToServerServiceProvider = fhirSynchronizeToServerServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Calls get on all six providers, in constructor order, every time. If any provider throws, the
   * service is not built and the exception reaches the caller.
   */
  @Override
  public LoginInitializationService get() {
    return newInstance(
        auditLogSynchronizeServiceProvider.get(),
        fhirSynchronizeToDeviceServiceProvider.get(),
        fhirSynchronizeToServerServiceProvider.get(),
        loginHierarchyServiceProvider.get(),
        notificationServiceProvider.get(),
        userContextProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers. Each one is wrapped so that the factory
   * stores only Dagger providers.
   */
  public static LoginInitializationService_Factory create(
      javax.inject.Provider<AuditLogSynchronizeService> auditLogSynchronizeServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<NotificationService> notificationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new LoginInitializationService_Factory(
        Providers.asDaggerProvider(auditLogSynchronizeServiceProvider),
        Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider),
        Providers.asDaggerProvider(fhirSynchronizeToServerServiceProvider),
        Providers.asDaggerProvider(loginHierarchyServiceProvider),
        Providers.asDaggerProvider(notificationServiceProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for Dagger providers, which are stored unchanged. Both overloads end in the same
   * constructor.
   */
  public static LoginInitializationService_Factory create(
      Provider<AuditLogSynchronizeService> auditLogSynchronizeServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new LoginInitializationService_Factory(
        auditLogSynchronizeServiceProvider,
        fhirSynchronizeToDeviceServiceProvider,
        fhirSynchronizeToServerServiceProvider,
        loginHierarchyServiceProvider,
        notificationServiceProvider,
        userContextProvider);
  }

  /**
   * Builds the service directly from already resolved dependencies, with the same argument order
   * as the service constructor. get uses it, and it can also be called to construct the service by
   * hand without providers.
   */
  public static LoginInitializationService newInstance(
      AuditLogSynchronizeService auditLogSynchronizeService,
      FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
      FHIRSynchronizeToServerService fhirSynchronizeToServerService,
      LoginHierarchyService loginHierarchyService, NotificationService notificationService,
      UserContext userContext) {
    return new LoginInitializationService(
        auditLogSynchronizeService,
        fhirSynchronizeToDeviceService,
        fhirSynchronizeToServerService,
        loginHierarchyService,
        notificationService,
        userContext);
  }
}
