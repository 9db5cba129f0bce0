/*
 * Dagger factory for AndroidLocalContentFHIRDBService. It stores nine providers, one for each
 * constructor dependency, including the ShieldingEngine that the service keeps for itself and the
 * eight dependencies it passes to its base class. The static create overloads build the factory
 * from javax.inject providers (wrapped with Providers.asDaggerProvider) or from Dagger providers
 * (stored as is). get() reads every provider once and passes the values to newInstance, which
 * calls the service constructor.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.shielding.ShieldingEngine;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidLocalContentFHIRDBService_Factory
    implements Factory<AndroidLocalContentFHIRDBService> {
  /**
   * Each field holds one provider and is read only in get(). The field order follows the service
   * constructor's parameter order.
   */
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ShieldingEngine> shieldingEngineProvider;

  private final Provider<CuraFileSystem> curaFileSystemProvider;

  private final Provider<SqliteBackend> sqliteBackendProvider;

  private final Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The parameter order must match newInstance and the service constructor exactly: fhir context,
   * logger, Android context, user context, shielding engine, file system, sqlite backend, audit
   * log storage, locked resources. Two of these could be swapped by mistake only where the types
   * are equal, which is never the case here. A mix-up would not compile rather than silently
   * miswire.
   */
  public AndroidLocalContentFHIRDBService_Factory(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<CuraLogger> loggerProvider,
      Provider<Context> contextProvider, Provider<UserContext> userContextProvider,
      Provider<ShieldingEngine> shieldingEngineProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<SqliteBackend> sqliteBackendProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.userContextProvider = userContextProvider;
    this.shieldingEngineProvider = shieldingEngineProvider;
    this.curaFileSystemProvider = curaFileSystemProvider;
    this.sqliteBackendProvider = sqliteBackendProvider;
    this.auditLogLocalStorageServiceProvider = auditLogLocalStorageServiceProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public AndroidLocalContentFHIRDBService get() {
    // Nine provider calls per get(). Each call can produce new dependency instances unless the
    // providers themselves are scoped. The @Singleton on the service class is applied by the
    // component that wraps this factory.
    return newInstance(curaFhirContextProvider.get(), loggerProvider.get(), contextProvider.get(), userContextProvider.get(), shieldingEngineProvider.get(), curaFileSystemProvider.get(), sqliteBackendProvider.get(), auditLogLocalStorageServiceProvider.get(), lockedResourcesServiceProvider.get());
  }

  /**
   * Used when the component hands over javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider so the stored fields have a single provider type.
   */
  public static AndroidLocalContentFHIRDBService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ShieldingEngine> shieldingEngineProvider,
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<SqliteBackend> sqliteBackendProvider,
      javax.inject.Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new AndroidLocalContentFHIRDBService_Factory(Providers.<CuraFhirContext>asDaggerProvider(curaFhirContextProvider), Providers.<CuraLogger>asDaggerProvider(loggerProvider), Providers.<Context>asDaggerProvider(contextProvider), Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<ShieldingEngine>asDaggerProvider(shieldingEngineProvider), Providers.<CuraFileSystem>asDaggerProvider(curaFileSystemProvider), Providers.<SqliteBackend>asDaggerProvider(sqliteBackendProvider), Providers.<AuditLogLocalStorageService>asDaggerProvider(auditLogLocalStorageServiceProvider), Providers.<LockedResourcesService>asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Used when the providers are already Dagger providers; there is no extra wrapping layer.
   */
  public static AndroidLocalContentFHIRDBService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<CuraLogger> loggerProvider,
      Provider<Context> contextProvider, Provider<UserContext> userContextProvider,
      Provider<ShieldingEngine> shieldingEngineProvider,
      Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<SqliteBackend> sqliteBackendProvider,
      Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new AndroidLocalContentFHIRDBService_Factory(curaFhirContextProvider, loggerProvider, contextProvider, userContextProvider, shieldingEngineProvider, curaFileSystemProvider, sqliteBackendProvider, auditLogLocalStorageServiceProvider, lockedResourcesServiceProvider);
  }

  /**
   * Creates the service from concrete values, with no providers. This is the single point where
   * the constructor is called, so a signature change in the service needs an edit here first, then
   * in get().
   */
  public static AndroidLocalContentFHIRDBService newInstance(CuraFhirContext fhirContext,
      CuraLogger logger, Context androidContext, UserContext userContext,
      ShieldingEngine shieldingEngine, CuraFileSystem curaFileSystem, SqliteBackend sqliteBackend,
      AuditLogLocalStorageService auditLogLocalStorageService,
      LockedResourcesService lockedResourcesService) {
    return new AndroidLocalContentFHIRDBService(fhirContext, logger, androidContext, userContext, shieldingEngine, curaFileSystem, sqliteBackend, auditLogLocalStorageService, lockedResourcesService);
  }
}
