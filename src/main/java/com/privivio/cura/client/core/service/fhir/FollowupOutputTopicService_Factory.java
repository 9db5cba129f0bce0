/*
 * Dagger factory for FollowupOutputTopicService with one FhirServiceWrapper provider. Each get()
 * builds a new service from the provider's current value. The create overloads accept either
 * javax.inject or Dagger providers.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowupOutputTopicService_Factory implements Factory<FollowupOutputTopicService> {
  private final Provider<FhirServiceWrapper> serviceWrapperProvider;

  public FollowupOutputTopicService_Factory(Provider<FhirServiceWrapper> serviceWrapperProvider) {
    this.serviceWrapperProvider = serviceWrapperProvider;
  }

  @Override
  public FollowupOutputTopicService get() {
    return newInstance(serviceWrapperProvider.get());
  }

  public static FollowupOutputTopicService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> serviceWrapperProvider) {
    // The javax.inject provider is wrapped so the stored field always holds Dagger's Provider
    // type.
    return new FollowupOutputTopicService_Factory(Providers.asDaggerProvider(serviceWrapperProvider));
  }

  public static FollowupOutputTopicService_Factory create(
      Provider<FhirServiceWrapper> serviceWrapperProvider) {
    return new FollowupOutputTopicService_Factory(serviceWrapperProvider);
  }

  public static FollowupOutputTopicService newInstance(FhirServiceWrapper serviceWrapper) {
    return new FollowupOutputTopicService(serviceWrapper);
  }
}
