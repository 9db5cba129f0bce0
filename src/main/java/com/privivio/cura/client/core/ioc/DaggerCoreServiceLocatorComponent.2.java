package com.privivio.cura.client.core.ioc;

import android.app.AlarmManager;
import android.content.Context;

import com.privivio.cura.client.component.attachments.AttachmentErrorUtil;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.SingletonStateModel;
import com.privivio.cura.client.core.database.UnshieldedAndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.labelprinter.AndroidLabelPrinterService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.login.KeycloakService;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.pull.PullNotificationHttpService;
import com.privivio.cura.client.core.pull.PullNotificationHttpServiceImpl;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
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
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ProcedureService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.shielding.ShieldingEngine;
import com.privivio.cura.client.core.shielding.provider.SystemSettingProviderImpl;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineProviderImpl;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineService;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineInternalClient;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsAreaServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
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
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.SystemSettingProvider;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import org.webrtc.PeerConnectionFactory;

/**
 * Holder for the component implementation. The class is final and its implementation is a private
 * nested class, so callers reach the graph only through the CoreServiceLocatorComponent interface.
 */
public final class DaggerCoreServiceLocatorComponent {
  /**
   * Implements CoreServiceLocatorComponent by keeping one Provider per binding and resolving
   * dependencies through those providers. The provider fields are not final and have no
   * initializer. Each stays null until the constructor's initialize steps assign it, so any get()
   * on a field before its step has run throws a NullPointerException.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
    private Provider<LockableOrganizationService> lockableOrganizationServiceProvider;
    private Provider<LockedResourcesService> lockedResourcesServiceProvider;
    private Provider<LoginContextService> loginContextServiceProvider;
    /**
     * This field uses the raw Provider type, unlike its neighbours. Its get() returns Object, so
     * any caller has to cast the result to the expected type.
     */
    private Provider loginHierarchyProvider;
    private Provider<LoginHierarchyService> loginHierarchyServiceProvider;
    private Provider<LoginInitializationService> loginInitializationServiceProvider;
    private Provider<LoginService> loginServiceProvider;
    private Provider<LogoutAction> logoutActionProvider;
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
    private Provider<ModuleContextProvider> moduleContextProvider;
    private Provider<OfflineInternalClient> offlineInternalClientProvider;
    private Provider<OfflineIssueView> offlineIssueViewProvider;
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
    private Provider<Context> provideAndroidContextProvider;
    private Provider<IAudioRecorderServiceAPI> provideAudioRecorderServiceProvider;
    private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;
    private Provider<CitizenCareProviderService> provideCitizenCareProviderServiceProvider;
    private Provider<ConnectivityService> provideConnectivityServiceProvider;
    private Provider<CuraBus> provideCuraEventBusProvider;
    private Provider<CuraFileSystem> provideCuraFileSystemProvider;
    private Provider<CuraLogger> provideCuraLoggerProvider;
    private Provider<CuraPerformanceLogger> provideCuraPerformanceLoggerProvider;
    private Provider<DependencyProvider> provideDependencyProvider;
    private Provider<DialogService> provideDialogServiceProvider;
    private Provider<DTOService> provideDtoServiceProvider;
    private Provider<ExternalStorageBinaryResourceService> provideExternalStorageBinaryResourceServiceProvider;
    private Provider<FeatureConfigurationProvider> provideFeatureConfigurationServiceProvider;
    private Provider<HttpClient> provideHTTPClientProvider;
    private Provider<CitizenIdentifierFormatModel> provideIdentifierValidatorModelProvider;
    private Provider<KeycloakService> provideKeycloakServiceProvider;
    private Provider<LabelRuleConfigurationProvider> provideLabelRuleConfigurationServiceProvider;
    private Provider<InformationalLabellingEngine> provideLabellingEngineProvider;
    private Provider<LocalMasterDataFHIRDBService> provideLocalConfigurationFHIRDBServiceProvider;
    private Provider<UnshieldedLocalContentFHIRDBService> provideLocalFHIRDBServiceProvider;
    private Provider<LocalContentFHIRDBService> provideLocalFHIRDBServiceShieldedProvider;
    private Provider<LocalLabelRuleConfigurationFHIRDBService> provideLocalLabelRuleConfigurationFHIRDBServiceProvider;
    private Provider<LockedResourcesCacheUpdateManager> provideLockedResourcesCacheUpdateManagerProvider;
    private Provider<LoginInfoDBService> provideLoginInfoDBServiceProvider;
    private Provider<LoginTokenExpirationNotificationService> provideLoginTokenExpirationNotificationServiceProvider;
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
     * This name holds the ITimestampServiceAPI binding. The concrete TimestampService is kept in
     * timestampServiceProvider2. The two are separate bindings, so swapping them changes which
     * type a consumer receives.
     */
    private Provider<ITimestampServiceAPI> timestampServiceProvider;
    /**
     * The "2" suffix only keeps this field apart from timestampServiceProvider. It holds the
     * TimestampService type, not the ITimestampServiceAPI interface.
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
    private Provider<UserContext> userContextProvider;
    private Provider<ValueSetService> valueSetServiceProvider;
    private Provider<IVisitPlanServiceAPI> visitPlanServiceAPIProvider;

    /**
     * Self-reference kept as a final field. It points at this same instance, so code holding it
     * sees the same provider fields as the component.
     */
    private final CoreServiceLocatorComponentImpl coreServiceLocatorComponentImpl = this;

    /**
     * Kept because instance helpers such as androidLabelPrinterService pass this module directly
     * to static factory methods after construction.
     */
    private final AndroidCoreIocModule androidCoreIocModule;

    /**
     * Stored for later use by helpers that build objects on demand. androidLabelPrinterService,
     * for example, resolves the Android Context from this module on every call.
     */
    private final AndroidCoreIocContextModule androidCoreIocContextModule;

    /**
     * coreIocModuleParam is not stored in a field. It is only handed to the initialize steps, so
     * after construction nothing in this class can reach it except through what those steps
     * captured. Both Android modules are assigned first because the initialize steps and the
     * helpers may read them through the fields.
     */
    private CoreServiceLocatorComponentImpl(CoreIocModule coreIocModuleParam, AndroidCoreIocModule androidCoreIocModuleParam, AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      this.androidCoreIocModule = androidCoreIocModuleParam;
      this.androidCoreIocContextModule = androidCoreIocContextModuleParam;
      // The eleven initialize steps run in a fixed sequence and each one receives the same three
      // modules. Provider fields set in an earlier step can be read by a later one. Moving a call
      // earlier can leave a field it depends on still null when that step runs.
      initialize(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      // Must stay after initialize, since it may use providers that step has already set.
      initialize2(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize3(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize4(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize5(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize6(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize7(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize8(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize9(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      initialize10(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
      // Last step. Only after it returns is every provider field assigned, so the component is not
      // usable until the constructor finishes.
      initialize11(coreIocModuleParam, androidCoreIocModuleParam, androidCoreIocContextModuleParam);
    }

    /**
     * Returns a new AttachmentErrorUtil on every call. Nothing caches it, so two callers never
     * share an instance. The dialog service comes from getDialogService() and the resource manager
     * from resourceManagerProvider, which must already be set by the initialize steps.
     */
    private AttachmentErrorUtil attachmentErrorUtil() {
      // Order of arguments matches the AttachmentErrorUtil constructor: dialog service first, then
      // resource manager. Swapping the two would not compile unless their types match.
      return new AttachmentErrorUtil(getDialogService(), resourceManagerProvider.get());
    }

    /**
     * Builds a fresh AuditLogService per call from four providers. Each get() is resolved at call
     * time, so the instance reflects whatever those providers hand out at that moment. If any of
     * them hands out a new object per get(), that object is created each time this method runs.
     */
    private AuditLogService auditLogService() {
      // fhirServiceWrapperProvider, userContextProvider, resourceManagerProvider and
      // provideAndroidConfigurationServiceProvider must all be assigned before this runs. Calling
      // the method during construction, before the relevant initialize step, would fail with a
      // NullPointerException.
      return new AuditLogService(fhirServiceWrapperProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), provideAndroidConfigurationServiceProvider.get());
    }

    /**
     * Returns a new AndroidLabelPrinterService on every call, not a shared one. Code that keeps
     * state in the printer service should hold on to the returned instance itself.
     */
    private AndroidLabelPrinterService androidLabelPrinterService() {
      // Unlike the other arguments, the Context is obtained by calling the static factory method
      // with the stored context module on each call, not through provideAndroidContextProvider.
      // This is why androidCoreIocContextModule must be kept as a field. The dialog service and
      // async executor come from the component's own getters, so they follow whatever scoping
      // those getters apply.
      return new AndroidLabelPrinterService(getDialogService(), getAsyncExecutor(), AndroidCoreIocContextModule_ProvideAndroidContextFactory.provideAndroidContext(androidCoreIocContextModule), resourceManagerProvider.get());
    }

  }
}
