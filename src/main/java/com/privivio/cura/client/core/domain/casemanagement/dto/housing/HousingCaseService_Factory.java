/*
 * Supplies HousingCaseService instances to Dagger dependency injection. The factory holds one
 * provider for each of the service's nine constructor arguments. Each get() call asks every
 * provider for its current value and passes the values to newInstance, which calls the
 * HousingCaseService constructor directly. The two create overloads differ only in the provider
 * type they accept: javax.inject providers are adapted with Providers.asDaggerProvider, while
 * Dagger providers are stored unchanged. The order of parameters in every method must match the
 * constructor's order, because all nine values are passed by position.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.housingunit.ResidenceRequestService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Raw and unchecked warnings are suppressed because the nine providers carry nested generic types,
 * such as DTOService parameterised by a DTO and a wrapper resource, that pass through Dagger's
 * provider adapters.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HousingCaseService_Factory implements Factory<HousingCaseService> {
  // Each field is resolved only inside get(), never in the constructor, so nothing is requested
  // from a provider until a HousingCaseService is actually asked for.
  private final Provider<DTOService<WaitingListInfoDTO, CuraCase>> waitingListDTOServiceProvider;

  private final Provider<DTOService<ResidenceRequestDTO, CuraResidenceRequest>> residenceRequestDTOServiceProvider;

  private final Provider<DTOService<ResidenceRequestEditDTO, CuraResidenceRequest>> residenceRequestEditDTOServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResidenceRequestService> residenceRequestServiceProvider;

  private final Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<HousingStayService> housingStayServiceProvider;

  // Stores the providers without calling them, which keeps construction cheap and defers any
  // failure in a dependency until get() runs.
  public HousingCaseService_Factory(
      Provider<DTOService<WaitingListInfoDTO, CuraCase>> waitingListDTOServiceProvider,
      Provider<DTOService<ResidenceRequestDTO, CuraResidenceRequest>> residenceRequestDTOServiceProvider,
      Provider<DTOService<ResidenceRequestEditDTO, CuraResidenceRequest>> residenceRequestEditDTOServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResidenceRequestService> residenceRequestServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HousingStayService> housingStayServiceProvider) {
    this.waitingListDTOServiceProvider = waitingListDTOServiceProvider;
    this.residenceRequestDTOServiceProvider = residenceRequestDTOServiceProvider;
    this.residenceRequestEditDTOServiceProvider = residenceRequestEditDTOServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.residenceRequestServiceProvider = residenceRequestServiceProvider;
    this.caseTypeConfigurationServiceProvider = caseTypeConfigurationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.housingStayServiceProvider = housingStayServiceProvider;
  }

  // Calls get() on all nine providers from left to right in constructor order and then builds a
  // new HousingCaseService. Whether the dependencies are shared or fresh is decided by each
  // provider, but newInstance always constructs a new service object.
  @Override
  public HousingCaseService get() {
    return newInstance(waitingListDTOServiceProvider.get(), residenceRequestDTOServiceProvider.get(), residenceRequestEditDTOServiceProvider.get(), fhirServiceWrapperProvider.get(), residenceRequestServiceProvider.get(), caseTypeConfigurationServiceProvider.get(), citizenServiceProvider.get(), timestampServiceProvider.get(), housingStayServiceProvider.get());
  }

  // Entry point for callers holding javax.inject providers: each one is wrapped by
  // Providers.asDaggerProvider before it is handed to the constructor, so the factory itself only
  // ever holds Dagger providers.
  public static HousingCaseService_Factory create(
      javax.inject.Provider<DTOService<WaitingListInfoDTO, CuraCase>> waitingListDTOServiceProvider,
      javax.inject.Provider<DTOService<ResidenceRequestDTO, CuraResidenceRequest>> residenceRequestDTOServiceProvider,
      javax.inject.Provider<DTOService<ResidenceRequestEditDTO, CuraResidenceRequest>> residenceRequestEditDTOServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResidenceRequestService> residenceRequestServiceProvider,
      javax.inject.Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<HousingStayService> housingStayServiceProvider) {
    return new HousingCaseService_Factory(Providers.asDaggerProvider(waitingListDTOServiceProvider), Providers.asDaggerProvider(residenceRequestDTOServiceProvider), Providers.asDaggerProvider(residenceRequestEditDTOServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(residenceRequestServiceProvider), Providers.asDaggerProvider(caseTypeConfigurationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(housingStayServiceProvider));
  }

  // Overload for providers that are already Dagger providers; they are stored as given, with no
  // wrapping.
  public static HousingCaseService_Factory create(
      Provider<DTOService<WaitingListInfoDTO, CuraCase>> waitingListDTOServiceProvider,
      Provider<DTOService<ResidenceRequestDTO, CuraResidenceRequest>> residenceRequestDTOServiceProvider,
      Provider<DTOService<ResidenceRequestEditDTO, CuraResidenceRequest>> residenceRequestEditDTOServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResidenceRequestService> residenceRequestServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HousingStayService> housingStayServiceProvider) {
    return new HousingCaseService_Factory(waitingListDTOServiceProvider, residenceRequestDTOServiceProvider, residenceRequestEditDTOServiceProvider, fhirServiceWrapperProvider, residenceRequestServiceProvider, caseTypeConfigurationServiceProvider, citizenServiceProvider, timestampServiceProvider, housingStayServiceProvider);
  }

  // Builds the service from resolved values rather than providers, so it can be called without a
  // provider graph. It performs no checks of its own and forwards all nine arguments positionally
  // to the constructor.
  public static HousingCaseService newInstance(
      DTOService<WaitingListInfoDTO, CuraCase> waitingListDTOService,
      DTOService<ResidenceRequestDTO, CuraResidenceRequest> residenceRequestDTOService,
      DTOService<ResidenceRequestEditDTO, CuraResidenceRequest> residenceRequestEditDTOService,
      FhirServiceWrapper fhirServiceWrapper, ResidenceRequestService residenceRequestService,
      CaseTypeConfigurationService caseTypeConfigurationService, CitizenService citizenService,
      TimestampService timestampService, HousingStayService housingStayService) {
    return new HousingCaseService(waitingListDTOService, residenceRequestDTOService, residenceRequestEditDTOService, fhirServiceWrapper, residenceRequestService, caseTypeConfigurationService, citizenService, timestampService, housingStayService);
  }
}
