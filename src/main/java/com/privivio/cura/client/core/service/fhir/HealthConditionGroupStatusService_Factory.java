/*
 * Dagger factory for HealthConditionGroupStatusService. It stores three dependency providers and,
 * on each get(), resolves all three and builds a new service through newInstance, caching nothing
 * itself.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.history.HistoryService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthConditionGroupStatusService_Factory implements Factory<HealthConditionGroupStatusService> {
  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Providers are kept unresolved until get() is called.
   */
  public HealthConditionGroupStatusService_Factory(
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public HealthConditionGroupStatusService get() {
    // Resolves every provider on each call, in the constructor's argument order.
    return newInstance(healthConditionServiceProvider.get(), historyServiceProvider.get(), timestampServiceProvider.get());
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider, because the constructor
   * stores dagger.internal.Provider fields.
   */
  public static HealthConditionGroupStatusService_Factory create(
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<HistoryService> historyServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new HealthConditionGroupStatusService_Factory(Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(historyServiceProvider), Providers.asDaggerProvider(timestampServiceProvider));
  }

  /**
   * Used when the caller already has dagger.internal providers; no wrapping is applied.
   */
  public static HealthConditionGroupStatusService_Factory create(
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new HealthConditionGroupStatusService_Factory(healthConditionServiceProvider, historyServiceProvider, timestampServiceProvider);
  }

  /**
   * Single construction path shared with get(); callers holding resolved dependencies can build
   * the service without any providers.
   */
  public static HealthConditionGroupStatusService newInstance(
      HealthConditionService healthConditionService, HistoryService historyService,
      TimestampService timestampService) {
    return new HealthConditionGroupStatusService(healthConditionService, historyService, timestampService);
  }
}
