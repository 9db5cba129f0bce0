/*
 * Builds GeneralMedicineService instances for Dagger injection from four providers: a FHIR service
 * wrapper, a citizen service, an external organization service and a resource manager. The create
 * overloads store the providers, and get() asks each provider for a value on every call.
 * newInstance does the construction, so any service built outside injection goes through the same
 * constructor call.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only final provider references, so one factory can serve any number of get() calls.
 */
public final class GeneralMedicineService_Factory implements Factory<GeneralMedicineService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public GeneralMedicineService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public GeneralMedicineService get() {
    // Each get() asks all four providers again, in the constructor's argument order; whether the
    // results are shared or new instances depends on how those providers are scoped.
    return newInstance(fhirServiceWrapperProvider.get(), citizenServiceProvider.get(), externalOrganizationServiceProvider.get(), resourceManagerProvider.get());
  }

  public static GeneralMedicineService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so this overload ends in
    // the same constructor as the one taking Dagger providers.
    return new GeneralMedicineService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static GeneralMedicineService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new GeneralMedicineService_Factory(fhirServiceWrapperProvider, citizenServiceProvider, externalOrganizationServiceProvider, resourceManagerProvider);
  }

  public static GeneralMedicineService newInstance(FhirServiceWrapper fhirServiceWrapper,
      CitizenService citizenService, ExternalOrganizationService externalOrganizationService,
      ResourceManager resourceManager) {
    // Takes ready dependencies rather than providers, so no provider is consulted here.
    return new GeneralMedicineService(fhirServiceWrapper, citizenService, externalOrganizationService, resourceManager);
  }
}
