/*
 * Builds DiagnosisService instances for Dagger by holding one provider per constructor dependency
 * and, on each get(), pulling a value from every provider and passing them to newInstance. The two
 * create overloads differ only in the provider type they accept: the javax.inject variant adapts
 * each argument with Providers.asDaggerProvider before storing it, so the instance always holds
 * dagger.internal providers.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiagnosisService_Factory implements Factory<DiagnosisService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  public DiagnosisService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  /**
   * Every call asks all three providers again, so whether two results share a FhirServiceWrapper,
   * TimestampService or ValueSetService depends on how those providers are scoped.
   */
  @Override
  public DiagnosisService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        timestampServiceProvider.get(),
        valueSetServiceProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each one, so callers holding either provider
   * type can build the same factory.
   */
  public static DiagnosisService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new DiagnosisService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider));
  }

  public static DiagnosisService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new DiagnosisService_Factory(
        fhirServiceWrapperProvider, timestampServiceProvider, valueSetServiceProvider);
  }

  /**
   * Calls the constructor directly, so callers that already hold the three dependencies can skip
   * the providers entirely.
   */
  public static DiagnosisService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService,
      ValueSetService valueSetService) {
    return new DiagnosisService(fhirServiceWrapper, timestampService, valueSetService);
  }
}
