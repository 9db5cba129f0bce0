/*
 * Builds DrugAllergiesService instances for dependency injection. The factory keeps a provider of
 * FhirServiceWrapper, and each get() call draws a wrapper from it and hands it to newInstance,
 * which calls the service constructor. The two create overloads differ only in the provider type
 * they accept; the javax.inject one is first adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrugAllergiesService_Factory implements Factory<DrugAllergiesService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public DrugAllergiesService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public DrugAllergiesService get() {
    // A new service object is built on every call, because nothing is cached in this factory.
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static DrugAllergiesService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DrugAllergiesService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static DrugAllergiesService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DrugAllergiesService_Factory(fhirServiceWrapperProvider);
  }

  public static DrugAllergiesService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new DrugAllergiesService(fhirServiceWrapper);
  }
}
