/*
 * Builds AuditLogger from seven providers, one per constructor argument, in the form of a Dagger
 * factory. The create overloads only store the providers. get() pulls a value from every provider
 * and passes them through newInstance to the constructor, so each get() call returns a new
 * AuditLogger. newInstance can also be called directly with ready dependencies, bypassing the
 * providers.
 */
package com.privivio.cura.client.core.logging;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("nullness")
public final class AuditLogger_Factory implements Factory<AuditLogger> {
  /**
   * Each field holds the provider for the matching constructor argument; providers are queried
   * only in get(), not when the factory is built.
   */
  private final Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Stores the providers without calling them, so dependencies are resolved only when get() runs.
   */
  public AuditLogger_Factory(Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider, Provider<CuraLogger> loggerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.auditLogFhirDbServiceProvider = auditLogFhirDbServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.loggerProvider = loggerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Calls the providers in constructor argument order; whether each returns a shared or a new
   * object is decided by that provider.
   */
  @Override
  public AuditLogger get() {
    return newInstance(auditLogFhirDbServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), auditLogServiceProvider.get(), connectivityServiceProvider.get(), loggerProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider so it fits
   * the dagger.internal.Provider fields.
   */
  public static AuditLogger_Factory create(
      javax.inject.Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AuditLogger_Factory(Providers.asDaggerProvider(auditLogFhirDbServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(connectivityServiceProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Takes dagger.internal providers directly, with no wrapping.
   */
  public static AuditLogger_Factory create(
      Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider, Provider<CuraLogger> loggerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AuditLogger_Factory(auditLogFhirDbServiceProvider, citizenContextProvider, userContextProvider, auditLogServiceProvider, connectivityServiceProvider, loggerProvider, resourceManagerProvider);
  }

  /**
   * Builds AuditLogger directly from supplied objects with no provider involved; get() delegates
   * here.
   */
  public static AuditLogger newInstance(AuditLogFhirDbService auditLogFhirDbService,
      CitizenContext citizenContext, UserContext userContext, AuditLogService auditLogService,
      ConnectivityService connectivityService, CuraLogger logger, ResourceManager resourceManager) {
    return new AuditLogger(auditLogFhirDbService, citizenContext, userContext, auditLogService, connectivityService, logger, resourceManager);
  }
}
