/*
 * Builds FMKManagingOrganizationService instances for Dagger from providers of its four
 * dependencies. get() resolves every provider once per call, in constructor order, and passes the
 * values to newInstance, which calls the injected constructor. One create overload takes
 * javax.inject providers and adapts each with Providers.asDaggerProvider; the other takes Dagger
 * providers and stores them unchanged.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKManagingOrganizationService_Factory implements Factory<FMKManagingOrganizationService> {
  /**
   * One provider per constructor parameter, held for the factory's lifetime and read only in
   * get().
   */
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  public FMKManagingOrganizationService_Factory(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider) {
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
  }

  @Override
  public FMKManagingOrganizationService get() {
    // Every call yields a new service. Whether the citizen context and the other dependencies are
    // shared between instances depends on their own bindings.
    return newInstance(organizationServiceProvider.get(), citizenCareProviderServiceProvider.get(), citizenContextProvider.get(), fmkMedicationOrderServiceProvider.get());
  }

  public static FMKManagingOrganizationService_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider) {
    // Adapts all four javax.inject providers so the fields keep a single provider type.
    return new FMKManagingOrganizationService_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(fmkMedicationOrderServiceProvider));
  }

  public static FMKManagingOrganizationService_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider) {
    return new FMKManagingOrganizationService_Factory(organizationServiceProvider, citizenCareProviderServiceProvider, citizenContextProvider, fmkMedicationOrderServiceProvider);
  }

  /**
   * Constructs the service directly from ready dependencies, in the same order get() supplies
   * them.
   */
  public static FMKManagingOrganizationService newInstance(OrganizationService organizationService,
      CitizenCareProviderService citizenCareProviderService, CitizenContext citizenContext,
      FMKMedicationOrderService fmkMedicationOrderService) {
    return new FMKManagingOrganizationService(organizationService, citizenCareProviderService, citizenContext, fmkMedicationOrderService);
  }
}
