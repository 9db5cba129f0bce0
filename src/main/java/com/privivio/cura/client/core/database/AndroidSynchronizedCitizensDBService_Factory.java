/*
 * Creates AndroidSynchronizedCitizensDBService instances for Dagger injection from five providers:
 * a FHIR context, an Android Context, a logger, a SQLite backend and a locked-resources service.
 * The providers are stored when the factory is built, and nothing is resolved until get() is
 * called. Each call to get() asks every provider for a value and passes the five results, in
 * constructor order, to newInstance. The javax.inject overload of create adapts its providers to
 * Dagger's own type, so the factory only ever holds dagger.internal.Provider fields.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidSynchronizedCitizensDBService_Factory implements Factory<AndroidSynchronizedCitizensDBService> {
  /**
   * Each provider field supplies one constructor argument, and it is only read inside get().
   */
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<SqliteBackend> sqliteBackendProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public AndroidSynchronizedCitizensDBService_Factory(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<Context> contextProvider,
      Provider<CuraLogger> loggerProvider, Provider<SqliteBackend> sqliteBackendProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.sqliteBackendProvider = sqliteBackendProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public AndroidSynchronizedCitizensDBService get() {
    // The argument order must match the AndroidSynchronizedCitizensDBService constructor. Each
    // provider is queried again on every call, so whether repeated calls share dependencies
    // depends on how each provider is scoped.
    return newInstance(curaFhirContextProvider.get(), contextProvider.get(), loggerProvider.get(), sqliteBackendProvider.get(), lockedResourcesServiceProvider.get());
  }

  public static AndroidSynchronizedCitizensDBService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<SqliteBackend> sqliteBackendProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor, which
    // takes only Dagger providers, can be reused.
    return new AndroidSynchronizedCitizensDBService_Factory(Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(sqliteBackendProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  public static AndroidSynchronizedCitizensDBService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<Context> contextProvider,
      Provider<CuraLogger> loggerProvider, Provider<SqliteBackend> sqliteBackendProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new AndroidSynchronizedCitizensDBService_Factory(curaFhirContextProvider, contextProvider, loggerProvider, sqliteBackendProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the service directly from values that are already resolved, with no providers involved;
   * get() delegates here.
   */
  public static AndroidSynchronizedCitizensDBService newInstance(CuraFhirContext curaFhirContext,
      Context context, CuraLogger logger, SqliteBackend sqliteBackend,
      LockedResourcesService lockedResourcesService) {
    return new AndroidSynchronizedCitizensDBService(curaFhirContext, context, logger, sqliteBackend, lockedResourcesService);
  }
}
