/*
 * Dagger factory that builds a new OrganizationResolver from a FhirServiceWrapper provider on each
 * get. The create overloads accept either javax.inject or Dagger providers, and newInstance is the
 * direct constructor call.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationResolver_Factory implements Factory<OrganizationResolver> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public OrganizationResolver_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public OrganizationResolver get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static OrganizationResolver_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider so the stored field type
    // matches.
    return new OrganizationResolver_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static OrganizationResolver_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new OrganizationResolver_Factory(fhirServiceWrapperProvider);
  }

  public static OrganizationResolver newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new OrganizationResolver(fhirServiceWrapper);
  }
}
