/*
 * Supplies PathwayTopicFactory instances to Dagger from a stored FhirServiceWrapper provider,
 * asking it for a wrapper on each get call. Both create overloads end in the same constructor,
 * with the javax.inject variant first adapted to a Dagger provider. newInstance builds a factory
 * directly from a given wrapper.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PathwayTopicFactory_Factory implements Factory<PathwayTopicFactory> {
  private final Provider<FhirServiceWrapper> serviceWrapperProvider;

  public PathwayTopicFactory_Factory(Provider<FhirServiceWrapper> serviceWrapperProvider) {
    this.serviceWrapperProvider = serviceWrapperProvider;
  }

  @Override
  public PathwayTopicFactory get() {
    // Each call constructs a new PathwayTopicFactory.
    return newInstance(serviceWrapperProvider.get());
  }

  public static PathwayTopicFactory_Factory create(
      javax.inject.Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new PathwayTopicFactory_Factory(Providers.asDaggerProvider(serviceWrapperProvider));
  }

  public static PathwayTopicFactory_Factory create(
      Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new PathwayTopicFactory_Factory(serviceWrapperProvider);
  }

  public static PathwayTopicFactory newInstance(FhirServiceWrapper serviceWrapper) {
    return new PathwayTopicFactory(serviceWrapper);
  }
}
