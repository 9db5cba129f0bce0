/*
 * Supplies CaseService instances by holding fourteen providers, one for each constructor parameter
 * of CaseService, and resolving all of them on each get. Factories come from one of two create
 * overloads. The overload taking javax.inject providers adapts each with
 * Providers.asDaggerProvider, and the other stores Dagger providers as given. The constructor only
 * stores references, so no provider is asked for a value until get runs. newInstance is this
 * file's only call to CaseService's constructor, so a change to that parameter list must be
 * mirrored in the fields, both create overloads, the constructor, get and newInstance.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.casemanagement.CaseTypeSystemSettingService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseService_Factory implements Factory<CaseService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider;

  /**
   * Named observationServiceProvider but typed for DynamicObservationService. The name carries
   * through to the observationService parameter of newInstance.
   */
  private final Provider<DynamicObservationService> observationServiceProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<HousingStayService> housingStayServiceProvider;

  private final Provider<CaseTypeSystemSettingService> caseTypeSystemSettingServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider;

  /**
   * Keeps the providers without calling them, so building the factory creates none of the fourteen
   * services. A null provider is stored as it is and fails only later, when get dereferences it.
   */
  public CaseService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<DTOService> dtoServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<HousingStayService> housingStayServiceProvider,
      Provider<CaseTypeSystemSettingService> caseTypeSystemSettingServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.caseTypeConfigurationServiceProvider = caseTypeConfigurationServiceProvider;
    this.observationServiceProvider = observationServiceProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.dtoServiceProvider = dtoServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.housingStayServiceProvider = housingStayServiceProvider;
    this.caseTypeSystemSettingServiceProvider = caseTypeSystemSettingServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.caseDeadlineTaskServiceProvider = caseDeadlineTaskServiceProvider;
  }

  /**
   * Each call resolves all fourteen providers left to right, in the order the fields are declared,
   * and builds a new CaseService. Whether services are shared between calls depends on each
   * provider's own scoping, not on this factory.
   */
  @Override
  public CaseService get() {
    return newInstance(fhirServiceWrapperProvider.get(), caseTypeConfigurationServiceProvider.get(), observationServiceProvider.get(), requestServiceProvider.get(), settingServiceWrapperProvider.get(), timestampServiceProvider.get(), valueSetServiceProvider.get(), userContextProvider.get(), dtoServiceProvider.get(), citizenCareProviderServiceProvider.get(), housingStayServiceProvider.get(), caseTypeSystemSettingServiceProvider.get(), taskServiceProvider.get(), caseDeadlineTaskServiceProvider.get());
  }

  /**
   * All fourteen parameter types are distinct, so passing providers in the wrong order fails to
   * compile rather than wiring the wrong service. Each javax.inject provider is wrapped before it
   * is stored.
   */
  public static CaseService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      javax.inject.Provider<DynamicObservationService> observationServiceProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<HousingStayService> housingStayServiceProvider,
      javax.inject.Provider<CaseTypeSystemSettingService> caseTypeSystemSettingServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider) {
    return new CaseService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(caseTypeConfigurationServiceProvider), Providers.asDaggerProvider(observationServiceProvider), Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(housingStayServiceProvider), Providers.asDaggerProvider(caseTypeSystemSettingServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(caseDeadlineTaskServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers: no wrapping is needed, so each
   * reference is kept unchanged.
   */
  public static CaseService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<DTOService> dtoServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<HousingStayService> housingStayServiceProvider,
      Provider<CaseTypeSystemSettingService> caseTypeSystemSettingServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider) {
    return new CaseService_Factory(fhirServiceWrapperProvider, caseTypeConfigurationServiceProvider, observationServiceProvider, requestServiceProvider, settingServiceWrapperProvider, timestampServiceProvider, valueSetServiceProvider, userContextProvider, dtoServiceProvider, citizenCareProviderServiceProvider, housingStayServiceProvider, caseTypeSystemSettingServiceProvider, taskServiceProvider, caseDeadlineTaskServiceProvider);
  }

  /**
   * Builds a CaseService straight from resolved services without going through providers. get uses
   * it, and other code that already holds the fourteen instances can call it too.
   */
  public static CaseService newInstance(FhirServiceWrapper fhirServiceWrapper,
      CaseTypeConfigurationService caseTypeConfigurationService,
      DynamicObservationService observationService, RequestService requestService,
      SettingServiceWrapper settingServiceWrapper, TimestampService timestampService,
      ValueSetService valueSetService, UserContext userContext, DTOService dtoService,
      CitizenCareProviderService citizenCareProviderService,
      HousingStayService housingStayService,
      CaseTypeSystemSettingService caseTypeSystemSettingService, TaskService taskService,
      CaseDeadlineTaskService caseDeadlineTaskService) {
    return new CaseService(fhirServiceWrapper, caseTypeConfigurationService, observationService, requestService, settingServiceWrapper, timestampService, valueSetService, userContext, dtoService, citizenCareProviderService, housingStayService, caseTypeSystemSettingService, taskService, caseDeadlineTaskService);
  }
}
