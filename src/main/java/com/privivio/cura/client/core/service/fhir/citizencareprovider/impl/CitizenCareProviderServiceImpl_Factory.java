/*
 * Supplies CitizenCareProviderServiceImpl instances to Dagger by drawing a FhirServiceWrapper and
 * a FhirServiceOnlineWrapper from its two providers each time get is called. The create overloads
 * accept either javax.inject or Dagger providers, and newInstance builds the service directly from
 * concrete wrappers.
 */
package com.privivio.cura.client.core.service.fhir.citizencareprovider.impl;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenCareProviderServiceImpl_Factory implements Factory<CitizenCareProviderServiceImpl> {
  /**
   * The providers are held, not resolved, so dependencies are obtained only when get is called.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public CitizenCareProviderServiceImpl_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public CitizenCareProviderServiceImpl get() {
    // Each call draws both dependencies again and builds a new service instance.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger providers before building the factory.
   */
  public static CitizenCareProviderServiceImpl_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new CitizenCareProviderServiceImpl_Factory(Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static CitizenCareProviderServiceImpl_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new CitizenCareProviderServiceImpl_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
  }

  /**
   * Builds the service from the given wrappers, bypassing the providers.
   */
  public static CitizenCareProviderServiceImpl newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new CitizenCareProviderServiceImpl(fhirServiceWrapper, fhirServiceOnlineWrapper);
  }
}
