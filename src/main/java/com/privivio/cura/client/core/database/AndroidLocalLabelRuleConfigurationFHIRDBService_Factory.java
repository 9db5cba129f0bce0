/*
 * Supplies AndroidLocalLabelRuleConfigurationFHIRDBService objects to Dagger by holding one
 * provider per constructor argument and combining their values on request. get() asks every
 * provider for a value and passes the five results, in constructor order, to newInstance, which
 * calls the service constructor. The two create overloads accept javax.inject or Dagger providers
 * and bring both to the Dagger type, so the fields have one type. The factory keeps no other
 * state; whether a service is shared is decided by whoever calls get().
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

public final class AndroidLocalLabelRuleConfigurationFHIRDBService_Factory implements Factory<AndroidLocalLabelRuleConfigurationFHIRDBService> {
  /**
   * Supplies the FHIR context, the first argument of the service constructor.
   */
  private final Provider<CuraFhirContext> curaFhirContextProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CuraLogger> loggerProvider;

  /**
   * Supplies the SQLite backend the service is built on.
   */
  private final Provider<SqliteBackend> sqliteBackendProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public AndroidLocalLabelRuleConfigurationFHIRDBService_Factory(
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
  public AndroidLocalLabelRuleConfigurationFHIRDBService get() {
    // Providers are queried here rather than in the constructor, so dependencies resolve only when
    // a service is requested, and each call builds a new service; the argument order must match
    // newInstance.
    return newInstance(curaFhirContextProvider.get(), contextProvider.get(), loggerProvider.get(), sqliteBackendProvider.get(), lockedResourcesServiceProvider.get());
  }

  public static AndroidLocalLabelRuleConfigurationFHIRDBService_Factory create(
      javax.inject.Provider<CuraFhirContext> curaFhirContextProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<SqliteBackend> sqliteBackendProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider so it can be stored in
    // the Dagger-typed fields; the wrapped providers are then used exactly as in the other
    // overload.
    return new AndroidLocalLabelRuleConfigurationFHIRDBService_Factory(Providers.asDaggerProvider(curaFhirContextProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(sqliteBackendProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  public static AndroidLocalLabelRuleConfigurationFHIRDBService_Factory create(
      Provider<CuraFhirContext> curaFhirContextProvider, Provider<Context> contextProvider,
      Provider<CuraLogger> loggerProvider, Provider<SqliteBackend> sqliteBackendProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Dagger providers are stored unchanged, with no wrapping.
    return new AndroidLocalLabelRuleConfigurationFHIRDBService_Factory(curaFhirContextProvider, contextProvider, loggerProvider, sqliteBackendProvider, lockedResourcesServiceProvider);
  }

  public static AndroidLocalLabelRuleConfigurationFHIRDBService newInstance(
      CuraFhirContext curaFhirContext, Context context, CuraLogger logger,
      SqliteBackend sqliteBackend, LockedResourcesService lockedResourcesService) {
    // Static so the service can be built from ready values without a factory object.
    return new AndroidLocalLabelRuleConfigurationFHIRDBService(curaFhirContext, context, logger, sqliteBackend, lockedResourcesService);
  }
}
