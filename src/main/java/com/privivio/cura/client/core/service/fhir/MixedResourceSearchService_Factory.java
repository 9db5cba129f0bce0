/*
 * Dagger factory that builds MixedResourceSearchService from two providers. get() takes a current
 * instance from each provider and constructs a new service on every call, while newInstance does
 * the same from values already in hand. The create overloads either wrap javax.inject providers
 * with Providers.asDaggerProvider or take Dagger providers directly.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MixedResourceSearchService_Factory implements Factory<MixedResourceSearchService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public MixedResourceSearchService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public MixedResourceSearchService get() {
    // The providers are asked when get() runs, not when the factory is built, so each service gets
    // whatever they supply at that moment.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Adapts javax.inject providers so the factory only ever holds Dagger providers.
   */
  public static MixedResourceSearchService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new MixedResourceSearchService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static MixedResourceSearchService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new MixedResourceSearchService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
  }

  public static MixedResourceSearchService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new MixedResourceSearchService(fhirServiceWrapper, fhirServiceOnlineWrapper);
  }
}
