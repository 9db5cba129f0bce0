/*
 * Builds and hands out the object graph for the client's core services and feature modules through
 * the CoreServiceLocatorComponent interface. A Builder collects three module objects, or
 * default-constructs any left unset, and build() runs the implementation's constructor. That
 * constructor fills the provider fields in eleven initialize steps. Some fields start as
 * DelegateFactory placeholders so that services which depend on each other can be wired before
 * their real factory is bound. Fields wrapped in DoubleCheck share one instance per component,
 * while plain factories and the private helper methods build new objects on request. Public
 * getters either read a provider or assemble a fresh graph, so nothing may be fetched until the
 * constructor has returned.
 */
package com.privivio.cura.client.core.ioc;

import android.app.AlarmManager;
import android.content.Context;
import com.privivio.cura.client.component.attachments.AttachmentErrorUtil;
import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.alert.AndroidAlertService;
import com.privivio.cura.client.core.alert.AndroidAlertService_Factory;
import com.privivio.cura.client.core.attachment.AndroidAttachmentService;
import com.privivio.cura.client.core.attachment.AttachmentImageViewerViewModel;
import com.privivio.cura.client.core.attachment.AttachmentVideoAudioViewerViewModel;
import com.privivio.cura.client.core.attachment.CaptureAudioViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver;
import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver_Factory;
import com.privivio.cura.client.core.base.AndroidCitizenToolbarSubtitleViewModel;
import com.privivio.cura.client.core.base.LinksBookmarkItemClickListener;
import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.AndroidActivityConfigurationCacheUpdateManager_Factory;
import com.privivio.cura.client.core.cache.AndroidLockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.cache.AndroidLockedResourcesCacheUpdateManager_Factory;
import com.privivio.cura.client.core.cache.AndroidValueSetCacheUpdateManager_Factory;
import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenContext_Factory;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AndroidAsyncExecutor;
import com.privivio.cura.client.core.concurrency.AndroidAsyncExecutor_Factory;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.AndroidConfigurationService_Factory;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService_Factory;
import com.privivio.cura.client.core.configuration.ReportErrorToSystematicViewModel;
import com.privivio.cura.client.core.configuration.ReportLocalDataToSystematicViewModel;
import com.privivio.cura.client.core.configuration.TestDataFactory;
import com.privivio.cura.client.core.configuration.TestMessageFactory;
import com.privivio.cura.client.core.configuration.providers.GoToLinkedCitizenViewModel;
import com.privivio.cura.client.core.connectivity.AndroidConnectivityService;
import com.privivio.cura.client.core.connectivity.AndroidConnectivityService_Factory;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.AndroidLoginHierarchyService;
import com.privivio.cura.client.core.context.AndroidLoginHierarchyService_Factory;
import com.privivio.cura.client.core.context.AndroidUserContext;
import com.privivio.cura.client.core.context.AndroidUserContext_Factory;
import com.privivio.cura.client.core.context.LoginHierarchy_Factory;
import com.privivio.cura.client.core.context.SingletonStateModel;
import com.privivio.cura.client.core.context.SingletonStateModel_Factory;
import com.privivio.cura.client.core.database.AndroidAuditLogFHIRDBService;
import com.privivio.cura.client.core.database.AndroidAuditLogFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidCitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.database.AndroidCitizensWaitingForSyncDBService_Factory;
import com.privivio.cura.client.core.database.AndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalContentFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidLocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalLabelRuleConfigurationFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidLocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalMasterDataFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidOrganizationLoader;
import com.privivio.cura.client.core.database.AndroidOrganizationLoader_Factory;
import com.privivio.cura.client.core.database.AndroidSynchronizedCitizensDBService;
import com.privivio.cura.client.core.database.AndroidSynchronizedCitizensDBService_Factory;
import com.privivio.cura.client.core.database.UnshieldedAndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.database.UnshieldedAndroidLocalContentFHIRDBService_Factory;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver_Factory;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionAreaFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionAreaFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaFollowupService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalAssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalAssessmentConditionMappingService_Factory;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalFFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalICSConditionsService;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.baseline.BaselineService_Factory;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService_Factory;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.citizenbooking.TestCitizenBookingCreator;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.domain.comment.CommentService;
import com.privivio.cura.client.core.domain.earlyidentification.TestEarlyIdentificationCreator;
import com.privivio.cura.client.core.domain.helpondemand.HelpService;
import com.privivio.cura.client.core.domain.helpondemand.HelpService_Factory;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationResolver_Factory;
import com.privivio.cura.client.core.domain.organization.LetterAddressingConfigResolver_Factory;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.domain.request.TestRequestAndCaseCreator;
import com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationStatusPermissionService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.domain.reservation.TestReservationCreator;
import com.privivio.cura.client.core.domain.tasks.TestSimpleTaskCreator;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.externalstorage.AndroidExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.externalstorage.AndroidExternalStorageBinaryResourceService_Factory;
import com.privivio.cura.client.core.filesystem.AndroidFileSystemSystem;
import com.privivio.cura.client.core.filesystem.AndroidFileSystemSystem_Factory;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.filesystem.FileBasedViewModelStorage;
import com.privivio.cura.client.core.filesystem.FileBasedViewModelStorage_Factory;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage_Factory;
import com.privivio.cura.client.core.filesystem.MemoryBasedByteStorage_Factory;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.fileviewer.AndroidPdfViewerViewModel;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider_Factory;
import com.privivio.cura.client.core.labelprinter.AndroidLabelPrinterService;
import com.privivio.cura.client.core.logging.AndroidLogger;
import com.privivio.cura.client.core.logging.AndroidLogger_Factory;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.AuditLogger_Factory;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.AndroidPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.AndroidPerformanceLogger_Factory;
import com.privivio.cura.client.core.login.AndroidNspLoginSpecializedDialogFragmentService;
import com.privivio.cura.client.core.login.AndroidNspLoginSpecializedDialogFragmentService_Factory;
import com.privivio.cura.client.core.login.KeycloakService;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler_Factory;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.navigation.AndroidNavigationService;
import com.privivio.cura.client.core.navigation.AndroidNavigationService_Factory;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.notifications.AndroidNotificationService;
import com.privivio.cura.client.core.notifications.AndroidNotificationService_Factory;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.pull.AndroidPullNotificationService;
import com.privivio.cura.client.core.pull.AndroidPullNotificationService_Factory;
import com.privivio.cura.client.core.pull.PullNotificationHttpService;
import com.privivio.cura.client.core.pull.PullNotificationHttpServiceImpl;
import com.privivio.cura.client.core.pull.PullNotificationHttpServiceImpl_Factory;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.resource.ResourceManager_Factory;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService_Factory;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService_Factory;
import com.privivio.cura.client.core.service.columnaaxon.ColumnaAxonService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.configuration.ExternalLinksConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService_Factory;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.database.OrganizationLoader;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.database.UnshieldedLocalContentFHIRDBService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService_Factory;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService_Factory;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService_Factory;
import com.privivio.cura.client.core.service.fhir.ActivityPaymentService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO_Factory;
import com.privivio.cura.client.core.service.fhir.ActivityService_Factory;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.AdmissionService_Factory;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.AppointmentService_Factory;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService_Factory;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.AuditLogService_Factory;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService_Factory;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService_Factory;
import com.privivio.cura.client.core.service.fhir.CareHomeDeliveryService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService_Factory;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CitizenService_Factory;
import com.privivio.cura.client.core.service.fhir.CommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService_Factory;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService_Factory;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext_Factory;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.DataAccessOnlineService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.EncounterService_Factory;
import com.privivio.cura.client.core.service.fhir.EverydayPlanHistoryGenerator;
import com.privivio.cura.client.core.service.fhir.ExtendedCitizenSearchDialogService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService_Factory;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService_Factory;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService_Factory;
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService;
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService_Factory;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService_Factory;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.GroupSessionBookingService;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService_Factory;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.MedicationFmkOnlineService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.MedicationOverviewService;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService_Factory;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService_Factory;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PathwayService_Factory;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService_Factory;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService_Factory;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.PractitionerService_Factory;
import com.privivio.cura.client.core.service.fhir.ProcedureService;
import com.privivio.cura.client.core.service.fhir.ProcedureService_Factory;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.RequestService_Factory;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TaskService_Factory;
import com.privivio.cura.client.core.service.fhir.TestCommunicationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.TimestampService_Factory;
import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService_Factory;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService_Factory;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.ValueSetService_Factory;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper_Factory;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.impl.CitizenCareProviderServiceImpl;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.impl.CitizenCareProviderServiceImpl_Factory;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.impl.CitizenInternalContactServiceImpl;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService_Factory;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService_Factory;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.service.fhir.digitalpost.DigitalPostService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.history.SharedRevisionService;
import com.privivio.cura.client.core.service.fhir.history.differs.SimpleTaskDiffer;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService_Factory;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService_Factory;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService_Factory;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStayService_Factory;
import com.privivio.cura.client.core.service.fhir.inboundcommunication.InboundCommunicationService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter_Factory;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodDao;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePillCountUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationEffectuationUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider_Factory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.service.fhir.serviceaccount.ServiceAccountService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor_Factory;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpClientImpl;
import com.privivio.cura.client.core.service.httpclient.HttpClientImpl_Factory;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService_Factory;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService_Factory;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.LoginService_Factory;
import com.privivio.cura.client.core.service.security.PincodeValidation;
import com.privivio.cura.client.core.service.security.PincodeValidation_Factory;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.SecurityService_Factory;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.security.app.LoginContextService_Factory;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService_Factory;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer_Factory;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline_Factory;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline_Factory;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper_Factory;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService_Factory;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader_Factory;
import com.privivio.cura.client.core.service.stubs.PathwayConfigurationReader;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader_Factory;
import com.privivio.cura.client.core.shielding.ShieldingEngine;
import com.privivio.cura.client.core.shielding.ShieldingEngine_Factory;
import com.privivio.cura.client.core.shielding.configuration.LabelRuleService;
import com.privivio.cura.client.core.shielding.configuration.LabelRuleService_Factory;
import com.privivio.cura.client.core.shielding.dependency.DependencyProviderImpl;
import com.privivio.cura.client.core.shielding.dependency.DependencyProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.dependency.DependencyService;
import com.privivio.cura.client.core.shielding.dependency.DependencyService_Factory;
import com.privivio.cura.client.core.shielding.informational.InformationalLabellingEngineHelperImpl;
import com.privivio.cura.client.core.shielding.informational.InformationalLabellingEngineHelperImpl_Factory;
import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl;
import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.FeatureConfigurationProviderImpl;
import com.privivio.cura.client.core.shielding.provider.FeatureConfigurationProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.SystemSettingProviderImpl;
import com.privivio.cura.client.core.shielding.provider.SystemSettingProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineProviderImpl;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineService;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineService_Factory;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.AndroidActivityPlanningDialogService;
import com.privivio.cura.client.core.util.AndroidBase64Encoder;
import com.privivio.cura.client.core.util.AndroidCitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.AndroidDialogService;
import com.privivio.cura.client.core.util.AndroidDialogService_Factory;
import com.privivio.cura.client.core.util.AndroidExternalLinksService;
import com.privivio.cura.client.core.util.AndroidFSKNavigationService;
import com.privivio.cura.client.core.util.AndroidGoalListDialogService;
import com.privivio.cura.client.core.util.AndroidLoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.AndroidLoginTokenExpirationNotificationService_Factory;
import com.privivio.cura.client.core.util.AndroidMedicationAdministrationUIService;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.client.core.util.Base64Encoder;
import com.privivio.cura.client.core.util.CitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.CuraAndroidBus;
import com.privivio.cura.client.core.util.CuraAndroidBus_Factory;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.GoalListDialogService;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.LogoutAction_Factory;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.PermanentLogoutAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;
import com.privivio.cura.client.core.util.offline.OfflineIssueView_Factory;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.viewmodel.CitizenDataAccessReasonDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CitizenAffiliatedOrganizationDialogViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineInternalClient;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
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
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IMedComModuleAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationModule;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;
import com.privivio.cura.kotlin.modules.taskmodule.TaskModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.services.shared.shielding.dependency.DependencyProvider;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngine;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;
import com.privivio.cura.services.shared.shielding.providers.ConceptMapProvider;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.SystemSettingProvider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import org.webrtc.PeerConnectionFactory;

/**
 * Holds the Dagger wiring for CoreServiceLocatorComponent. It has no state of its own and is
 * reached only through the static builder() and create() entry points.
 *
 * Holder for the component implementation. The class is final and its implementation is a private
 * nested class, so callers reach the graph only through the CoreServiceLocatorComponent interface.
 *
 * Holds the object graph for the core service locator. Types wired to a DoubleCheck provider are
 * created at most once per component instance. Types wired to a plain factory, or built by a
 * private method here, are created fresh on every request.
 *
 * Dagger component holder; the graph itself lives in the nested implementation and is built once
 * by its initialize steps.
 *
 * Entry point holding the component implementation whose providers wire the core services
 * together. Providers are built once, in a fixed order, and then handed out through the component
 * interface.
 *
 * Dagger component that builds the core service graph. Each field is one binding's provider, and
 * nothing is resolved until a provider's get() is called.
 *
 * Holds the dependency graph for the core services and the feature modules, wiring each binding as
 * a Provider field.
 *
 * Dagger component whose implementation wires each service as a Provider built from other
 * Providers; nothing is constructed until a Provider's get() is called.
 *
 * Entry point that holds the component implementation; all dependency wiring lives in the nested
 * class.
 *
 * Holds the component implementation. Every getter either reads a Provider field or builds its
 * object anew on each call, so callers must not assume two calls return the same instance unless
 * the getter reads a Provider.
 *
 * Implementation of the core service locator, where each getter either builds a
 * service from its collaborators or returns an already provided instance.
 */
public final class DaggerCoreServiceLocatorComponent  {
  /**
   * Blocks instantiation of the outer holder. A component is obtained only through builder() or
   * create(), and both construct the nested implementation.
   */
  private DaggerCoreServiceLocatorComponent() {

  }

  /**
   * Returns a new Builder on each call, so module choices made on one builder do not carry over to
   * another. Any module left unset is default-constructed in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for a builder with no modules supplied, so all three modules are
   * default-constructed. Each call yields a separate component with its own DoubleCheck
   * singletons. Two calls therefore give two independent graphs, for example with two different
   * SecurityService objects and two different FhirServiceWrapper objects.
   */
  public static CoreServiceLocatorComponent create() {
    return new Builder().build();
  }

  /**
   * The concrete component that create() and the Builder hand back. The class is private and
   * static, so callers see only the CoreServiceLocatorComponent interface and keep no link to an
   * enclosing instance.
   *
   * Implements CoreServiceLocatorComponent by keeping one Provider per binding and resolving
   * dependencies through those providers. The provider fields are not final and have no
   * initializer. Each stays null until the constructor's initialize steps assign it, so any get()
   * on a field before its step has run throws a NullPointerException.
   *
   * All provider fields except the module reference are assigned in initialize. The helper methods
   * below read those fields, so they must not run before initialize has finished.
   *
   * Each field holds a provider, not an instance. Unscoped providers build a new object on every
   * get(), while DoubleCheck-wrapped ones build once and then return that same object.
   *
   * Owns one provider field per binding. A field wrapped in DoubleCheck yields a single lazily
   * created instance for the lifetime of this component. A bare factory builds a new object on
   * every get().
   *
   * Each Provider field is assigned once while the component is initialised and never reassigned.
   * Lookups then go through these fields, so every field must be set before the first lookup.
   *
   * Wires each service through a provider field and hands out instances through the component
   * interface. Provider fields are filled in a fixed order by the initialize steps, and a field
   * must be assigned before any later step passes it into a factory.
   *
   * Provider fields are not final and start out null. Each must be assigned before any getter that
   * reads it is called, or that getter throws a NullPointerException.
   *
   * Implements every CoreServiceLocatorComponent getter. A getter that calls a constructor builds
   * a new object graph on each call. A getter that only returns a provider's get() hands back
   * whatever that provider yields.
   *
   * Implements CoreServiceLocatorComponent. Getters that return provider.get() hand out whatever
   * that provider supplies. Getters that use new create a separate object graph on every call, so
   * callers must not rely on two such calls returning the same instance.
   *
   * Dependencies are obtained in two ways. Members backed by a Provider field return whatever that
   * provider yields, so their sharing follows the provider's scoping. Members built with "new" or
   * through a factory call produce a fresh object on every call, and so do all the objects built
   * along the way.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {

    /**
     * Starts as a DelegateFactory in initialize7 and is bound to the master-data module's citizen
     * API only after that module is wired. The assessment, activity, appointment, organization and
     * summary modules take this provider before the binding exists.
     */
    private Provider<ICitizenServiceAPI>citizenServiceAPIProvider;

    /**
     * Plain factory set in initialize9 and consumed by the request, activity, appointment and
     * follow-up factories. getCitizenService does not read it; it constructs its own
     * CitizenService, so the two paths do not share an instance.
     */
    private Provider<CitizenService>citizenServiceProvider;

    /**
     * Unscoped, so each get() asks the Android module for a request builder again. Every builder
     * it yields is made from the single scoped SecurityService.
     */
    private Provider<AuthenticatedRequestBuilder>authenticatedRequestBuilderProvider;

    private Provider<AndroidAlertService>androidAlertServiceProvider;

    /**
     * Assigned inside the nested expression in initialize. It is unscoped, so each get() re-runs
     * the AndroidAsyncExecutor factory together with the unscoped logger chain beneath it.
     */
    private Provider<AndroidAsyncExecutor>androidAsyncExecutorProvider;

    /**
     * DoubleCheck singleton. curaFhirServiceProvider and getCuraFhirService both hand this one
     * client to the module, so its request builder, configuration, FHIR context and adapters are
     * captured once per component.
     */
    private Provider<AndroidFhirClientProvider>androidFhirClientProvider;

    private Provider<FhirServerAuthorizer>fhirServerAuthorizerProvider;

    private Provider<IDelegatedPersonServiceAPI>delegatedPersonServiceAPIProvider;

    private Provider<ICareProviderServiceAPI>careProviderServiceAPIProvider;

    /**
     * Unscoped provider that many factories in initialize9 and initialize10 receive. Nothing
     * caches its result, so a service built from it gets whatever new wrapper the factory produces
     * at that moment.
     */
    private Provider<FhirServiceOnlineWrapper>fhirServiceOnlineWrapperProvider;

    private Provider<AndroidLogger>androidLoggerProvider;

    private Provider<DefaultSecurityInterceptor>defaultSecurityInterceptorProvider;

    private Provider<HttpClientImpl>httpClientImplProvider;

    /**
     * Created in initialize2 as a DelegateFactory and bound in initialize4 to an unscoped factory.
     * The FHIR wrapper, unsynchronized-data service and sync services take it while it is still
     * unbound, so no get() on those may run before initialize4 finishes.
     */
    private Provider<FHIRServiceOfflineWrapper>fHIRServiceOfflineWrapperProvider;

    private Provider<AuditLogger>auditLoggerProvider;

    /**
     * The central scoped FHIR wrapper, combining the online wrapper, the offline wrapper and the
     * to-server sync service. Nearly every service factory and helper below reads it, so they all
     * share one wrapper per component.
     */
    private Provider<FhirServiceWrapper>fhirServiceWrapperProvider;

    private Provider<AndroidNavigationService>androidNavigationServiceProvider;

    /**
     * DoubleCheck singleton. Audit logging, offline wrappers, view models, the citizen switcher
     * and the singleton state model all receive this same object, so any state held in it is
     * shared among them.
     */
    private Provider<CitizenContext>citizenContextProvider;

    private Provider<CuraAndroidBus>curaAndroidBusProvider;

    private Provider<AndroidExternalStorageBinaryResourceService>androidExternalStorageBinaryResourceServiceProvider;

    private Provider<AndroidFileSystemSystem>androidFileSystemSystemProvider;

    private Provider<BinaryResourceService>binaryResourceServiceProvider;

    private Provider<CuraFhirContext>curaFhirContextProvider;

    private Provider<ExternalStorageUriService>externalStorageUriServiceProvider;

    /**
     * Unscoped binding over the scoped FHIR client. Each get() lets the Android module produce a
     * CuraFhirService from that single client.
     */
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

    /**
     * Unscoped factory assigned in initialize6. It is also the delegate target of
     * provideDialogServiceProvider, so nothing in this component caches a dialog service made
     * through either field.
     */
    private Provider<AndroidDialogService>androidDialogServiceProvider;

    private Provider<AndroidLoginTokenExpirationNotificationService>androidLoginTokenExpirationNotificationServiceProvider;

    private Provider<AndroidNotificationService>androidNotificationServiceProvider;

    private Provider<AndroidCitizensWaitingForSyncDBService>androidCitizensWaitingForSyncDBServiceProvider;

    private Provider<AndroidSynchronizedCitizensDBService>androidSynchronizedCitizensDBServiceProvider;

    /**
     * Scoped background sync service, built once on first use. Its pull-notification input is
     * still a placeholder when it is wired in initialize4.
     */
    private Provider<BackgroundCitizenSynchronizationService>backgroundCitizenSynchronizationServiceProvider;

    /**
     * DelegateFactory from initialize2, bound in initialize5 to an unscoped factory. The FHIR
     * wrapper, connectivity service, pull-notification service and offline save notifier all take
     * it before that binding.
     */
    private Provider<FHIRSynchronizeToServerService>fHIRSynchronizeToServerServiceProvider;

    /**
     * Unscoped to-device sync provider with twenty-seven inputs. It is passed into the to-server
     * and pull-notification services, which sit on the input side of its own dependencies, so
     * those are wired through placeholders.
     */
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

    private Provider<DynamicObservationProvider>dynamicObservationProvider;

    private Provider<AndroidOrganizationLoader>androidOrganizationLoaderProvider;

    private Provider<ActivityConfigurationReader>activityConfigurationReaderProvider;

    private Provider<ActivityCoordinatorService>activityCoordinatorServiceProvider;

    private Provider<ActivityConfigurationService>activityConfigurationServiceProvider;

    private Provider<AidRequisitionServiceHelper>aidRequisitionServiceHelperProvider;

    private Provider<FSKSynchronizationService>fSKSynchronizationServiceProvider;

    private Provider<ExternalOrganizationService>externalOrganizationServiceProvider;

    /**
     * Scoped concept-map provider. It reads through the unshielded offline wrapper, so building
     * label-rule configuration does not require the shielding engine.
     */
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

    private Provider<IActivityServiceAPI>activityServiceAPIProvider;

    private Provider<IAppointmentServiceAPI>appointmentServiceAPIProvider;

    private Provider<ActivityRateService>activityRateServiceProvider;

    private Provider<BaselineService>baselineServiceProvider;

    private Provider<DependencyProviderImpl>dependencyProviderImplProvider;

    private Provider<DependencyService>dependencyServiceProvider;

    private Provider<InformationalLabellingEngineHelperImpl>informationalLabellingEngineHelperImplProvider;

    /**
     * Unscoped module binding over the helper implementation. Both the labelling engine and the
     * dependency provider take it as input.
     */
    private Provider<InformationalLabellingEngineHelper>labellingEngineHelperProvider;

    private Provider<LabellingEngineImpl>labellingEngineImplProvider;

    private Provider<ActivityServiceDAO>activityServiceDAOProvider;

    private Provider<FeatureConfigurationProviderImpl>featureConfigurationProviderImplProvider;

    /**
     * DelegateFactory opened first in initialize7 and bound last there. The activity, pathway and
     * visit-plan API bindings capture it before the activity module can be built.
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

    private Provider<IBriefGeneratorServiceAPI>briefServiceProvider;

    private Provider<CitizenSummaryModule>citizenSummaryModuleProvider;

    private Provider<IGeneralInformationServiceAPI>getGeneralInformationServiceAPIProvider;

    private Provider<InferenceModule>getInferenceModuleProvider;

    private Provider<ICorrespondenceLetterServiceAPI>correspondenceLetterServiceAPIProvider;

    private Provider<IAdmissionServiceAPI>admissionServiceAPIProvider;

    private Provider<IDeliveryServiceAPI>deliveryServiceAPIProvider;

    private Provider<ICancelAppointmentServiceAPI>cancelAppointmentServiceAPIProvider;

    private Provider<AppointmentModule>appointmentModuleProvider;

    /**
     * Unscoped binding to the Android module's holiday provider. getTaskService and
     * getHolidayProvider call the module method directly instead of reading this field.
     */
    private Provider<HolidayProvider>holidayProvider;

    private Provider<LockableOrganizationService> lockableOrganizationServiceProvider;

    private Provider<LockedResourcesService> lockedResourcesServiceProvider;

    private Provider<LoginContextService> loginContextServiceProvider;

    /**
     * Holds the DoubleCheck-scoped login hierarchy. The login-hierarchy service, which is rebuilt
     * on each request, and the singleton state model therefore all see one hierarchy object.
     */
    private Provider loginHierarchyProvider;

    /**
     * Unscoped module binding over the Android login-hierarchy service. Task, care-home,
     * follow-up, pathway and login wiring all take it.
     */
    private Provider<LoginHierarchyService> loginHierarchyServiceProvider;

    private Provider<LoginInitializationService> loginInitializationServiceProvider;

    private Provider<LoginService> loginServiceProvider;

    /**
     * Unscoped provider. androidDialogService() reads it only through DoubleCheck.lazy, because
     * the logout action itself takes a dialog service.
     */
    private Provider<LogoutAction> logoutActionProvider;

    /**
     * DelegateFactory opened in initialize7 so that the related-person and delegated-person APIs
     * can be bound before the master-data module exists. It is bound once the admission and
     * activity APIs are in place.
     */
    private Provider<IMasterDataModule> masterDataModuleProvider;

    private Provider<MedComModule> medComModuleProvider;

    private Provider<IMedComModuleAPI> medcomModuleAPIProvider;

    private Provider<ILegacyMedicationCatalogueServiceAPI> medicationCatalogueServiceAPIProvider;

    private Provider<MedicationModule> medicationModuleProvider;

    private Provider<MedicationPrescriptionFormatter> medicationPrescriptionFormatterProvider;

    private Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceAPIProvider;

    private Provider<ILegacyMedicationServiceAPI> medicationServiceAPIProvider;

    private Provider<IMedicationStockServiceAPI> medicationStockServiceAPIProvider;

    private Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider;

    /**
     * Scoped context that each feature-module factory in initialize7 to initialize11 receives. It
     * carries configuration, the OkHttp client provider and the shared offline internal client.
     */
    private Provider<ModuleContextProvider> moduleContextProvider;

    private Provider<OfflineInternalClient> offlineInternalClientProvider;

    private Provider<OfflineIssueView> offlineIssueViewProvider;

    /**
     * Unscoped binding, so each get() asks the Android module for a client built from a new
     * OKHttpUtil. Binary resources and pull-notification HTTP depend on it.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<OKHttpUtil> okHttpUtilProvider;

    private Provider<OrganizationCache> organizationCacheProvider;

    private Provider<OrganizationModule> organizationModuleProvider;

    private Provider<IOrganizationServiceAPI> organizationServiceAPIProvider;

    private Provider<OrganizationService> organizationServiceProvider;

    private Provider<IPathwayServiceAPI> pathwayServiceAPIProvider;

    private Provider<PathwayService> pathwayServiceProvider;

    private Provider<PauseActivitiesService> pauseActivitiesServiceProvider;

    private Provider<IPermissionServiceAPI> permissionServiceAPIProvider;

    private Provider<PractitionerOfflineService> practitionerOfflineServiceProvider;

    private Provider<PractitionerService> practitionerServiceProvider;

    private Provider<IFSIIIPreventiveConditionsAreaServiceAPI> preventiveConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIPreventiveConditionsServiceAPI> preventiveConditionsServiceAPIProvider;

    private Provider<ProcedureService> procedureServiceProvider;

    private Provider<ActivityConfigurationCacheUpdateManager> provideActivityConfigurationCacheUpdateManagerProvider;

    private Provider<AlarmManager> provideAlarmManagerProvider;

    private Provider<AlertService> provideAlertServiceProvider;

    private Provider<CitizensWaitingForSyncDBService> provideAndroidCitizensWaitingForSyncDBServiceProvider;

    private Provider<AsyncExecutor> provideAndroidConcurrencyFactoryProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    /**
     * Unscoped binding to the context module. The DB services and the file system take it, while a
     * few private helpers call the module's static method directly.
     */
    private Provider<Context> provideAndroidContextProvider;

    private Provider<IAudioRecorderServiceAPI> provideAudioRecorderServiceProvider;

    private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;

    private Provider<CitizenCareProviderService> provideCitizenCareProviderServiceProvider;

    /**
     * DelegateFactory opened in initialize2 and bound in initialize5 to a DoubleCheck-wrapped
     * binding. Once bound, all holders of this field share one connectivity service.
     */
    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<CuraBus> provideCuraEventBusProvider;

    private Provider<CuraFileSystem> provideCuraFileSystemProvider;

    private Provider<CuraLogger> provideCuraLoggerProvider;

    private Provider<CuraPerformanceLogger> provideCuraPerformanceLoggerProvider;

    private Provider<DependencyProvider> provideDependencyProvider;

    /**
     * DelegateFactory from initialize whose delegate, set in initialize6, is not wrapped in
     * DoubleCheck. Each get() therefore re-runs the dialog factory chain.
     */
    private Provider<DialogService> provideDialogServiceProvider;

    private Provider<DTOService> provideDtoServiceProvider;

    private Provider<ExternalStorageBinaryResourceService> provideExternalStorageBinaryResourceServiceProvider;

    private Provider<FeatureConfigurationProvider> provideFeatureConfigurationServiceProvider;

    private Provider<HttpClient> provideHTTPClientProvider;

    private Provider<CitizenIdentifierFormatModel> provideIdentifierValidatorModelProvider;

    private Provider<KeycloakService> provideKeycloakServiceProvider;

    private Provider<LabelRuleConfigurationProvider> provideLabelRuleConfigurationServiceProvider;

    /**
     * Unscoped module binding over the labelling engine. The shielding engine factory takes it.
     */
    private Provider<InformationalLabellingEngine> provideLabellingEngineProvider;

    private Provider<LocalMasterDataFHIRDBService> provideLocalConfigurationFHIRDBServiceProvider;

    /**
     * Unshielded local-content DB binding. The unshielded offline wrapper and, through it, the
     * concept-map and dependency paths use this binding.
     */
    private Provider<UnshieldedLocalContentFHIRDBService> provideLocalFHIRDBServiceProvider;

    /**
     * Shielded local-content DB binding, whose implementation takes the shielding engine. The
     * regular offline wrapper, the offline internal client and the attachment service read this
     * binding.
     */
    private Provider<LocalContentFHIRDBService> provideLocalFHIRDBServiceShieldedProvider;

    private Provider<LocalLabelRuleConfigurationFHIRDBService> provideLocalLabelRuleConfigurationFHIRDBServiceProvider;

    private Provider<LockedResourcesCacheUpdateManager> provideLockedResourcesCacheUpdateManagerProvider;

    private Provider<LoginInfoDBService> provideLoginInfoDBServiceProvider;

    private Provider<LoginTokenExpirationNotificationService> provideLoginTokenExpirationNotificationServiceProvider;

    /**
     * DelegateFactory opened in initialize and bound in initialize6 behind DoubleCheck. The alert
     * service and file-based view-model storage capture it before the binding exists.
     */
    private Provider<NavigationService> provideNavigationServiceProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<NspLoginSpecializedDialogService> provideNspLoginSpecializedDialogServiceProvider;

    private Provider<OfflineDatabaseSaveNotifier> provideOfflineDatabaseSaveNotifierProvider;

    private Provider<OrganizationLoader> provideOrganizationLoaderProvider;

    private Provider<OverviewAccessLogger> provideOverviewAccessLoggerProvider;

    private Provider<PeerConnectionFactory> providePeerConnectionFactoryProvider;

    private Provider<RepeatingTaskService> providePullNotificationRepeatingTaskServiceProvider;

    private Provider<SqliteBackend> provideSqliteBackendProvider;

    private Provider<SynchronizedCitizensDBService> provideSynchronizedCitizensDBServiceProvider;

    private Provider<SystemSettingProvider> provideSystemSettingsServiceProvider;

    private Provider<ValueSetCacheUpdateManager> provideValueSetCacheUpdateManagerProvider;

    private Provider<ViewModelStorage> provideViewModelFileStorageProvider;

    private Provider<PullNotificationHttpServiceImpl> pullNotificationHttpServiceImplProvider;

    private Provider<PullNotificationHttpService> pullNotificationHttpServiceProvider;

    /**
     * DelegateFactory opened in initialize4 and bound in initialize5 behind DoubleCheck.
     * Background sync, to-device sync and connectivity take it first.
     */
    private Provider<PullNotificationService> pullNotificationServiceProvider;

    private Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceAPIProvider;

    private Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanAPIProvider;

    private Provider<IRelatedPersonServiceAPI> relatedPersonServiceAPIProvider;

    private Provider<IReportOfAdmissionConditionsServiceAPI> reportOfAdmissionConditionsServiceAPIProvider;

    private Provider<RequestIdAdapter> requestIdAdapterProvider;

    private Provider<RequestService> requestServiceProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

    private Provider<RiskBehaviourModule> riskBehaviourModuleProvider;

    private Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceAPIProvider;

    private Provider<SecurityService> securityServiceProvider;

    private Provider<SettingServiceOffline> settingServiceOfflineProvider;

    private Provider<SettingServiceOnline> settingServiceOnlineProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<SettingSynchronizeService> settingSynchronizeServiceProvider;

    private Provider<ShieldingEngine> shieldingEngineProvider;

    private Provider<SingletonStateModel> singletonStateModelProvider;

    private Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider;

    private Provider<SystemSettingProviderImpl> systemSettingProviderImplProvider;

    private Provider<TaskModule> taskModuleProvider;

    private Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider;

    private Provider<TaskService> taskServiceProvider;

    private Provider<TenantContextAdapter> tenantContextAdapterProvider;

    /**
     * The organization module's timestamp API, a DoubleCheck singleton. Do not confuse it with
     * timestampServiceProvider2, which yields a different type.
     */
    private Provider<ITimestampServiceAPI> timestampServiceProvider;

    /**
     * Unscoped provider of the local TimestampService class. The numeric suffix keeps it apart
     * from timestampServiceProvider, which holds the organization module's API.
     */
    private Provider<TimestampService> timestampServiceProvider2;

    private Provider<IFSIIITrainingConditionsAreaServiceAPI> trainingConditionsAreaServiceAPIProvider;

    private Provider<IFSIIITrainingConditionsServiceAPI> trainingConditionsServiceAPIProvider;

    private Provider<UnshieldedAndroidLocalContentFHIRDBService> unshieldedAndroidLocalContentFHIRDBServiceProvider;

    private Provider<UnshieldedConceptMapOfflineProviderImpl> unshieldedConceptMapOfflineProviderImplProvider;

    private Provider<UnshieldedConceptMapOfflineService> unshieldedConceptMapOfflineServiceProvider;

    private Provider<UnshieldedFHIRServiceOfflineWrapper> unshieldedFHIRServiceOfflineWrapperProvider;

    private Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

    private Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

    /**
     * Scoped user context over a scoped Android user context. getUserContext and every factory
     * that takes this field receive one object.
     */
    private Provider<UserContext> userContextProvider;

    /**
     * Scoped login-picker info from the Android module. It is built once per component on first
     * use.
     */
    private Provider<LoginPickerInfo> loginPickerInfoSingletonProvider;

    private Provider<ValueSetService> valueSetServiceProvider;

    private Provider<IVisitPlanServiceAPI> visitPlanServiceAPIProvider;

    private final CoreServiceLocatorComponentImpl coreServiceLocatorComponentImpl = this;

    /**
     * Kept after construction because getters call the Android module's static provide methods
     * with it, for example getAsyncExecutor, getDialogService and getOkHttpClient.
     */
    private final AndroidCoreIocModule androidCoreIocModule;

    /**
     * Kept for helpers that fetch the Android context directly, such as androidFileSystemSystem()
     * and androidLabelPrinterService().
     */
    private final AndroidCoreIocContextModule androidCoreIocContextModule;

    /**
     * The CoreIocModule is used only while the initialize steps build provider fields, and it is
     * not stored, because no getter calls it directly. The two Android modules are stored before
     * initialize runs because getters invoke their static methods.
     */
    private CoreServiceLocatorComponentImpl(CoreIocModule coreIocModuleParam, AndroidCoreIocModule androidCoreIocModuleParam, AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      this.androidCoreIocModule = androidCoreIocModuleParam;
      this.androidCoreIocContextModule = androidCoreIocContextModuleParam;
      // The eleven steps must run in this order. Each step reads provider fields assigned by
      // earlier ones, and placeholders opened in one step are bound in a later one. Moving a step
      // forward would pass a still-null field into a factory. Skipping a setDelegate call would
      // make the matching get() throw IllegalStateException.
      initialize(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize2(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize3(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize4(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize5(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize6(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize7(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize8(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize9(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize10(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize11(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
    }

    /**
     * Builds a new helper per call from a new dialog service and the shared resource manager. Each
     * attachment viewer model below gets its own copy.
     */
    private AttachmentErrorUtil attachmentErrorUtil() {
      return new AttachmentErrorUtil(getDialogService(), resourceManagerProvider.get());
    }

    /**
     * Builds a new AuditLogService per call from the same four collaborators that
     * auditLogServiceProvider uses. Callers here receive an instance distinct from any made
     * through that provider.
     */
    private AuditLogService auditLogService() {
      return new AuditLogService(fhirServiceWrapperProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), provideAndroidConfigurationServiceProvider.get());
    }

    /**
     * Fetches the Android context with the context module's static provide method, the same module
     * instance that provideAndroidContextProvider wraps. The dialog service and executor are new
     * per call.
     */
    private AndroidLabelPrinterService androidLabelPrinterService() {
      return new AndroidLabelPrinterService(getDialogService(), getAsyncExecutor(), AndroidCoreIocContextModule_ProvideAndroidContextFactory.provideAndroidContext(androidCoreIocContextModule), resourceManagerProvider.get());
    }

    /**
     * Builds nine collaborators per call, including new MedicationOrderService and
     * MedicationDispenseService objects. Those in turn build their own online wrappers and
     * timestamp services, so one dispense-period service carries a sizeable private graph.
     */
    private MedicationDispensePeriodService medicationDispensePeriodService() {
      return new MedicationDispensePeriodService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getMedicationOrderService(), getMedicationDispenseService(), medicationDispensePeriodDao(), practitionerServiceProvider.get(), medicationAdministrationUtil(), getCuraLogger(), userContextProvider.get());
    }

    /**
     * Each call builds a new dispense-period service. A caller that uses both this and
     * medicationDispensePeriodService() therefore ends up with two unrelated instances.
     */
    private MedicationOrderUtil medicationOrderUtil() {
      return new MedicationOrderUtil(medicationDosageUtil(), medicationDispensePeriodService(), medicationAdministrationUtil());
    }

    /**
     * Constructs one dispense-period service directly and another inside medicationOrderUtil(). A
     * single call thus yields two separate MedicationDispensePeriodService objects, and no state
     * flows between them.
     */
    private MedicationOverviewService medicationOverviewService() {
      return new MedicationOverviewService(userContextProvider.get(), medicationDispensePeriodService(), getMedicationOrderService(), medicationOrderUtil());
    }

    private AndroidMedicationAdministrationUIService androidMedicationAdministrationUIService() {
      return new AndroidMedicationAdministrationUIService(resourceManagerProvider.get());
    }

    private MedicationOrderValueSetHelper medicationOrderValueSetHelper() {
      return new MedicationOrderValueSetHelper(resourceManagerProvider.get());
    }

    /**
     * Wraps a new value-set helper per call. Both objects only read the shared resource manager.
     */
    private MedicationFormatter medicationFormatter() {
      return new MedicationFormatter(medicationOrderValueSetHelper());
    }

    /**
     * Builds the dialog service with a new reason view model and a no-argument
     * affiliated-organization view model. No view-model state carries over between calls.
     */
    private AndroidCitizenDataAccessReasonDialogService androidCitizenDataAccessReasonDialogService(
        ) {
      return new AndroidCitizenDataAccessReasonDialogService(resourceManagerProvider.get(), getCitizenDataAccessReasonDialogViewModel(), new CitizenAffiliatedOrganizationDialogViewModel());
    }

    private CitizenDataAccessReasonDialogService citizenDataAccessReasonDialogService() {
      // Hands the fresh Android implementation to the Android module's provide method. The result
      // of that method is what getNavigateToCitizenService receives.
      return AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory.provideCitizenDataAccessReasonDialogService(androidCoreIocModule, androidCitizenDataAccessReasonDialogService());
    }

    /**
     * Mixes the shared DTO service and FHIR wrapper with a new TimestampService from
     * timestampService().
     */
    private CommentService commentService() {
      return new CommentService(provideDtoServiceProvider.get(), timestampService(), fhirServiceWrapperProvider.get());
    }

    private SharedRevisionService sharedRevisionService() {
      return new SharedRevisionService(fhirServiceWrapperProvider.get(), timestampService());
    }

    private CaseTypeConfigurationService caseTypeConfigurationService() {
      // Reads case-type configuration from the scoped settings wrapper. The service object itself
      // is new per call.
      return new CaseTypeConfigurationService(settingServiceWrapperProvider.get());
    }

    /**
     * Takes eleven collaborators, several of which build deep graphs of their own.
     * getInitiativeGoalService alone calls initiativeSubGoalService, getActivityService and
     * getValueSetService, so one status-note service brings many new objects with it.
     */
    private StatusNoteService statusNoteService() {
      return new StatusNoteService(fhirServiceWrapperProvider.get(), getInitiativeGoalService(), resourceManagerProvider.get(), sharedRevisionService(), userContextProvider.get(), getRequestDecisionRecommendationService(), getFhirServiceOnlineWrapper(), getTaskService(), initiativeSubGoalService(), caseTypeConfigurationService(), baselineService());
    }

    private ActivityPaymentService activityPaymentService() {
      return new ActivityPaymentService(fhirServiceWrapperProvider.get());
    }

    private InboundCommunicationService inboundCommunicationService() {
      return new InboundCommunicationService(fhirServiceWrapperProvider.get());
    }

    private DigitalPostService digitalPostService() {
      // Builds its own inbound communication service per call. Both objects share the one scoped
      // FHIR wrapper.
      return new DigitalPostService(userContextProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), inboundCommunicationService());
    }

    private ChildAssessmentService childAssessmentService() {
      // Combines the scoped DTO service and FHIR wrapper with new timestamp, value-set, baseline
      // and authorizer objects.
      return new ChildAssessmentService(provideDtoServiceProvider.get(), timestampService(), fhirServiceWrapperProvider.get(), getValueSetService(), baselineService(), userAuthorizer());
    }

    private ConsentService consentService() {
      // Per-call counterpart of consentServiceProvider, which RequestService receives through
      // initialize9. This helper is used by getRequestService.
      return new ConsentService(fhirServiceWrapperProvider.get(), timestampService());
    }

    private CaseDeadlineTaskService caseDeadlineTaskService() {
      // Per-call counterpart of caseDeadlineTaskServiceProvider. Its task API comes from the
      // scoped task-module binding, so the first call may build the task module.
      return new CaseDeadlineTaskService(settingServiceWrapperProvider.get(), taskServiceAPIProvider.get(), fhirServiceWrapperProvider.get());
    }

    private AndroidGoalListDialogService androidGoalListDialogService() {
      // Reads navigation through the provider, so the dialog gets the one navigation service that
      // the DoubleCheck in initialize6 holds.
      return new AndroidGoalListDialogService(resourceManagerProvider.get(), provideNavigationServiceProvider.get());
    }

    private TestEarlyIdentificationCreator testEarlyIdentificationCreator() {
      // Test-data helper that builds new early-identification and value-set services on each call.
      return new TestEarlyIdentificationCreator(userContextProvider.get(), getEarlyIdentificationService(), getValueSetService());
    }

    private TestRequestAndCaseCreator testRequestAndCaseCreator() {
      return new TestRequestAndCaseCreator(userContextProvider.get());
    }

    private TestCitizenBookingCreator testCitizenBookingCreator() {
      return new TestCitizenBookingCreator(getActivityConfigurationService());
    }

    private TestSimpleTaskCreator testSimpleTaskCreator() {
      // Builds its own TestEarlyIdentificationCreator rather than sharing one with
      // getTestDataFactory, which also calls testEarlyIdentificationCreator().
      return new TestSimpleTaskCreator(userContextProvider.get(), getDynamicObservationProvider(), getDynamicObservationService(), getActivityConfigurationService(), getValueSetService(), organizationServiceProvider.get(), testEarlyIdentificationCreator());
    }

    private FSIIITrainingConditionFollowupService fSIIITrainingConditionFollowupService() {
      // Condition follow-up shape: FHIR wrapper, online wrapper, user context, login hierarchy and
      // feature configuration. These helper versions back getUpcomingFollowupService, while the
      // provider versions in initialize10 back upcomingFollowupServiceProvider.
      return new FSIIITrainingConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIITrainingConditionsAreaFollowupService fSIIITrainingConditionsAreaFollowupService(
        ) {
      // Area follow-up shape: it takes no user context, and the login hierarchy comes first. Its
      // constructor order therefore differs from the condition variant, and the two are not
      // interchangeable.
      return new FSIIITrainingConditionsAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    private FSIIIPreventiveConditionFollowupService fSIIIPreventiveConditionFollowupService() {
      // Preventive counterpart of the training condition helper, with the same five inputs in the
      // same order.
      return new FSIIIPreventiveConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIIPreventiveConditionsAreaFollowupService fSIIIPreventiveConditionsAreaFollowupService(
        ) {
      // Preventive area variant, with the same four-argument order as the training area helper.
      return new FSIIIPreventiveConditionsAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    private FSIIIFunctioningConditionFollowupService fSIIIFunctioningConditionFollowupService() {
      // Functioning condition variant, with the five-argument condition shape.
      return new FSIIIFunctioningConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIIFunctioningConditionAreaFollowupService fSIIIFunctioningConditionAreaFollowupService(
        ) {
      // Functioning area variant, with the four-argument area shape.
      return new FSIIIFunctioningConditionAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    private FSIIIHealthConditionFollowupService fSIIIHealthConditionFollowupService() {
      // Health condition variant, with the five-argument condition shape.
      return new FSIIIHealthConditionFollowupService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get(), getLoginHierarchyService(), getFeatureConfigurationService());
    }

    private FSIIIHealthConditionAreaFollowupService fSIIIHealthConditionAreaFollowupService() {
      // Health area variant, with the four-argument area shape; it is the last of the eight
      // follow-up helpers passed to UpcomingFollowupService.
      return new FSIIIHealthConditionAreaFollowupService(getLoginHierarchyService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService());
    }

    /**
     * First step. It creates the roots everything else needs: resource manager, logging and
     * executor chain, configuration, user context, security, HTTP adapters, event bus, FHIR
     * context and client. It also opens the dialog and navigation placeholders.
     */
    private void initialize(final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // The resource manager is scoped, so every service below shares one instance. It has no
      // inputs, which is why it can be created first.
      this.resourceManagerProvider = DoubleCheck.provider(ResourceManager_Factory.create());
      // Nested assignments set five fields in one expression, inner to outer: performance-logger
      // binding, AndroidLogger factory, CuraLogger binding, AndroidAsyncExecutor factory, then the
      // executor binding. None is wrapped in DoubleCheck, so one get() on the executor binding
      // re-runs all of them.
      this.provideAndroidConcurrencyFactoryProvider = AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory.create(androidCoreIocModuleParam, androidAsyncExecutorProvider = AndroidAsyncExecutor_Factory.create(provideCuraLoggerProvider = AndroidCoreIocModule_ProvideCuraLoggerFactory.create(androidCoreIocModuleParam, androidLoggerProvider = AndroidLogger_Factory.create(provideCuraPerformanceLoggerProvider = AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory.create(androidCoreIocModuleParam, AndroidPerformanceLogger_Factory.create())))));
      // Dialog placeholder. The dialog service needs logout and login services that are wired only
      // in initialize6, yet the sync, login-context, offline-issue and error-handler wiring need a
      // dialog provider earlier.
      this.provideDialogServiceProvider = new DelegateFactory<>();
      // Navigation placeholder. AndroidAlertService is wired to it a few lines down, while the
      // navigation service itself needs the dialog service and so is bound only in initialize6.
      this.provideNavigationServiceProvider = new DelegateFactory<>();
      // Configuration is scoped, so request building, HTTP, settings and sync services read one
      // ConfigurationService.
      this.provideAndroidConfigurationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory.create(androidCoreIocModuleParam, AndroidConfigurationService_Factory.create()));
      // Two scoped layers: the Android user context is built once, and the module binding that
      // wraps it is cached too. getUserContext and all factories therefore see one object.
      this.userContextProvider = DoubleCheck.provider(AndroidCoreIocModule_UserContextFactory.create(androidCoreIocModuleParam, androidUserContextProvider = DoubleCheck.provider(AndroidUserContext_Factory.create(resourceManagerProvider))));
      this.loginPickerInfoSingletonProvider = DoubleCheck.provider(AndroidCoreIocModule_LoginPickerInfoSingletonFactory.create(androidCoreIocModuleParam));
      // Unscoped, so each get() yields a fresh EmulateExpiredLoginTestService. It is built over
      // the device-configuration binding that the same expression stores.
      this.emulateExpiredLoginTestServiceProvider = EmulateExpiredLoginTestService_Factory.create(deviceConfigurationProvider = AndroidCoreIocModule_DeviceConfigurationProviderFactory.create(androidCoreIocModuleParam));
      // SecurityService is scoped, so login, pull notification, token expiration and request
      // building all read the same instance.
      this.securityServiceProvider = DoubleCheck.provider(SecurityService_Factory.create(provideAndroidConfigurationServiceProvider, userContextProvider, emulateExpiredLoginTestServiceProvider));
      this.authenticatedRequestBuilderProvider = AndroidCoreIocModule_AuthenticatedRequestBuilderFactory.create(androidCoreIocModuleParam, securityServiceProvider);
      this.requestIdAdapterProvider = AndroidCoreIocModule_RequestIdAdapterFactory.create(androidCoreIocModuleParam);
      this.tenantContextAdapterProvider = AndroidCoreIocModule_TenantContextAdapterFactory.create(androidCoreIocModuleParam);
      // OkHttpUtil combines the request builder and configuration with the request-id and tenant
      // adapters. It stays unscoped, so each get() asks the module again.
      this.okHttpUtilProvider = AndroidCoreIocModule_OkHttpUtilFactory.create(androidCoreIocModuleParam, authenticatedRequestBuilderProvider, provideAndroidConfigurationServiceProvider, requestIdAdapterProvider, tenantContextAdapterProvider);
      this.provideAndroidContextProvider = AndroidCoreIocContextModule_ProvideAndroidContextFactory.create(androidCoreIocContextModuleParam);
      // Assigns androidAlertServiceProvider inline. The alert service captures the navigation
      // placeholder, which must be bound before any alert service is fetched.
      this.provideAlertServiceProvider = AndroidCoreIocModule_ProvideAlertServiceFactory.create(androidCoreIocModuleParam, androidAlertServiceProvider = AndroidAlertService_Factory.create(resourceManagerProvider, provideNavigationServiceProvider));
      // Two scoped layers around the event bus: CuraAndroidBus is built once, and the module's
      // CuraBus binding over it is cached as well.
      this.provideCuraEventBusProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideCuraEventBusFactory.create(androidCoreIocModuleParam, curaAndroidBusProvider = DoubleCheck.provider(CuraAndroidBus_Factory.create(provideCuraLoggerProvider))));
      this.curaFhirContextProvider = DoubleCheck.provider(CuraFhirContext_Factory.create());
      // Scoped FHIR client built from the same request builder, configuration, FHIR context and
      // adapters that OkHttpUtil uses.
      this.androidFhirClientProvider = DoubleCheck.provider(AndroidFhirClientProvider_Factory.create(authenticatedRequestBuilderProvider, provideAndroidConfigurationServiceProvider, curaFhirContextProvider, requestIdAdapterProvider, tenantContextAdapterProvider));

    }

    /**
     * Second step. It wires the FHIR online path, HTTP client, settings services and master-data
     * DB, then opens the connectivity, offline-wrapper and to-server placeholders that the central
     * FhirServiceWrapper needs.
     */
    private void initialize2(final CoreIocModule coreIocModuleParam, final AndroidCoreIocModule androidCoreIocModuleParam, final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Unscoped binding around the shared client. Each get() lets the Android module produce a
      // CuraFhirService from that single client.
      this.curaFhirServiceProvider = AndroidCoreIocModule_CuraFhirServiceFactory.create(androidCoreIocModuleParam, androidFhirClientProvider);
      this.fHIRServiceResourceWrapperProvider = FHIRServiceResourceWrapper_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider);
      // Unscoped online wrapper over the FHIR context, FHIR service, resource wrapper, logger and
      // expired-login test service.
      this.fhirServiceOnlineWrapperProvider = FhirServiceOnlineWrapper_Factory.create(curaFhirContextProvider, curaFhirServiceProvider, fHIRServiceResourceWrapperProvider, provideCuraLoggerProvider, emulateExpiredLoginTestServiceProvider);
      this.httpClientImplProvider = HttpClientImpl_Factory.create(provideAndroidConfigurationServiceProvider, curaFhirContextProvider, requestIdAdapterProvider, tenantContextAdapterProvider);
      // The HttpClientImpl factory is unscoped, but the CoreIocModule binding over it is cached,
      // so the component holds one HttpClient.
      this.provideHTTPClientProvider = DoubleCheck.provider(CoreIocModule_ProvideHTTPClientFactory.create(coreIocModuleParam, httpClientImplProvider));
      this.defaultSecurityInterceptorProvider = DefaultSecurityInterceptor_Factory.create(authenticatedRequestBuilderProvider);
      // Online settings service, unscoped, built over the scoped HTTP client and a new security
      // interceptor on each get().
      this.settingServiceOnlineProvider = SettingServiceOnline_Factory.create(provideAndroidConfigurationServiceProvider, provideHTTPClientProvider, userContextProvider, defaultSecurityInterceptorProvider);
      this.androidFileSystemSystemProvider = AndroidFileSystemSystem_Factory.create(provideAndroidContextProvider);
      this.provideCuraFileSystemProvider = AndroidCoreIocModule_ProvideCuraFileSystemFactory.create(androidCoreIocModuleParam, androidFileSystemSystemProvider);
      this.provideSqliteBackendProvider = AndroidCoreIocContextModule_ProvideSqliteBackendFactory.create(androidCoreIocContextModuleParam);
      this.androidLockedResourcesCacheUpdateManagerProvider = AndroidLockedResourcesCacheUpdateManager_Factory.create(provideAndroidContextProvider);
      // Locked-resources cache manager is scoped. The locked-resources service below is unscoped
      // but always reads that one manager.
      this.provideLockedResourcesCacheUpdateManagerProvider = DoubleCheck.provider(AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory.create(androidCoreIocContextModuleParam, androidLockedResourcesCacheUpdateManagerProvider));
      this.lockedResourcesServiceProvider = LockedResourcesService_Factory.create(provideLockedResourcesCacheUpdateManagerProvider);
      // Scoped master-data DB. It already takes lockedResourcesServiceProvider, which is why the
      // locked-resources chain is built just above it.
      this.androidLocalMasterDataFHIRDBServiceProvider = DoubleCheck.provider(AndroidLocalMasterDataFHIRDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, fHIRServiceResourceWrapperProvider, provideCuraFileSystemProvider, provideCuraLoggerProvider, resourceManagerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      this.provideLocalConfigurationFHIRDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory.create(androidCoreIocModuleParam, androidLocalMasterDataFHIRDBServiceProvider));
      // Bound later, once the connectivity service exists
      this.provideConnectivityServiceProvider = new DelegateFactory<ConnectivityService>();
      // Takes the connectivity placeholder opened just above. Its real binding arrives in
      // initialize5.
      this.settingSynchronizeServiceProvider = SettingSynchronizeService_Factory.create(provideConnectivityServiceProvider, provideLocalConfigurationFHIRDBServiceProvider, settingServiceOnlineProvider);
      this.settingServiceOfflineProvider = SettingServiceOffline_Factory.create(provideLocalConfigurationFHIRDBServiceProvider, settingSynchronizeServiceProvider, userContextProvider);
      // Scoped wrapper over the online and offline settings services. Feature configuration,
      // system settings, help, tasks and many other services read settings through it.
      this.settingServiceWrapperProvider = DoubleCheck.provider(SettingServiceWrapper_Factory.create(settingServiceOnlineProvider, settingServiceOfflineProvider));
      this.systemSettingProviderImplProvider = SystemSettingProviderImpl_Factory.create(settingServiceWrapperProvider);
      // The system-settings binding is scoped, so label-rule configuration reads one provider
      // object.
      this.provideSystemSettingsServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideSystemSettingsServiceFactory.create(androidCoreIocModuleParam, systemSettingProviderImplProvider));
      this.fHIRServiceOfflineWrapperProvider = new DelegateFactory<FHIRServiceOfflineWrapper>();
      this.fHIRSynchronizeToServerServiceProvider = new DelegateFactory<FHIRSynchronizeToServerService>();
      // Both the offline-wrapper and to-server arguments are still unbound placeholders here. This
      // scoped wrapper must not be fetched until initialize4 and initialize5 have bound them.
      this.fhirServiceWrapperProvider = DoubleCheck.provider(FhirServiceWrapper_Factory.create(fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, fHIRSynchronizeToServerServiceProvider, fHIRServiceResourceWrapperProvider, provideCuraLoggerProvider, provideCuraEventBusProvider));
      // Unscoped audit-log service. Audit local storage, the audit logger and the organization
      // service receive this provider, while getters use the auditLogService() helper.
      this.auditLogServiceProvider = AuditLogService_Factory.create(fhirServiceWrapperProvider, userContextProvider, resourceManagerProvider, provideAndroidConfigurationServiceProvider);
    }

    /**
     * Third step. It wires citizen context, audit-log storage, the unshielded and
     * synchronized-citizen DBs and the unshielded offline wrapper. It then builds the
     * configuration chain (concept maps, feature configuration, label rules) that the labelling
     * engine needs.
     */
    private void initialize3(final CoreIocModule coreIocModuleParam, final AndroidCoreIocModule androidCoreIocModuleParam, final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      this.provideIdentifierValidatorModelProvider = DoubleCheck.provider(CoreIocModule_ProvideIdentifierValidatorModelFactory.create(coreIocModuleParam));
      // Citizen context is scoped and built from the scoped identifier format model and the
      // unscoped logger.
      this.citizenContextProvider = DoubleCheck.provider(CitizenContext_Factory.create(provideIdentifierValidatorModelProvider, provideCuraLoggerProvider));
      this.androidAuditLogFHIRDBServiceProvider = DoubleCheck.provider(AndroidAuditLogFHIRDBService_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider, provideAndroidContextProvider, provideSqliteBackendProvider));
      this.provideAuditLogFhirDbServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory.create(androidCoreIocModuleParam, androidAuditLogFHIRDBServiceProvider));
      // Captures the offline-wrapper placeholder, so unsynchronized-data lookups go through the
      // shielded wrapper once initialize4 binds it.
      this.unsynchronizedDataServiceProvider = UnsynchronizedDataService_Factory.create(fHIRServiceOfflineWrapperProvider, fHIRServiceResourceWrapperProvider);
      // Takes audit-log and unsynchronized-data providers, both of which reach back through the
      // FHIR wrapper to DB services that receive this very provider. The
      // auditLogLocalStorageService() helper breaks the same loop with DoubleCheck.lazy.
      this.auditLogLocalStorageServiceProvider = AuditLogLocalStorageService_Factory.create(auditLogServiceProvider, citizenContextProvider, userContextProvider, provideCuraLoggerProvider, provideAuditLogFhirDbServiceProvider, resourceManagerProvider, unsynchronizedDataServiceProvider);
      // Scoped unshielded content DB. Unlike the shielded DB in initialize4, it takes no shielding
      // engine.
      this.unshieldedAndroidLocalContentFHIRDBServiceProvider = DoubleCheck.provider(UnshieldedAndroidLocalContentFHIRDBService_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider, provideAndroidContextProvider, userContextProvider, provideCuraFileSystemProvider, provideSqliteBackendProvider, auditLogLocalStorageServiceProvider, lockedResourcesServiceProvider));
      this.provideLocalFHIRDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory.create(androidCoreIocModuleParam, unshieldedAndroidLocalContentFHIRDBServiceProvider));
      this.androidSynchronizedCitizensDBServiceProvider = DoubleCheck.provider(AndroidSynchronizedCitizensDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, provideCuraLoggerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      // Synchronized-citizens DB is scoped twice over, so both offline wrappers and background
      // sync share one instance.
      this.provideSynchronizedCitizensDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory.create(androidCoreIocModuleParam, androidSynchronizedCitizensDBServiceProvider));
      // Unshielded offline wrapper: the same ten inputs as the shielded one bound in initialize4,
      // except the first, which is the unshielded local-content DB.
      this.unshieldedFHIRServiceOfflineWrapperProvider = UnshieldedFHIRServiceOfflineWrapper_Factory.create(provideLocalFHIRDBServiceProvider, provideLocalConfigurationFHIRDBServiceProvider, fHIRServiceResourceWrapperProvider, curaFhirContextProvider, provideCuraFileSystemProvider, citizenContextProvider, provideSynchronizedCitizensDBServiceProvider, provideCuraLoggerProvider, lockedResourcesServiceProvider, provideAuditLogFhirDbServiceProvider);
      this.unshieldedConceptMapOfflineServiceProvider = UnshieldedConceptMapOfflineService_Factory.create(unshieldedFHIRServiceOfflineWrapperProvider);
      this.unshieldedConceptMapOfflineProviderImplProvider = UnshieldedConceptMapOfflineProviderImpl_Factory.create(unshieldedConceptMapOfflineServiceProvider);
      // Concept maps are read through the unshielded wrapper, so label-rule configuration can be
      // built without the shielding engine, which itself depends on label rules.
      this.conceptMapProvider = DoubleCheck.provider(AndroidCoreIocModule_ConceptMapProviderFactory.create(androidCoreIocModuleParam, unshieldedConceptMapOfflineProviderImplProvider));
      // Feature configuration chain: a reader over settings, a service over the reader, a provider
      // implementation, then a scoped module binding. Only the last link is cached;
      // featureConfigurationServiceProvider itself re-runs its factory per get().
      this.featureConfigurationReaderProvider = FeatureConfigurationReader_Factory.create(settingServiceWrapperProvider);
      this.featureConfigurationServiceProvider = FeatureConfigurationService_Factory.create(featureConfigurationReaderProvider);
      this.featureConfigurationProviderImplProvider = FeatureConfigurationProviderImpl_Factory.create(featureConfigurationServiceProvider);
      this.provideFeatureConfigurationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory.create(androidCoreIocModuleParam, featureConfigurationProviderImplProvider));
      // Scoped label-rule configuration built from system settings, concept maps and feature
      // configuration, all three of which are scoped bindings.
      this.provideLabelRuleConfigurationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory.create(androidCoreIocModuleParam, provideSystemSettingsServiceProvider, conceptMapProvider, provideFeatureConfigurationServiceProvider));
      this.androidLocalLabelRuleConfigurationFHIRDBServiceProvider = DoubleCheck.provider(AndroidLocalLabelRuleConfigurationFHIRDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, provideCuraLoggerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      this.provideLocalLabelRuleConfigurationFHIRDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory.create(androidCoreIocModuleParam, androidLocalLabelRuleConfigurationFHIRDBServiceProvider));
      // Labelling engine path: label rules from the local DB and the scoped configuration feed the
      // helper, and the engine wraps the helper. None of these three providers is scoped.
      this.labelRuleServiceProvider = LabelRuleService_Factory.create(provideLocalLabelRuleConfigurationFHIRDBServiceProvider);
      this.informationalLabellingEngineHelperImplProvider = InformationalLabellingEngineHelperImpl_Factory.create(provideLabelRuleConfigurationServiceProvider, labelRuleServiceProvider);
      this.labellingEngineHelperProvider = AndroidCoreIocModule_LabellingEngineHelperFactory.create(androidCoreIocModuleParam, informationalLabellingEngineHelperImplProvider);
      this.labellingEngineImplProvider = LabellingEngineImpl_Factory.create(labellingEngineHelperProvider);
    }

    /**
     * Fourth step. It builds the shielding engine and shielded local DB and binds the
     * offline-wrapper placeholder. It then wires organization and login-hierarchy services, cache
     * managers and both synchronization services, opening the pull-notification placeholder they
     * need.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(CoreIocModule coreIocModuleParam,
        AndroidCoreIocModule androidCoreIocModuleParam,
        AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      this.provideLabellingEngineProvider = AndroidCoreIocModule_ProvideLabellingEngineFactory.create(androidCoreIocModuleParam, labellingEngineImplProvider);
      // The dependency provider reads through the unshielded wrapper rather than the shielded one,
      // so resolving dependencies does not pass back through shielding.
      this.dependencyProviderImplProvider = DependencyProviderImpl_Factory.create(unshieldedFHIRServiceOfflineWrapperProvider, labellingEngineHelperProvider);
      this.provideDependencyProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideDependencyProviderFactory.create(androidCoreIocModuleParam, dependencyProviderImplProvider));
      this.dependencyServiceProvider = DependencyService_Factory.create(provideDependencyProvider);
      // Shielding engine inputs include the central FhirServiceWrapper. That wrapper reaches this
      // engine again through the offline-wrapper placeholder and the shielded DB built next.
      this.shieldingEngineProvider = ShieldingEngine_Factory.create(provideLabellingEngineProvider, userContextProvider, fhirServiceWrapperProvider, dependencyServiceProvider);
      // Scoped shielded content DB. It takes the shielding engine, audit local storage and locked
      // resources.
      this.androidLocalContentFHIRDBServiceProvider = DoubleCheck.provider(AndroidLocalContentFHIRDBService_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider, provideAndroidContextProvider, userContextProvider, shieldingEngineProvider, provideCuraFileSystemProvider, provideSqliteBackendProvider, auditLogLocalStorageServiceProvider, lockedResourcesServiceProvider));
      this.provideLocalFHIRDBServiceShieldedProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory.create(androidCoreIocModuleParam, androidLocalContentFHIRDBServiceProvider));
      // The offline wrapper provider was created as a delegate earlier; its real factory is bound here.
      DelegateFactory.setDelegate(fHIRServiceOfflineWrapperProvider, FHIRServiceOfflineWrapper_Factory.create(provideLocalFHIRDBServiceShieldedProvider, provideLocalConfigurationFHIRDBServiceProvider, fHIRServiceResourceWrapperProvider, curaFhirContextProvider, provideCuraFileSystemProvider, citizenContextProvider, provideSynchronizedCitizensDBServiceProvider, provideCuraLoggerProvider, lockedResourcesServiceProvider, provideAuditLogFhirDbServiceProvider));
      // Scoped login hierarchy with no inputs.
      this.loginHierarchyProvider = DoubleCheck.provider(LoginHierarchy_Factory.create());
      this.citizenCareProviderServiceImplProvider = CitizenCareProviderServiceImpl_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
      this.provideCitizenCareProviderServiceProvider = AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory.create(androidCoreIocModuleParam, citizenCareProviderServiceImplProvider);
      // Scoped organization service. Its four resolver factories are created inline and not
      // stored, so nothing else shares them. Its audit-log input is the unscoped provider from
      // initialize2.
      this.organizationServiceProvider = DoubleCheck.provider(OrganizationService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, ActivityCatalogueResolver_Factory.create(), provideCitizenCareProviderServiceProvider, FollowUpRolesConfigurationResolver_Factory.create(), LetterAddressingConfigResolver_Factory.create(), FunctionalProfileResolver_Factory.create(), auditLogServiceProvider, settingServiceWrapperProvider));
      this.androidLoginHierarchyServiceProvider = AndroidLoginHierarchyService_Factory.create(loginHierarchyProvider, organizationServiceProvider, provideCuraLoggerProvider);
      this.loginHierarchyServiceProvider = AndroidCoreIocModule_LoginHierarchyServiceFactory.create(androidCoreIocModuleParam, androidLoginHierarchyServiceProvider);
      this.androidOrganizationLoaderProvider = AndroidOrganizationLoader_Factory.create(fHIRServiceOfflineWrapperProvider, provideCuraFileSystemProvider, provideHTTPClientProvider, defaultSecurityInterceptorProvider, resourceManagerProvider);
      // Scoped organization-loader binding over the Android loader. The loader takes the offline
      // wrapper bound just above.
      this.provideOrganizationLoaderProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideOrganizationLoaderFactory.create(androidCoreIocModuleParam, androidOrganizationLoaderProvider));
      // Both cache update managers are scoped, so value-set and activity-configuration services
      // share one cache manager each.
      this.provideValueSetCacheUpdateManagerProvider = DoubleCheck.provider(AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory.create(androidCoreIocContextModuleParam, AndroidValueSetCacheUpdateManager_Factory.create()));
      this.provideActivityConfigurationCacheUpdateManagerProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory.create(androidCoreIocModuleParam, AndroidActivityConfigurationCacheUpdateManager_Factory.create()));
      // Pull-notification placeholder. Background citizen sync and to-device sync need it now, but
      // the real service needs the to-device and to-server services, so the binding waits for
      // initialize5.
      this.pullNotificationServiceProvider = new DelegateFactory<>();
      this.fSKSynchronizationServiceProvider = DoubleCheck.provider(FSKSynchronizationService_Factory.create(provideAndroidConcurrencyFactoryProvider, fhirServiceOnlineWrapperProvider));
      this.androidCitizensWaitingForSyncDBServiceProvider = DoubleCheck.provider(AndroidCitizensWaitingForSyncDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, provideCuraLoggerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      this.provideAndroidCitizensWaitingForSyncDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory.create(androidCoreIocModuleParam, androidCitizensWaitingForSyncDBServiceProvider));
      // Scoped with fourteen inputs. Its pull-notification argument is still a placeholder at this
      // point.
      this.backgroundCitizenSynchronizationServiceProvider = DoubleCheck.provider(BackgroundCitizenSynchronizationService_Factory.create(provideAlertServiceProvider, authenticatedRequestBuilderProvider, provideSynchronizedCitizensDBServiceProvider, provideCuraLoggerProvider, provideAndroidConcurrencyFactoryProvider, fHIRServiceOfflineWrapperProvider, settingServiceWrapperProvider, pullNotificationServiceProvider, fSKSynchronizationServiceProvider, provideAndroidConfigurationServiceProvider, provideHTTPClientProvider, provideCuraEventBusProvider, provideAndroidCitizensWaitingForSyncDBServiceProvider, resourceManagerProvider));
      // Unscoped to-device sync service with twenty-seven inputs. The connectivity, dialog and
      // pull-notification arguments are still placeholders, so it cannot be fetched before
      // initialize6 has bound the dialog delegate.
      this.fHIRSynchronizeToDeviceServiceProvider = FHIRSynchronizeToDeviceService_Factory.create(authenticatedRequestBuilderProvider, fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, provideLocalConfigurationFHIRDBServiceProvider, provideLocalLabelRuleConfigurationFHIRDBServiceProvider, provideCuraPerformanceLoggerProvider, provideConnectivityServiceProvider, provideCuraEventBusProvider, curaFhirServiceProvider, provideAndroidConfigurationServiceProvider, provideHTTPClientProvider, securityServiceProvider, loginHierarchyServiceProvider, provideSynchronizedCitizensDBServiceProvider, provideOrganizationLoaderProvider, provideValueSetCacheUpdateManagerProvider, provideActivityConfigurationCacheUpdateManagerProvider, provideAndroidConcurrencyFactoryProvider, settingServiceWrapperProvider, settingServiceOnlineProvider, provideDialogServiceProvider, fHIRServiceResourceWrapperProvider, backgroundCitizenSynchronizationServiceProvider, lockedResourcesServiceProvider, defaultSecurityInterceptorProvider, resourceManagerProvider, pullNotificationServiceProvider);
      // Unscoped OkHttp client binding over OkHttpUtil, placed last so initialize5 can read it.
      this.okHttpClientProvider = AndroidCoreIocModule_OkHttpClientFactory.create(androidCoreIocModuleParam, okHttpUtilProvider);
    }

    /**
     * Fifth step. It wires binary and external storage services, binds the to-server, connectivity
     * and pull-notification placeholders, and wires login, audit synchronization, notifications
     * and view-model storage.
     */
    private void initialize5(
        final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Needs okHttpClientProvider, which is assigned at the end of initialize4. Moving this line
      // earlier would pass null into the factory.
      this.binaryResourceServiceProvider = BinaryResourceService_Factory.create(authenticatedRequestBuilderProvider, provideHTTPClientProvider, okHttpClientProvider, provideAndroidConfigurationServiceProvider, settingServiceWrapperProvider);
      this.externalStorageUriServiceProvider = ExternalStorageUriService_Factory.create(provideHTTPClientProvider, defaultSecurityInterceptorProvider, provideAndroidConfigurationServiceProvider);
      this.androidExternalStorageBinaryResourceServiceProvider = AndroidExternalStorageBinaryResourceService_Factory.create(externalStorageUriServiceProvider);
      this.provideExternalStorageBinaryResourceServiceProvider = AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory.create(androidCoreIocModuleParam, androidExternalStorageBinaryResourceServiceProvider);
      // Completes the delegate factories that were created before their dependencies existed.
      DelegateFactory.setDelegate(fHIRSynchronizeToServerServiceProvider, FHIRSynchronizeToServerService_Factory.create(curaFhirContextProvider, fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, fHIRServiceResourceWrapperProvider, fHIRSynchronizeToDeviceServiceProvider, resourceManagerProvider, provideCuraPerformanceLoggerProvider, provideCuraEventBusProvider, provideConnectivityServiceProvider, citizenContextProvider, provideAlertServiceProvider, provideAndroidConcurrencyFactoryProvider, provideDialogServiceProvider, userContextProvider, binaryResourceServiceProvider, provideExternalStorageBinaryResourceServiceProvider, provideCuraFileSystemProvider));
      // The connectivity implementation is scoped. It takes the now-bound to-server delegate plus
      // the pull-notification placeholder, which is bound a few lines below.
      this.androidConnectivityServiceProvider = DoubleCheck.provider(AndroidConnectivityService_Factory.create(provideAndroidConfigurationServiceProvider, provideAndroidContextProvider, userContextProvider, provideAlertServiceProvider, provideCuraEventBusProvider, provideAndroidConcurrencyFactoryProvider, fHIRSynchronizeToServerServiceProvider, settingSynchronizeServiceProvider, pullNotificationServiceProvider));
      // The module binding is wrapped in DoubleCheck before it becomes the delegate, so every
      // holder of provideConnectivityServiceProvider shares one connectivity service.
      DelegateFactory.setDelegate(provideConnectivityServiceProvider, DoubleCheck.provider(AndroidCoreIocModule_ProvideConnectivityServiceFactory.create(androidCoreIocModuleParam, androidConnectivityServiceProvider)));
      this.pullNotificationHttpServiceImplProvider = PullNotificationHttpServiceImpl_Factory.create(okHttpClientProvider, provideAndroidConfigurationServiceProvider, fHIRServiceOfflineWrapperProvider, securityServiceProvider);
      // Scoped pull-notification HTTP service over an unscoped implementation factory.
      this.pullNotificationHttpServiceProvider = DoubleCheck.provider(CoreIocModule_PullNotificationHttpServiceFactory.create(coreIocModuleParam, pullNotificationHttpServiceImplProvider));
      // Unscoped, so each get() asks the module for a repeating-task service built from the user
      // context.
      this.providePullNotificationRepeatingTaskServiceProvider = AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory.create(androidCoreIocModuleParam, userContextProvider);
      // Scoped pull-notification implementation with twelve inputs, covering both sync directions,
      // both settings services and security.
      this.androidPullNotificationServiceProvider = DoubleCheck.provider(AndroidPullNotificationService_Factory.create(userContextProvider, provideConnectivityServiceProvider, fHIRServiceOfflineWrapperProvider, fHIRSynchronizeToDeviceServiceProvider, fHIRSynchronizeToServerServiceProvider, pullNotificationHttpServiceProvider, settingServiceOnlineProvider, settingServiceOfflineProvider, securityServiceProvider, provideAlertServiceProvider, resourceManagerProvider, providePullNotificationRepeatingTaskServiceProvider));
      // Binding the placeholder to a DoubleCheck gives getPullNotificationService and every
      // earlier holder the same instance.
      DelegateFactory.setDelegate(pullNotificationServiceProvider, DoubleCheck.provider(AndroidCoreIocModule_PullNotificationServiceFactory.create(androidCoreIocModuleParam, androidPullNotificationServiceProvider)));
      this.helpServiceProvider = HelpService_Factory.create(settingServiceWrapperProvider);
      // Scoped login-info DB that takes only the logger binding.
      this.provideLoginInfoDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory.create(androidCoreIocModuleParam, provideCuraLoggerProvider));
      this.practitionerOfflineServiceProvider = PractitionerOfflineService_Factory.create(fHIRServiceOfflineWrapperProvider);
      this.fhirServerAuthorizerProvider = FhirServerAuthorizer_Factory.create(provideAndroidConfigurationServiceProvider, curaFhirContextProvider, tenantContextAdapterProvider);
      // Unscoped login context with eleven inputs. Its FunctionalProfileResolver factory is made
      // inline and not stored.
      this.loginContextServiceProvider = LoginContextService_Factory.create(deviceConfigurationProvider, featureConfigurationServiceProvider, helpServiceProvider, fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, FunctionalProfileResolver_Factory.create(), loginHierarchyServiceProvider, provideLoginInfoDBServiceProvider, practitionerOfflineServiceProvider, fhirServerAuthorizerProvider, provideDialogServiceProvider);
      // Unscoped audit synchronization over connectivity, the audit DB and both FHIR wrappers.
      this.auditLogSynchronizeServiceProvider = AuditLogSynchronizeService_Factory.create(provideConnectivityServiceProvider, provideAuditLogFhirDbServiceProvider, fhirServiceOnlineWrapperProvider, fHIRServiceResourceWrapperProvider, userContextProvider);
      this.androidNotificationServiceProvider = DoubleCheck.provider(AndroidNotificationService_Factory.create(unsynchronizedDataServiceProvider, provideCuraLoggerProvider, provideAndroidConcurrencyFactoryProvider, provideCuraEventBusProvider, resourceManagerProvider));
      // Notification service is scoped twice over, matching the token-expiration pattern in
      // initialize6.
      this.provideNotificationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideNotificationServiceFactory.create(androidCoreIocModuleParam, androidNotificationServiceProvider));
      // Login initialization ties audit sync, both FHIR sync directions, login hierarchy and
      // notifications together, and re-runs its factory per get().
      this.loginInitializationServiceProvider = LoginInitializationService_Factory.create(auditLogSynchronizeServiceProvider, fHIRSynchronizeToDeviceServiceProvider, fHIRSynchronizeToServerServiceProvider, loginHierarchyServiceProvider, provideNotificationServiceProvider, userContextProvider);
      this.fileBasedViewModelStorageProvider = FileBasedViewModelStorage_Factory.create(provideCuraFileSystemProvider, provideCuraLoggerProvider, provideNavigationServiceProvider);
      // Hybrid view-model storage is scoped and combines the file-backed storage with an in-memory
      // byte store created inline. The file-backed factory takes the navigation placeholder.
      this.hybridViewModelStorageProvider = DoubleCheck.provider(HybridViewModelStorage_Factory.create(fileBasedViewModelStorageProvider, MemoryBasedByteStorage_Factory.create(), provideCuraLoggerProvider));
      // Unscoped module binding over the scoped storage, so each get() passes the one
      // HybridViewModelStorage through the module again.
      this.provideViewModelFileStorageProvider = AndroidCoreIocModule_ProvideViewModelFileStorageFactory.create(androidCoreIocModuleParam, hybridViewModelStorageProvider);
      // Unscoped alarm-manager binding, consumed by the token-expiration service.
      this.provideAlarmManagerProvider = AndroidCoreIocModule_ProvideAlarmManagerFactory.create(androidCoreIocModuleParam);
    }

    /**
     * Sixth step. Its parameter names shadow the stored module fields but carry the same objects.
     * It wires login, logout and offline-issue views, binds the dialog and navigation
     * placeholders, and builds the objects that feed the feature modules.
     */
    private void initialize6(final CoreIocModule coreIocModule, final AndroidCoreIocModule androidCoreIocModule, final AndroidCoreIocContextModule androidCoreIocContextModule) {
        // Two scoped layers: the Android token-expiration service is built once, and the module
        // binding over it is cached too. Its alarm-manager input is unscoped.
        this.provideLoginTokenExpirationNotificationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory.create(androidCoreIocModule, this.androidLoginTokenExpirationNotificationServiceProvider = DoubleCheck.provider(AndroidLoginTokenExpirationNotificationService_Factory.create(this.securityServiceProvider, this.userContextProvider, this.unsynchronizedDataServiceProvider, this.provideDialogServiceProvider, this.provideAlertServiceProvider, this.auditLogLocalStorageServiceProvider, this.provideAlarmManagerProvider, this.resourceManagerProvider))));
        // LoginService factory stored in a local first and then in the field. The
        // PincodeValidation factory is made inline and not kept.
        LoginService_Factory create = LoginService_Factory.create(this.provideAndroidConfigurationServiceProvider, this.okHttpUtilProvider, this.provideCuraPerformanceLoggerProvider, this.pullNotificationServiceProvider, this.loginContextServiceProvider, this.loginInitializationServiceProvider, this.provideLoginInfoDBServiceProvider, PincodeValidation_Factory.create(), this.securityServiceProvider, this.provideViewModelFileStorageProvider, this.provideLoginTokenExpirationNotificationServiceProvider);
        this.loginServiceProvider = create;
        // Assigns auditLoggerProvider inline. The overview access logger binding over it is
        // unscoped.
        this.provideOverviewAccessLoggerProvider = AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory.create(androidCoreIocModule, this.auditLoggerProvider = AuditLogger_Factory.create(this.provideAuditLogFhirDbServiceProvider, this.citizenContextProvider, this.userContextProvider, this.auditLogServiceProvider, this.provideConnectivityServiceProvider, this.provideCuraLoggerProvider, this.resourceManagerProvider));
        OfflineIssueView_Factory create2 = OfflineIssueView_Factory.create(this.provideAndroidConcurrencyFactoryProvider, this.provideDialogServiceProvider, this.provideConnectivityServiceProvider, this.resourceManagerProvider, this.unsynchronizedDataServiceProvider, this.userContextProvider, this.citizenContextProvider, this.provideLoginInfoDBServiceProvider);
        this.offlineIssueViewProvider = create2;
        // The logout action receives the offline-issue factory through the local create2, the same
        // object just stored in offlineIssueViewProvider.
        this.logoutActionProvider = LogoutAction_Factory.create(this.provideDialogServiceProvider, this.provideAndroidConcurrencyFactoryProvider, this.provideNavigationServiceProvider, this.loginServiceProvider, this.loginContextServiceProvider, this.unsynchronizedDataServiceProvider, this.resourceManagerProvider, this.provideOverviewAccessLoggerProvider, create2);
        MedicationPrescriptionFormatter_Factory create3 = MedicationPrescriptionFormatter_Factory.create(this.resourceManagerProvider);
        this.medicationPrescriptionFormatterProvider = create3;
        // Dialog implementation inputs include the logout action and login context, which
        // themselves take provideDialogServiceProvider. That loop is why the dialog binding stays
        // a placeholder until this point.
        AndroidDialogService_Factory create4 = AndroidDialogService_Factory.create(this.provideCuraLoggerProvider, this.resourceManagerProvider, this.provideAndroidConcurrencyFactoryProvider, this.logoutActionProvider, this.loginContextServiceProvider, this.securityServiceProvider, create3, this.userContextProvider, this.auditLogLocalStorageServiceProvider);
        this.androidDialogServiceProvider = create4;
        // Bound without DoubleCheck, so dialog services are not shared: each get() re-runs the
        // AndroidDialogService factory.
        DelegateFactory.setDelegate(this.provideDialogServiceProvider, AndroidCoreIocModule_ProvideDialogServiceFactory.create(androidCoreIocModule, create4));
        AndroidNavigationService_Factory create5 = AndroidNavigationService_Factory.create(this.provideCuraLoggerProvider, this.provideDialogServiceProvider);
        this.androidNavigationServiceProvider = create5;
        // Navigation is bound with DoubleCheck, unlike the dialog binding above. All holders,
        // including the alert service from initialize, therefore share one navigation service.
        DelegateFactory.setDelegate(this.provideNavigationServiceProvider, DoubleCheck.provider(AndroidCoreIocModule_ProvideNavigationServiceFactory.create(androidCoreIocModule, create5)));
        // Scoped service built from the device-configuration binding, constructed once on first
        // use.
        this.provideKeycloakServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideKeycloakServiceFactory.create(androidCoreIocModule, this.deviceConfigurationProvider));
        // Scoped practitioner service over the central, offline and online FHIR wrappers.
        this.practitionerServiceProvider = DoubleCheck.provider(PractitionerService_Factory.create(this.fhirServiceWrapperProvider, this.fHIRServiceOfflineWrapperProvider, this.fhirServiceOnlineWrapperProvider));
        // Scoped state model holding the user context, citizen context, login hierarchy, hybrid
        // storage and security service, all of which are scoped themselves.
        this.singletonStateModelProvider = DoubleCheck.provider(SingletonStateModel_Factory.create(this.userContextProvider, this.citizenContextProvider, this.loginHierarchyProvider, this.hybridViewModelStorageProvider, this.securityServiceProvider));
        // The peer-connection factory is scoped and handed straight to the audio recorder binding,
        // which is scoped too.
        Provider<PeerConnectionFactory> provider = DoubleCheck.provider(AndroidCoreIocModule_ProvidePeerConnectionFactoryFactory.create(androidCoreIocModule));
        this.providePeerConnectionFactoryProvider = provider;
        this.provideAudioRecorderServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAudioRecorderServiceFactory.create(androidCoreIocModule, provider, this.userContextProvider));
        // Unscoped value-set service. Its cache manager is the scoped one from initialize4, so
        // value-set instances share caching.
        this.valueSetServiceProvider = ValueSetService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.provideValueSetCacheUpdateManagerProvider, this.provideCuraLoggerProvider);
        DynamicObservationProvider_Factory create6 = DynamicObservationProvider_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider);
        this.dynamicObservationProvider = create6;
        // The activity configuration reader is scoped and built from settings, value sets and the
        // unscoped dynamic-observation provider.
        this.activityConfigurationReaderProvider = DoubleCheck.provider(ActivityConfigurationReader_Factory.create(this.settingServiceWrapperProvider, this.valueSetServiceProvider, create6));
        // Unscoped save notifier that pairs the event bus with the to-server sync delegate bound
        // in initialize5.
        AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory create7 = AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory.create(androidCoreIocModule, this.provideCuraEventBusProvider, this.fHIRSynchronizeToServerServiceProvider);
        this.provideOfflineDatabaseSaveNotifierProvider = create7;
        // Scoped offline client over the shielded content DB, file system, master-data DB and save
        // notifier. The module context built next carries it to the feature modules.
        Provider<OfflineInternalClient> doubleCheck = DoubleCheck.provider(CoreIocModule_OfflineInternalClientFactory.create(coreIocModule, this.provideLocalFHIRDBServiceShieldedProvider, this.provideCuraFileSystemProvider, this.provideLocalConfigurationFHIRDBServiceProvider, create7));
        this.offlineInternalClientProvider = doubleCheck;
        // The module context is scoped and captures the OkHttp provider, not a client, so modules
        // can draw clients from it later.
        this.moduleContextProvider = DoubleCheck.provider(CoreIocModule_ModuleContextProviderFactory.create(coreIocModule, this.provideAndroidConfigurationServiceProvider, this.okHttpClientProvider, doubleCheck));
        this.organizationCacheProvider = DoubleCheck.provider(CoreIocModule_OrganizationCacheFactory.create(coreIocModule));
        // Admission-API placeholder, opened here and bound in initialize7 once
        // medComModuleProvider exists. The task module needs it before then.
        this.admissionServiceAPIProvider = new DelegateFactory<>();
    }

    /**
     * Seventh step. It wires the feature modules, which depend on one another in a loop. The
     * activity module needs the citizen API, which comes from the master-data module. Master data
     * needs the activity and admission APIs, and admission comes from medComModuleProvider, which
     * needs the task and activity APIs.
     */
    private void initialize7(final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Delegate placeholders break the dependency cycles; their delegates are set further down.
      this.activityModuleProvider = new DelegateFactory<>();
      // Scoped activity API captured over the still-unbound activity-module placeholder.
      this.activityServiceAPIProvider = DoubleCheck.provider(CoreIocModule_ActivityServiceAPIFactory.create(coreIocModuleParam, activityModuleProvider));
      this.citizenServiceAPIProvider = new DelegateFactory<>();
      this.masterDataModuleProvider = new DelegateFactory<>();
      // Related-person and delegated-person APIs are both scoped views over the master-data
      // placeholder.
      this.relatedPersonServiceAPIProvider = DoubleCheck.provider(CoreIocModule_RelatedPersonServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider));
      this.delegatedPersonServiceAPIProvider = DoubleCheck.provider(CoreIocModule_DelegatedPersonServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider));
      // Assessment module is scoped and takes the citizen-API placeholder plus the two person
      // APIs.
      this.assessmentModuleProvider = DoubleCheck.provider(CoreIocModule_AssessmentModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider));
      this.getGeneralInformationServiceAPIProvider = DoubleCheck.provider(CoreIocModule_GetGeneralInformationServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      // Task module takes the admission-API placeholder from initialize6 and the activity API
      // wired above.
      this.taskModuleProvider = DoubleCheck.provider(CoreIocModule_TaskModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, admissionServiceAPIProvider, activityServiceAPIProvider, getGeneralInformationServiceAPIProvider));
      this.taskServiceAPIProvider = DoubleCheck.provider(CoreIocModule_TaskServiceAPIFactory.create(coreIocModuleParam, taskModuleProvider));
      this.pathwayServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PathwayServiceAPIFactory.create(coreIocModuleParam, activityModuleProvider));
      // medComModuleProvider is scoped and needs task, activity and pathway APIs, all of which are
      // wired at this point.
      this.medComModuleProvider = DoubleCheck.provider(CoreIocModule_MedComModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, taskServiceAPIProvider, activityServiceAPIProvider, pathwayServiceAPIProvider));
      // Binds the admission placeholder behind DoubleCheck, now that medComModuleProvider exists.
      DelegateFactory.setDelegate(admissionServiceAPIProvider, DoubleCheck.provider(CoreIocModule_AdmissionServiceAPIFactory.create(coreIocModuleParam, medComModuleProvider)));
      // Binds master data behind DoubleCheck over module context, admission and activity APIs.
      DelegateFactory.setDelegate(masterDataModuleProvider, DoubleCheck.provider(CoreIocModule_MasterDataModuleFactory.create(coreIocModuleParam, moduleContextProvider, admissionServiceAPIProvider, activityServiceAPIProvider)));
      // The citizen API binding is scoped over the now-bound master-data module.
      DelegateFactory.setDelegate(citizenServiceAPIProvider, DoubleCheck.provider(CoreIocModule_CitizenServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider)));
      // Bound last of the four placeholders, after the citizen, person and general-information
      // providers exist. Each of the four bindings is scoped, so each module is built once on
      // first use.
      DelegateFactory.setDelegate(activityModuleProvider, DoubleCheck.provider(CoreIocModule_ActivityModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, userContextProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider, getGeneralInformationServiceAPIProvider)));
      // Appointment module is scoped and shares the organization cache with the activity and
      // organization modules.
      this.appointmentModuleProvider = DoubleCheck.provider(CoreIocModule_AppointmentModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider, getGeneralInformationServiceAPIProvider));
      this.medcomModuleAPIProvider = DoubleCheck.provider(CoreIocModule_MedcomModuleAPIFactory.create(coreIocModuleParam, medComModuleProvider));
      this.organizationModuleProvider = DoubleCheck.provider(CoreIocModule_OrganizationModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider));
      // Scoped timestamp API from the organization module. It is an input of the summary module
      // below.
      this.timestampServiceProvider = DoubleCheck.provider(CoreIocModule_TimestampServiceFactory.create(coreIocModuleParam, organizationModuleProvider));
      // The citizen-summary module is scoped and takes medComModuleProvider's API and the
      // organization timestamp API.
      this.citizenSummaryModuleProvider = DoubleCheck.provider(CoreIocModule_CitizenSummaryModuleFactory.create(coreIocModuleParam, moduleContextProvider, userContextProvider, medcomModuleAPIProvider, timestampServiceProvider, citizenServiceAPIProvider, relatedPersonServiceAPIProvider, delegatedPersonServiceAPIProvider, getGeneralInformationServiceAPIProvider));
      // The DTO service is scoped and built over the central FHIR wrapper and user context.
      this.provideDtoServiceProvider = DoubleCheck.provider(CoreIocModule_ProvideDtoServiceFactory.create(coreIocModuleParam, fhirServiceWrapperProvider, userContextProvider));
      // The risk-behaviour module is scoped and takes master data directly rather than its citizen
      // API.
      this.riskBehaviourModuleProvider = DoubleCheck.provider(CoreIocModule_RiskBehaviourModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationCacheProvider, userContextProvider, masterDataModuleProvider));
      this.riskBehaviourAssessmentServiceAPIProvider = DoubleCheck.provider(CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory.create(coreIocModuleParam, riskBehaviourModuleProvider));
      // First of the assessment condition APIs; the rest follow in initialize8.
      this.functioningConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FunctioningConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
    }

    /**
     * Eighth step. It exposes the assessment module's condition APIs and the appointment and
     * summary APIs, then wires login-error handling, holidays and the local timestamp,
     * mixed-search and concept-map services.
     */
    private void initialize8(final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Each condition-API binding is scoped over the scoped assessment module, so the matching
      // getters return one cached API object per component.
      this.healthConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_HealthConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.healthConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_HealthConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.functioningConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FunctioningConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.preventiveConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PreventiveConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.preventiveConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PreventiveConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.trainingConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_TrainingConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.trainingConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_TrainingConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.ffbConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FfbConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.ffbConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_FfbConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.icsConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_IcsConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.icsConditionsAreaServiceAPIProvider = DoubleCheck.provider(CoreIocModule_IcsConditionsAreaServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.legacyFunctioningConditionServiceAPIProvider = DoubleCheck.provider(CoreIocModule_LegacyFunctioningConditionServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.legacyHealthConditionServiceAPIProvider = DoubleCheck.provider(CoreIocModule_LegacyHealthConditionServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      this.referencedConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_ReferencedConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      // Unscoped: each get() gives the module a new dialog-fragment service object from its
      // factory.
      this.provideNspLoginSpecializedDialogServiceProvider = AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory.create(androidCoreIocModuleParam, AndroidNspLoginSpecializedDialogFragmentService_Factory.create());
      // Scoped handler built from logger, dialog, resources, executor and the dialog binding
      // above.
      this.sosiGatewayErrorHandlerProvider = DoubleCheck.provider(SosiGatewayErrorHandler_Factory.create(provideCuraLoggerProvider, provideDialogServiceProvider, resourceManagerProvider, provideAndroidConcurrencyFactoryProvider, provideNspLoginSpecializedDialogServiceProvider));
      // The delivery, appointment and cancel-appointment APIs are scoped views over the one
      // appointment module.
      this.deliveryServiceAPIProvider = DoubleCheck.provider(CoreIocModule_DeliveryServiceAPIFactory.create(coreIocModuleParam, appointmentModuleProvider));
      this.appointmentServiceAPIProvider = DoubleCheck.provider(CoreIocModule_AppointmentServiceAPIFactory.create(coreIocModuleParam, appointmentModuleProvider));
      this.briefServiceProvider = DoubleCheck.provider(CoreIocModule_BriefServiceFactory.create(coreIocModuleParam, citizenSummaryModuleProvider));
      this.cancelAppointmentServiceAPIProvider = DoubleCheck.provider(CoreIocModule_CancelAppointmentServiceAPIFactory.create(coreIocModuleParam, appointmentModuleProvider));
      this.reportOfAdmissionConditionsServiceAPIProvider = DoubleCheck.provider(CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory.create(coreIocModuleParam, assessmentModuleProvider));
      // Unscoped holiday binding consumed by taskServiceProvider.
      this.holidayProvider = AndroidCoreIocModule_HolidayProviderFactory.create(androidCoreIocModuleParam);
      this.mixedResourceSearchServiceProvider = MixedResourceSearchService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
      // The local timestamp service is unscoped and built over the scoped practitioner and
      // organization services plus the unscoped mixed-search service.
      this.timestampServiceProvider2 = TimestampService_Factory.create(practitionerServiceProvider, organizationServiceProvider, mixedResourceSearchServiceProvider);
      // Unscoped concept-map service over the central FHIR wrapper.
      this.conceptMapServiceProvider = ConceptMapService_Factory.create(fhirServiceWrapperProvider);
    }

    /**
     * Ninth step. It wires the FHIR-backed domain services (tasks, communication, requests,
     * housing, activity coordination) as plain factories. None of these providers is scoped, so
     * each get() builds a fresh service.
     */
    private void initialize9(CoreIocModule module, AndroidCoreIocModule module1,
            AndroidCoreIocContextModule module2) {
        // Activity DAO over central, resource, FHIR-service and online providers. The aid helper,
        // coordinator and activity service take it.
        this.activityServiceDAOProvider = ActivityServiceDAO_Factory.create(this.fhirServiceWrapperProvider, this.fHIRServiceResourceWrapperProvider, this.curaFhirServiceProvider, this.fhirServiceOnlineWrapperProvider);
        this.aidRequisitionServiceHelperProvider = AidRequisitionServiceHelper_Factory.create(this.activityServiceDAOProvider, this.fhirServiceWrapperProvider);
        // Task service with fourteen inputs, ending with the module's scoped task API. The first
        // get() may therefore build the task module.
        this.taskServiceProvider = TaskService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.fHIRServiceResourceWrapperProvider, this.holidayProvider, this.settingServiceWrapperProvider, this.loginHierarchyServiceProvider, this.userContextProvider, this.provideCitizenCareProviderServiceProvider, this.valueSetServiceProvider, this.timestampServiceProvider2, this.conceptMapServiceProvider, this.aidRequisitionServiceHelperProvider, this.featureConfigurationServiceProvider, this.taskServiceAPIProvider);
        this.careCommunicationServiceProvider = CareCommunicationService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.userContextProvider);
        this.homeCareObservationServiceProvider = HomeCareObservationService_Factory.create(this.fhirServiceWrapperProvider, this.resourceManagerProvider);
        // Communication takes the task service, care communication and home-care observation
        // providers wired just above.
        this.communicationServiceProvider = CommunicationService_Factory.create(this.fhirServiceWrapperProvider, this.fHIRServiceResourceWrapperProvider, this.taskServiceProvider, this.careCommunicationServiceProvider, this.homeCareObservationServiceProvider);
        this.baselineServiceProvider = BaselineService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.provideCuraLoggerProvider);
        this.externalOrganizationServiceProvider = ExternalOrganizationService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.fHIRServiceOfflineWrapperProvider);
        this.citizenServiceProvider = CitizenService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.externalOrganizationServiceProvider);
        this.consentServiceProvider = ConsentService_Factory.create(this.fhirServiceWrapperProvider, this.timestampServiceProvider2);
        this.caseDeadlineTaskServiceProvider = CaseDeadlineTaskService_Factory.create(this.settingServiceWrapperProvider, this.taskServiceAPIProvider, this.fhirServiceWrapperProvider);
        // Request service with fourteen inputs, including the consent and case-deadline providers
        // wired just above it.
        this.requestServiceProvider = RequestService_Factory.create(this.communicationServiceProvider, this.baselineServiceProvider, this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.taskServiceProvider, this.citizenServiceProvider, this.userContextProvider, this.practitionerServiceProvider, this.settingServiceWrapperProvider, this.provideCitizenCareProviderServiceProvider, this.timestampServiceProvider2, this.valueSetServiceProvider, this.consentServiceProvider, this.caseDeadlineTaskServiceProvider);
        this.housingResidenceLocationServiceProvider = HousingResidenceLocationService_Factory.create(this.fhirServiceWrapperProvider);
        this.daycareCenterLocationServiceProvider = DaycareCenterLocationService_Factory.create(this.fhirServiceWrapperProvider);
        this.housingUnitLocationServiceProvider = HousingUnitLocationService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider);
        // Housing stay ties the residence, daycare and housing-unit location services to the local
        // timestamp service.
        this.housingStayServiceProvider = HousingStayService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.housingResidenceLocationServiceProvider, this.timestampServiceProvider2, this.daycareCenterLocationServiceProvider, this.housingUnitLocationServiceProvider);
        this.activityRateServiceProvider = ActivityRateService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.fHIRServiceOfflineWrapperProvider);
        this.pauseActivitiesServiceProvider = PauseActivitiesService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider);
        this.conditionActivitiesMappingServiceProvider = ConditionActivitiesMappingService_Factory.create(this.fhirServiceWrapperProvider);
        this.followupOutputTopicServiceProvider = FollowupOutputTopicService_Factory.create(this.fhirServiceWrapperProvider);
        this.followupOutputServiceProvider = FollowupOutputService_Factory.create(this.fhirServiceWrapperProvider, this.settingServiceWrapperProvider, this.timestampServiceProvider2, this.followupOutputTopicServiceProvider);
        // Activity configuration with an inline ActivityCatalogueResolver factory and the scoped
        // reader and cache manager.
        this.activityConfigurationServiceProvider = ActivityConfigurationService_Factory.create(ActivityCatalogueResolver_Factory.create(), this.activityConfigurationReaderProvider, this.valueSetServiceProvider, this.organizationServiceProvider, this.featureConfigurationServiceProvider, this.provideActivityConfigurationCacheUpdateManagerProvider);
        this.externalAssessmentConditionMappingServiceProvider = ExternalAssessmentConditionMappingService_Factory.create(this.fhirServiceWrapperProvider);
        // Activity coordinator with ten inputs, including the follow-up output and activity
        // configuration services wired above.
        this.activityCoordinatorServiceProvider = ActivityCoordinatorService_Factory.create(this.activityServiceDAOProvider, this.pauseActivitiesServiceProvider, this.conditionActivitiesMappingServiceProvider, this.followupOutputServiceProvider, this.valueSetServiceProvider, this.provideCitizenCareProviderServiceProvider, this.featureConfigurationServiceProvider, this.activityConfigurationServiceProvider, this.externalAssessmentConditionMappingServiceProvider, this.userContextProvider);
        this.admissionServiceProvider = AdmissionService_Factory.create(this.fhirServiceWrapperProvider);
    }

    /**
     * Tenth step. It wires activity, encounter, appointment and follow-up services, the scoped
     * lockable organization service, and the medication module chain.
     */
    private void initialize10(final CoreIocModule coreIocModuleParam,
            final AndroidCoreIocModule androidCoreIocModuleParam,
            final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
        // Activity service with eleven inputs. It is read by appointment-related and pathway
        // factories later in this step.
        this.activityServiceProvider = ActivityService_Factory.create(activityServiceDAOProvider, citizenServiceProvider, featureConfigurationServiceProvider, fhirServiceWrapperProvider, activityRateServiceProvider, activityCoordinatorServiceProvider, activityConfigurationServiceProvider, admissionServiceProvider, conditionActivitiesMappingServiceProvider, resourceManagerProvider, timestampServiceProvider2);
        this.encounterServiceProvider = EncounterService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider);
        this.procedureServiceProvider = ProcedureService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider);
        this.careHomeTaskServiceProvider = CareHomeTaskService_Factory.create(fhirServiceWrapperProvider, settingServiceWrapperProvider, provideCuraLoggerProvider, loginHierarchyServiceProvider, fhirServiceOnlineWrapperProvider);
        // Appointment service with fourteen inputs, including encounter, procedure and care-home
        // task providers from just above.
        this.appointmentServiceProvider = AppointmentService_Factory.create(encounterServiceProvider, procedureServiceProvider, citizenServiceProvider, timestampServiceProvider2, careHomeTaskServiceProvider, practitionerServiceProvider, valueSetServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, loginHierarchyServiceProvider, resourceManagerProvider, admissionServiceProvider, userContextProvider, activityConfigurationServiceProvider);
        // Provider versions of the eight follow-up services. The condition and area shapes keep
        // the same argument orders as the private helpers.
        this.fSIIITrainingConditionFollowupServiceProvider = FSIIITrainingConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
        this.fSIIITrainingConditionsAreaFollowupServiceProvider = FSIIITrainingConditionsAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
        this.fSIIIPreventiveConditionFollowupServiceProvider = FSIIIPreventiveConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
        this.fSIIIPreventiveConditionsAreaFollowupServiceProvider = FSIIIPreventiveConditionsAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
        this.fSIIIFunctioningConditionFollowupServiceProvider = FSIIIFunctioningConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
        this.fSIIIFunctioningConditionAreaFollowupServiceProvider = FSIIIFunctioningConditionAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
        this.fSIIIHealthConditionFollowupServiceProvider = FSIIIHealthConditionFollowupService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
        this.fSIIIHealthConditionAreaFollowupServiceProvider = FSIIIHealthConditionAreaFollowupService_Factory.create(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
        // Takes the eight follow-up providers in a fixed order: training, training area,
        // preventive, preventive area, functioning, functioning area, health, health area.
        this.upcomingFollowupServiceProvider = UpcomingFollowupService_Factory.create(fhirServiceWrapperProvider, settingServiceWrapperProvider, loginHierarchyServiceProvider, citizenServiceProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider, fSIIITrainingConditionFollowupServiceProvider, fSIIITrainingConditionsAreaFollowupServiceProvider, fSIIIPreventiveConditionFollowupServiceProvider, fSIIIPreventiveConditionsAreaFollowupServiceProvider, fSIIIFunctioningConditionFollowupServiceProvider, fSIIIFunctioningConditionAreaFollowupServiceProvider, fSIIIHealthConditionFollowupServiceProvider, fSIIIHealthConditionAreaFollowupServiceProvider);
        this.pathwayServiceProvider = PathwayService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, activityServiceProvider, provideCitizenCareProviderServiceProvider, loginHierarchyServiceProvider, upcomingFollowupServiceProvider);
        // Scoped lockable organization service built over nine providers: request, housing stay,
        // activity, appointment, care-home task, task, pathway, care provider and organization.
        this.lockableOrganizationServiceProvider = DoubleCheck.provider(LockableOrganizationService_Factory.create(requestServiceProvider, housingStayServiceProvider, activityServiceProvider, appointmentServiceProvider, careHomeTaskServiceProvider, taskServiceProvider, pathwayServiceProvider, provideCitizenCareProviderServiceProvider, organizationServiceProvider));
        this.riskBehaviourProfileServiceAPIProvider = DoubleCheck.provider(CoreIocModule_RiskBehaviourProfileServiceAPIFactory.create(coreIocModuleParam, riskBehaviourModuleProvider));
        this.rehabilitationPlanAPIProvider = DoubleCheck.provider(CoreIocModule_RehabilitationPlanAPIFactory.create(coreIocModuleParam, medComModuleProvider));
        // The legacy medication module is scoped and needs the organization module and citizen
        // API.
        this.legacyMedicationModuleProvider = DoubleCheck.provider(CoreIocModule_LegacyMedicationModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationModuleProvider, userContextProvider, citizenServiceAPIProvider));
        this.doseDispensingServiceAPIProvider = DoubleCheck.provider(CoreIocModule_DoseDispensingServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
        this.correspondenceLetterServiceAPIProvider = DoubleCheck.provider(CoreIocModule_CorrespondenceLetterServiceAPIFactory.create(coreIocModuleParam, medComModuleProvider));
        // The medication module takes the legacy module, so the first get() here also builds the
        // legacy module if it is not yet built.
        this.medicationModuleProvider = DoubleCheck.provider(CoreIocModule_MedicationModuleFactory.create(coreIocModuleParam, moduleContextProvider, organizationModuleProvider, legacyMedicationModuleProvider, userContextProvider));
        this.medicationStockServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationStockServiceAPIFactory.create(coreIocModuleParam, medicationModuleProvider));
        this.medicationCatalogueServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationCatalogueServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
        this.medicationPrintServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationPrintServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
    }

    /**
     * Final step. It adds the remaining module API bindings; all six are scoped views over modules
     * wired in earlier steps.
     */
    private void initialize11(final CoreIocModule coreIocModuleParam,
            final AndroidCoreIocModule androidCoreIocModuleParam,
            final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
        this.medicationServiceAPIProvider = DoubleCheck.provider(CoreIocModule_MedicationServiceAPIFactory.create(coreIocModuleParam, legacyMedicationModuleProvider));
        this.organizationServiceAPIProvider = DoubleCheck.provider(CoreIocModule_OrganizationServiceAPIFactory.create(coreIocModuleParam, organizationModuleProvider));
        this.permissionServiceAPIProvider = DoubleCheck.provider(CoreIocModule_PermissionServiceAPIFactory.create(coreIocModuleParam, organizationModuleProvider));
        this.careProviderServiceAPIProvider = DoubleCheck.provider(CoreIocModule_CareProviderServiceAPIFactory.create(coreIocModuleParam, masterDataModuleProvider));
        this.visitPlanServiceAPIProvider = DoubleCheck.provider(CoreIocModule_VisitPlanServiceAPIFactory.create(coreIocModuleParam, activityModuleProvider));
        // The inference module needs only the module context.
        this.getInferenceModuleProvider = DoubleCheck.provider(CoreIocModule_GetInferenceModuleFactory.create(coreIocModuleParam, moduleContextProvider));
    }

    /**
     * No dependencies, so each call returns a new view model.
     */
    @Override
    public AndroidPdfViewerViewModel getAndroidPdfViewerViewModel() {
        return new AndroidPdfViewerViewModel();
    }

    /**
     * Each call builds a new view model with a new dialog service, binary resource service,
     * executor and error helper. The error helper builds another dialog service, so the view model
     * holds two different dialog objects.
     */
    @Override
    public AttachmentImageViewerViewModel getAttachmentImageViewerViewModel() {
        return new AttachmentImageViewerViewModel(getDialogService(), getBinaryResourceService(), getAsyncExecutor(), attachmentErrorUtil());
    }

    @Override
    public AttachmentVideoAudioViewerViewModel getAttachmentVideoAudioViewerViewModel() {
        // Same pattern as the image viewer: new URI service, executor, dialog service, logger and
        // error helper per call.
        return new AttachmentVideoAudioViewerViewModel(getExternalStorageUriService(), getAsyncExecutor(), getDialogService(), getCuraLogger(), attachmentErrorUtil());
    }

    @Override
    public AttachmentViewerService getAttachmentViewerService() {
        // Navigation comes from the scoped binding, but the dialog service is new per call.
        return new AttachmentViewerService(provideNavigationServiceProvider.get(), getDialogService(), resourceManagerProvider.get());
    }

    @Override
    public AuditLogger getAuditLogger() {
        // Constructs a new AuditLogger on each call rather than reading auditLoggerProvider. Its
        // audit-log service comes from the auditLogService() helper and is also new.
        return new AuditLogger(provideAuditLogFhirDbServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), auditLogService(), provideConnectivityServiceProvider.get(), getCuraLogger(), resourceManagerProvider.get());
    }

    @Override
    public PullNotificationService getPullNotificationService() {
        // Returns the scoped pull-notification service bound in initialize5.
        return pullNotificationServiceProvider.get();
    }

    @Override
    public CaptureAudioViewModel getCaptureAudioViewModel() {
      // Seven collaborators. The direct dialog service and the one inside
      // getAttachmentViewerService are two separate dialog objects.
      return new CaptureAudioViewModel(
          getCuraLogger(),
          getDialogService(),
          provideNavigationServiceProvider.get(),
          getAttachmentViewerService(),
          resourceManagerProvider.get(),
          getAttachmentService(),
          getAsyncExecutor());
    }

    @Override
    public GoToLinkedCitizenViewModel getGoToLinkedCitizenViewModel() {
      // getNavigateToCitizenService is the heaviest input: it builds a citizen switcher, a
      // data-access service and its own dialog services on each call.
      return new GoToLinkedCitizenViewModel(
          getAsyncExecutor(),
          getCitizenLinkageService(),
          citizenContextProvider.get(),
          getCitizenService(),
          getDialogService(),
          getNavigateToCitizenService(),
          provideNavigationServiceProvider.get());
    }

    @Override
    public KeycloakService getKeycloakService() {
      // Returns the scoped instance from initialize6.
      return provideKeycloakServiceProvider.get();
    }

    @Override
    public LabelPrinterService getLabelPrinterService() {
      // Passes a new Android label-printer service through the module's provide method on each
      // call.
      return AndroidCoreIocModule_ProvideLabelPrinterServiceFactory.provideLabelPrinterService(androidCoreIocModule, androidLabelPrinterService());
    }

    @Override
    public LinksBookmarkItemClickListener getLinksBookmarkItemClickListener() {
      // Fifteen collaborators, including a full LoginService graph from getLoginService(). Each
      // call builds that whole graph afresh.
      return new LinksBookmarkItemClickListener(
          getAsyncExecutor(),
          getDialogService(),
          getFeatureConfigurationService(),
          resourceManagerProvider.get(),
          provideNavigationServiceProvider.get(),
          getLoginService(),
          citizenContextProvider.get(),
          userContextProvider.get(),
          getCitizenService(),
          practitionerServiceProvider.get(),
          organizationServiceProvider.get(),
          getCuraLogger(),
          getExternalLinksConfigurationService(),
          auditLogService(),
          userAuthorizer());
    }

    @Override
    public ReportLocalDataToSystematicViewModel getReportLocalDataToSystematicViewModel() {
      // New view model per call with a new OkHttp client from getOkHttpClient().
      return new ReportLocalDataToSystematicViewModel(
          resourceManagerProvider.get(),
          provideAndroidConfigurationServiceProvider.get(),
          getOkHttpClient(),
          userContextProvider.get());
    }

    @Override
    public SingletonStateModel getSingletonStateModel() {
      // Returns the scoped state model, so every caller shares it.
      return singletonStateModelProvider.get();
    }

    @Override
    public AndroidCitizenToolbarSubtitleViewModel getAndroidCitizenToolbarSubtitleViewModel() {
      // Mixes the scoped event bus, citizen context and FHIR wrapper with new citizen, admission,
      // guardian and linkage services.
      return new AndroidCitizenToolbarSubtitleViewModel(
          provideCuraEventBusProvider.get(),
          citizenContextProvider.get(),
          getAsyncExecutor(),
          getDialogService(),
          getCitizenService(),
          getAdmissionService(),
          guardianService(),
          getCitizenLinkageService(),
          fhirServiceWrapperProvider.get());
    }

    @Override
    public AttachmentViewer getAttachmentViewer() {
      // Builds a new attachment viewer service and passes it through the module's provide method.
      return AndroidCoreIocModule_ProvideAttachmentViewerFactory.provideAttachmentViewer(androidCoreIocModule, getAttachmentViewerService());
    }

    @Override
    public IAudioRecorderServiceAPI getAudioRecorderService() {
      // Returns the scoped recorder built over the scoped peer-connection factory.
      return provideAudioRecorderServiceProvider.get();
    }

    @Override
    public ActivityAmountService getActivityAmountService() {
      return new ActivityAmountService(resourceManagerProvider.get());
    }

    @Override
    public ActivityConfigurationReader getActivityConfigurationReader() {
      // Returns the scoped reader, so every ActivityConfigurationService shares one reader.
      return activityConfigurationReaderProvider.get();
    }

    @Override
    public ActivityConfigurationService getActivityConfigurationService() {
      // Creates its ActivityCatalogueResolver directly rather than through the factory. Reader,
      // organization service and cache manager are scoped, so only the resolver, value-set and
      // feature-configuration services are new per call.
      return new ActivityConfigurationService(
          new ActivityCatalogueResolver(),
          activityConfigurationReaderProvider.get(),
          getValueSetService(),
          organizationServiceProvider.get(),
          getFeatureConfigurationService(),
          provideActivityConfigurationCacheUpdateManagerProvider.get());
    }

    @Override
    public ActivityCoordinatorService getActivityCoordinatorService() {
      // Ten collaborators. It builds its own ActivityConfigurationService through
      // getActivityConfigurationService().
      return new ActivityCoordinatorService(
          activityServiceDAO(),
          getPauseActivitiesService(),
          getConditionActivitiesMappingService(),
          followupOutputService(),
          getValueSetService(),
          getCitizenCareProviderService(),
          getFeatureConfigurationService(),
          getActivityConfigurationService(),
          externalAssessmentConditionMappingService(),
          userContextProvider.get());
    }

    @Override
    public ActivityPlanningDialogService getActivityPlanningDialogService() {
      // Wraps a new Android planning dialog service through the module each call.
      return AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory.provideActivityPlanningDialogService(androidCoreIocModule, androidActivityPlanningDialogService());
    }

    @Override
    public ActivityPlanningService getActivityPlanningService() {
      // Builds a full activity-service graph and a pause service per call, over the one FHIR
      // wrapper.
      return new ActivityPlanningService(
          getActivityService(),
          getPauseActivitiesService(),
          fhirServiceWrapperProvider.get(),
          resourceManagerProvider.get(),
          getActivityAmountService());
    }

    @Override
    public ActivityService getActivityService() {
      // One call builds two ActivityConfigurationService objects, one passed directly and another
      // inside getActivityCoordinatorService(). It likewise builds two ActivityServiceDAO objects.
      return new ActivityService(
          activityServiceDAO(),
          getCitizenService(),
          getFeatureConfigurationService(),
          fhirServiceWrapperProvider.get(),
          activityRateService(),
          getActivityCoordinatorService(),
          getActivityConfigurationService(),
          getAdmissionService(),
          getConditionActivitiesMappingService(),
          resourceManagerProvider.get(),
          timestampService());
    }

    @Override
    public AdmissionService getAdmissionService() {
      // New admission service per call over the central wrapper.
      return new AdmissionService(fhirServiceWrapperProvider.get());
    }

    @Override
    public AidRequisitionServiceHelper getAidRequisitionServiceHelper() {
      // Uses a new DAO per call, separate from any DAO the activity service holds.
      return new AidRequisitionServiceHelper(activityServiceDAO(), fhirServiceWrapperProvider.get());
    }

    @Override
    public AlertService getAlertService() {
      // Goes through androidAlertService(), which uses the scoped navigation service. Alert
      // services differ per call but share navigation.
      return AndroidCoreIocModule_ProvideAlertServiceFactory.provideAlertService(androidCoreIocModule, androidAlertService());
    }

    @Override
    public ActivityModule getActivityModule() {
      // Returns the scoped activity module bound in initialize7.
      return activityModuleProvider.get();
    }

    @Override
    public AppointmentModule getAppointmentModule() {
      return appointmentModuleProvider.get();
    }

    @Override
    public AppointmentService getAppointmentService() {
      // Fourteen collaborators, including encounter, procedure, care-home task and activity
      // configuration services, all new per call.
      return new AppointmentService(
          getEncounterService(),
          getProcedureService(),
          getCitizenService(),
          timestampService(),
          getCareHomeTaskService(),
          practitionerServiceProvider.get(),
          getValueSetService(),
          fhirServiceWrapperProvider.get(),
          getFhirServiceOnlineWrapper(),
          getLoginHierarchyService(),
          resourceManagerProvider.get(),
          getAdmissionService(),
          userContextProvider.get(),
          getActivityConfigurationService());
    }

    @Override
    public AsyncExecutor getAsyncExecutor() {
      // Builds a new AndroidAsyncExecutor on each call, with its own logger and performance
      // logger. It does not read provideAndroidConcurrencyFactoryProvider.
      return AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory.provideAndroidConcurrencyFactory(androidCoreIocModule, androidAsyncExecutor());
    }

    @Override
    public PullNotificationHttpService getPullNotificationHttpService() {
      // Returns the scoped pull-notification HTTP service.
      return pullNotificationHttpServiceProvider.get();
    }

    @Override
    public AttachmentService getAttachmentService() {
      // New Android attachment service per call over the scoped settings wrapper and shielded
      // content DB.
      return AndroidCoreIocModule_ProvideAttachmentServiceFactory.provideAttachmentService(androidCoreIocModule, androidAttachmentService());
    }

    @Override
    public AuditLogFhirDbService getAuditLogFhirDbService() {
      // Returns the scoped audit DB.
      return provideAuditLogFhirDbServiceProvider.get();
    }

    @Override
    public AuditLogSynchronizeService getAuditLogSynchronizeService() {
      // New per call: connectivity and the audit DB are scoped, while both wrappers are new.
      return new AuditLogSynchronizeService(
          provideConnectivityServiceProvider.get(),
          provideAuditLogFhirDbServiceProvider.get(),
          getFhirServiceOnlineWrapper(),
          getFHIRServiceResourceWrapper(),
          userContextProvider.get());
    }

    @Override
    public BackgroundCitizenSynchronizationService getBackgroundCitizenSynchronizationService() {
      // Returns the scoped background sync service.
      return backgroundCitizenSynchronizationServiceProvider.get();
    }

    @Override
    public Base64Encoder getBase64Encoder() {
      // Wraps a new AndroidBase64Encoder through the module on each call.
      return AndroidCoreIocModule_ProvideBase64ServiceFactory.provideBase64Service(androidCoreIocModule, new AndroidBase64Encoder());
    }

    @Override
    public BinaryResourceService getBinaryResourceService() {
      // Uses the authenticatedRequestBuilder() helper and getOkHttpClient(), both rebuilt per
      // call. The HTTP client, configuration and settings wrapper are the scoped ones.
      return new BinaryResourceService(
          authenticatedRequestBuilder(),
          provideHTTPClientProvider.get(),
          getOkHttpClient(),
          provideAndroidConfigurationServiceProvider.get(),
          settingServiceWrapperProvider.get());
    }

    @Override
    public CareHomeDeliveryService getCareHomeDeliveryService() {
      // Builds a whole dynamic-observation service graph for each delivery service.
      return new CareHomeDeliveryService(getDynamicObservationService());
    }

    @Override
    public CareHomeTaskService getCareHomeTaskService() {
      // New per call, including a new login-hierarchy service and online wrapper.
      return new CareHomeTaskService(
          fhirServiceWrapperProvider.get(),
          settingServiceWrapperProvider.get(),
          getCuraLogger(),
          getLoginHierarchyService(),
          getFhirServiceOnlineWrapper());
    }

    @Override
    public CitizenCareProviderService getCitizenCareProviderService() {
      // Passes a new care-provider implementation through the module's provide method.
      return AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory.provideCitizenCareProviderService(androidCoreIocModule, citizenCareProviderServiceImpl());
    }

    @Override
    public CitizenContext getCitizenContext() {
      // Returns the scoped citizen context.
      return citizenContextProvider.get();
    }

    @Override
    public CitizenDataAccessReasonDialogViewModel getCitizenDataAccessReasonDialogViewModel() {
      // New view model per call over the resource manager.
      return new CitizenDataAccessReasonDialogViewModel(resourceManagerProvider.get());
    }

    @Override
    public CitizenIdentifierFormatModel getCitizenIdentifierFormatModel() {
      // Returns the scoped identifier format model from initialize3.
      return provideIdentifierValidatorModelProvider.get();
    }

    @Override
    public CitizenInternalContactService getCitizenInternalContactService() {
      // Passes a new internal-contact implementation through the module's provide method.
      return AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory.provideCitizenInternalContactService(androidCoreIocModule, citizenInternalContactServiceImpl());
    }

    @Override
    public CitizenLinkageService getCitizenLinkageService() {
      // New per call with a new authorizer over the scoped user context.
      return new CitizenLinkageService(
          fhirServiceWrapperProvider.get(),
          userAuthorizer());
    }

    @Override
    public CitizenMasterdataService getCitizenMasterdataService() {
      // Fourteen collaborators. The last comes from citizenServiceAPIProvider, so the first call
      // can trigger building the master-data module.
      return new CitizenMasterdataService(
          getCitizenService(),
          getCitizenCareProviderService(),
          getCitizenLinkageService(),
          fhirServiceWrapperProvider.get(),
          getFhirServiceOnlineWrapper(),
          extendedCitizenSearchDialogService(),
          userContextProvider.get(),
          userAuthorizer(),
          getAdmissionService(),
          relatedPersonsService(),
          timestampService(),
          guardianService(),
          resourceManagerProvider.get(),
          citizenServiceAPIProvider.get());
    }

    @Override
    public CitizenService getCitizenService() {
      // New per call, with its own online wrapper and external-organization service.
      return new CitizenService(
          fhirServiceWrapperProvider.get(),
          getFhirServiceOnlineWrapper(),
          getExternalOrganizationService());
    }

    @Override
    public CitizenSummaryModule getCitizenSummaryModule() {
      // Returns the scoped summary module.
      return citizenSummaryModuleProvider.get();
    }

    @Override
    public CitizenSwitcherService getCitizenSwitcherService() {
      // Fourteen collaborators. It combines the scoped sync DB, background sync and FSK sync
      // services with a new to-device sync service built per call.
      return new CitizenSwitcherService(
          getAsyncExecutor(),
          citizenContextProvider.get(),
          getCitizenService(),
          lastCitizensInContextService(),
          getCuraLogger(),
          userContextProvider.get(),
          negativeConsentAgainstUserService(),
          getDialogService(),
          getFHIRSynchronizeToDeviceService(),
          provideNavigationServiceProvider.get(),
          resourceManagerProvider.get(),
          provideSynchronizedCitizensDBServiceProvider.get(),
          backgroundCitizenSynchronizationServiceProvider.get(),
          fSKSynchronizationServiceProvider.get());
    }

    @Override
    public CommunicationRequestService getCommunicationRequestService() {
      // New request service per call over the central wrapper.
      return new CommunicationRequestService(fhirServiceWrapperProvider.get());
    }

    @Override
    public CommunicationService getCommunicationService() {
      // Builds a full task-service graph plus care-communication and home-care observation
      // services per call.
      return new CommunicationService(
          fhirServiceWrapperProvider.get(),
          getFHIRServiceResourceWrapper(),
          getTaskService(),
          careCommunicationService(),
          homeCareObservationService());
    }

    @Override
    public ConditionActivitiesMappingService getConditionActivitiesMappingService() {
      // New per call over the central wrapper.
      return new ConditionActivitiesMappingService(fhirServiceWrapperProvider.get());
    }

    @Override
    public ConfigurationService getConfigurationService() {
      // Returns the scoped configuration service.
      return provideAndroidConfigurationServiceProvider.get();
    }

    @Override
    public ConnectivityService getConnectivityService() {
      // Returns the DoubleCheck-wrapped connectivity service bound in initialize5, so repeated
      // calls give the same object.
      return provideConnectivityServiceProvider.get();
    }

    @Override
    public CuraBus getCuraBus() {
      // Returns the scoped event bus.
      return provideCuraEventBusProvider.get();
    }

    @Override
    public CuraFhirContext getCuraFhirContext() {
      // Returns the scoped FHIR context.
      return curaFhirContextProvider.get();
    }

    @Override
    public CuraFhirService getCuraFhirService() {
      // Calls the module's static method with the one scoped FHIR client. curaFhirServiceProvider
      // wraps the same module and client.
      return AndroidCoreIocModule_CuraFhirServiceFactory.curaFhirService(androidCoreIocModule, androidFhirClientProvider.get());
    }

    @Override
    public CuraFileSystem getCuraFileSystem() {
      // New Android file system per call, passed through the module.
      return AndroidCoreIocModule_ProvideCuraFileSystemFactory.provideCuraFileSystem(androidCoreIocModule, androidFileSystemSystem());
    }

    @Override
    public CuraLogger getCuraLogger() {
      // New AndroidLogger per call, built over a new performance logger.
      return AndroidCoreIocModule_ProvideCuraLoggerFactory.provideCuraLogger(androidCoreIocModule, androidLogger());
    }

    @Override
    public CuraPerformanceLogger getCuraPerformanceLogger() {
      // New AndroidPerformanceLogger per call.
      return AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory.provideCuraPerformanceLogger(androidCoreIocModule, new AndroidPerformanceLogger());
    }

    @Override
    public DTOService getDTOService() {
      // Returns the scoped DTO service.
      return provideDtoServiceProvider.get();
    }

    @Override
    public DataAccessOnlineService getDataAccessOnlineService() {
      // New per call; it builds citizen, care-provider and internal-contact services plus a
      // negative-consent service.
      return new DataAccessOnlineService(
          getCitizenService(),
          getCitizenCareProviderService(),
          getCitizenInternalContactService(),
          negativeConsentAgainstUserService());
    }

    @Override
    public DefaultSecurityInterceptor getDefaultSecurityInterceptor() {
      // New interceptor per call over a new request builder.
      return new DefaultSecurityInterceptor(authenticatedRequestBuilder());
    }

    @Override
    public DeliveryService getDeliveryService() {
      // Sixteen collaborators, among them the scoped risk-behaviour assessment API. The rest,
      // including triage and Vdx services, are new per call.
      return new DeliveryService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), 
          timestampService(), getGeneralAssessmentService(), getPauseActivitiesService(), 
          getSimpleTextCommunicationRequestService(), getActivityConfigurationService(), 
          activityServiceDAO(), settingServiceWrapperProvider.get(), getCareHomeDeliveryService(), 
          getEncounterService(), getProcedureService(), triagePlanService(), 
          riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizer(), getVdxService());
    }

    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
      // Calls the Android module method directly on each call rather than through
      // deviceConfigurationProvider.
      return AndroidCoreIocModule_DeviceConfigurationProviderFactory.deviceConfigurationProvider(androidCoreIocModule);
    }

    @Override
    public DiagnosisService getDiagnosisService() {
      // New per call, with its own timestamp and value-set services.
      return new DiagnosisService(fhirServiceWrapperProvider.get(), timestampService(), getValueSetService());
    }

    @Override
    public DialogService getDialogService() {
      // Not read from provideDialogServiceProvider. A new AndroidDialogService is built on each
      // call, and its logout action and login context are resolved lazily on first use.
      return AndroidCoreIocModule_ProvideDialogServiceFactory.provideDialogService(androidCoreIocModule, androidDialogService());
    }

    @Override
    public DynamicObservationProvider getDynamicObservationProvider() {
      // New provider per call over the central and a new online wrapper.
      return new DynamicObservationProvider(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    @Override
    public DynamicObservationService getDynamicObservationService() {
      // Fifteen collaborators, including its own task, value-set, concept-map and audit-log
      // services.
      return new DynamicObservationService(fhirServiceWrapperProvider.get(), 
          getFhirServiceOnlineWrapper(), getDynamicObservationProvider(), settingServiceWrapperProvider.get(), 
          getTaskService(), practitionerServiceProvider.get(), getValueSetService(), conceptMapService(), 
          getCitizenCareProviderService(), timestampService(), userRoleService(), 
          getFeatureConfigurationService(), getLoginHierarchyService(), auditLogService(), 
          baselineService());
    }

    @Override
    public EarlyIdentificationService getEarlyIdentificationService() {
      // Builds two FSIII condition services that read the scoped module APIs, alongside new task
      // and assessment services.
      return new EarlyIdentificationService(timestampService(), getValueSetService(), 
          conceptMapService(), getTaskService(), fhirServiceWrapperProvider.get(), 
          getFhirServiceOnlineWrapper(), getHealthConditionService(), getFunctionalAbilityService(), 
          fSIIIFunctioningConditionsService(), fSIIIHealthConditionsService(), 
          userContextProvider.get(), taskServiceAPIProvider.get());
    }

    @Override
    public EmulateExpiredLoginTestService getEmulateExpiredLoginTestService() {
      // New test service per call over the module's device configuration.
      return new EmulateExpiredLoginTestService(AndroidCoreIocModule_DeviceConfigurationProviderFactory.deviceConfigurationProvider(androidCoreIocModule));
    }

    @Override
    public EncounterService getEncounterService() {
      // New encounter service per call with its own value-set service.
      return new EncounterService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), 
          getValueSetService());
    }

    @Override
    public EverydayPlanHistoryGenerator getEverydayPlanHistoryGenerator() {
      // New per call over a new general-assessment service.
      return new EverydayPlanHistoryGenerator(timestampService(), getGeneralAssessmentService(), 
          resourceManagerProvider.get());
    }

    @Override
    public ExternalLinksConfigurationService getExternalLinksConfigurationService() {
      // Pairs a new external-link helper with the scoped settings wrapper.
      return new ExternalLinksConfigurationService(columnaAxonService(), settingServiceWrapperProvider.get());
    }

    @Override
    public ExternalLinksService getExternalLinksService() {
      // Wraps a new Android external-links service through the module.
      return AndroidCoreIocModule_ProvideExternalLinksServiceFactory.provideExternalLinksService(androidCoreIocModule, androidExternalLinksService());
    }

    @Override
    public ExternalOrganizationService getExternalOrganizationService() {
      // New per call with its own online and offline wrappers.
      return new ExternalOrganizationService(fhirServiceWrapperProvider.get(), 
          getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper());
    }

    @Override
    public ExternalStorageUriService getExternalStorageUriService() {
      // New per call with a new security interceptor.
      return new ExternalStorageUriService(provideHTTPClientProvider.get(), 
          getDefaultSecurityInterceptor(), provideAndroidConfigurationServiceProvider.get());
    }

    @Override
    public FHIRServiceOfflineWrapper getFHIRServiceOfflineWrapper() {
      // Builds a new shielded offline wrapper per call over the scoped shielded, master-data,
      // synchronized-citizens and audit DBs. The file system, logger, resource wrapper and
      // locked-resources service are new.
      return new FHIRServiceOfflineWrapper(provideLocalFHIRDBServiceShieldedProvider.get(), 
          provideLocalConfigurationFHIRDBServiceProvider.get(), getFHIRServiceResourceWrapper(), 
          curaFhirContextProvider.get(), getCuraFileSystem(), citizenContextProvider.get(), 
          provideSynchronizedCitizensDBServiceProvider.get(), getCuraLogger(), 
          lockedResourcesService(), provideAuditLogFhirDbServiceProvider.get());
    }

    @Override
    public FHIRServiceResourceWrapper getFHIRServiceResourceWrapper() {
      // New resource wrapper per call over the scoped FHIR context.
      return new FHIRServiceResourceWrapper(curaFhirContextProvider.get(), getCuraLogger());
    }

    @Override
    public FHIRSynchronizeToDeviceService getFHIRSynchronizeToDeviceService() {
      // New to-device sync service per call. Login hierarchy and pull notification are passed as
      // DoubleCheck.lazy and resolved on first use. The pull-notification service itself depends
      // on to-device sync, so deferring it keeps construction from looping.
      return new FHIRSynchronizeToDeviceService(authenticatedRequestBuilder(), getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper(), provideLocalConfigurationFHIRDBServiceProvider.get(), provideLocalLabelRuleConfigurationFHIRDBServiceProvider.get(), getCuraPerformanceLogger(), provideConnectivityServiceProvider.get(), provideCuraEventBusProvider.get(), getCuraFhirService(), provideAndroidConfigurationServiceProvider.get(), provideHTTPClientProvider.get(), securityServiceProvider.get(), DoubleCheck.lazy(loginHierarchyServiceProvider), provideSynchronizedCitizensDBServiceProvider.get(), provideOrganizationLoaderProvider.get(), provideValueSetCacheUpdateManagerProvider.get(), provideActivityConfigurationCacheUpdateManagerProvider.get(), getAsyncExecutor(), settingServiceWrapperProvider.get(), getSettingServiceOnline(), getDialogService(), getFHIRServiceResourceWrapper(), backgroundCitizenSynchronizationServiceProvider.get(), lockedResourcesService(), getDefaultSecurityInterceptor(), resourceManagerProvider.get(), DoubleCheck.lazy(pullNotificationServiceProvider));
    }

    @Override
    public FHIRSynchronizeToServerService getFHIRSynchronizeToServerService() {
      // Builds its own to-device sync service through getFHIRSynchronizeToDeviceService, so one
      // call constructs two full sync services.
      return new FHIRSynchronizeToServerService(curaFhirContextProvider.get(), getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper(), getFHIRServiceResourceWrapper(), getFHIRSynchronizeToDeviceService(), resourceManagerProvider.get(), getCuraPerformanceLogger(), provideCuraEventBusProvider.get(), provideConnectivityServiceProvider.get(), citizenContextProvider.get(), getAlertService(), getAsyncExecutor(), getDialogService(), userContextProvider.get(), getBinaryResourceService(), externalStorageBinaryResourceService(), getCuraFileSystem());
    }

    @Override
    public FMKFhirServiceWrapper getFMKFhirServiceWrapper() {
      // Takes the same five kinds of input as getFhirServiceOnlineWrapper but yields a separate
      // wrapper type.
      return new FMKFhirServiceWrapper(curaFhirContextProvider.get(), getCuraFhirService(), getFHIRServiceResourceWrapper(), getCuraLogger(), getEmulateExpiredLoginTestService());
    }

    @Override
    public FMKMedicationOrderService getFMKMedicationOrderService() {
      // New per call with its own wrapper, resource wrapper, logger and executor; only the central
      // FHIR wrapper and settings are shared.
      return new FMKMedicationOrderService(getFMKFhirServiceWrapper(), fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), getFHIRServiceResourceWrapper(), getCuraLogger(), getAsyncExecutor());
    }

    @Override
    public IFSIIIHealthConditionsServiceAPI getFsiiiHealthConditionsServiceApi() {
      // Returns the scoped API from initialize8, so repeated calls give the same object; the
      // condition-API getters below follow the same pattern.
      return healthConditionsServiceAPIProvider.get();
    }

    @Override
    public IFSIIIHealthConditionsAreaServiceAPI getFsiiiHealthConditionsAreaServiceApi() {
      return healthConditionsAreaServiceAPIProvider.get();
    }

    @Override
    public IFSIIIFunctioningConditionsServiceAPI getFsiiiFunctioningConditionsServiceApi() {
      return functioningConditionsServiceAPIProvider.get();
    }

    @Override
    public IFSIIIFunctioningConditionsAreaServiceAPI getFsiiiFunctioningConditionsAreaServiceApi() {
      return functioningConditionsAreaServiceAPIProvider.get();
    }

    @Override
    public IFSIIIPreventiveConditionsServiceAPI getFsiiiPreventiveConditionsServiceApi() {
      return preventiveConditionsServiceAPIProvider.get();
    }

    @Override
    public IFSIIIPreventiveConditionsAreaServiceAPI getFsiiiPreventiveConditionsAreaServiceApi() {
      return preventiveConditionsAreaServiceAPIProvider.get();
    }

    @Override
    public IFSIIITrainingConditionsServiceAPI getFsiiiTrainingConditionsServiceApi() {
      return trainingConditionsServiceAPIProvider.get();
    }

    @Override
    public IFSIIITrainingConditionsAreaServiceAPI getFsiiiTrainingConditionsAreaServiceApi() {
      return trainingConditionsAreaServiceAPIProvider.get();
    }

    @Override
    public IFFBConditionsServiceAPI getFFBConditionsServiceApi() {
      return ffbConditionsServiceAPIProvider.get();
    }

    @Override
    public IFFBConditionsAreaServiceAPI getFFBConditionsAreaServiceApi() {
      return ffbConditionsAreaServiceAPIProvider.get();
    }

    @Override
    public IICSConditionsServiceAPI getICSConditionsServiceApi() {
      return icsConditionsServiceAPIProvider.get();
    }

    @Override
    public IICSConditionsAreaServiceAPI getICSConditionsAreaServiceApi() {
      return icsConditionsAreaServiceAPIProvider.get();
    }

    @Override
    public ILegacyFunctioningConditionServiceAPI getLegacyFunctioningConditionServiceAPI() {
      return legacyFunctioningConditionServiceAPIProvider.get();
    }

    @Override
    public ILegacyHealthConditionServiceAPI getLegacyHealthConditionServiceAPI() {
      return legacyHealthConditionServiceAPIProvider.get();
    }

    @Override
    public IReferencedConditionsServiceAPI getReferencedConditionsServiceAPI() {
      return referencedConditionsServiceAPIProvider.get();
    }

    @Override
    public IAdmissionServiceAPI getAdmissionServiceAPI() {
      // Returns the admission API bound in initialize7. The first call also builds
      // medComModuleProvider's module if it is not built yet.
      return admissionServiceAPIProvider.get();
    }

    @Override
    public SosiGatewayErrorHandler getSosiGatewayErrorHandler() {
      // Returns the scoped handler.
      return sosiGatewayErrorHandlerProvider.get();
    }

    @Override
    public FSKNavigationService getFSKNavigationService() {
      // Wraps a new Android FSK navigation service through the module.
      return AndroidCoreIocModule_ProvideFSKNavigationServiceFactory.provideFSKNavigationService(androidCoreIocModule, androidFSKNavigationService());
    }

    @Override
    public FeatureConfigurationReader getFeatureConfigurationReader() {
      // New reader per call over the scoped settings wrapper.
      return new FeatureConfigurationReader(settingServiceWrapperProvider.get());
    }

    @Override
    public FeatureConfigurationService getFeatureConfigurationService() {
      // Builds a new reader and service per call. The scoped feature-configuration binding used by
      // label rules is a different object.
      return new FeatureConfigurationService(getFeatureConfigurationReader());
    }

    @Override
    public FhirServiceOnlineWrapper getFhirServiceOnlineWrapper() {
      // Four fresh helpers per call: FHIR service, resource wrapper, logger and expired-login test
      // service. Many getters call this, so one large getter can create many online wrappers.
      return new FhirServiceOnlineWrapper(curaFhirContextProvider.get(), getCuraFhirService(), getFHIRServiceResourceWrapper(), getCuraLogger(), getEmulateExpiredLoginTestService());
    }

    @Override
    public FhirServiceWrapper getFhirServiceWrapper() {
      // Returns the central scoped FHIR wrapper.
      return fhirServiceWrapperProvider.get();
    }

    @Override
    public FunctionalAbilityService getFunctionalAbilityService() {
      // Builds a history service with its own task differ on each call.
      return new FunctionalAbilityService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), historyService(), practitionerServiceProvider.get());
    }

    @Override
    public GeneralAssessmentService getGeneralAssessmentService() {
      // New per call, including a service-account service and citizen service.
      return new GeneralAssessmentService(fhirServiceWrapperProvider.get(), practitionerServiceProvider.get(), serviceAccountService(), getCitizenService(), organizationServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get());
    }

    @Override
    public GroupSessionBookingService getGroupSessionBookingService() {
      // Builds a full activity-service graph per call plus a follow-up output service.
      return new GroupSessionBookingService(userContextProvider.get(), getFhirServiceOnlineWrapper(), practitionerServiceProvider.get(), organizationServiceProvider.get(), getActivityService(), followupOutputService());
    }

    @Override
    public GroupSessionDeliveryService getGroupSessionDeliveryService() {
      // Fourteen collaborators, including scoped delivery and appointment APIs from the
      // appointment module.
      return new GroupSessionDeliveryService(getAppointmentService(), locationService(), practitionerServiceProvider.get(), getCitizenService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getValueSetService(), userContextProvider.get(), getAdmissionService(), getActivityConfigurationService(), activityServiceDAO(), getVdxService(), deliveryServiceAPIProvider.get(), appointmentServiceAPIProvider.get());
    }

    @Override
    public HealthConditionService getHealthConditionService() {
      // New per call over the scoped organization service.
      return new HealthConditionService(getConditionActivitiesMappingService(), getFhirServiceOnlineWrapper(), fhirServiceWrapperProvider.get(), organizationServiceProvider.get());
    }

    @Override
    public HolidayProvider getHolidayProvider() {
      // Calls the module's holiday method directly on each call.
      return AndroidCoreIocModule_HolidayProviderFactory.holidayProvider(androidCoreIocModule);
    }

    @Override
    public HospitalHomecareCommunicationService getHospitalHomecareCommunicationService() {
      // reportOfAdmissionService() builds a large graph, including a medication-administration
      // service, on each call.
      return new HospitalHomecareCommunicationService(fhirServiceWrapperProvider.get(), reportOfAdmissionService(), getAdmissionService());
    }

    @Override
    public HttpClient getHttpClient() {
      // Returns the scoped HTTP client.
      return provideHTTPClientProvider.get();
    }

    @Override
    public HybridViewModelStorage getHybridViewModelStorage() {
      // Returns the scoped hybrid view-model storage.
      return hybridViewModelStorageProvider.get();
    }

    @Override
    public IBriefGeneratorServiceAPI getIBriefGeneratorServiceAPI() {
      return briefServiceProvider.get();
    }

    @Override
    public IAppointmentServiceAPI getIAppointmentServiceAPI() {
      return appointmentServiceAPIProvider.get();
    }

    @Override
    public IDeliveryServiceAPI getIDeliveryServiceAPI() {
      return deliveryServiceAPIProvider.get();
    }

    @Override
    public ICancelAppointmentServiceAPI getICancelAppointmentServiceAPI() {
      return cancelAppointmentServiceAPIProvider.get();
    }

    @Override
    public InitiativeGoalService getInitiativeGoalService() {
      // Twelve collaborators. It builds its own sub-goal service, activity service and both
      // external condition services on each call.
      return new InitiativeGoalService(provideDtoServiceProvider.get(), initiativeSubGoalService(), activityServiceDAO(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), timestampService(), userAuthorizer(), getActivityService(), getValueSetService(), externalFFBConditionsService(), getFeatureConfigurationService(), externalICSConditionsService());
    }

    @Override
    public InitiativePurposeService getInitiativePurposeService() {
      // Builds a goal service and a separate sub-goal service. Since the goal service builds its
      // own sub-goal service too, one call yields two sub-goal services.
      return new InitiativePurposeService(provideDtoServiceProvider.get(), timestampService(), getInitiativeGoalService(), initiativeSubGoalService(), userAuthorizer(), fhirServiceWrapperProvider.get());
    }

    @Override
    public IReportOfAdmissionConditionsServiceAPI getReportOfAdmissionConditionsServiceAPI() {
      return reportOfAdmissionConditionsServiceAPIProvider.get();
    }

    @Override
    public LocalContentFHIRDBService getLocalContentFHIRDBService() {
      // Returns the scoped shielded content DB.
      return provideLocalFHIRDBServiceShieldedProvider.get();
    }

    @Override
    public LocalMasterDataFHIRDBService getLocalMasterDataFHIRDBService() {
      // Returns the scoped master-data DB.
      return provideLocalConfigurationFHIRDBServiceProvider.get();
    }

    @Override
    public LockableOrganizationService getLockableOrganizationService() {
      // Returns the scoped lockable organization service.
      return lockableOrganizationServiceProvider.get();
    }

    @Override
    public LockedResourcesCacheUpdateManager getLockedResourcesCacheUpdateManager() {
      // Returns the scoped locked-resources cache manager.
      return provideLockedResourcesCacheUpdateManagerProvider.get();
    }

    @Override
    public LoginContextService getLoginContextService() {
      // Calls the module's device-configuration method directly and builds a new
      // FunctionalProfileResolver and practitioner offline service per call.
      return new LoginContextService(AndroidCoreIocModule_DeviceConfigurationProviderFactory.deviceConfigurationProvider(androidCoreIocModule), getFeatureConfigurationService(), helpService(), getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper(), new FunctionalProfileResolver(), getLoginHierarchyService(), provideLoginInfoDBServiceProvider.get(), getPractitionerOfflineService(), fhirServerAuthorizer(), getDialogService());
    }

    @Override
    public LoginHierarchyService getLoginHierarchyService() {
      // New Android login-hierarchy service per call. Its login hierarchy and organization service
      // are scoped, so all instances see the same hierarchy.
      return AndroidCoreIocModule_LoginHierarchyServiceFactory.loginHierarchyService(androidCoreIocModule, androidLoginHierarchyService());
    }

    @Override
    public LoginInfoDBService getLoginInfoDBService() {
      // Returns the scoped login-info DB.
      return provideLoginInfoDBServiceProvider.get();
    }

    @Override
    public LoginService getLoginService() {
      // New per call with new login-context and login-initialization graphs. Pull notification,
      // login info, security and token expiration are the scoped ones.
      return new LoginService(provideAndroidConfigurationServiceProvider.get(), oKHttpUtil(), getCuraPerformanceLogger(), pullNotificationServiceProvider.get(), getLoginContextService(), loginInitializationService(), provideLoginInfoDBServiceProvider.get(), new PincodeValidation(), securityServiceProvider.get(), getViewModelStorage(), provideLoginTokenExpirationNotificationServiceProvider.get());
    }

    @Override
    public LoginTokenExpirationNotificationService getLoginTokenExpirationNotificationService() {
      // Returns the scoped token-expiration service.
      return provideLoginTokenExpirationNotificationServiceProvider.get();
    }

    @Override
    public LogoutAction getLogoutAction() {
      // Builds a login service, login context, unsynchronized-data service and offline-issue view
      // on each call. getPermanentLogoutAction takes an identical argument list.
      return new LogoutAction(getDialogService(), getAsyncExecutor(), provideNavigationServiceProvider.get(), getLoginService(), getLoginContextService(), getUnsynchronizedDataService(), resourceManagerProvider.get(), overviewAccessLogger(), offlineIssueView());
    }

    @Override
    public MedicationAdministrationService getMedicationAdministrationService() {
      // Builds medicationOrderUtil() and medicationOverviewService(), which together construct
      // three MedicationDispensePeriodService objects in one call: one inside the order util and
      // two inside the overview. The pill-count and dispense utils are created directly with no
      // arguments.
      return new MedicationAdministrationService(fhirServiceWrapperProvider.get(), userAuthorizer(), userContextProvider.get(), getFhirServiceOnlineWrapper(), getMedicationOrderService(), medicationDosageUtil(), medicationOrderUtil(), medicationOverviewService(), medicationAdministrationUtil(), getMedicationDispenseService(), new MedicationDispensePillCountUtil(), new MedicationDispenseUtil());
    }

    @Override
    public MedicationAdministrationUIService getMedicationAdministrationUIService() {
      // Wraps a new Android medication UI service through the module.
      return AndroidCoreIocModule_ProvideMedicationAdministrationUIServiceFactory.provideMedicationAdministrationUIService(androidCoreIocModule, androidMedicationAdministrationUIService());
    }

    @Override
    public MedicationDispenseService getMedicationDispenseService() {
      // New per call with its own order service, timestamp service and formatter.
      return new MedicationDispenseService(fhirServiceWrapperProvider.get(), getMedicationOrderService(), resourceManagerProvider.get(), getFhirServiceOnlineWrapper(), timestampService(), medicationAdministrationUtil(), medicationFormatter(), userContextProvider.get());
    }

    @Override
    public MedicationOrderService getMedicationOrderService() {
      // New per call with its own authorizer, login-hierarchy and care-provider services.
      return new MedicationOrderService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userAuthorizer(), getLoginHierarchyService(), getCitizenCareProviderService(), userContextProvider.get());
    }

    @Override
    public NavigateToCitizenService getNavigateToCitizenService() {
      // Twelve collaborators, including a citizen switcher and a data-access reason dialog
      // service, all new per call.
      return new NavigateToCitizenService(userContextProvider.get(), getAsyncExecutor(), getDialogService(), getDataAccessOnlineService(), getCuraLogger(), getCitizenSwitcherService(), citizenDataAccessReasonDialogService(), auditLogService(), extendedCitizenSearchDialogService(), getCitizenCareProviderService(), getFeatureConfigurationService(), getValueSetService());
    }

    @Override
    public NavigationService getNavigationService() {
      // Returns the scoped navigation service.
      return provideNavigationServiceProvider.get();
    }

    @Override
    public NotificationService getNotificationService() {
      // Returns the scoped notification service.
      return provideNotificationServiceProvider.get();
    }

    @Override
    public NspLoginSpecializedDialogService getNspLoginSpecializedDialogService() {
      // Wraps a new dialog-fragment service through the module, bypassing
      // provideNspLoginSpecializedDialogServiceProvider.
      return AndroidCoreIocModule_ProvideNspLoginSpecializedDialogServiceFactory.provideNspLoginSpecializedDialogService(androidCoreIocModule, new AndroidNspLoginSpecializedDialogFragmentService());
    }

    @Override
    public OrganizationService getOrganizationService() {
      // Returns the scoped organization service.
      return organizationServiceProvider.get();
    }

    @Override
    public PathwayConfigurationReader getPathwayConfigurationReader() {
      // New reader per call over settings and a new value-set service.
      return new PathwayConfigurationReader(settingServiceWrapperProvider.get(), getValueSetService());
    }

    @Override
    public PathwayConfigurationService getPathwayConfigurationService() {
      // Builds its own ActivityCatalogueResolver and reader on each call.
      return new PathwayConfigurationService(new ActivityCatalogueResolver(), organizationServiceProvider.get(), getPathwayConfigurationReader());
    }

    @Override
    public PathwayService getPathwayService() {
      // Builds a full activity-service graph and upcoming follow-up graph per call.
      return new PathwayService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getActivityService(), getCitizenCareProviderService(), getLoginHierarchyService(), getUpcomingFollowupService());
    }

    @Override
    public PauseActivitiesService getPauseActivitiesService() {
      // New per call over the central and a new online wrapper.
      return new PauseActivitiesService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    @Override
    public PermanentLogoutAction getPermanentLogoutAction() {
      // Same argument list as getLogoutAction, so it builds an equally large graph on each call.
      return new PermanentLogoutAction(getDialogService(), getAsyncExecutor(), provideNavigationServiceProvider.get(), getLoginService(), getLoginContextService(), getUnsynchronizedDataService(), resourceManagerProvider.get(), overviewAccessLogger(), offlineIssueView());
    }

    @Override
    public PractitionerOfflineService getPractitionerOfflineService() {
      // New per call over a new shielded offline wrapper.
      return new PractitionerOfflineService(getFHIRServiceOfflineWrapper());
    }

    @Override
    public PractitionerService getPractitionerService() {
      // Returns the scoped practitioner service.
      return practitionerServiceProvider.get();
    }

    @Override
    public ProcedureService getProcedureService() {
      // New per call with its own value-set service.
      return new ProcedureService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getValueSetService());
    }

    @Override
    public ProfessionalAssessmentService getProfessionalAssessmentService() {
      // Eight collaborators, with a new authorizer and baseline service per call.
      return new ProfessionalAssessmentService(provideDtoServiceProvider.get(), timestampService(), fhirServiceWrapperProvider.get(), getFeatureConfigurationService(), getValueSetService(), userAuthorizer(), resourceManagerProvider.get(), baselineService());
    }

    @Override
    public ReportErrorToSystematicViewModel getReportErrorToSystematicViewModel() {
      // Same four kinds of collaborator as the local-data report view model above.
      return new ReportErrorToSystematicViewModel(resourceManagerProvider.get(), provideAndroidConfigurationServiceProvider.get(), getOkHttpClient(), userContextProvider.get());
    }

    @Override
    public RequestActivityProposalService getRequestActivityProposalService() {
      // New per call over the scoped DTO service and a new activity configuration service.
      return new RequestActivityProposalService(provideDtoServiceProvider.get(), fhirServiceWrapperProvider.get(), getActivityConfigurationService());
    }

    @Override
    public RequestDecisionRecommendationService getRequestDecisionRecommendationService() {
      // Builds its own purpose service, which in turn builds goal and sub-goal graphs.
      return new RequestDecisionRecommendationService(provideDtoServiceProvider.get(), getRequestDecisionRecommendationStatusPermissionService(), getInitiativePurposeService(), timestampService(), fhirServiceWrapperProvider.get());
    }

    @Override
    public RequestDecisionRecommendationStatusPermissionService getRequestDecisionRecommendationStatusPermissionService() {
      // New permission service per call over a new authorizer.
      return new RequestDecisionRecommendationStatusPermissionService(userAuthorizer());
    }

    @Override
    public RequestDecisionService getRequestDecisionService() {
      // New decision service per call over scoped DTO and FHIR wrapper.
      return new RequestDecisionService(provideDtoServiceProvider.get(), fhirServiceWrapperProvider.get(), timestampService());
    }

    @Override
    public RequestOrderService getRequestOrderService() {
      // Nineteen collaborators, several of which (status note, goal, purpose, decision
      // recommendation) rebuild overlapping graphs independently on each call.
      return new RequestOrderService(provideDtoServiceProvider.get(), getInitiativePurposeService(), commentService(), getRequestDecisionService(), statusNoteService(), getActivityService(), activityPaymentService(), getProfessionalAssessmentService(), fhirServiceWrapperProvider.get(), baselineService(), getLoginHierarchyService(), timestampService(), digitalPostService(), getRequestDecisionRecommendationService(), getInitiativeGoalService(), getFeatureConfigurationService(), childAssessmentService(), userContextProvider.get(), practitionerServiceProvider.get());
    }

    @Override
    public RequestService getRequestService() {
      // Per-call counterpart of requestServiceProvider, using the consent and case-deadline
      // helpers.
      return new RequestService(getCommunicationService(), baselineService(), fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getTaskService(), getCitizenService(), userContextProvider.get(), practitionerServiceProvider.get(), settingServiceWrapperProvider.get(), getCitizenCareProviderService(), timestampService(), getValueSetService(), consentService(), caseDeadlineTaskService());
    }

    @Override
    public ResourceManager getResourceManager() {
      // Returns the scoped resource manager.
      return resourceManagerProvider.get();
    }

    @Override
    public ResultOfEvaluationService getResultOfEvaluationService() {
      // New per call over the central and a new online wrapper.
      return new ResultOfEvaluationService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    @Override
    public SecurityService getSecurityService() {
      // Returns the scoped security service.
      return securityServiceProvider.get();
    }

    @Override
    public SettingServiceOnline getSettingServiceOnline() {
      // New online settings service per call with a new security interceptor.
      return new SettingServiceOnline(provideAndroidConfigurationServiceProvider.get(), provideHTTPClientProvider.get(), userContextProvider.get(), getDefaultSecurityInterceptor());
    }

    @Override
    public SettingServiceWrapper getSettingServiceWrapper() {
      // Returns the scoped settings wrapper.
      return settingServiceWrapperProvider.get();
    }

    @Override
    public SettingSynchronizeService getSettingSynchronizeService() {
      // New per call. Connectivity and the master-data DB are scoped, while the online settings
      // service is new.
      return new SettingSynchronizeService(provideConnectivityServiceProvider.get(), provideLocalConfigurationFHIRDBServiceProvider.get(), getSettingServiceOnline());
    }

    @Override
    public SimpleTextCommunicationRequestService getSimpleTextCommunicationRequestService() {
      // New per call over the central wrapper.
      return new SimpleTextCommunicationRequestService(fhirServiceWrapperProvider.get());
    }

    @Override
    public GoalListDialogService getGoalListDialogService() {
      // Wraps a new goal-list dialog service through the module.
      return AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory.provideAndroidGoalListDialogService(androidCoreIocModule, androidGoalListDialogService());
    }

    @Override
    public SynchronizedCitizensDBService getSynchronizedCitizensDBService() {
      // Returns the scoped synchronized-citizens DB.
      return provideSynchronizedCitizensDBServiceProvider.get();
    }

    @Override
    public TaskService getTaskService() {
      // Calls the module's holiday method directly instead of reading holidayProvider. The other
      // inputs mirror taskServiceProvider in initialize9 but are new objects.
      return new TaskService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFHIRServiceResourceWrapper(), AndroidCoreIocModule_HolidayProviderFactory.holidayProvider(androidCoreIocModule), settingServiceWrapperProvider.get(), getLoginHierarchyService(), userContextProvider.get(), getCitizenCareProviderService(), getValueSetService(), timestampService(), conceptMapService(), getAidRequisitionServiceHelper(), getFeatureConfigurationService(), taskServiceAPIProvider.get());
    }

    @Override
    public TestCommunicationService getTestCommunicationService() {
      // New per call over the central wrapper and a new resource wrapper.
      return new TestCommunicationService(fhirServiceWrapperProvider.get(), getFHIRServiceResourceWrapper());
    }

    @Override
    public TestDataFactory getTestDataFactory() {
      // Twenty-nine collaborators, including a logout action, label-printer service and two
      // test-creator helpers. Each call assembles the whole graph afresh.
      return new TestDataFactory(resourceManagerProvider.get(), citizenContextProvider.get(), userContextProvider.get(), getFhirServiceOnlineWrapper(), fhirServiceWrapperProvider.get(), getCuraFhirService(), settingServiceWrapperProvider.get(), getCuraLogger(), testEarlyIdentificationCreator(), testRequestAndCaseCreator(), organizationServiceProvider.get(), practitionerServiceProvider.get(), getDynamicObservationProvider(), getTestMessageFactory(), getLogoutAction(), getDynamicObservationService(), getValueSetService(), getPathwayConfigurationService(), getActivityConfigurationService(), locationService(), getFunctionalAbilityService(), getHealthConditionService(), new TestReservationCreator(), testCitizenBookingCreator(), getDialogService(), getLabelPrinterService(), getAsyncExecutor(), testSimpleTaskCreator(), conceptMapService());
    }

    @Override
    public TestMessageFactory getTestMessageFactory() {
      // Twenty collaborators, including its own binary-resource service and dynamic-observation
      // graph.
      return new TestMessageFactory(getAdmissionService(), citizenContextProvider.get(), getDialogService(), getAsyncExecutor(), userContextProvider.get(), fhirServiceWrapperProvider.get(), getCitizenService(), relatedPersonsService(), getDiagnosisService(), getHealthConditionService(), getFunctionalAbilityService(), getResultOfEvaluationService(), activityServiceDAO(), getGeneralAssessmentService(), getDynamicObservationService(), getTestCommunicationService(), getFhirServiceOnlineWrapper(), resourceManagerProvider.get(), provideCuraEventBusProvider.get(), getBinaryResourceService());
    }

    @Override
    public UnsynchronizedDataService getUnsynchronizedDataService() {
      // New per call over a new shielded offline wrapper.
      return new UnsynchronizedDataService(getFHIRServiceOfflineWrapper(), getFHIRServiceResourceWrapper());
    }

    @Override
    public UpcomingFollowupService getUpcomingFollowupService() {
      // Builds the eight follow-up services through the private helpers, in the same order the
      // provider version uses.
      return new UpcomingFollowupService(fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), getLoginHierarchyService(), getCitizenService(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService(), fSIIITrainingConditionFollowupService(), fSIIITrainingConditionsAreaFollowupService(), fSIIIPreventiveConditionFollowupService(), fSIIIPreventiveConditionsAreaFollowupService(), fSIIIFunctioningConditionFollowupService(), fSIIIFunctioningConditionAreaFollowupService(), fSIIIHealthConditionFollowupService(), fSIIIHealthConditionAreaFollowupService());
    }

    @Override
    public UserContext getUserContext() {
      // Returns the scoped user context.
      return userContextProvider.get();
    }

    @Override
    public LoginPickerInfo getLoginPickerInfo() {
      // Returns the scoped login-picker info.
      return loginPickerInfoSingletonProvider.get();
    }

    @Override
    public ValueSetService getValueSetService() {
      // New per call. The cache manager is the scoped one, so caching is shared across instances.
      return new ValueSetService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), provideValueSetCacheUpdateManagerProvider.get(), getCuraLogger());
    }

    @Override
    public VdxService getVdxService() {
      // New per call with a new feature-configuration service and OkHttp client.
      return new VdxService(provideAndroidConfigurationServiceProvider.get(), getFeatureConfigurationService(), getOkHttpClient(), userContextProvider.get());
    }

    @Override
    public MedicationFmkOnlineService getMedicationFmkOnlineService() {
      // New per call with a new citizen service, OkHttp client and audit-log service.
      return new MedicationFmkOnlineService(provideAndroidConfigurationServiceProvider.get(), getCitizenService(), getOkHttpClient(), auditLogService());
    }

    @Override
    public ViewModelStorage getViewModelStorage() {
      // Passes the one scoped hybrid storage through the module on each call.
      return AndroidCoreIocModule_ProvideViewModelFileStorageFactory.provideViewModelFileStorage(androidCoreIocModule, hybridViewModelStorageProvider.get());
    }

    @Override
    public OrganizationModule getOrganizationModule() {
      // Returns the scoped organization module.
      return organizationModuleProvider.get();
    }

    @Override
    public RiskBehaviourModule getRiskBehaviourModule() {
      return riskBehaviourModuleProvider.get();
    }

    @Override
    public IRiskBehaviourProfileServiceAPI getRiskBehaviourProfileServiceAPI() {
      return riskBehaviourProfileServiceAPIProvider.get();
    }

    @Override
    public IRiskBehaviourAssessmentServiceAPI getRiskBehaviourAssessmentServiceAPI() {
      return riskBehaviourAssessmentServiceAPIProvider.get();
    }

    @Override
    public IMasterDataModule getMasterDataModule() {
      return masterDataModuleProvider.get();
    }

    @Override
    public ISimpleTaskServiceAPI getTaskServiceAPI() {
      // Returns the scoped task API; the first call may build the task module.
      return taskServiceAPIProvider.get();
    }

    @Override
    public ICitizenServiceAPI getCitizenServiceAPI() {
      // Returns the scoped citizen API bound in initialize7.
      return citizenServiceAPIProvider.get();
    }

    @Override
    public IRehabilitationPlanServiceAPI getRehabilitationPlanAPI() {
      return rehabilitationPlanAPIProvider.get();
    }

    @Override
    public ILegacyDoseDispensingServiceAPI getDoseDispensingServiceAPI() {
      return doseDispensingServiceAPIProvider.get();
    }

    @Override
    public ICorrespondenceLetterServiceAPI getCorrespondenceLetterServiceAPI() {
      return correspondenceLetterServiceAPIProvider.get();
    }

    @Override
    public IMedicationStockServiceAPI getMedicationStockServiceAPI() {
      return medicationStockServiceAPIProvider.get();
    }

    @Override
    public ILegacyMedicationCatalogueServiceAPI getMedicationCatalogueServiceAPI() {
      return medicationCatalogueServiceAPIProvider.get();
    }

    @Override
    public ILegacyMedicationPrintServiceAPI getMedicationPrintServiceAPI() {
      return medicationPrintServiceAPIProvider.get();
    }

    @Override
    public ILegacyMedicationServiceAPI getMedicationServiceAPI() {
      return medicationServiceAPIProvider.get();
    }

    @Override
    public IOrganizationServiceAPI getOrganizationServiceAPI() {
      return organizationServiceAPIProvider.get();
    }

    @Override
    public IPathwayServiceAPI getIPathwayServiceAPI() {
      return pathwayServiceAPIProvider.get();
    }

    @Override
    public IActivityServiceAPI getIActivityServiceAPI() {
      return activityServiceAPIProvider.get();
    }

    @Override
    public IPermissionServiceAPI getPermissionServiceAPI() {
      return permissionServiceAPIProvider.get();
    }

    @Override
    public ICareProviderServiceAPI getCareProviderServiceAPI() {
      return careProviderServiceAPIProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      // Builds a fresh OKHttpUtil, with a fresh request builder, per call and passes it to the
      // Android module.
      return AndroidCoreIocModule_OkHttpClientFactory.okHttpClient(androidCoreIocModule, oKHttpUtil());
    }

    @Override
    public IVisitPlanServiceAPI getVisitPlanServiceAPI() {
      return visitPlanServiceAPIProvider.get();
    }

    @Override
    public InferenceModule getInferenceModule() {
      // Returns the scoped inference module.
      return getInferenceModuleProvider.get();
    }

    private ActivityRateService activityRateService() {
      // New per call with its own online and offline wrappers.
      return new ActivityRateService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper());
    }

    private ActivityServiceDAO activityServiceDAO() {
      // New DAO per call with new resource wrapper, FHIR service and online wrapper.
      return new ActivityServiceDAO(fhirServiceWrapperProvider.get(), getFHIRServiceResourceWrapper(), getCuraFhirService(), getFhirServiceOnlineWrapper());
    }

    private AndroidActivityPlanningDialogService androidActivityPlanningDialogService() {
      return new AndroidActivityPlanningDialogService(resourceManagerProvider.get());
    }

    private AndroidAlertService androidAlertService() {
      // Navigation is the scoped instance read through getNavigationService.
      return new AndroidAlertService(resourceManagerProvider.get(), getNavigationService());
    }

    private AndroidAsyncExecutor androidAsyncExecutor() {
      // Each executor gets a new logger from getCuraLogger.
      return new AndroidAsyncExecutor(getCuraLogger());
    }

    private AndroidAttachmentService androidAttachmentService() {
      // New per call over scoped settings and shielded DB.
      return new AndroidAttachmentService(settingServiceWrapperProvider.get(), provideLocalFHIRDBServiceShieldedProvider.get(), resourceManagerProvider.get(), getCuraLogger());
    }

    private MedicationPrescriptionFormatter medicationPrescriptionFormatter() {
      return new MedicationPrescriptionFormatter(resourceManagerProvider.get());
    }

    private AuditLogLocalStorageService auditLogLocalStorageService() {
      // Audit-log and unsynchronized-data services are passed as DoubleCheck.lazy. Both reach back
      // through the FHIR wrapper to DB services that take audit local storage, so deferring them
      // prevents a construction loop.
      return new AuditLogLocalStorageService(DoubleCheck.lazy(auditLogServiceProvider), citizenContextProvider.get(), userContextProvider.get(), getCuraLogger(), provideAuditLogFhirDbServiceProvider.get(), resourceManagerProvider.get(), DoubleCheck.lazy(unsynchronizedDataServiceProvider));
    }

    private AndroidDialogService androidDialogService() {
      // Uses the factory's newInstance with lazy logout-action and login-context inputs, since
      // both of those take a dialog service themselves.
      return AndroidDialogService_Factory.newInstance(getCuraLogger(), resourceManagerProvider.get(), getAsyncExecutor(), DoubleCheck.lazy(logoutActionProvider), DoubleCheck.lazy(loginContextServiceProvider), securityServiceProvider.get(), medicationPrescriptionFormatter(), userContextProvider.get(), auditLogLocalStorageService());
    }

    private AndroidExternalLinksService androidExternalLinksService() {
      // New per call, with its own navigation lookup, feature configuration, executor, dialog and
      // audit-log services.
      return new AndroidExternalLinksService(getNavigationService(), getFeatureConfigurationService(), getAsyncExecutor(), getDialogService(), auditLogService(), citizenContextProvider.get());
    }

    private AndroidFSKNavigationService androidFSKNavigationService() {
      // New per call over the scoped citizen context and settings wrapper.
      return new AndroidFSKNavigationService(getAsyncExecutor(), citizenContextProvider.get(), getDialogService(), settingServiceWrapperProvider.get(), userContextProvider.get());
    }

    private AndroidFileSystemSystem androidFileSystemSystem() {
      // Reads the Android context through the context module's static method.
      return new AndroidFileSystemSystem(AndroidCoreIocContextModule_ProvideAndroidContextFactory.provideAndroidContext(androidCoreIocContextModule));
    }

    private AndroidLogger androidLogger() {
      // Each logger gets a new performance logger.
      return new AndroidLogger(getCuraPerformanceLogger());
    }

    private AndroidLoginHierarchyService androidLoginHierarchyService() {
      // Uses the factory's newInstance with the scoped login hierarchy and organization service.
      return AndroidLoginHierarchyService_Factory.newInstance(loginHierarchyProvider.get(), organizationServiceProvider.get(), getCuraLogger());
    }

    private AuthenticatedRequestBuilder authenticatedRequestBuilder() {
      // New builder per call from the module over the scoped security service.
      return AndroidCoreIocModule_AuthenticatedRequestBuilderFactory.authenticatedRequestBuilder(androidCoreIocModule, securityServiceProvider.get());
    }

    private BaselineService baselineService() {
      // New per call with its own online wrapper and logger.
      return new BaselineService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getCuraLogger());
    }

    private CareCommunicationService careCommunicationService() {
      // New per call over the central, a new online wrapper and the user context.
      return new CareCommunicationService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), userContextProvider.get());
    }

    private CitizenCareProviderServiceImpl citizenCareProviderServiceImpl() {
      // New implementation per call over the central and a new online wrapper.
      return new CitizenCareProviderServiceImpl(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    private CitizenInternalContactServiceImpl citizenInternalContactServiceImpl() {
      // New implementation per call with the same two inputs as the care-provider implementation.
      return new CitizenInternalContactServiceImpl(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    private ColumnaAxonService columnaAxonService() {
      // Pairs configuration with a new OkHttp client for the external-links configuration service.
      return new ColumnaAxonService(provideAndroidConfigurationServiceProvider.get(), getOkHttpClient());
    }

    private ConceptMapService conceptMapService() {
      // New per call over the central wrapper.
      return new ConceptMapService(fhirServiceWrapperProvider.get());
    }

    private ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService() {
      // New per call with six collaborators, including its own audit-log service.
      return new ExtendedCitizenSearchDialogService(getFhirServiceOnlineWrapper(), settingServiceWrapperProvider.get(), getLoginHierarchyService(), getCitizenService(), getCitizenCareProviderService(), auditLogService());
    }

    private ExternalAssessmentConditionMappingService externalAssessmentConditionMappingService() {
      // New per call over the central wrapper.
      return new ExternalAssessmentConditionMappingService(fhirServiceWrapperProvider.get());
    }

    private UserAuthorizer userAuthorizer() {
      // New authorizer per call over the scoped user context.
      return new UserAuthorizer(userContextProvider.get());
    }

    private ExternalFFBConditionsService externalFFBConditionsService() {
      // New per call with its own authorizer.
      return new ExternalFFBConditionsService(fhirServiceWrapperProvider.get(), userAuthorizer());
    }

    private ExternalICSConditionsService externalICSConditionsService() {
      // New per call with its own authorizer, same shape as the FFB variant.
      return new ExternalICSConditionsService(fhirServiceWrapperProvider.get(), userAuthorizer());
    }

    private AndroidExternalStorageBinaryResourceService androidExternalStorageBinaryResourceService() {
      // New per call over a new external-storage URI service.
      return new AndroidExternalStorageBinaryResourceService(getExternalStorageUriService());
    }

    private ExternalStorageBinaryResourceService externalStorageBinaryResourceService() {
      // Wraps a new Android external-storage service through the module.
      return AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory.provideExternalStorageBinaryResourceService(androidCoreIocModule, androidExternalStorageBinaryResourceService());
    }

    private MixedResourceSearchService mixedResourceSearchService() {
      // New per call over the central and a new online wrapper.
      return new MixedResourceSearchService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    private TimestampService timestampService() {
      // New per call, including a new mixed-search service; practitioner and organization services
      // are scoped.
      return new TimestampService(practitionerServiceProvider.get(), organizationServiceProvider.get(), mixedResourceSearchService());
    }

    private AssessmentConditionMappingService assessmentConditionMappingService() {
      // Builds a full activity-service graph on each call.
      return new AssessmentConditionMappingService(fhirServiceWrapperProvider.get(), getActivityService());
    }

    private FSIIIFunctioningConditionsService fSIIIFunctioningConditionsService() {
      // Reads the scoped functioning-conditions API, so the module-backed part is shared while the
      // rest is new.
      return new FSIIIFunctioningConditionsService(fhirServiceWrapperProvider.get(), getValueSetService(), timestampService(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingService(), functioningConditionsServiceAPIProvider.get());
    }

    private FSIIIHealthConditionsService fSIIIHealthConditionsService() {
      // Reads the scoped health-conditions API, mirroring the functioning variant.
      return new FSIIIHealthConditionsService(fhirServiceWrapperProvider.get(), getValueSetService(), timestampService(), userContextProvider.get(), resourceManagerProvider.get(), assessmentConditionMappingService(), healthConditionsServiceAPIProvider.get());
    }

    private FhirServerAuthorizer fhirServerAuthorizer() {
      // Gets the tenant adapter through the module's static method on each call.
      return new FhirServerAuthorizer(provideAndroidConfigurationServiceProvider.get(), curaFhirContextProvider.get(), AndroidCoreIocModule_TenantContextAdapterFactory.tenantContextAdapter(androidCoreIocModule));
    }

    private FollowupOutputTopicService followupOutputTopicService() {
      // New per call over the central wrapper.
      return new FollowupOutputTopicService(fhirServiceWrapperProvider.get());
    }

    private FollowupOutputService followupOutputService() {
      // New per call with its own timestamp and topic services.
      return new FollowupOutputService(fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), timestampService(), followupOutputTopicService());
    }

    private GuardianService guardianService() {
      // New per call with its own timestamp service.
      return new GuardianService(fhirServiceWrapperProvider.get(), timestampService());
    }

    private HelpService helpService() {
      // New per call over the scoped settings wrapper.
      return new HelpService(settingServiceWrapperProvider.get());
    }

    private SimpleTaskDiffer simpleTaskDiffer() {
      // New differ per call over the central wrapper and resource manager.
      return new SimpleTaskDiffer(fhirServiceWrapperProvider.get(), resourceManagerProvider.get());
    }

    private HistoryService historyService() {
      // New per call with its own differ.
      return new HistoryService(fhirServiceWrapperProvider.get(), simpleTaskDiffer());
    }

    private HomeCareObservationService homeCareObservationService() {
      // New per call over the central wrapper and resource manager.
      return new HomeCareObservationService(fhirServiceWrapperProvider.get(), resourceManagerProvider.get());
    }

    private InitiativeSubGoalService initiativeSubGoalService() {
      // Seven collaborators, including a full dynamic-observation graph per call.
      return new InitiativeSubGoalService(provideDtoServiceProvider.get(), timestampService(), fhirServiceWrapperProvider.get(), getDynamicObservationService(), userAuthorizer(), getLoginHierarchyService(), resourceManagerProvider.get());
    }

    private LastCitizensInContextService lastCitizensInContextService() {
      // New per call over the scoped settings wrapper.
      return new LastCitizensInContextService(settingServiceWrapperProvider.get());
    }

    private LocationService locationService() {
      // New per call with its own login-hierarchy service and online wrapper.
      return new LocationService(fhirServiceWrapperProvider.get(), getLoginHierarchyService(), getFhirServiceOnlineWrapper());
    }

    private LockedResourcesService lockedResourcesService() {
      // New per call, but it reads the scoped locked-resources cache manager.
      return new LockedResourcesService(provideLockedResourcesCacheUpdateManagerProvider.get());
    }

    private LoginInitializationService loginInitializationService() {
      // Builds audit sync, to-device sync and to-server sync on each call. The to-server service
      // builds another to-device service, so two are created.
      return new LoginInitializationService(getAuditLogSynchronizeService(), getFHIRSynchronizeToDeviceService(), getFHIRSynchronizeToServerService(), getLoginHierarchyService(), provideNotificationServiceProvider.get(), userContextProvider.get());
    }

    private MedicationAdministrationUtil medicationAdministrationUtil() {
      // Creates its effectuation util directly with no arguments.
      return new MedicationAdministrationUtil(new MedicationEffectuationUtil());
    }

    private MedicationDispensePeriodDao medicationDispensePeriodDao() {
      // New per call with its own citizen service.
      return new MedicationDispensePeriodDao(fhirServiceWrapperProvider.get(), getCitizenService(), resourceManagerProvider.get());
    }

    private MedicationDosageUtil medicationDosageUtil() {
      // New per call over the resource manager.
      return new MedicationDosageUtil(resourceManagerProvider.get());
    }

    private NegativeConsentAgainstUserService negativeConsentAgainstUserService() {
      // New per call with its own timestamp service.
      return new NegativeConsentAgainstUserService(fhirServiceWrapperProvider.get(), timestampService());
    }

    private OKHttpUtil oKHttpUtil() {
      // New util per call, with a new request builder; the request-id and tenant adapters come
      // from module static methods.
      return AndroidCoreIocModule_OkHttpUtilFactory.okHttpUtil(androidCoreIocModule, authenticatedRequestBuilder(), provideAndroidConfigurationServiceProvider.get(), AndroidCoreIocModule_RequestIdAdapterFactory.requestIdAdapter(androidCoreIocModule), AndroidCoreIocModule_TenantContextAdapterFactory.tenantContextAdapter(androidCoreIocModule));
    }

    private OfflineIssueView offlineIssueView() {
      // New per call with eight collaborators, including its own dialog and unsynchronized-data
      // services.
      return new OfflineIssueView(getAsyncExecutor(), getDialogService(), getConnectivityService(), resourceManagerProvider.get(), getUnsynchronizedDataService(), userContextProvider.get(), citizenContextProvider.get(), provideLoginInfoDBServiceProvider.get());
    }

    private OverviewAccessLogger overviewAccessLogger() {
      // Passes a new AuditLogger through the module's provide method on each call.
      return AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory.provideOverviewAccessLogger(androidCoreIocModule, getAuditLogger());
    }

    private RelatedPersonsService relatedPersonsService() {
      // New per call over the central wrapper.
      return new RelatedPersonsService(fhirServiceWrapperProvider.get());
    }

    private DrugAllergiesService drugAllergiesService() {
      // New per call over the central wrapper.
      return new DrugAllergiesService(fhirServiceWrapperProvider.get());
    }

    private ReportOfAdmissionService reportOfAdmissionService() {
      // Sixteen collaborators, including a medication-administration service with three
      // dispense-period services of its own.
      return new ReportOfAdmissionService(fhirServiceWrapperProvider.get(), getCommunicationRequestService(), relatedPersonsService(), getMedicationOrderService(), drugAllergiesService(), getExternalOrganizationService(), getFunctionalAbilityService(), getHealthConditionService(), activityServiceDAO(), organizationServiceProvider.get(), getMedicationAdministrationService(), getTaskService(), resourceManagerProvider.get(), getAdmissionService(), getCitizenService(), getFeatureConfigurationService());
    }

    private ServiceAccountService serviceAccountService() {
      // New per call with its own value-set service.
      return new ServiceAccountService(fhirServiceWrapperProvider.get(), getValueSetService());
    }

    private TriagePlanService triagePlanService() {
      // Thirteen collaborators, all new per call apart from the scoped wrapper, user context and
      // organization service.
      return new TriagePlanService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), timestampService(), getAdmissionService(), getCitizenInternalContactService(), getTaskService(), userContextProvider.get(), organizationServiceProvider.get(), getValueSetService(), getLoginHierarchyService(), getFeatureConfigurationService(), userAuthorizer(), getCitizenCareProviderService());
    }

    private UserRoleService userRoleService() {
      // New per call over a new concept-map service.
      return new UserRoleService(conceptMapService());
    }
  }

  /**
   * Collects the three modules. The fields start null, and build() fills any that were not
   * supplied.
   */
  public static final class Builder {
    private CoreIocModule coreIocModule;

    private AndroidCoreIocModule androidCoreIocModule;

    private AndroidCoreIocContextModule androidCoreIocContextModule;

    private Builder() {
    }

    public Builder coreIocModule(CoreIocModule coreIocModule) {
      // Rejects null through Preconditions.checkNotNull, which throws NullPointerException.
      // Calling the setter again replaces the earlier module.
      this.coreIocModule = Preconditions.checkNotNull(coreIocModule);
      return this;
    }

    public Builder androidCoreIocModule(AndroidCoreIocModule androidCoreIocModule) {
      // Same null check and replace-on-repeat rule as coreIocModule.
      this.androidCoreIocModule = Preconditions.checkNotNull(androidCoreIocModule);
      return this;
    }

    public Builder androidCoreIocContextModule(
        AndroidCoreIocContextModule androidCoreIocContextModule) {
      // Same null check and replace-on-repeat rule as the other two setters.
      this.androidCoreIocContextModule = Preconditions.checkNotNull(androidCoreIocContextModule);
      return this;
    }

    public CoreServiceLocatorComponent build() {
      // Defaults are written back into the builder's fields, so a second build() on the same
      // builder reuses those module instances. It still produces a new component with its own
      // scoped singletons; for example, two builds with nothing set share one default
      // AndroidCoreIocModule but hold two SecurityService objects.
      if (coreIocModule == null) {
        this.coreIocModule = new CoreIocModule();
      }
      if (androidCoreIocModule == null) {
        this.androidCoreIocModule = new AndroidCoreIocModule();
      }
      if (androidCoreIocContextModule == null) {
        this.androidCoreIocContextModule = new AndroidCoreIocContextModule();
      }
      // The constructor runs all eleven initialize steps before returning, so the returned
      // component is fully wired.
      return new CoreServiceLocatorComponentImpl(coreIocModule, androidCoreIocModule, androidCoreIocContextModule);
    }
  }
}
