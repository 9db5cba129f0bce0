/*
 * Builds UnshieldedConceptMapOfflineService instances for Dagger from a provider of the offline
 * unshielded FHIR service wrapper. get() pulls one wrapper from that provider and constructs a new
 * service around it through newInstance. Each call therefore creates a separate service object
 * that shares whatever wrapper the provider returns.
 */
package com.privivio.cura.client.core.shielding.provider;

import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnshieldedConceptMapOfflineService_Factory implements Factory<UnshieldedConceptMapOfflineService> {
  private final Provider<UnshieldedFHIRServiceOfflineWrapper> fhirServiceUnshieldedOfflineWrapperProvider;

  public UnshieldedConceptMapOfflineService_Factory(
      Provider<UnshieldedFHIRServiceOfflineWrapper> fhirServiceUnshieldedOfflineWrapperProvider) {
    this.fhirServiceUnshieldedOfflineWrapperProvider = fhirServiceUnshieldedOfflineWrapperProvider;
  }

  @Override
  public UnshieldedConceptMapOfflineService get() {
    return newInstance(fhirServiceUnshieldedOfflineWrapperProvider.get());
  }

  /**
   * Takes a javax.inject.Provider and wraps it with Providers.asDaggerProvider, whereas the
   * overload below stores a dagger.internal.Provider as given.
   */
  public static UnshieldedConceptMapOfflineService_Factory create(
      javax.inject.Provider<UnshieldedFHIRServiceOfflineWrapper> fhirServiceUnshieldedOfflineWrapperProvider) {
    return new UnshieldedConceptMapOfflineService_Factory(Providers.asDaggerProvider(fhirServiceUnshieldedOfflineWrapperProvider));
  }

  public static UnshieldedConceptMapOfflineService_Factory create(
      Provider<UnshieldedFHIRServiceOfflineWrapper> fhirServiceUnshieldedOfflineWrapperProvider) {
    return new UnshieldedConceptMapOfflineService_Factory(fhirServiceUnshieldedOfflineWrapperProvider);
  }

  /**
   * Constructs the service directly from a wrapper, skipping the provider; get() also routes
   * through here.
   */
  public static UnshieldedConceptMapOfflineService newInstance(
      UnshieldedFHIRServiceOfflineWrapper fhirServiceUnshieldedOfflineWrapper) {
    return new UnshieldedConceptMapOfflineService(fhirServiceUnshieldedOfflineWrapper);
  }
}
