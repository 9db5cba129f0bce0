package com.privivio.cura.client.core.ioc;
import com.privivio.cura.client.core.alert.AndroidAlertService;
import com.privivio.cura.client.core.cache.AndroidLockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AndroidAsyncExecutor;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.connectivity.AndroidConnectivityService;
import com.privivio.cura.client.core.context.AndroidLoginHierarchyService;
import com.privivio.cura.client.core.context.AndroidUserContext;
import com.privivio.cura.client.core.database.AndroidAuditLogFHIRDBService;
import com.privivio.cura.client.core.database.AndroidCitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.database.AndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.database.AndroidOrganizationLoader;
import com.privivio.cura.client.core.database.AndroidSynchronizedCitizensDBService;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalAssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.helpondemand.HelpService;
import com.privivio.cura.client.core.externalstorage.AndroidExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.filesystem.AndroidFileSystemSystem;
import com.privivio.cura.client.core.filesystem.FileBasedViewModelStorage;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider;
import com.privivio.cura.client.core.logging.AndroidLogger;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.navigation.AndroidNavigationService;
import com.privivio.cura.client.core.notifications.AndroidNotificationService;
import com.privivio.cura.client.core.pull.AndroidPullNotificationService;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.impl.CitizenCareProviderServiceImpl;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClientImpl;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader;
import com.privivio.cura.client.core.shielding.configuration.LabelRuleService;
import com.privivio.cura.client.core.shielding.dependency.DependencyProviderImpl;
import com.privivio.cura.client.core.shielding.dependency.DependencyService;
import com.privivio.cura.client.core.shielding.informational.InformationalLabellingEngineHelperImpl;
import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl;
import com.privivio.cura.client.core.shielding.provider.FeatureConfigurationProviderImpl;
import com.privivio.cura.client.core.util.AndroidDialogService;
import com.privivio.cura.client.core.util.AndroidLoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.CuraAndroidBus;
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;
import com.privivio.cura.services.shared.shielding.providers.ConceptMapProvider;
import dagger.internal.Provider;

/**
 * Holds the Dagger wiring for CoreServiceLocatorComponent. It has no state of its own and is
 * reached only through the static builder() and create() entry points.
 */
public final class DaggerCoreServiceLocatorComponent  {
  /**
   * The private constructor blocks instantiation, so components can only be obtained through
   * builder() or create().
   */
  private DaggerCoreServiceLocatorComponent() {

  }

  /**
   * Returns a fresh Builder on every call. Each Builder produces its own component, and components
   * built separately share no provider instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build() with no module or instance set on the builder. Any value the
   * Builder requires must come from its own defaults for this call to succeed.
   */
  public static CoreServiceLocatorComponent create() {
    return new Builder().build();
  }

  /**
   * The concrete component that create() and the Builder hand back. The class is private and
   * static, so callers see only the CoreServiceLocatorComponent interface and keep no link to an
   * enclosing instance.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    /**
     * Each field below holds a Provider rather than an instance. Consumers call get() when they
     * need a value, which lets dependencies be resolved lazily. Whether get() returns a shared or
     * a new instance depends on how each binding is scoped, not on this field. The fields are not
     * final and start as null, so each must be assigned before any provider that depends on it is
     * asked for a value.
     */
    private Provider<ICitizenServiceAPI>citizenServiceAPIProvider;

    private Provider<CitizenService>citizenServiceProvider;

    private Provider<AuthenticatedRequestBuilder>authenticatedRequestBuilderProvider;

    private Provider<AndroidAlertService>androidAlertServiceProvider;

    private Provider<AndroidAsyncExecutor>androidAsyncExecutorProvider;

    /**
     * This field is named androidFhirClientProvider, without the type name plus "Provider" used
     * elsewhere. Code that refers to it must use this exact name.
     */
    private Provider<AndroidFhirClientProvider>androidFhirClientProvider;

    private Provider<FhirServerAuthorizer>fhirServerAuthorizerProvider;

    private Provider<IDelegatedPersonServiceAPI>delegatedPersonServiceAPIProvider;

    private Provider<ICareProviderServiceAPI>careProviderServiceAPIProvider;

    /**
     * The online, offline and resource FHIR wrappers below sit beside the plain FhirServiceWrapper
     * as separate bindings. Swapping one binding does not change the others.
     */
    private Provider<FhirServiceOnlineWrapper>fhirServiceOnlineWrapperProvider;

    private Provider<AndroidLogger>androidLoggerProvider;

    private Provider<DefaultSecurityInterceptor>defaultSecurityInterceptorProvider;

    private Provider<HttpClientImpl>httpClientImplProvider;

    private Provider<FHIRServiceOfflineWrapper>fHIRServiceOfflineWrapperProvider;

    private Provider<AuditLogger>auditLoggerProvider;

    private Provider<FhirServiceWrapper>fhirServiceWrapperProvider;

    private Provider<AndroidNavigationService>androidNavigationServiceProvider;

    private Provider<CitizenContext>citizenContextProvider;

    private Provider<CuraAndroidBus>curaAndroidBusProvider;

    private Provider<AndroidExternalStorageBinaryResourceService>androidExternalStorageBinaryResourceServiceProvider;

    private Provider<AndroidFileSystemSystem>androidFileSystemSystemProvider;

    private Provider<BinaryResourceService>binaryResourceServiceProvider;

    private Provider<CuraFhirContext>curaFhirContextProvider;

    private Provider<ExternalStorageUriService>externalStorageUriServiceProvider;

    private Provider<CuraFhirService>curaFhirServiceProvider;

    private Provider<FHIRServiceResourceWrapper>fHIRServiceResourceWrapperProvider;

    private Provider<AndroidLocalLabelRuleConfigurationFHIRDBService>androidLocalLabelRuleConfigurationFHIRDBServiceProvider;

    private Provider<LabelRuleService>labelRuleServiceProvider;

    private Provider<CareCommunicationService>careCommunicationServiceProvider;

    private Provider<ConditionActivitiesMappingService>conditionActivitiesMappingServiceProvider;

    private Provider<AndroidLocalContentFHIRDBService>androidLocalContentFHIRDBServiceProvider;

    private Provider<AndroidLocalMasterDataFHIRDBService>androidLocalMasterDataFHIRDBServiceProvider;

    private Provider<AndroidUserContext>androidUserContextProvider;

    private Provider<AndroidConnectivityService>androidConnectivityServiceProvider;

    private Provider<AuditLogLocalStorageService>auditLogLocalStorageServiceProvider;

    private Provider<AuditLogSynchronizeService>auditLogSynchronizeServiceProvider;

    private Provider<AndroidDialogService>androidDialogServiceProvider;

    private Provider<AndroidLoginTokenExpirationNotificationService>androidLoginTokenExpirationNotificationServiceProvider;

    private Provider<AndroidNotificationService>androidNotificationServiceProvider;

    private Provider<AndroidCitizensWaitingForSyncDBService>androidCitizensWaitingForSyncDBServiceProvider;

    private Provider<AndroidSynchronizedCitizensDBService>androidSynchronizedCitizensDBServiceProvider;

    private Provider<BackgroundCitizenSynchronizationService>backgroundCitizenSynchronizationServiceProvider;

    private Provider<FHIRSynchronizeToServerService>fHIRSynchronizeToServerServiceProvider;

    private Provider<FHIRSynchronizeToDeviceService>fHIRSynchronizeToDeviceServiceProvider;

    private Provider<AuditLogService>auditLogServiceProvider;

    private Provider<HousingStayService>housingStayServiceProvider;

    private Provider<HousingUnitLocationService>housingUnitLocationServiceProvider;

    private Provider<HousingResidenceLocationService>housingResidenceLocationServiceProvider;

    private Provider<DaycareCenterLocationService>daycareCenterLocationServiceProvider;

    private Provider<ActivityService>activityServiceProvider;

    private Provider<FollowupOutputService>followupOutputServiceProvider;

    private Provider<AppointmentService>appointmentServiceProvider;

    private Provider<EncounterService>encounterServiceProvider;

    private Provider<FollowupOutputTopicService>followupOutputTopicServiceProvider;

    private Provider<CommunicationService>communicationServiceProvider;

    private Provider<HomeCareObservationService>homeCareObservationServiceProvider;

    private Provider<CitizenCareProviderServiceImpl>citizenCareProviderServiceImplProvider;

    private Provider<HelpService>helpServiceProvider;

    private Provider<CareHomeTaskService>careHomeTaskServiceProvider;

    private Provider<ConsentService>consentServiceProvider;

    private Provider<FeatureConfigurationService>featureConfigurationServiceProvider;

    private Provider<ConceptMapService>conceptMapServiceProvider;

    private Provider<CaseDeadlineTaskService>caseDeadlineTaskServiceProvider;

    private Provider<AdmissionService>admissionServiceProvider;

    /**
     * This field's name drops the usual "Provider" suffix pattern because the bound type already
     * ends in Provider. The same naming applies to conceptMapProvider, deviceConfigurationProvider
     * and holidayProvider.
     */
    private Provider<DynamicObservationProvider>dynamicObservationProvider;

    private Provider<AndroidOrganizationLoader>androidOrganizationLoaderProvider;

    private Provider<ActivityConfigurationReader>activityConfigurationReaderProvider;

    private Provider<ActivityCoordinatorService>activityCoordinatorServiceProvider;

    private Provider<ActivityConfigurationService>activityConfigurationServiceProvider;

    private Provider<AidRequisitionServiceHelper>aidRequisitionServiceHelperProvider;

    private Provider<FSKSynchronizationService>fSKSynchronizationServiceProvider;

    private Provider<ExternalOrganizationService>externalOrganizationServiceProvider;

    private Provider<ConceptMapProvider>conceptMapProvider;

    private Provider<FeatureConfigurationReader>featureConfigurationReaderProvider;

    private Provider<AndroidPullNotificationService>androidPullNotificationServiceProvider;

    private Provider<AndroidLockedResourcesCacheUpdateManager>androidLockedResourcesCacheUpdateManagerProvider;

    private Provider<FileBasedViewModelStorage>fileBasedViewModelStorageProvider;

    private Provider<HybridViewModelStorage>hybridViewModelStorageProvider;

    private Provider<DeviceConfigurationProvider>deviceConfigurationProvider;

    private Provider<EmulateExpiredLoginTestService>emulateExpiredLoginTestServiceProvider;

    private Provider<AndroidAuditLogFHIRDBService>androidAuditLogFHIRDBServiceProvider;

    private Provider<AndroidLoginHierarchyService>androidLoginHierarchyServiceProvider;

    private Provider<FSIIIFunctioningConditionAreaFollowupService>fSIIIFunctioningConditionAreaFollowupServiceProvider;

    private Provider<FSIIIFunctioningConditionFollowupService>fSIIIFunctioningConditionFollowupServiceProvider;

    private Provider<FSIIIHealthConditionAreaFollowupService>fSIIIHealthConditionAreaFollowupServiceProvider;

    private Provider<FSIIIHealthConditionFollowupService>fSIIIHealthConditionFollowupServiceProvider;

    private Provider<FSIIIPreventiveConditionFollowupService>fSIIIPreventiveConditionFollowupServiceProvider;

    private Provider<FSIIIPreventiveConditionsAreaFollowupService>fSIIIPreventiveConditionsAreaFollowupServiceProvider;

    private Provider<FSIIITrainingConditionFollowupService>fSIIITrainingConditionFollowupServiceProvider;

    private Provider<FSIIITrainingConditionsAreaFollowupService>fSIIITrainingConditionsAreaFollowupServiceProvider;

    private Provider<ExternalAssessmentConditionMappingService>externalAssessmentConditionMappingServiceProvider;

    /**
     * These fields hold bindings typed by module API interfaces rather than concrete classes.
     * Which implementation backs each interface is decided by the binding, not here.
     */
    private Provider<IActivityServiceAPI>activityServiceAPIProvider;

    private Provider<IAppointmentServiceAPI>appointmentServiceAPIProvider;

    private Provider<ActivityRateService>activityRateServiceProvider;

    private Provider<BaselineService>baselineServiceProvider;

    private Provider<DependencyProviderImpl>dependencyProviderImplProvider;

    private Provider<DependencyService>dependencyServiceProvider;

    private Provider<InformationalLabellingEngineHelperImpl>informationalLabellingEngineHelperImplProvider;

    /**
     * This is typed by the shared InformationalLabellingEngineHelper interface.
     * InformationalLabellingEngineHelperImpl has its own provider field above, so the interface
     * and the concrete class are reachable as separate bindings.
     */
    private Provider<InformationalLabellingEngineHelper>labellingEngineHelperProvider;

    private Provider<LabellingEngineImpl>labellingEngineImplProvider;

    private Provider<ActivityServiceDAO>activityServiceDAOProvider;

    private Provider<FeatureConfigurationProviderImpl>featureConfigurationProviderImplProvider;

    /**
     * Module providers such as ActivityModule, AssessmentModule and AppointmentModule are held
     * alongside the provider fields for the service APIs they relate to. The two kinds are kept as
     * distinct fields.
     */
    private Provider<ActivityModule>activityModuleProvider;

    private Provider<IFSIIIFunctioningConditionsServiceAPI>functioningConditionsServiceAPIProvider;

    private Provider<IFSIIIHealthConditionsServiceAPI>healthConditionsServiceAPIProvider;

    private Provider<IFFBConditionsServiceAPI>ffbConditionsServiceAPIProvider;

    private Provider<ILegacyHealthConditionServiceAPI>legacyHealthConditionServiceAPIProvider;

    private Provider<ILegacyFunctioningConditionServiceAPI>legacyFunctioningConditionServiceAPIProvider;

    private Provider<IICSConditionsServiceAPI>icsConditionsServiceAPIProvider;

    private Provider<IFFBConditionsAreaServiceAPI>ffbConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIHealthConditionsAreaServiceAPI>healthConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIFunctioningConditionsAreaServiceAPI>functioningConditionsAreaServiceAPIProvider;

    private Provider<IICSConditionsAreaServiceAPI>icsConditionsAreaServiceAPIProvider;

    private Provider<AssessmentModule>assessmentModuleProvider;

    private Provider<ILegacyDoseDispensingServiceAPI>doseDispensingServiceAPIProvider;

    private Provider<LegacyMedicationModule>legacyMedicationModuleProvider;

    /**
     * The field name briefServiceProvider does not match its type, IBriefGeneratorServiceAPI.
     * Search by type, not name, when tracing this binding.
     */
    private Provider<IBriefGeneratorServiceAPI>briefServiceProvider;

    private Provider<CitizenSummaryModule>citizenSummaryModuleProvider;

    /**
     * The names getGeneralInformationServiceAPIProvider and getInferenceModuleProvider carry a
     * "get" prefix, unlike the other fields. Keep the exact names when referring to them.
     */
    private Provider<IGeneralInformationServiceAPI>getGeneralInformationServiceAPIProvider;

    private Provider<InferenceModule>getInferenceModuleProvider;

    private Provider<ICorrespondenceLetterServiceAPI>correspondenceLetterServiceAPIProvider;

    private Provider<IAdmissionServiceAPI>admissionServiceAPIProvider;

    private Provider<IDeliveryServiceAPI>deliveryServiceAPIProvider;

    private Provider<ICancelAppointmentServiceAPI>cancelAppointmentServiceAPIProvider;

    private Provider<AppointmentModule>appointmentModuleProvider;

    private Provider<HolidayProvider>holidayProvider;
  }
}
