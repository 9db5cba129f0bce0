/*
 * Creates OfferPortalService instances from a single provider of FhirServiceOnlineWrapper. get()
 * fetches the wrapper on each call and builds a new service from it.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferPortalService_Factory implements Factory<OfferPortalService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public OfferPortalService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public OfferPortalService get() {
    return newInstance(fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static OfferPortalService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new OfferPortalService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static OfferPortalService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new OfferPortalService_Factory(fhirServiceOnlineWrapperProvider);
  }

  /**
   * Builds the service directly from an existing wrapper, without a provider.
   */
  public static OfferPortalService newInstance(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new OfferPortalService(fhirServiceOnlineWrapper);
  }
}
