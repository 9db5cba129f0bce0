/*
 * Dagger factory that builds a PartRepresentativeService from a provider of FhirServiceWrapper.
 * get asks the provider for a wrapper on every call and passes it through newInstance, so each get
 * returns a new service.
 */
package com.privivio.cura.client.core.service.fhir.partrepresentative;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PartRepresentativeService_Factory implements Factory<PartRepresentativeService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public PartRepresentativeService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public PartRepresentativeService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider, so both provider kinds reach
   * the same constructor.
   */
  public static PartRepresentativeService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new PartRepresentativeService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static PartRepresentativeService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new PartRepresentativeService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Takes an already obtained wrapper, so a service can be built without any provider.
   */
  public static PartRepresentativeService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new PartRepresentativeService(fhirServiceWrapper);
  }
}
