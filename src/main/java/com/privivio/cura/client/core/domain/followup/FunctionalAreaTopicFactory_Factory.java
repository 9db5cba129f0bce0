/*
 * Dagger factory that produces FunctionalAreaTopicFactory instances from a provider of the service
 * wrapper. Each get call asks the provider for a wrapper and builds a new topic factory through
 * newInstance, so nothing is cached here.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FunctionalAreaTopicFactory_Factory implements Factory<FunctionalAreaTopicFactory> {
  private final Provider<FhirServiceWrapper> serviceWrapperProvider;

  public FunctionalAreaTopicFactory_Factory(Provider<FhirServiceWrapper> serviceWrapperProvider) {
    this.serviceWrapperProvider = serviceWrapperProvider;
  }

  @Override
  public FunctionalAreaTopicFactory get() {
    return newInstance(serviceWrapperProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider, while the
   * overload below takes a Dagger provider directly.
   */
  public static FunctionalAreaTopicFactory_Factory create(
      javax.inject.Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new FunctionalAreaTopicFactory_Factory(Providers.asDaggerProvider(serviceWrapperProvider));
  }

  public static FunctionalAreaTopicFactory_Factory create(
      Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new FunctionalAreaTopicFactory_Factory(serviceWrapperProvider);
  }

  public static FunctionalAreaTopicFactory newInstance(FhirServiceWrapper serviceWrapper) {
    return new FunctionalAreaTopicFactory(serviceWrapper);
  }
}
