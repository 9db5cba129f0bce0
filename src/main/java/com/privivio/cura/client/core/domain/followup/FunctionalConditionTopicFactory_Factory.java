/*
 * Dagger factory for FunctionalConditionTopicFactory. It holds a provider of the service wrapper
 * and, on each get call, builds a new topic factory from a freshly requested wrapper.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FunctionalConditionTopicFactory_Factory implements Factory<FunctionalConditionTopicFactory> {
  private final Provider<FhirServiceWrapper> serviceWrapperProvider;

  public FunctionalConditionTopicFactory_Factory(Provider<FhirServiceWrapper> serviceWrapperProvider) {
    this.serviceWrapperProvider = serviceWrapperProvider;
  }

  @Override
  public FunctionalConditionTopicFactory get() {
    return newInstance(serviceWrapperProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider before storing it, while the
   * next overload stores a Dagger provider as is.
   */
  public static FunctionalConditionTopicFactory_Factory create(
      javax.inject.Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new FunctionalConditionTopicFactory_Factory(Providers.asDaggerProvider(serviceWrapperProvider));
  }

  public static FunctionalConditionTopicFactory_Factory create(
      Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new FunctionalConditionTopicFactory_Factory(serviceWrapperProvider);
  }

  /**
   * Builds the topic factory directly from a given wrapper, without any provider.
   */
  public static FunctionalConditionTopicFactory newInstance(FhirServiceWrapper serviceWrapper) {
    return new FunctionalConditionTopicFactory(serviceWrapper);
  }
}
