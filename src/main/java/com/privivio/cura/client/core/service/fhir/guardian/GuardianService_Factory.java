/*
 * Builds GuardianService instances for dependency injection by pulling a FhirServiceWrapper and a
 * TimestampService from providers. The providers are stored at construction and only read when
 * get() is called.
 */
package com.privivio.cura.client.core.service.fhir.guardian;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuardianService_Factory implements Factory<GuardianService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public GuardianService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public GuardianService get() {
    // Each call asks both providers again and creates a new GuardianService; whether the
    // dependencies are shared depends on the providers.
    return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one as a dagger provider through
   * Providers.asDaggerProvider before building the factory.
   */
  public static GuardianService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new GuardianService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  /**
   * Accepts dagger providers and stores them as they are.
   */
  public static GuardianService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new GuardianService_Factory(fhirServiceWrapperProvider, timestampServiceProvider);
  }

  /**
   * Constructs the service directly from given instances, bypassing providers.
   */
  public static GuardianService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService) {
    return new GuardianService(fhirServiceWrapper, timestampService);
  }
}
