/*
 * Supplies RecordAccessService instances for dependency injection from two providers, one for the
 * FHIR wrapper and one for the timestamp service. get() resolves both and builds a new service
 * through newInstance on every call. The create overloads accept either javax.inject providers,
 * wrapped by Providers.asDaggerProvider, or Dagger providers unchanged.
 */
package com.privivio.cura.client.core.service.fhir.recordaccess;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecordAccessService_Factory implements Factory<RecordAccessService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public RecordAccessService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  /**
   * No caching: each call returns a separate service built from whatever the providers return.
   */
  @Override
  public RecordAccessService get() {
    return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider so that the factory stores only Dagger providers.
   */
  public static RecordAccessService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new RecordAccessService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static RecordAccessService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new RecordAccessService_Factory(fhirServiceWrapperProvider, timestampServiceProvider);
  }

  /**
   * Builds the service straight from dependencies that are already resolved.
   */
  public static RecordAccessService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService) {
    return new RecordAccessService(fhirServiceWrapper, timestampService);
  }
}
