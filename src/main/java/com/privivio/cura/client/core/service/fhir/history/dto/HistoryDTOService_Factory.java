/*
 * Builds HistoryDTOService instances for Dagger from three held providers. Each get() pulls a
 * value from every provider and constructs a new service, so whether the dependencies are shared
 * depends on how each provider is scoped. Two create overloads accept either standard javax.inject
 * providers or Dagger providers. The javax.inject ones are adapted with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir.history.dto;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class HistoryDTOService_Factory implements Factory<HistoryDTOService> {
  /**
   * Providers are stored instead of values, so dependencies are resolved only when get() runs.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public HistoryDTOService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public HistoryDTOService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        historyServiceProvider.get(),
        timestampServiceProvider.get());
  }

  /**
   * Lets callers that hold only javax.inject providers use this factory by wrapping each provider.
   */
  public static HistoryDTOService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<HistoryService> historyServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new HistoryDTOService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(historyServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static HistoryDTOService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new HistoryDTOService_Factory(
        fhirServiceWrapperProvider, historyServiceProvider, timestampServiceProvider);
  }

  /**
   * Builds the service directly from ready instances. get() routes through here so construction
   * lives in one place.
   */
  public static HistoryDTOService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      HistoryService historyService,
      TimestampService timestampService) {
    return new HistoryDTOService(fhirServiceWrapper, historyService, timestampService);
  }
}
