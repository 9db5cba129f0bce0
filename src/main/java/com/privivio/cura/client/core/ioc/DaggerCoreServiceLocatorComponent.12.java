package com.privivio.cura.client.core.ioc;
import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.ExternalLinksConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.OrganizationLoader;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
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
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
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
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/*
 * Implementation of the core service locator, where each getter either builds a
 * service from its collaborators or returns an already provided instance.
 */
public final class DaggerCoreServiceLocatorComponent {
  /**
   * Implements every CoreServiceLocatorComponent getter. A getter that calls a constructor builds
   * a new object graph on each call. A getter that only returns a provider's get() hands back
   * whatever that provider yields.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    /**
     * Passed to the AndroidCoreIocModule factory methods, which supply the Android-specific
     * services such as dialogs, external links, FSK navigation and device configuration.
     */
    private final AndroidCoreIocModule androidCoreIocModule;

    /**
     * None of the provider fields are final. Each must be assigned before any getter that reads it
     * runs; otherwise calling get() on it throws NullPointerException.
     */
    private Provider<IAdmissionServiceAPI> admissionServiceAPIProvider;

    private Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider;

    private Provider<CitizenContext> citizenContextProvider;

    private Provider<CuraFhirContext> curaFhirContextProvider;

    private Provider<IFFBConditionsAreaServiceAPI> ffbConditionsAreaServiceAPIProvider;

    private Provider<IFFBConditionsServiceAPI> ffbConditionsServiceAPIProvider;

    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private Provider<IFSIIIFunctioningConditionsAreaServiceAPI> functioningConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIFunctioningConditionsServiceAPI> functioningConditionsServiceAPIProvider;

    private Provider<IFSIIIHealthConditionsAreaServiceAPI> healthConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIHealthConditionsServiceAPI> healthConditionsServiceAPIProvider;

    private Provider<IICSConditionsAreaServiceAPI> icsConditionsAreaServiceAPIProvider;

    private Provider<IICSConditionsServiceAPI> icsConditionsServiceAPIProvider;

    private Provider<ILegacyFunctioningConditionServiceAPI> legacyFunctioningConditionServiceAPIProvider;

    private Provider<ILegacyHealthConditionServiceAPI> legacyHealthConditionServiceAPIProvider;

    private Provider<LoginHierarchyService> loginHierarchyServiceProvider;

    private Provider<PractitionerService> practitionerServiceProvider;

    private Provider<IFSIIIPreventiveConditionsAreaServiceAPI> preventiveConditionsAreaServiceAPIProvider;

    private Provider<IFSIIIPreventiveConditionsServiceAPI> preventiveConditionsServiceAPIProvider;

    private Provider<ActivityConfigurationCacheUpdateManager> provideActivityConfigurationCacheUpdateManagerProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;

    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<CuraBus> provideCuraEventBusProvider;

    private Provider<HttpClient> provideHTTPClientProvider;

    private Provider<LocalMasterDataFHIRDBService> provideLocalConfigurationFHIRDBServiceProvider;

    private Provider<LocalContentFHIRDBService> provideLocalFHIRDBServiceShieldedProvider;

    private Provider<LocalLabelRuleConfigurationFHIRDBService> provideLocalLabelRuleConfigurationFHIRDBServiceProvider;

    private Provider<OrganizationLoader> provideOrganizationLoaderProvider;

    private Provider<SynchronizedCitizensDBService> provideSynchronizedCitizensDBServiceProvider;

    private Provider<ValueSetCacheUpdateManager> provideValueSetCacheUpdateManagerProvider;

    private Provider<PullNotificationService> pullNotificationServiceProvider;

    private Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceAPIProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

    private Provider<SecurityService> securityServiceProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<SosiGatewayErrorHandler> sosiGatewayErrorHandlerProvider;

    private Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider;

    private Provider<IFSIIITrainingConditionsAreaServiceAPI> trainingConditionsAreaServiceAPIProvider;

    private Provider<IFSIIITrainingConditionsServiceAPI> trainingConditionsServiceAPIProvider;

    private Provider<UserContext> userContextProvider;

    @Override
    public DeliveryService getDeliveryService() {
      // Each call builds a new DeliveryService together with its own online wrapper, timestamp
      // service and the other services made inside the getters it calls. Only the arguments taken
      // from provider fields come from those providers. The arguments are positional and must
      // follow the constructor's parameter order. Two arguments of the same type swapped by
      // mistake would still compile.
      return new DeliveryService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), 
          timestampService(), getGeneralAssessmentService(), getPauseActivitiesService(), 
          getSimpleTextCommunicationRequestService(), getActivityConfigurationService(), 
          activityServiceDAO(), settingServiceWrapperProvider.get(), getCareHomeDeliveryService(), 
          getEncounterService(), getProcedureService(), triagePlanService(), 
          riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizer(), getVdxService());
    }

    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
      // The module factory is called again on every request. Whether the same
      // DeviceConfigurationProvider comes back is up to the module.
      return AndroidCoreIocModule_DeviceConfigurationProviderFactory.deviceConfigurationProvider(androidCoreIocModule);
    }

    @Override
    public DiagnosisService getDiagnosisService() {
      return new DiagnosisService(fhirServiceWrapperProvider.get(), timestampService(), getValueSetService());
    }

    @Override
    public DialogService getDialogService() {
      // The module receives the Android dialog service and returns the DialogService used by the
      // core. Callers depend only on the returned type.
      return AndroidCoreIocModule_ProvideDialogServiceFactory.provideDialogService(androidCoreIocModule, androidDialogService());
    }

    @Override
    public DynamicObservationProvider getDynamicObservationProvider() {
      return new DynamicObservationProvider(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper());
    }

    @Override
    public DynamicObservationService getDynamicObservationService() {
      // Builds a fresh DynamicObservationProvider through getDynamicObservationProvider(). That
      // provider does not share its online wrapper with the one passed as the second argument,
      // because each getFhirServiceOnlineWrapper() call makes a new wrapper.
      return new DynamicObservationService(fhirServiceWrapperProvider.get(), 
          getFhirServiceOnlineWrapper(), getDynamicObservationProvider(), settingServiceWrapperProvider.get(), 
          getTaskService(), practitionerServiceProvider.get(), getValueSetService(), conceptMapService(), 
          getCitizenCareProviderService(), timestampService(), userRoleService(), 
          getFeatureConfigurationService(), getLoginHierarchyService(), auditLogService(), 
          baselineService());
    }

    @Override
    public EarlyIdentificationService getEarlyIdentificationService() {
      // Takes both UserContext and the simple task service API from providers. The task service
      // from getTaskService() is a separate object from the one taken through
      // taskServiceAPIProvider.
      return new EarlyIdentificationService(timestampService(), getValueSetService(), 
          conceptMapService(), getTaskService(), fhirServiceWrapperProvider.get(), 
          getFhirServiceOnlineWrapper(), getHealthConditionService(), getFunctionalAbilityService(), 
          fSIIIFunctioningConditionsService(), fSIIIHealthConditionsService(), 
          userContextProvider.get(), taskServiceAPIProvider.get());
    }

    @Override
    public EmulateExpiredLoginTestService getEmulateExpiredLoginTestService() {
      // Builds directly from the module factory rather than reusing
      // getDeviceConfigurationProvider(); the result is the same call. Every online or FMK wrapper
      // gets its own EmulateExpiredLoginTestService.
      return new EmulateExpiredLoginTestService(AndroidCoreIocModule_DeviceConfigurationProviderFactory.deviceConfigurationProvider(androidCoreIocModule));
    }

    @Override
    public EncounterService getEncounterService() {
      return new EncounterService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), 
          getValueSetService());
    }

    @Override
    public EverydayPlanHistoryGenerator getEverydayPlanHistoryGenerator() {
      return new EverydayPlanHistoryGenerator(timestampService(), getGeneralAssessmentService(), 
          resourceManagerProvider.get());
    }

    @Override
    public ExternalLinksConfigurationService getExternalLinksConfigurationService() {
      return new ExternalLinksConfigurationService(columnaAxonService(), settingServiceWrapperProvider.get());
    }

    @Override
    public ExternalLinksService getExternalLinksService() {
      return AndroidCoreIocModule_ProvideExternalLinksServiceFactory.provideExternalLinksService(androidCoreIocModule, androidExternalLinksService());
    }

    @Override
    public ExternalOrganizationService getExternalOrganizationService() {
      return new ExternalOrganizationService(fhirServiceWrapperProvider.get(), 
          getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper());
    }

    @Override
    public ExternalStorageUriService getExternalStorageUriService() {
      return new ExternalStorageUriService(provideHTTPClientProvider.get(), 
          getDefaultSecurityInterceptor(), provideAndroidConfigurationServiceProvider.get());
    }

    @Override
    public FHIRServiceOfflineWrapper getFHIRServiceOfflineWrapper() {
      // The offline wrapper combines the local content, master data and synchronized-citizen
      // stores with the audit log store. It gets a new resource wrapper and a new locked-resources
      // service on each call.
      return new FHIRServiceOfflineWrapper(provideLocalFHIRDBServiceShieldedProvider.get(), 
          provideLocalConfigurationFHIRDBServiceProvider.get(), getFHIRServiceResourceWrapper(), 
          curaFhirContextProvider.get(), getCuraFileSystem(), citizenContextProvider.get(), 
          provideSynchronizedCitizensDBServiceProvider.get(), getCuraLogger(), 
          lockedResourcesService(), provideAuditLogFhirDbServiceProvider.get());
    }

    @Override
    public FHIRServiceResourceWrapper getFHIRServiceResourceWrapper() {
      // Many other getters call this one, so a single service graph can hold several separate
      // FHIRServiceResourceWrapper objects.
      return new FHIRServiceResourceWrapper(curaFhirContextProvider.get(), getCuraLogger());
    }

    @Override
    public FHIRSynchronizeToDeviceService getFHIRSynchronizeToDeviceService() {
      // DoubleCheck.lazy wraps the login hierarchy and pull notification providers in a Lazy.
      // Those two services are not resolved while this constructor runs; they are resolved on the
      // first Lazy.get() and then cached for that Lazy. If they were passed as provider.get(),
      // they would be resolved eagerly during construction.
      return new FHIRSynchronizeToDeviceService(authenticatedRequestBuilder(), getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper(), provideLocalConfigurationFHIRDBServiceProvider.get(), provideLocalLabelRuleConfigurationFHIRDBServiceProvider.get(), getCuraPerformanceLogger(), provideConnectivityServiceProvider.get(), provideCuraEventBusProvider.get(), getCuraFhirService(), provideAndroidConfigurationServiceProvider.get(), provideHTTPClientProvider.get(), securityServiceProvider.get(), DoubleCheck.lazy(loginHierarchyServiceProvider), provideSynchronizedCitizensDBServiceProvider.get(), provideOrganizationLoaderProvider.get(), provideValueSetCacheUpdateManagerProvider.get(), provideActivityConfigurationCacheUpdateManagerProvider.get(), getAsyncExecutor(), settingServiceWrapperProvider.get(), getSettingServiceOnline(), getDialogService(), getFHIRServiceResourceWrapper(), backgroundCitizenSynchronizationServiceProvider.get(), lockedResourcesService(), getDefaultSecurityInterceptor(), resourceManagerProvider.get(), DoubleCheck.lazy(pullNotificationServiceProvider));
    }

    @Override
    public FHIRSynchronizeToServerService getFHIRSynchronizeToServerService() {
      // Calls getFHIRSynchronizeToDeviceService(), so each server sync service owns a new device
      // sync service. It also gets new offline and online wrappers, separate from the ones inside
      // that device sync service.
      return new FHIRSynchronizeToServerService(curaFhirContextProvider.get(), getFhirServiceOnlineWrapper(), getFHIRServiceOfflineWrapper(), getFHIRServiceResourceWrapper(), getFHIRSynchronizeToDeviceService(), resourceManagerProvider.get(), getCuraPerformanceLogger(), provideCuraEventBusProvider.get(), provideConnectivityServiceProvider.get(), citizenContextProvider.get(), getAlertService(), getAsyncExecutor(), getDialogService(), userContextProvider.get(), getBinaryResourceService(), externalStorageBinaryResourceService(), getCuraFileSystem());
    }

    @Override
    public FMKFhirServiceWrapper getFMKFhirServiceWrapper() {
      // Takes the same arguments as getFhirServiceOnlineWrapper() but builds the FMK-specific
      // wrapper. The two never share instances.
      return new FMKFhirServiceWrapper(curaFhirContextProvider.get(), getCuraFhirService(), getFHIRServiceResourceWrapper(), getCuraLogger(), getEmulateExpiredLoginTestService());
    }

    @Override
    public FMKMedicationOrderService getFMKMedicationOrderService() {
      // Builds a new FMK wrapper through getFMKFhirServiceWrapper(), while
      // fhirServiceWrapperProvider supplies the general FHIR wrapper.
      return new FMKMedicationOrderService(getFMKFhirServiceWrapper(), fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), getFHIRServiceResourceWrapper(), getCuraLogger(), getAsyncExecutor());
    }

    @Override
    public IFSIIIHealthConditionsServiceAPI getFsiiiHealthConditionsServiceApi() {
      // This getter and the condition and admission API getters that follow add no logic of their
      // own. Any scoping or reuse comes from the provider assigned to the field.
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
      return admissionServiceAPIProvider.get();
    }

    @Override
    public SosiGatewayErrorHandler getSosiGatewayErrorHandler() {
      // Comes from a provider, unlike most services here that are built per call.
      return sosiGatewayErrorHandlerProvider.get();
    }

    @Override
    public FSKNavigationService getFSKNavigationService() {
      return AndroidCoreIocModule_ProvideFSKNavigationServiceFactory.provideFSKNavigationService(androidCoreIocModule, androidFSKNavigationService());
    }

    @Override
    public FeatureConfigurationReader getFeatureConfigurationReader() {
      // Each reader is built fresh from the settings wrapper the provider returns.
      return new FeatureConfigurationReader(settingServiceWrapperProvider.get());
    }

    @Override
    public FeatureConfigurationService getFeatureConfigurationService() {
      // Builds a new reader on every call, so no reader state carries over between
      // FeatureConfigurationService instances.
      return new FeatureConfigurationService(getFeatureConfigurationReader());
    }

    @Override
    public FhirServiceOnlineWrapper getFhirServiceOnlineWrapper() {
      // Every call returns a new online wrapper. Services that receive one do not share it unless
      // they are handed the same object.
      return new FhirServiceOnlineWrapper(curaFhirContextProvider.get(), getCuraFhirService(), getFHIRServiceResourceWrapper(), getCuraLogger(), getEmulateExpiredLoginTestService());
    }

    @Override
    public FhirServiceWrapper getFhirServiceWrapper() {
      // Unlike getFhirServiceOnlineWrapper(), this getter returns what the provider yields. Every
      // service here that takes fhirServiceWrapperProvider.get() gets that provider's result.
      return fhirServiceWrapperProvider.get();
    }

    @Override
    public FunctionalAbilityService getFunctionalAbilityService() {
      return new FunctionalAbilityService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), historyService(), practitionerServiceProvider.get());
    }
  }
}
