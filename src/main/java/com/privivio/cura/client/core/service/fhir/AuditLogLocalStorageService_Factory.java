/*
 * Builds AuditLogLocalStorageService instances for Dagger from seven providers. The constructor
 * and both create overloads only store the providers, so no dependency is resolved until get is
 * called. In get, five dependencies are fetched right away. The AuditLogService and
 * UnsynchronizedDataService providers are instead wrapped in DoubleCheck.lazy, so the built
 * service obtains those two only when it first uses them. newInstance is the one place that calls
 * the service constructor, and every other path goes through it.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuditLogLocalStorageService_Factory implements Factory<AuditLogLocalStorageService> {
  /**
   * Held as a provider rather than an instance because get wraps it in DoubleCheck.lazy instead of
   * calling it.
   */
  private final Provider<AuditLogService> auditLogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Like auditLogServiceProvider, this one is only ever wrapped lazily, never resolved inside get.
   */
  private final Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

  public AuditLogLocalStorageService_Factory(Provider<AuditLogService> auditLogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider) {
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.loggerProvider = loggerProvider;
    this.auditLogFhirDbServiceProvider = auditLogFhirDbServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.unsynchronizedDataServiceProvider = unsynchronizedDataServiceProvider;
  }

  @Override
  public AuditLogLocalStorageService get() {
    // Each call creates new Lazy wrappers, so the memoization of the two lazy dependencies is per
    // built service, not shared across calls. The arguments must stay in the constructor's
    // parameter order because several share no type distinction beyond their position.
    return newInstance(DoubleCheck.lazy(auditLogServiceProvider), citizenContextProvider.get(),
        userContextProvider.get(), loggerProvider.get(), auditLogFhirDbServiceProvider.get(),
        resourceManagerProvider.get(), DoubleCheck.lazy(unsynchronizedDataServiceProvider));
  }

  /**
   * Adapts each standard javax.inject provider with Providers.asDaggerProvider before storing it,
   * so callers holding plain javax providers can build this factory.
   */
  public static AuditLogLocalStorageService_Factory create(
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider) {
    return new AuditLogLocalStorageService_Factory(Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(auditLogFhirDbServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(unsynchronizedDataServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored unchanged, without
   * adaptation.
   */
  public static AuditLogLocalStorageService_Factory create(
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<CuraLogger> loggerProvider,
      Provider<AuditLogFhirDbService> auditLogFhirDbServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider) {
    return new AuditLogLocalStorageService_Factory(auditLogServiceProvider, citizenContextProvider, userContextProvider, loggerProvider, auditLogFhirDbServiceProvider, resourceManagerProvider, unsynchronizedDataServiceProvider);
  }

  /**
   * Takes already-resolved values plus Lazy handles, so it can build the service without any
   * providers.
   */
  public static AuditLogLocalStorageService newInstance(Lazy<AuditLogService> auditLogService,
      CitizenContext citizenContext, UserContext userContext, CuraLogger logger,
      AuditLogFhirDbService auditLogFhirDbService, ResourceManager resourceManager,
      Lazy<UnsynchronizedDataService> unsynchronizedDataService) {
    return new AuditLogLocalStorageService(auditLogService, citizenContext, userContext, logger, auditLogFhirDbService, resourceManager, unsynchronizedDataService);
  }
}
