/*
 * Builds UnshieldedAndroidLocalContentFHIRDBService instances for Dagger from eight providers, one
 * for each constructor parameter. The create methods store the providers. get() asks each provider
 * for a value and passes the values in constructor order to newInstance, which calls the
 * constructor directly. get() keeps no instance of its own and returns a new service on every
 * call, so any single-instance behaviour has to come from whatever holds this factory.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnshieldedAndroidLocalContentFHIRDBService_Factory implements Factory<UnshieldedAndroidLocalContentFHIRDBService> {
  // Providers are held instead of values, so dependencies are resolved each time get() runs and
  // not when the factory is built.
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraFileSystem> curaFileSystemProvider;

  private final Provider<SqliteBackend> sqliteBackendProvider;

  private final Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public UnshieldedAndroidLocalContentFHIRDBService_Factory(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<CuraLogger> loggerProvider,
      Provider<Context> contextProvider, Provider<UserContext> userContextProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<SqliteBackend> sqliteBackendProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.userContextProvider = userContextProvider;
    this.curaFileSystemProvider = curaFileSystemProvider;
    this.sqliteBackendProvider = sqliteBackendProvider;
    this.auditLogLocalStorageServiceProvider = auditLogLocalStorageServiceProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UnshieldedAndroidLocalContentFHIRDBService get() {
    // Arguments are read in the constructor's parameter order. Each new service runs its
    // constructor, which enables concurrent database connections before it stores the context and
    // logger.
    return newInstance(curaFhirContextProvider.get(), loggerProvider.get(), contextProvider.get(), userContextProvider.get(), curaFileSystemProvider.get(), sqliteBackendProvider.get(), auditLogLocalStorageServiceProvider.get(), lockedResourcesServiceProvider.get());
  }

  // This overload takes javax.inject providers and wraps each one with Providers.asDaggerProvider,
  // so the fields hold a single provider type.
  public static UnshieldedAndroidLocalContentFHIRDBService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<SqliteBackend> sqliteBackendProvider,
      javax.inject.Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UnshieldedAndroidLocalContentFHIRDBService_Factory(Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaFileSystemProvider), Providers.asDaggerProvider(sqliteBackendProvider), Providers.asDaggerProvider(auditLogLocalStorageServiceProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  // This overload takes dagger.internal providers and passes them to the constructor without
  // wrapping.
  public static UnshieldedAndroidLocalContentFHIRDBService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<CuraLogger> loggerProvider,
      Provider<Context> contextProvider, Provider<UserContext> userContextProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<SqliteBackend> sqliteBackendProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UnshieldedAndroidLocalContentFHIRDBService_Factory(curaFhirContextProvider, loggerProvider, contextProvider, userContextProvider, curaFileSystemProvider, sqliteBackendProvider, auditLogLocalStorageServiceProvider, lockedResourcesServiceProvider);
  }

  // Builds a service directly from already resolved values, without going through any provider.
  public static UnshieldedAndroidLocalContentFHIRDBService newInstance(
      CuraFhirContext curaFhirContext, CuraLogger logger, Context context,
      UserContext userContext, CuraFileSystem curaFileSystem, SqliteBackend sqliteBackend,
      AuditLogLocalStorageService auditLogLocalStorageService,
      LockedResourcesService lockedResourceService) {
    // The argument order must match the service constructor's parameters, because several of the
    // types could not be told apart by position if they were reordered.
    return new UnshieldedAndroidLocalContentFHIRDBService(curaFhirContext, logger, context, userContext, curaFileSystem, sqliteBackend, auditLogLocalStorageService, lockedResourceService);
  }
}
