/*
 * A Dagger factory that builds RehabilitationPlanService from three providers. Each get call takes
 * a value from every provider and passes them to the constructor through newInstance, so any
 * scoping comes from the providers rather than from this class. The two create overloads differ in
 * the kind of provider they accept: javax.inject providers are adapted with
 * Providers.asDaggerProvider, while Dagger providers are stored as given.
 */
package com.privivio.cura.client.core.domain.rehabilitationplan;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RehabilitationPlanService_Factory implements Factory<RehabilitationPlanService> {
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public RehabilitationPlanService_Factory(
      Provider<DTOService> dtoServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  /**
   * Nothing is cached here, so every call builds a new service.
   */
  @Override
  public RehabilitationPlanService get() {
    return newInstance(
        dtoServiceProvider.get(), citizenServiceProvider.get(), fhirServiceWrapperProvider.get());
  }

  public static RehabilitationPlanService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new RehabilitationPlanService_Factory(
        Providers.asDaggerProvider(dtoServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static RehabilitationPlanService_Factory create(Provider<DTOService> dtoServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new RehabilitationPlanService_Factory(dtoServiceProvider, citizenServiceProvider, fhirServiceWrapperProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved, without going through
   * the providers.
   */
  public static RehabilitationPlanService newInstance(DTOService dtoService,
      CitizenService citizenService, FhirServiceWrapper fhirServiceWrapper) {
    return new RehabilitationPlanService(dtoService, citizenService, fhirServiceWrapper);
  }
}
