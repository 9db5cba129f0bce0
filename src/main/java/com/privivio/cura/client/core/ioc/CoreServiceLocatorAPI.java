/*
 * Declares a service locator: one getter per dependency, each with no arguments, covering core
 * services, configuration readers, view models and the module types from the
 * com.privivio.cura.kotlin.modules packages. The interface holds no state and requires no call
 * order. Whether a getter hands back a shared instance or builds a new one, and when it is
 * created, is up to the implementing class. Many areas appear more than once, as a core service, a
 * module object and one or more I-prefixed API types. Callers must pick the getter whose return
 * type they actually need rather than the one whose name looks closest.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.configuration.ReportErrorToSystematicViewModel;
import com.privivio.cura.client.core.configuration.TestDataFactory;
import com.privivio.cura.client.core.configuration.TestMessageFactory;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationStatusPermissionService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.pull.PullNotificationHttpService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.configuration.ExternalLinksConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.CareHomeDeliveryService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.DataAccessOnlineService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.EverydayPlanHistoryGenerator;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.GroupSessionBookingService;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.MedicationFmkOnlineService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ProcedureService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TestCommunicationService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.service.stubs.PathwayConfigurationReader;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.Base64Encoder;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.GoalListDialogService;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.PermanentLogoutAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.viewmodel.CitizenDataAccessReasonDialogViewModel;
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import okhttp3.OkHttpClient;

/**
 * Every method here is abstract with no default body. Adding a getter therefore forces each
 * implementing class to supply it, and removing or renaming one breaks every caller compiled
 * against it. Getters are not ordered by package or feature, so search by return type rather than
 * by position.
 */
public interface CoreServiceLocatorAPI {
    ValueSetService getValueSetService();

    TestCommunicationService getTestCommunicationService();

    TaskService getTaskService();

    /**
     * The audit-log database type comes from core.service.database and the audit-log
     * synchronization type from core.service.auditlog. They are separate getters, so code that
     * needs both must fetch each one.
     */
    AuditLogFhirDbService getAuditLogFhirDbService();

    AuditLogSynchronizeService getAuditLogSynchronizeService();

    InitiativeGoalService getInitiativeGoalService();

    InitiativePurposeService getInitiativePurposeService();

    /**
     * The project's own HttpClient from core.service.httpclient and the okhttp3 OkHttpClient from
     * the OkHttp library are exposed side by side. Code needing raw OkHttp calls uses the second
     * getter; code written against the project wrapper uses the first.
     */
    HttpClient getHttpClient();

    OkHttpClient getOkHttpClient();

    CareHomeDeliveryService getCareHomeDeliveryService();

    CareHomeTaskService getCareHomeTaskService();

    ConnectivityService getConnectivityService();

    ResultOfEvaluationService getResultOfEvaluationService();

    /**
     * Three setting types from core.service.setting are reachable: the wrapper here, the online
     * variant and the synchronize service further down. Which object a caller gets depends only on
     * which getter it calls.
     */
    SettingServiceWrapper getSettingServiceWrapper();

    LoginService getLoginService();

    ConfigurationService getConfigurationService();

    /**
     * The general logger and the performance logger are two distinct types from core.logging with
     * their own getters.
     */
    CuraLogger getCuraLogger();

    CuraPerformanceLogger getCuraPerformanceLogger();

    SettingServiceOnline getSettingServiceOnline();

    HealthConditionService getHealthConditionService();

    FunctionalAbilityService getFunctionalAbilityService();

    EncounterService getEncounterService();

    CitizenService getCitizenService();

    /**
     * The practitioner service and its offline counterpart are separate types. A caller chooses
     * the offline variant explicitly through the next getter; this interface does no switching
     * between them.
     */
    PractitionerService getPractitionerService();

    PractitionerOfflineService getPractitionerOfflineService();

    /**
     * Organization access is spread over several getters: this core FHIR service, the organization
     * module, its permission and organization API types, and the lockable organization service
     * from core.service.masterdata.
     */
    OrganizationService getOrganizationService();

    RequestService getRequestService();

    /**
     * This CommunicationService comes from the service.fhir.communication subpackage. It is not
     * the same type as the test communication service or the communication request services in
     * service.fhir.
     */
    CommunicationService getCommunicationService();

    MedicationFmkOnlineService getMedicationFmkOnlineService();

    ProcedureService getProcedureService();

    SettingSynchronizeService getSettingSynchronizeService();

    UserContext getUserContext();

    /**
     * Together with the audit-log and login-info database getters, these return the types from
     * core.service.database, one per kind of local store.
     */
    SynchronizedCitizensDBService getSynchronizedCitizensDBService();

    LocalContentFHIRDBService getLocalContentFHIRDBService();

    LocalMasterDataFHIRDBService getLocalMasterDataFHIRDBService();

    DTOService getDTOService();

    BackgroundCitizenSynchronizationService getBackgroundCitizenSynchronizationService();

    PathwayService getPathwayService();

    IActivityServiceAPI getIActivityServiceAPI();

    IAppointmentServiceAPI getIAppointmentServiceAPI();

    IPathwayServiceAPI getIPathwayServiceAPI();

    ICancelAppointmentServiceAPI getICancelAppointmentServiceAPI();

    /**
     * ActivityService from core.service.fhir is a different type from the IActivityServiceAPI
     * above and from the ActivityModule further down. The same holds for pathway and appointment,
     * each with a core service, an API getter and, for appointment, a module getter.
     */
    ActivityService getActivityService();

    DiagnosisService getDiagnosisService();

    CitizenLinkageService getCitizenLinkageService();

    GroupSessionBookingService getGroupSessionBookingService();

    GroupSessionDeliveryService getGroupSessionDeliveryService();

    HospitalHomecareCommunicationService getHospitalHomecareCommunicationService();

    PauseActivitiesService getPauseActivitiesService();

    /**
     * Synchronization toward the server is exposed here, and synchronization toward the device has
     * its own getter further down. They are separate types with no shared supertype declared in
     * this interface.
     */
    FHIRSynchronizeToServerService getFHIRSynchronizeToServerService();

    /**
     * Login context and login hierarchy come from core.service.security and
     * core.service.security.app. The login service and security service are separate getters
     * elsewhere in this interface.
     */
    LoginContextService getLoginContextService();

    LoginHierarchyService getLoginHierarchyService();

    ReportErrorToSystematicViewModel getReportErrorToSystematicViewModel();

    CuraBus getCuraBus();

    HolidayProvider getHolidayProvider();

    UnsynchronizedDataService getUnsynchronizedDataService();

    UpcomingFollowupService getUpcomingFollowupService();

    LoginTokenExpirationNotificationService getLoginTokenExpirationNotificationService();

    /**
     * Two logout action types from core.util: this one and PermanentLogoutAction further down.
     * Callers choose between them by the getter they invoke.
     */
    LogoutAction getLogoutAction();

    SosiGatewayErrorHandler getSosiGatewayErrorHandler();

    CitizenIdentifierFormatModel getCitizenIdentifierFormatModel();

    FSKNavigationService getFSKNavigationService();

    NspLoginSpecializedDialogService getNspLoginSpecializedDialogService();

    SecurityService getSecurityService();

    Base64Encoder getBase64Encoder();

    DynamicObservationService getDynamicObservationService();

    /**
     * Test data, test message and expired-login emulation types from core.configuration are part
     * of this interface. Every implementing class must therefore provide them alongside the
     * production services.
     */
    TestDataFactory getTestDataFactory();

    LoginInfoDBService getLoginInfoDBService();

    AsyncExecutor getAsyncExecutor();

    /**
     * The FMK wrapper and FMK medication order types come from service.fhir.fmkservices. The FMK
     * online medication service is a third, separate type in service.fhir.
     */
    FMKFhirServiceWrapper getFMKFhirServiceWrapper();

    FMKMedicationOrderService getFMKMedicationOrderService();

    TestMessageFactory getTestMessageFactory();

    DataAccessOnlineService getDataAccessOnlineService();

    ActivityConfigurationService getActivityConfigurationService();

    GoalListDialogService getGoalListDialogService();

    DefaultSecurityInterceptor getDefaultSecurityInterceptor();

    CuraFhirContext getCuraFhirContext();

    EmulateExpiredLoginTestService getEmulateExpiredLoginTestService();

    /**
     * Two view-model storage types from core.filesystem are exposed separately: the hybrid one and
     * the plain one.
     */
    HybridViewModelStorage getHybridViewModelStorage();

    ViewModelStorage getViewModelStorage();

    NavigateToCitizenService getNavigateToCitizenService();

    /**
     * Pathway, activity and feature configuration readers come from core.service.stubs. Each has a
     * matching configuration service with its own getter: pathway and activity from service.fhir,
     * feature from service.configuration.
     */
    PathwayConfigurationReader getPathwayConfigurationReader();

    PathwayConfigurationService getPathwayConfigurationService();

    ActivityConfigurationReader getActivityConfigurationReader();

    FeatureConfigurationReader getFeatureConfigurationReader();

    ActivityAmountService getActivityAmountService();

    FeatureConfigurationService getFeatureConfigurationService();

    CuraFileSystem getCuraFileSystem();

    LockedResourcesCacheUpdateManager getLockedResourcesCacheUpdateManager();

    ProfessionalAssessmentService getProfessionalAssessmentService();

    RequestDecisionService getRequestDecisionService();

    AlertService getAlertService();

    PullNotificationHttpService getPullNotificationHttpService();

    EverydayPlanHistoryGenerator getEverydayPlanHistoryGenerator();

    AttachmentService getAttachmentService();

    ActivityPlanningDialogService getActivityPlanningDialogService();

    ExternalOrganizationService getExternalOrganizationService();

    /**
     * The external links configuration service and the external links utility from core.util are
     * separate objects. A caller needing both must fetch each one.
     */
    ExternalLinksConfigurationService getExternalLinksConfigurationService();

    ExternalLinksService getExternalLinksService();

    RequestActivityProposalService getRequestActivityProposalService();

    RequestOrderService getRequestOrderService();

    PermanentLogoutAction getPermanentLogoutAction();

    CuraFhirService getCuraFhirService();

    AppointmentService getAppointmentService();

    CitizenSwitcherService getCitizenSwitcherService();

    /**
     * The citizen summary module and the brief generator API near the end come from the same
     * citizensummarymodule package.
     */
    CitizenSummaryModule getCitizenSummaryModule();

    /**
     * The medication getters drop the Legacy prefix of their return types: getMedicationServiceAPI
     * returns ILegacyMedicationServiceAPI, and the catalogue, dose dispensing and print getters
     * follow the same pattern. The stock API comes from the separate medicationmodule package.
     */
    ILegacyMedicationCatalogueServiceAPI getMedicationCatalogueServiceAPI();

    ILegacyMedicationServiceAPI getMedicationServiceAPI();
    ILegacyDoseDispensingServiceAPI getDoseDispensingServiceAPI();

    MedicationAdministrationUIService getMedicationAdministrationUIService();

    MedicationAdministrationService getMedicationAdministrationService();

    MedicationDispenseService getMedicationDispenseService();

    MedicationOrderService getMedicationOrderService();

    IMedicationStockServiceAPI getMedicationStockServiceAPI();

    ILegacyMedicationPrintServiceAPI getMedicationPrintServiceAPI();

    /**
     * ICitizenServiceAPI from masterdatamoduleapi is distinct from the core CitizenService and
     * from the CitizenMasterdataService further down.
     */
    ICitizenServiceAPI getCitizenServiceAPI();

    IVisitPlanServiceAPI getVisitPlanServiceAPI();

    /**
     * The correspondence letter and rehabilitation plan APIs come from medcommodule. The admission
     * API getter further down returns a type from medcommoduleapi instead, and it sits beside a
     * separate core AdmissionService getter.
     */
    ICorrespondenceLetterServiceAPI getCorrespondenceLetterServiceAPI();

    AppointmentModule getAppointmentModule();

    /**
     * getTaskServiceAPI returns ISimpleTaskServiceAPI from taskmoduleapi. It is a different type
     * from the TaskService returned by getTaskService.
     */
    ISimpleTaskServiceAPI getTaskServiceAPI();

    RequestDecisionRecommendationService getRequestDecisionRecommendationService();

    RequestDecisionRecommendationStatusPermissionService getRequestDecisionRecommendationStatusPermissionService();

    BinaryResourceService getBinaryResourceService();

    NavigationService getNavigationService();

    IICSConditionsServiceAPI getICSConditionsServiceApi();

    IICSConditionsAreaServiceAPI getICSConditionsAreaServiceApi();

    /**
     * getRehabilitationPlanAPI returns IRehabilitationPlanServiceAPI; the getter name leaves out
     * Service.
     */
    IRehabilitationPlanServiceAPI getRehabilitationPlanAPI();

    VdxService getVdxService();

    /**
     * DynamicObservationProvider and DynamicObservationService come from the same observation
     * package but are separate getters and types.
     */
    DynamicObservationProvider getDynamicObservationProvider();

    GeneralAssessmentService getGeneralAssessmentService();
    ActivityCoordinatorService getActivityCoordinatorService();

    ConditionActivitiesMappingService getConditionActivitiesMappingService();

    CommunicationRequestService getCommunicationRequestService();

    EarlyIdentificationService getEarlyIdentificationService();

    /**
     * A view model type and a helper from service.fhir.aid are handed out by this locator
     * alongside the services. Any code holding the locator can reach them.
     */
    CitizenDataAccessReasonDialogViewModel getCitizenDataAccessReasonDialogViewModel();
    AidRequisitionServiceHelper getAidRequisitionServiceHelper();

    CitizenMasterdataService getCitizenMasterdataService();

    ActivityPlanningService getActivityPlanningService();

    DeviceConfigurationProvider getDeviceConfigurationProvider();

    FHIRSynchronizeToDeviceService getFHIRSynchronizeToDeviceService();

    /**
     * Dialog-related types are split across getters: this general dialog service from core.util,
     * plus the goal list, activity planning and login-specialized dialog services elsewhere in
     * this interface.
     */
    DialogService getDialogService();

    CitizenContext getCitizenContext();

    NotificationService getNotificationService();

    CitizenInternalContactService getCitizenInternalContactService();

    SimpleTextCommunicationRequestService getSimpleTextCommunicationRequestService();

    OrganizationModule getOrganizationModule();

    CitizenCareProviderService getCitizenCareProviderService();

    IPermissionServiceAPI getPermissionServiceAPI();

    IOrganizationServiceAPI getOrganizationServiceAPI();

    ResourceManager getResourceManager();

    /**
     * The master data module getter returns the I-prefixed IMasterDataModule. The activity,
     * organization, appointment, risk behaviour, citizen summary and inference module getters
     * return the types named without that prefix.
     */
    IMasterDataModule getMasterDataModule();

    AdmissionService getAdmissionService();

    IAdmissionServiceAPI getAdmissionServiceAPI();

    ActivityModule getActivityModule();

    ICareProviderServiceAPI getCareProviderServiceAPI();

    /**
     * Risk behaviour has a module getter and an assessment API getter here. Its profile API getter
     * sits further down, after the assessment condition getters.
     */
    RiskBehaviourModule getRiskBehaviourModule();

    IRiskBehaviourAssessmentServiceAPI getRiskBehaviourAssessmentServiceAPI();

    /**
     * Referenced, legacy health, legacy functioning and report-of-admission condition APIs all
     * come from assessmentmodule. Only the legacy getters keep the Legacy prefix in their names.
     */
    IReferencedConditionsServiceAPI getReferencedConditionsServiceAPI();
    ILegacyHealthConditionServiceAPI getLegacyHealthConditionServiceAPI();
    ILegacyFunctioningConditionServiceAPI getLegacyFunctioningConditionServiceAPI();
    IReportOfAdmissionConditionsServiceAPI getReportOfAdmissionConditionsServiceAPI();

    /**
     * Each FSIII condition kind (health, functioning, preventive, training) has a pair of getters:
     * one for the conditions API and one for the matching area API. The names use Fsiii and Api
     * rather than FSIII and API.
     */
    IFSIIIHealthConditionsServiceAPI getFsiiiHealthConditionsServiceApi();
    IFSIIIHealthConditionsAreaServiceAPI getFsiiiHealthConditionsAreaServiceApi();

    IFSIIIFunctioningConditionsServiceAPI getFsiiiFunctioningConditionsServiceApi();
    IFSIIIFunctioningConditionsAreaServiceAPI getFsiiiFunctioningConditionsAreaServiceApi();

    IFSIIIPreventiveConditionsServiceAPI getFsiiiPreventiveConditionsServiceApi();
    IFSIIIPreventiveConditionsAreaServiceAPI getFsiiiPreventiveConditionsAreaServiceApi();

    IFSIIITrainingConditionsServiceAPI getFsiiiTrainingConditionsServiceApi();
    IFSIIITrainingConditionsAreaServiceAPI getFsiiiTrainingConditionsAreaServiceApi();

    /**
     * The FFB conditions follow the same pair pattern as the FSIII getters, with FFB kept in
     * capitals but Api in lower case.
     */
    IFFBConditionsServiceAPI getFFBConditionsServiceApi();
    IFFBConditionsAreaServiceAPI getFFBConditionsAreaServiceApi();

    IRiskBehaviourProfileServiceAPI getRiskBehaviourProfileServiceAPI();

    LockableOrganizationService getLockableOrganizationService();

    ExternalStorageUriService getExternalStorageUriService();

    /**
     * The core DeliveryService is a different type from the IDeliveryServiceAPI from
     * appointmentmodule below and from the care-home and group-session delivery services.
     */
    DeliveryService getDeliveryService();

    InferenceModule getInferenceModule();

    IBriefGeneratorServiceAPI getIBriefGeneratorServiceAPI();

    IDeliveryServiceAPI getIDeliveryServiceAPI();

    /**
     * Four FHIR wrapper types from service.fhir are exposed: the general wrapper, the online and
     * offline wrappers and the resource wrapper. The names mix Fhir and FHIR casing, so each
     * getter must be spelled exactly as declared.
     */
    FhirServiceWrapper getFhirServiceWrapper();

    FhirServiceOnlineWrapper getFhirServiceOnlineWrapper();

    FHIRServiceOfflineWrapper getFHIRServiceOfflineWrapper();

    FHIRServiceResourceWrapper getFHIRServiceResourceWrapper();
}
