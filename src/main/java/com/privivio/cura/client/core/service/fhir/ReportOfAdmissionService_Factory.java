/*
 * Builds ReportOfAdmissionService instances for Dagger by holding sixteen providers, one per
 * constructor dependency, and resolving them only when an instance is requested. The constructor
 * or either static create method stores the providers. get then pulls one value from each provider
 * and hands them to newInstance, which calls the service constructor directly. Nothing is resolved
 * at construction time, so a provider that cannot yet supply its value only fails when get runs.
 * The factory keeps no state besides its final provider fields, and every get call builds a fresh
 * service object.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the object graph can use it as a provider of
 * ReportOfAdmissionService. It is final and has no mutable fields, so get can be called repeatedly
 * on one instance.
 */
public final class ReportOfAdmissionService_Factory implements Factory<ReportOfAdmissionService> {
  /**
   * Each provider field is final and is read only inside get, where its value is fetched again on
   * every call. Whether repeated fetches return the same object depends on how that provider was
   * bound, not on this class.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CommunicationRequestService> communicationRequestServiceProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<DrugAllergiesService> drugAllergiesServiceProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<MedicationAdministrationService> medicationAdministrationServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Stores the sixteen providers as given, with no null checks and no early get calls. The
   * parameter order matches the field order and the order in which get passes values on.
   */
  public ReportOfAdmissionService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CommunicationRequestService> communicationRequestServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.communicationRequestServiceProvider = communicationRequestServiceProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.drugAllergiesServiceProvider = drugAllergiesServiceProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.medicationAdministrationServiceProvider = medicationAdministrationServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public ReportOfAdmissionService get() {
    // Calls get on all sixteen providers from left to right before the service constructor runs.
    // If any provider throws, no service is created, and providers earlier in the list have
    // already been asked for their values.
    return newInstance(fhirServiceWrapperProvider.get(), communicationRequestServiceProvider.get(), relatedPersonsServiceProvider.get(), medicationOrderServiceProvider.get(), drugAllergiesServiceProvider.get(), externalOrganizationServiceProvider.get(), functionalAbilityServiceProvider.get(), healthConditionServiceProvider.get(), activityServiceDAOProvider.get(), organizationServiceProvider.get(), medicationAdministrationServiceProvider.get(), taskServiceProvider.get(), resourceManagerProvider.get(), admissionServiceProvider.get(), citizenServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider so the fields can keep the dagger.internal.Provider type, and then
   * the regular constructor is used.
   */
  public static ReportOfAdmissionService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CommunicationRequestService> communicationRequestServiceProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new ReportOfAdmissionService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(communicationRequestServiceProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(drugAllergiesServiceProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(functionalAbilityServiceProvider), Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(medicationAdministrationServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for dagger.internal providers, which are passed to the constructor unchanged. It
   * differs from the other create only in its parameter types, so the static type of the caller's
   * arguments decides which overload runs.
   */
  public static ReportOfAdmissionService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CommunicationRequestService> communicationRequestServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new ReportOfAdmissionService_Factory(fhirServiceWrapperProvider, communicationRequestServiceProvider, relatedPersonsServiceProvider, medicationOrderServiceProvider, drugAllergiesServiceProvider, externalOrganizationServiceProvider, functionalAbilityServiceProvider, healthConditionServiceProvider, activityServiceDAOProvider, organizationServiceProvider, medicationAdministrationServiceProvider, taskServiceProvider, resourceManagerProvider, admissionServiceProvider, citizenServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds a service from ready values without any provider, so get and any direct caller share
   * one construction path. Arguments are passed by position, in the same order as the service
   * constructor receives them here.
   */
  public static ReportOfAdmissionService newInstance(FhirServiceWrapper fhirServiceWrapper,
      CommunicationRequestService communicationRequestService,
      RelatedPersonsService relatedPersonsService,
      MedicationOrderService medicationOrderService, DrugAllergiesService drugAllergiesService,
      ExternalOrganizationService externalOrganizationService,
      FunctionalAbilityService functionalAbilityService,
      HealthConditionService healthConditionService, ActivityServiceDAO activityServiceDAO,
      OrganizationService organizationService,
      MedicationAdministrationService medicationAdministrationService, TaskService taskService,
      ResourceManager resourceManager, AdmissionService admissionService, CitizenService citizenService,
      FeatureConfigurationService featureConfigurationService) {
    // Each call returns a new ReportOfAdmissionService, and no instance is cached in this class.
    return new ReportOfAdmissionService(fhirServiceWrapper, communicationRequestService, relatedPersonsService, medicationOrderService, drugAllergiesService, externalOrganizationService, functionalAbilityService, healthConditionService, activityServiceDAO, organizationService, medicationAdministrationService, taskService, resourceManager, admissionService, citizenService, featureConfigurationService);
  }
}
