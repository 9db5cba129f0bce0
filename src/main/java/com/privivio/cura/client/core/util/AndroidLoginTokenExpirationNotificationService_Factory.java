/*
 * Builds AndroidLoginTokenExpirationNotificationService instances for Dagger from one provider per
 * constructor argument. The create overloads accept either javax.inject or Dagger providers,
 * wrapping the former with Providers.asDaggerProvider. get() pulls a value from every provider and
 * passes them to newInstance in constructor order. newInstance can also be called directly; it
 * invokes the constructor, which has package access and so needs a caller in this package. Each
 * get() call constructs a new object, and nothing here caches the result.
 */
package com.privivio.cura.client.core.util;

import android.app.AlarmManager;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLoginTokenExpirationNotificationService_Factory implements Factory<AndroidLoginTokenExpirationNotificationService> {
  /**
   * One provider per constructor parameter, kept in the constructor's order; get() reads each one
   * again on every call.
   */
  private final Provider<SecurityService> securityServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Stores the providers as given; callers normally go through one of the create overloads.
   */
  public AndroidLoginTokenExpirationNotificationService_Factory(
      Provider<SecurityService> securityServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.securityServiceProvider = securityServiceProvider;
    this.userContextProvider = userContextProvider;
    this.unsynchronizedDataServiceProvider = unsynchronizedDataServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.auditLogLocalStorageServiceProvider = auditLogLocalStorageServiceProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AndroidLoginTokenExpirationNotificationService get() {
    // Argument order must match the service constructor: security, user context, unsynchronized
    // data, dialog, alert, audit log, alarm manager, resources.
    return newInstance(securityServiceProvider.get(), userContextProvider.get(), unsynchronizedDataServiceProvider.get(), dialogServiceProvider.get(), alertServiceProvider.get(), auditLogLocalStorageServiceProvider.get(), alarmManagerProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each is adapted into a Dagger provider before
   * construction, so the factory holds only one provider type.
   */
  public static AndroidLoginTokenExpirationNotificationService_Factory create(
      javax.inject.Provider<SecurityService> securityServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      javax.inject.Provider<AlarmManager> alarmManagerProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidLoginTokenExpirationNotificationService_Factory(Providers.asDaggerProvider(securityServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(unsynchronizedDataServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(alertServiceProvider), Providers.asDaggerProvider(auditLogLocalStorageServiceProvider), Providers.asDaggerProvider(alarmManagerProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Overload for providers that already have the Dagger type; they are stored without wrapping.
   */
  public static AndroidLoginTokenExpirationNotificationService_Factory create(
      Provider<SecurityService> securityServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AndroidLoginTokenExpirationNotificationService_Factory(securityServiceProvider, userContextProvider, unsynchronizedDataServiceProvider, dialogServiceProvider, alertServiceProvider, auditLogLocalStorageServiceProvider, alarmManagerProvider, resourceManagerProvider);
  }

  /**
   * Creates the service directly from ready dependencies, bypassing the providers; get() delegates
   * here.
   */
  public static AndroidLoginTokenExpirationNotificationService newInstance(
      SecurityService securityService, UserContext userContext,
      UnsynchronizedDataService unsynchronizedDataService, DialogService dialogService,
      AlertService alertService, AuditLogLocalStorageService auditLogLocalStorageService,
      AlarmManager alarmManager, ResourceManager resourceManager) {
    return new AndroidLoginTokenExpirationNotificationService(securityService, userContext, unsynchronizedDataService, dialogService, alertService, auditLogLocalStorageService, alarmManager, resourceManager);
  }
}
