/*
 * Creates CitizenService instances for Dagger from three providers. Each provider's get() is
 * called every time the factory's get() runs, so each call yields a new service. The create
 * overloads take javax.inject or Dagger providers. newInstance builds the service straight from
 * its three dependencies.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenService_Factory implements Factory<CitizenService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  public CitizenService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
  }

  /**
   * Arguments follow the CitizenService constructor order: local wrapper, online wrapper, then the
   * external organization service.
   */
  @Override
  public CitizenService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        externalOrganizationServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so the factory only ever
   * holds Dagger providers.
   */
  public static CitizenService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider) {
    return new CitizenService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(externalOrganizationServiceProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static CitizenService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider) {
    return new CitizenService_Factory(
        fhirServiceWrapperProvider,
        fhirServiceOnlineWrapperProvider,
        externalOrganizationServiceProvider);
  }

  /**
   * get() delegates here, so a change to how the service is constructed belongs in this one place.
   */
  public static CitizenService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      ExternalOrganizationService externalOrganizationService) {
    return new CitizenService(
        fhirServiceWrapper, fhirServiceOnlineWrapper, externalOrganizationService);
  }
}
