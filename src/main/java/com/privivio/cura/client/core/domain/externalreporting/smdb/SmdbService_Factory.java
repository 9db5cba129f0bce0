/*
 * Supplies SmdbService to Dagger. The stored FhirServiceOnlineWrapper provider is resolved on each
 * get() call and passed to the service constructor, so each call builds a new SmdbService.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SmdbService_Factory implements Factory<SmdbService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public SmdbService_Factory(Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public SmdbService get() {
    return newInstance(fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; the other overload takes a
   * Dagger provider as it is.
   */
  public static SmdbService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new SmdbService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static SmdbService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new SmdbService_Factory(fhirServiceOnlineWrapperProvider);
  }

  /**
   * Builds the service from an already resolved wrapper, with no provider involved.
   */
  public static SmdbService newInstance(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new SmdbService(fhirServiceOnlineWrapper);
  }
}
