/*
 * Supplies CitizenTaskService instances to Dagger. get() reads the FhirServiceWrapper provider and
 * passes the value to newInstance. The create overloads accept either Dagger or javax.inject
 * providers, wrapping the latter with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.citizentaskdistribution;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenTaskService_Factory implements Factory<CitizenTaskService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public CitizenTaskService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    }

  @Override
  public CitizenTaskService get() {
    // get() caches nothing: it reads the provider again and builds a new CitizenTaskService on
    // every call.
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static CitizenTaskService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CitizenTaskService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static CitizenTaskService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CitizenTaskService_Factory(fhirServiceWrapperProvider);
  }

  public static CitizenTaskService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new CitizenTaskService(fhirServiceWrapper);
  }
}
