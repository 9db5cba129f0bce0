/*
 * Creates MedicationFmkOnlineService instances from four providers for its configuration, citizen
 * lookup, HTTP client and audit log dependencies. Each get call queries every provider in
 * constructor order and builds a new service through newInstance. The create overloads accept
 * either javax.inject providers, adapted one by one, or Dagger's internal providers directly.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.ConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class MedicationFmkOnlineService_Factory implements Factory<MedicationFmkOnlineService> {
  /**
   * The fields follow the service constructor's parameter order, which puts the citizen service
   * before the HTTP client; get, create and newInstance all rely on that order.
   */
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  public MedicationFmkOnlineService_Factory(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuditLogService> auditLogServiceProvider) {
    // Only stores the providers; nothing is resolved until get.
    this.configurationServiceProvider = configurationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
  }

  @Override
  public MedicationFmkOnlineService get() {
    // No instance is kept, so each call yields a separate service with freshly provided
    // dependencies.
    return newInstance(
        configurationServiceProvider.get(),
        citizenServiceProvider.get(),
        okHttpClientProvider.get(),
        auditLogServiceProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped through Providers.asDaggerProvider so the constructor
   * receives a single provider type.
   */
  public static MedicationFmkOnlineService_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider) {
    return new MedicationFmkOnlineService_Factory(
        Providers.asDaggerProvider(configurationServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(okHttpClientProvider),
        Providers.asDaggerProvider(auditLogServiceProvider));
  }

  /**
   * Passes already-compatible providers through unchanged.
   */
  public static MedicationFmkOnlineService_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuditLogService> auditLogServiceProvider) {
    return new MedicationFmkOnlineService_Factory(
        configurationServiceProvider,
        citizenServiceProvider,
        okHttpClientProvider,
        auditLogServiceProvider);
  }

  /**
   * Calls the constructor directly with resolved values, skipping the providers.
   */
  public static MedicationFmkOnlineService newInstance(
      ConfigurationService configurationService,
      CitizenService citizenService,
      OkHttpClient okHttpClient,
      AuditLogService auditLogService) {
    return new MedicationFmkOnlineService(
        configurationService, citizenService, okHttpClient, auditLogService);
  }
}
