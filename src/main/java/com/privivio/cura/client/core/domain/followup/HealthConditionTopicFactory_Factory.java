/*
 * Supplies HealthConditionTopicFactory instances to Dagger from a stored FhirServiceWrapper
 * provider, asking that provider for a wrapper each time get is called. The static create
 * overloads accept either a javax.inject provider or a Dagger provider, and newInstance builds a
 * factory directly from a given wrapper.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthConditionTopicFactory_Factory implements Factory<HealthConditionTopicFactory> {
  private final Provider<FhirServiceWrapper> serviceWrapperProvider;

  public HealthConditionTopicFactory_Factory(Provider<FhirServiceWrapper> serviceWrapperProvider) {
    this.serviceWrapperProvider = serviceWrapperProvider;
  }

  @Override
  public HealthConditionTopicFactory get() {
    // A new HealthConditionTopicFactory is constructed on every call, and only the wrapper may be
    // shared, depending on the provider.
    return newInstance(serviceWrapperProvider.get());
  }

  public static HealthConditionTopicFactory_Factory create(
      javax.inject.Provider<FhirServiceWrapper> serviceWrapperProvider) {
    // Adapts the javax.inject provider so that the field holds a single Dagger provider type.
    return new HealthConditionTopicFactory_Factory(Providers.asDaggerProvider(serviceWrapperProvider));
  }

  public static HealthConditionTopicFactory_Factory create(
      Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new HealthConditionTopicFactory_Factory(serviceWrapperProvider);
  }

  public static HealthConditionTopicFactory newInstance(FhirServiceWrapper serviceWrapper) {
    return new HealthConditionTopicFactory(serviceWrapper);
  }
}
