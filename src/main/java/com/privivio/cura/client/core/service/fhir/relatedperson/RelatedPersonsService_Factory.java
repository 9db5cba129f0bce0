/*
 * Supplies RelatedPersonsService instances for dependency injection from a single FHIR wrapper
 * provider. get() resolves the provider and builds a new service through newInstance each time.
 */
package com.privivio.cura.client.core.service.fhir.relatedperson;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RelatedPersonsService_Factory implements Factory<RelatedPersonsService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public RelatedPersonsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public RelatedPersonsService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider so that the factory stores only
   * Dagger providers; the other overload takes a Dagger provider as it is.
   */
  public static RelatedPersonsService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new RelatedPersonsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static RelatedPersonsService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new RelatedPersonsService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Builds the service from a wrapper that is already resolved.
   */
  public static RelatedPersonsService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new RelatedPersonsService(fhirServiceWrapper);
  }
}
