/*
 * Supplies AndroidExternalLinksService instances to Dagger from six dependency providers:
 * navigation, feature configuration, async executor, dialog, audit log and citizen context. The
 * providers are stored once when the factory is built. Each get() call resolves every provider
 * again and passes the results to newInstance, which calls the service constructor. The two create
 * overloads differ only in whether the incoming providers are javax.inject ones that must first be
 * wrapped as Dagger providers.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers rather than resolved objects, so each dependency is looked up only when a
 * service instance is requested.
 */
public final class AndroidExternalLinksService_Factory implements Factory<AndroidExternalLinksService> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory triggers no
   * dependency construction.
   */
  public AndroidExternalLinksService_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public AndroidExternalLinksService get() {
    // Resolves the providers in constructor-argument order and builds a new service on every call,
    // so whether instances are reused depends on the providers, not on this factory.
    return newInstance(navigationServiceProvider.get(), featureConfigurationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), auditLogServiceProvider.get(), citizenContextProvider.get());
  }

  public static AndroidExternalLinksService_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the same constructor
    // serves both provider types.
    return new AndroidExternalLinksService_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(citizenContextProvider));
  }

  public static AndroidExternalLinksService_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    // Dagger providers need no wrapping and are passed straight to the constructor.
    return new AndroidExternalLinksService_Factory(navigationServiceProvider, featureConfigurationServiceProvider, asyncExecutorProvider, dialogServiceProvider, auditLogServiceProvider, citizenContextProvider);
  }

  public static AndroidExternalLinksService newInstance(NavigationService navigationService,
      FeatureConfigurationService featureConfigurationService, AsyncExecutor asyncExecutor,
      DialogService dialogService, AuditLogService auditLogService,
      CitizenContext citizenContext) {
    // Builds the service directly from already-resolved dependencies, bypassing the providers, in
    // the argument order the service constructor takes.
    return new AndroidExternalLinksService(navigationService, featureConfigurationService, asyncExecutor, dialogService, auditLogService, citizenContext);
  }
}
