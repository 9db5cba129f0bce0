/*
 * Dagger factory that builds MyCitizenContactOverviewService from providers of FhirServiceWrapper
 * and AdmissionService, resolving both only when get() is called.
 */
package com.privivio.cura.client.core.service.mycitizencontactoverview;

import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "all"
})
public final class MyCitizenContactOverviewService_Factory implements Factory<MyCitizenContactOverviewService> {
  // Held unresolved for the whole life of the factory.
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  public MyCitizenContactOverviewService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<AdmissionService> admissionServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.admissionServiceProvider = admissionServiceProvider;
  }

  // Each call resolves both providers and constructs a new service; the instance is not cached
  // here.
  @Override
  public MyCitizenContactOverviewService get() {
    return newInstance(fhirServiceWrapperProvider.get(), admissionServiceProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider so that the factory stores only
  // Dagger providers; the other overload stores Dagger providers unchanged.
  public static MyCitizenContactOverviewService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider) {
    return new MyCitizenContactOverviewService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(admissionServiceProvider));
  }

  public static MyCitizenContactOverviewService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<AdmissionService> admissionServiceProvider) {
    return new MyCitizenContactOverviewService_Factory(fhirServiceWrapperProvider, admissionServiceProvider);
  }

  // Constructs the service from already resolved services; get() delegates here, and it can be
  // used without providers, with arguments in the constructor's order.
  public static MyCitizenContactOverviewService newInstance(FhirServiceWrapper fhirServiceWrapper,
      AdmissionService admissionService) {
    return new MyCitizenContactOverviewService(fhirServiceWrapper, admissionService);
  }
}
