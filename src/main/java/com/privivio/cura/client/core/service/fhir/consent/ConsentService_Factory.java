/*
 * Builds ConsentService instances for Dagger from two providers, one for FhirServiceWrapper and
 * one for TimestampService. Each get() asks both providers for an instance and constructs a new
 * service, so whether the dependencies are shared depends on what the providers return. The
 * javax.inject create overload wraps each provider with Providers.asDaggerProvider before storing
 * it, while the Dagger overload stores them as given. newInstance skips providers entirely, for
 * callers that already hold both dependencies.
 */
package com.privivio.cura.client.core.service.fhir.consent;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentService_Factory implements Factory<ConsentService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public ConsentService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public ConsentService get() {
    return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  public static ConsentService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new ConsentService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static ConsentService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new ConsentService_Factory(fhirServiceWrapperProvider, timestampServiceProvider);
  }

  public static ConsentService newInstance(
      FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
    return new ConsentService(fhirServiceWrapper, timestampService);
  }
}
