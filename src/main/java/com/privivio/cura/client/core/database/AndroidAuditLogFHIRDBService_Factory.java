/*
 * Dagger factory that builds an AndroidAuditLogFHIRDBService from four providers: a
 * CuraFhirContext, a CuraLogger, an Android Context and a SqliteBackend. The providers are stored
 * at construction, and each get() call takes one value from each of them and passes them to
 * newInstance.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidAuditLogFHIRDBService_Factory
    implements Factory<AndroidAuditLogFHIRDBService> {
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SqliteBackend> sqliteBackendProvider;

  public AndroidAuditLogFHIRDBService_Factory(Provider<CuraFhirContext> curaFhirContextProvider,
      Provider<CuraLogger> loggerProvider, Provider<Context> contextProvider,
      Provider<SqliteBackend> sqliteBackendProvider) {
    this.curaFhirContextProvider = curaFhirContextProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.sqliteBackendProvider = sqliteBackendProvider;
  }

  @Override
  public AndroidAuditLogFHIRDBService get() {
    // Pulls a value from every provider on each call, so whether the result is shared depends on
    // those providers. The arguments follow the service constructor's order, which differs from
    // the order of the fields.
    return newInstance(curaFhirContextProvider.get(), loggerProvider.get(), contextProvider.get(), sqliteBackendProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider so
   * the factory holds only dagger.internal.Provider instances.
   */
  public static AndroidAuditLogFHIRDBService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SqliteBackend> sqliteBackendProvider) {
    return new AndroidAuditLogFHIRDBService_Factory(Providers.<CuraFhirContext>asDaggerProvider(curaFhirContextProvider), Providers.<CuraLogger>asDaggerProvider(loggerProvider), Providers.<Context>asDaggerProvider(contextProvider), Providers.<SqliteBackend>asDaggerProvider(sqliteBackendProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored as given.
   */
  public static AndroidAuditLogFHIRDBService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<CuraLogger> loggerProvider,
      Provider<Context> contextProvider, Provider<SqliteBackend> sqliteBackendProvider) {
    return new AndroidAuditLogFHIRDBService_Factory(curaFhirContextProvider, loggerProvider, contextProvider, sqliteBackendProvider);
  }

  /**
   * Calls the constructor directly with ready values, with no provider involved; get() uses this.
   */
  public static AndroidAuditLogFHIRDBService newInstance(CuraFhirContext curaFhirContext,
      CuraLogger logger, Context androidContext, SqliteBackend sqliteBackend) {
    return new AndroidAuditLogFHIRDBService(curaFhirContext, logger, androidContext, sqliteBackend);
  }
}
