package com.privivio.cura.client.core.ioc;
import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.attachment.CaptureAudioViewModel;
import com.privivio.cura.client.core.base.AndroidCitizenToolbarSubtitleViewModel;
import com.privivio.cura.client.core.base.LinksBookmarkItemClickListener;
import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.ReportLocalDataToSystematicViewModel;
import com.privivio.cura.client.core.configuration.providers.GoToLinkedCitizenViewModel;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.SingletonStateModel;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.AndroidPerformanceLogger;
import com.privivio.cura.client.core.login.KeycloakService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.pull.PullNotificationHttpService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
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
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.AndroidBase64Encoder;
import com.privivio.cura.client.core.util.Base64Encoder;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.CitizenDataAccessReasonDialogViewModel;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import dagger.internal.Provider;

/**
 * Holds the component implementation. Every getter either reads a Provider field or builds its
 * object anew on each call, so callers must not assume two calls return the same instance unless
 * the getter reads a Provider.
 */
public final class DaggerCoreServiceLocatorComponent {


  /**
   * Provider fields are not final and start out null. Each must be assigned before any getter that
   * reads it is called, or that getter throws a NullPointerException.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    /**
     * Module passed to every static factory call below. The factories take it as their first
     * argument, so it must be set before any getter runs.
     */
    private final AndroidCoreIocModule androidCoreIocModule;

    private Provider<DTOService> provideDtoServiceProvider;

    private Provider<CuraBus> provideCuraEventBusProvider;

    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<HttpClient> provideHTTPClientProvider;

    private Provider<KeycloakService> provideKeycloakServiceProvider;

    private Provider<AndroidFhirClientProvider> androidFhirClientProvider;

    private Provider<CitizenContext> citizenContextProvider;

    private Provider<OrganizationService> organizationServiceProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    private Provider<SingletonStateModel> singletonStateModelProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<IAudioRecorderServiceAPI> provideAudioRecorderServiceProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<ActivityConfigurationCacheUpdateManager> provideActivityConfigurationCacheUpdateManagerProvider;

    private Provider<ActivityConfigurationReader> activityConfigurationReaderProvider;

    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;

    private Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider;

    private Provider<SynchronizedCitizensDBService> provideSynchronizedCitizensDBServiceProvider;

    private Provider<PullNotificationHttpService> pullNotificationHttpServiceProvider;

    private Provider<FSKSynchronizationService> fSKSynchronizationServiceProvider;

    private Provider<ActivityModule> activityModuleProvider;

    private Provider<AppointmentModule> appointmentModuleProvider;

    private Provider<PractitionerService> practitionerServiceProvider;

    private Provider<CitizenSummaryModule> citizenSummaryModuleProvider;

    private Provider<NavigationService> provideNavigationServiceProvider;

    private Provider<UserContext> userContextProvider;

    private Provider<ICitizenServiceAPI> citizenServiceAPIProvider;

    private Provider<CitizenIdentifierFormatModel> provideIdentifierValidatorModelProvider;

    private Provider<CuraFhirContext> curaFhirContextProvider;

    /**
     * Builds a new view model per call, and the Provider-backed arguments come from their shared
     * Provider fields. Logger, dialog service, attachment viewer, attachment service and executor
     * are made fresh for each call through their own getters.
     */
    @Override
    public CaptureAudioViewModel getCaptureAudioViewModel() {
      return new CaptureAudioViewModel(
          getCuraLogger(),
          getDialogService(),
          provideNavigationServiceProvider.get(),
          getAttachmentViewerService(),
          resourceManagerProvider.get(),
          getAttachmentService(),
          getAsyncExecutor());
    }

    /**
     * Calls getCitizenService() directly, so this view model gets its own CitizenService rather
     * than one shared with other callers.
     */
    @Override
    public GoToLinkedCitizenViewModel getGoToLinkedCitizenViewModel() {
      return new GoToLinkedCitizenViewModel(
          getAsyncExecutor(),
          getCitizenLinkageService(),
          citizenContextProvider.get(),
          getCitizenService(),
          getDialogService(),
          getNavigateToCitizenService(),
          provideNavigationServiceProvider.get());
    }

    /**
     * Returns whatever the Keycloak Provider yields. Repeated calls share an instance only if that
     * Provider caches one.
     */
    @Override
    public KeycloakService getKeycloakService() {
      return provideKeycloakServiceProvider.get();
    }

    /**
     * Goes through the module factory, which receives a newly built Android label printer service
     * on every call.
     */
    @Override
    public LabelPrinterService getLabelPrinterService() {
      return AndroidCoreIocModule_ProvideLabelPrinterServiceFactory.provideLabelPrinterService(androidCoreIocModule, androidLabelPrinterService());
    }

    /**
     * Fifteen dependencies are passed in a fixed positional order. Several are of service types,
     * so reordering them here would silently mismatch arguments wherever two adjacent parameters
     * share a type.
     */
    @Override
    public LinksBookmarkItemClickListener getLinksBookmarkItemClickListener() {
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

    /**
     * Passes the configuration service from its Provider together with a new OkHttp client
     * obtained for each call.
     */
    @Override
    public ReportLocalDataToSystematicViewModel getReportLocalDataToSystematicViewModel() {
      return new ReportLocalDataToSystematicViewModel(
          resourceManagerProvider.get(),
          provideAndroidConfigurationServiceProvider.get(),
          getOkHttpClient(),
          userContextProvider.get());
    }

    @Override
    public SingletonStateModel getSingletonStateModel() {
      return singletonStateModelProvider.get();
    }

    /**
     * Combines the event bus and citizen context from Providers with new citizen, admission,
     * guardian and linkage services, so each subtitle view model has its own service objects.
     */
    @Override
    public AndroidCitizenToolbarSubtitleViewModel getAndroidCitizenToolbarSubtitleViewModel() {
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

    /**
     * Builds a new attachment viewer service on each call and hands it to the module factory,
     * which decides the concrete viewer returned.
     */
    @Override
    public AttachmentViewer getAttachmentViewer() {
      return AndroidCoreIocModule_ProvideAttachmentViewerFactory.provideAttachmentViewer(androidCoreIocModule, getAttachmentViewerService());
    }

    @Override
    public IAudioRecorderServiceAPI getAudioRecorderService() {
      return provideAudioRecorderServiceProvider.get();
    }

    @Override
    public ActivityAmountService getActivityAmountService() {
      return new ActivityAmountService(resourceManagerProvider.get());
    }

    @Override
    public ActivityConfigurationReader getActivityConfigurationReader() {
      return activityConfigurationReaderProvider.get();
    }

    /**
     * A new ActivityCatalogueResolver is made inline on every call. The cache update manager comes
     * from its Provider, so cache state is shared only through that Provider, not through this
     * service.
     */
    @Override
    public ActivityConfigurationService getActivityConfigurationService() {
      return new ActivityConfigurationService(
          new ActivityCatalogueResolver(),
          activityConfigurationReaderProvider.get(),
          getValueSetService(),
          organizationServiceProvider.get(),
          getFeatureConfigurationService(),
          provideActivityConfigurationCacheUpdateManagerProvider.get());
    }

    /**
     * Builds its own ActivityConfigurationService through getActivityConfigurationService().
     * Combined with getActivityService(), one ActivityService ends up holding two distinct
     * ActivityConfigurationService instances: one directly and one inside its coordinator.
     */
    @Override
    public ActivityCoordinatorService getActivityCoordinatorService() {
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
      return AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory.provideActivityPlanningDialogService(androidCoreIocModule, androidActivityPlanningDialogService());
    }

    /**
     * Calls getActivityService(), which in turn builds a coordinator, configuration services and
     * an admission service. One call here therefore constructs a sizeable object graph.
     */
    @Override
    public ActivityPlanningService getActivityPlanningService() {
      return new ActivityPlanningService(
          getActivityService(),
          getPauseActivitiesService(),
          fhirServiceWrapperProvider.get(),
          resourceManagerProvider.get(),
          getActivityAmountService());
    }

    /**
     * Eleven arguments are passed in positional order. getActivityCoordinatorService() and
     * getActivityConfigurationService() are each invoked here, so the coordinator and this service
     * do not share configuration state unless it lives in the Provider-backed cache manager.
     */
    @Override
    public ActivityService getActivityService() {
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

    /**
     * The only dependency is the FHIR service wrapper from its Provider. The AdmissionService
     * itself is new on every call.
     */
    @Override
    public AdmissionService getAdmissionService() {
      return new AdmissionService(fhirServiceWrapperProvider.get());
    }

    @Override
    public AidRequisitionServiceHelper getAidRequisitionServiceHelper() {
      return new AidRequisitionServiceHelper(activityServiceDAO(), fhirServiceWrapperProvider.get());
    }

    @Override
    public AlertService getAlertService() {
      return AndroidCoreIocModule_ProvideAlertServiceFactory.provideAlertService(androidCoreIocModule, androidAlertService());
    }

    @Override
    public ActivityModule getActivityModule() {
      return activityModuleProvider.get();
    }

    @Override
    public AppointmentModule getAppointmentModule() {
      return appointmentModuleProvider.get();
    }

    /**
     * Passes both the local wrapper from its Provider and a separate online wrapper. Dropping
     * either would change whether lookups go to local or online storage for the services that take
     * both.
     */
    @Override
    public AppointmentService getAppointmentService() {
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

    /**
     * Each call builds a new Android executor and passes it through the module factory. Callers
     * that get an executor from different getters may not share one.
     */
    @Override
    public AsyncExecutor getAsyncExecutor() {
      return AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory.provideAndroidConcurrencyFactory(androidCoreIocModule, androidAsyncExecutor());
    }

    @Override
    public PullNotificationHttpService getPullNotificationHttpService() {
      return pullNotificationHttpServiceProvider.get();
    }

    @Override
    public AttachmentService getAttachmentService() {
      return AndroidCoreIocModule_ProvideAttachmentServiceFactory.provideAttachmentService(androidCoreIocModule, androidAttachmentService());
    }

    @Override
    public AuditLogFhirDbService getAuditLogFhirDbService() {
      return provideAuditLogFhirDbServiceProvider.get();
    }

    /**
     * Connectivity and the audit log database come from Providers, so the synchronizer sees the
     * same connectivity and storage objects as other Provider users, if those Providers share
     * instances.
     */
    @Override
    public AuditLogSynchronizeService getAuditLogSynchronizeService() {
      return new AuditLogSynchronizeService(
          provideConnectivityServiceProvider.get(),
          provideAuditLogFhirDbServiceProvider.get(),
          getFhirServiceOnlineWrapper(),
          getFHIRServiceResourceWrapper(),
          userContextProvider.get());
    }

    @Override
    public BackgroundCitizenSynchronizationService getBackgroundCitizenSynchronizationService() {
      return backgroundCitizenSynchronizationServiceProvider.get();
    }

    /**
     * A new AndroidBase64Encoder is created inline for each call and wrapped by the module
     * factory.
     */
    @Override
    public Base64Encoder getBase64Encoder() {
      return AndroidCoreIocModule_ProvideBase64ServiceFactory.provideBase64Service(androidCoreIocModule, new AndroidBase64Encoder());
    }

    /**
     * The security-related request builder and the OkHttp client are created fresh per call. The
     * HTTP client, configuration and settings come from Providers.
     */
    @Override
    public BinaryResourceService getBinaryResourceService() {
      return new BinaryResourceService(
          authenticatedRequestBuilder(),
          provideHTTPClientProvider.get(),
          getOkHttpClient(),
          provideAndroidConfigurationServiceProvider.get(),
          settingServiceWrapperProvider.get());
    }

    @Override
    public CareHomeDeliveryService getCareHomeDeliveryService() {
      return new CareHomeDeliveryService(getDynamicObservationService());
    }

    @Override
    public CareHomeTaskService getCareHomeTaskService() {
      return new CareHomeTaskService(
          fhirServiceWrapperProvider.get(),
          settingServiceWrapperProvider.get(),
          getCuraLogger(),
          getLoginHierarchyService(),
          getFhirServiceOnlineWrapper());
    }

    @Override
    public CitizenCareProviderService getCitizenCareProviderService() {
      return AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory.provideCitizenCareProviderService(androidCoreIocModule, citizenCareProviderServiceImpl());
    }

    @Override
    public CitizenContext getCitizenContext() {
      return citizenContextProvider.get();
    }

    @Override
    public CitizenDataAccessReasonDialogViewModel getCitizenDataAccessReasonDialogViewModel() {
      return new CitizenDataAccessReasonDialogViewModel(resourceManagerProvider.get());
    }

    @Override
    public CitizenIdentifierFormatModel getCitizenIdentifierFormatModel() {
      return provideIdentifierValidatorModelProvider.get();
    }

    @Override
    public CitizenInternalContactService getCitizenInternalContactService() {
      return AndroidCoreIocModule_ProvideCitizenInternalContactServiceFactory.provideCitizenInternalContactService(androidCoreIocModule, citizenInternalContactServiceImpl());
    }

    @Override
    public CitizenLinkageService getCitizenLinkageService() {
      return new CitizenLinkageService(
          fhirServiceWrapperProvider.get(),
          userAuthorizer());
    }

    /**
     * Fourteen positional arguments, including a citizen service API from its Provider alongside a
     * newly built CitizenService. The two are separate objects.
     */
    @Override
    public CitizenMasterdataService getCitizenMasterdataService() {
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

    /**
     * The local wrapper, online wrapper and external organization service are all passed. Every
     * other getter that needs a CitizenService calls this method, so each receives its own
     * instance.
     */
    @Override
    public CitizenService getCitizenService() {
      return new CitizenService(
          fhirServiceWrapperProvider.get(),
          getFhirServiceOnlineWrapper(),
          getExternalOrganizationService());
    }

    @Override
    public CitizenSummaryModule getCitizenSummaryModule() {
      return citizenSummaryModuleProvider.get();
    }

    /**
     * Mixes Provider-backed synchronization and database services with fresh citizen, consent and
     * dialog services. Only the Provider-backed ones can carry state across citizen switches.
     */
    @Override
    public CitizenSwitcherService getCitizenSwitcherService() {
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
      return new CommunicationRequestService(fhirServiceWrapperProvider.get());
    }

    /**
     * Combines the local wrapper from its Provider with a resource wrapper, task service and two
     * observation-related services built for this call.
     */
    @Override
    public CommunicationService getCommunicationService() {
      return new CommunicationService(
          fhirServiceWrapperProvider.get(),
          getFHIRServiceResourceWrapper(),
          getTaskService(),
          careCommunicationService(),
          homeCareObservationService());
    }

    @Override
    public ConditionActivitiesMappingService getConditionActivitiesMappingService() {
      return new ConditionActivitiesMappingService(fhirServiceWrapperProvider.get());
    }

    @Override
    public ConfigurationService getConfigurationService() {
      return provideAndroidConfigurationServiceProvider.get();
    }

    @Override
    public ConnectivityService getConnectivityService() {
      return provideConnectivityServiceProvider.get();
    }

    @Override
    public CuraBus getCuraBus() {
      return provideCuraEventBusProvider.get();
    }

    @Override
    public CuraFhirContext getCuraFhirContext() {
      return curaFhirContextProvider.get();
    }

    /**
     * Reads the Android FHIR client from its Provider and passes it with the module to the
     * factory. The returned service depends on whatever that Provider currently yields.
     */
    @Override
    public CuraFhirService getCuraFhirService() {
      return AndroidCoreIocModule_CuraFhirServiceFactory.curaFhirService(androidCoreIocModule, androidFhirClientProvider.get());
    }

    @Override
    public CuraFileSystem getCuraFileSystem() {
      return AndroidCoreIocModule_ProvideCuraFileSystemFactory.provideCuraFileSystem(androidCoreIocModule, androidFileSystemSystem());
    }

    @Override
    public CuraLogger getCuraLogger() {
      return AndroidCoreIocModule_ProvideCuraLoggerFactory.provideCuraLogger(androidCoreIocModule, androidLogger());
    }

    @Override
    public CuraPerformanceLogger getCuraPerformanceLogger() {
      // A new AndroidPerformanceLogger is built inline on every call before the module factory
      // wraps it.
      return AndroidCoreIocModule_ProvideCuraPerformanceLoggerFactory.provideCuraPerformanceLogger(androidCoreIocModule, new AndroidPerformanceLogger());
    }

    @Override
    public DTOService getDTOService() {
      return provideDtoServiceProvider.get();
    }

    /**
     * Needs the consent service so that online data access can take negative consent against the
     * user into account alongside care provider and internal contact data.
     */
    @Override
    public DataAccessOnlineService getDataAccessOnlineService() {
      return new DataAccessOnlineService(
          getCitizenService(),
          getCitizenCareProviderService(),
          getCitizenInternalContactService(),
          negativeConsentAgainstUserService());
    }

    /**
     * Each interceptor gets its own newly built authenticated request builder.
     */
    @Override
    public DefaultSecurityInterceptor getDefaultSecurityInterceptor() {
      return new DefaultSecurityInterceptor(authenticatedRequestBuilder());
    }
  }
}
