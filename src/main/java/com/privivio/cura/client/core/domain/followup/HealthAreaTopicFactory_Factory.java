/*
 * Dagger factory for HealthAreaTopicFactory: each get call requests a service wrapper from the
 * stored provider and returns a newly built topic factory, with no caching.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthAreaTopicFactory_Factory implements Factory<HealthAreaTopicFactory> {
  private final Provider<FhirServiceWrapper> serviceWrapperProvider;

  public HealthAreaTopicFactory_Factory(Provider<FhirServiceWrapper> serviceWrapperProvider) {
    this.serviceWrapperProvider = serviceWrapperProvider;
  }

  @Override
  public HealthAreaTopicFactory get() {
    return newInstance(serviceWrapperProvider.get());
  }

  /**
   * The two create overloads accept both javax.inject and Dagger providers, and the javax one is
   * adapted with Providers.asDaggerProvider.
   */
  public static HealthAreaTopicFactory_Factory create(
      javax.inject.Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new HealthAreaTopicFactory_Factory(Providers.asDaggerProvider(serviceWrapperProvider));
  }

  public static HealthAreaTopicFactory_Factory create(
      Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new HealthAreaTopicFactory_Factory(serviceWrapperProvider);
  }

  /**
   * Static construction path that get also uses.
   */
  public static HealthAreaTopicFactory newInstance(FhirServiceWrapper serviceWrapper) {
    return new HealthAreaTopicFactory(serviceWrapper);
  }
}
