/*
 * Dagger factory for AndroidCitizensWaitingForSyncDBService. It holds five providers: FHIR
 * context, Android Context, logger, SqliteBackend and LockedResourcesService. It can be built from
 * javax.inject or Dagger providers through create, or by calling the constructor. Each get() call
 * takes one value from each provider and passes them to newInstance in the service constructor's
 * order.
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

public final class AndroidCitizensWaitingForSyncDBService_Factory
    implements Factory<AndroidCitizensWaitingForSyncDBService> {
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<SqliteBackend> sqliteBackendProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameter order is the same as the service constructor's, with the Android Context before the
   * logger. Adding a dependency to the service means changing this constructor, both create
   * overloads, get and newInstance together.
   */
  public AndroidCitizensWaitingForSyncDBService_Factory(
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
  public AndroidCitizensWaitingForSyncDBService get() {
    // Calls every provider each time, so a new service object is built per call unless a caller
    // caches the result. The class-level @Singleton scope is applied by the component, not here.
    return newInstance(curaFhirContextProvider.get(), contextProvider.get(), loggerProvider.get(), sqliteBackendProvider.get(), lockedResourcesServiceProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before storing it, so
   * get() only ever calls dagger.internal.Provider.
   */
  public static AndroidCitizensWaitingForSyncDBService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<SqliteBackend> sqliteBackendProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new AndroidCitizensWaitingForSyncDBService_Factory(Providers.<CuraFhirContext>asDaggerProvider(curaFhirContextProvider), Providers.<Context>asDaggerProvider(contextProvider), Providers.<CuraLogger>asDaggerProvider(loggerProvider), Providers.<SqliteBackend>asDaggerProvider(sqliteBackendProvider), Providers.<LockedResourcesService>asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Dagger-provider overload; the arguments are stored without wrapping.
   */
  public static AndroidCitizensWaitingForSyncDBService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<Context> contextProvider,
      Provider<CuraLogger> loggerProvider, Provider<SqliteBackend> sqliteBackendProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new AndroidCitizensWaitingForSyncDBService_Factory(curaFhirContextProvider, contextProvider, loggerProvider, sqliteBackendProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the service from concrete values. It is the only place the factory calls the service
   * constructor.
   */
  public static AndroidCitizensWaitingForSyncDBService newInstance(
      CuraFhirContext curaFhirContext, Context androidContext, CuraLogger logger,
      SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
    return new AndroidCitizensWaitingForSyncDBService(curaFhirContext, androidContext, logger, sqliteBackend, lockedResourcesService);
  }
}
