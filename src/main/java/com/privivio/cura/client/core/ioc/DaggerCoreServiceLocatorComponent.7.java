package com.privivio.cura.client.core.ioc;

import android.app.AlarmManager;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.SingletonStateModel;
import com.privivio.cura.client.core.context.SingletonStateModel_Factory;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.AuditLogger_Factory;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.login.KeycloakService;
import com.privivio.cura.client.core.navigation.AndroidNavigationService;
import com.privivio.cura.client.core.navigation.AndroidNavigationService_Factory;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.PractitionerService_Factory;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.ValueSetService_Factory;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPrescriptionFormatter_Factory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider_Factory;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.LoginService_Factory;
import com.privivio.cura.client.core.service.security.PincodeValidation_Factory;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader_Factory;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.AndroidDialogService;
import com.privivio.cura.client.core.util.AndroidDialogService_Factory;
import com.privivio.cura.client.core.util.AndroidLoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.AndroidLoginTokenExpirationNotificationService_Factory;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.LogoutAction_Factory;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;
import com.privivio.cura.client.core.util.offline.OfflineIssueView_Factory;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineInternalClient;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import org.webrtc.PeerConnectionFactory;

/**
 * Dagger component that builds the core service graph. Each field is one binding's provider, and
 * nothing is resolved until a provider's get() is called.
 */
public final class DaggerCoreServiceLocatorComponent {

    private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
        private Provider<ActivityConfigurationReader> activityConfigurationReaderProvider;
        private Provider<IAdmissionServiceAPI> admissionServiceAPIProvider;
        private Provider<AndroidDialogService> androidDialogServiceProvider;
        private Provider<AndroidLoginTokenExpirationNotificationService> androidLoginTokenExpirationNotificationServiceProvider;
        private Provider<AndroidNavigationService> androidNavigationServiceProvider;
        private Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;
        private Provider<AuditLogService> auditLogServiceProvider;
        private Provider<AuditLogger> auditLoggerProvider;
        private Provider<CitizenContext> citizenContextProvider;
        private Provider<DeviceConfigurationProvider> deviceConfigurationProvider;
        private Provider<DynamicObservationProvider> dynamicObservationProvider;
        private Provider<FHIRServiceOfflineWrapper> fHIRServiceOfflineWrapperProvider;
        private Provider<FHIRSynchronizeToServerService> fHIRSynchronizeToServerServiceProvider;
        private Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;
        private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
        private Provider<HybridViewModelStorage> hybridViewModelStorageProvider;
        private Provider<LoginContextService> loginContextServiceProvider;
        private Provider loginHierarchyProvider;
        private Provider<LoginInitializationService> loginInitializationServiceProvider;
        private Provider<LoginService> loginServiceProvider;
        private Provider<LogoutAction> logoutActionProvider;
        private Provider<MedicationPrescriptionFormatter> medicationPrescriptionFormatterProvider;
        private Provider<ModuleContextProvider> moduleContextProvider;
        private Provider<OfflineInternalClient> offlineInternalClientProvider;
        private Provider<OfflineIssueView> offlineIssueViewProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<OKHttpUtil> okHttpUtilProvider;
        private Provider<OrganizationCache> organizationCacheProvider;
        private Provider<PractitionerService> practitionerServiceProvider;
        private Provider<AlarmManager> provideAlarmManagerProvider;
        private Provider<AlertService> provideAlertServiceProvider;
        private Provider<AsyncExecutor> provideAndroidConcurrencyFactoryProvider;
        private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;
        private Provider<IAudioRecorderServiceAPI> provideAudioRecorderServiceProvider;
        private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;
        private Provider<ConnectivityService> provideConnectivityServiceProvider;
        private Provider<CuraBus> provideCuraEventBusProvider;
        private Provider<CuraFileSystem> provideCuraFileSystemProvider;
        private Provider<CuraLogger> provideCuraLoggerProvider;
        private Provider<CuraPerformanceLogger> provideCuraPerformanceLoggerProvider;
        private Provider<DialogService> provideDialogServiceProvider;
        private Provider<KeycloakService> provideKeycloakServiceProvider;
        private Provider<LocalMasterDataFHIRDBService> provideLocalConfigurationFHIRDBServiceProvider;
        private Provider<LocalContentFHIRDBService> provideLocalFHIRDBServiceShieldedProvider;
        private Provider<LoginInfoDBService> provideLoginInfoDBServiceProvider;
        private Provider<LoginTokenExpirationNotificationService> provideLoginTokenExpirationNotificationServiceProvider;
        private Provider<NavigationService> provideNavigationServiceProvider;
        private Provider<OfflineDatabaseSaveNotifier> provideOfflineDatabaseSaveNotifierProvider;
        private Provider<OverviewAccessLogger> provideOverviewAccessLoggerProvider;
        private Provider<PeerConnectionFactory> providePeerConnectionFactoryProvider;
        private Provider<ValueSetCacheUpdateManager> provideValueSetCacheUpdateManagerProvider;
        private Provider<ViewModelStorage> provideViewModelFileStorageProvider;
        private Provider<PullNotificationService> pullNotificationServiceProvider;
        private Provider<ResourceManager> resourceManagerProvider;
        private Provider<SecurityService> securityServiceProvider;
        private Provider<SettingServiceWrapper> settingServiceWrapperProvider;
        private Provider<SingletonStateModel> singletonStateModelProvider;
        private Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;
        private Provider<UserContext> userContextProvider;
        private Provider<ValueSetService> valueSetServiceProvider;

        /**
         * Sixth stage of provider wiring. It reads fields assigned by earlier stages, so it must
         * run after them: a provider read before its assignment is captured as null inside the
         * factory it is passed to.
         */
        private void initialize6(final CoreIocModule coreIocModule, final AndroidCoreIocModule androidCoreIocModule, final AndroidCoreIocContextModule androidCoreIocContextModule) {
            // The inner assignment stores the concrete service's provider in its own field while
            // passing it to the module factory. Both are DoubleCheck-scoped, so the concrete
            // service and the interface binding resolve to one instance each per component.
            this.provideLoginTokenExpirationNotificationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLoginTokenExpirationNotificationServiceFactory.create(androidCoreIocModule, this.androidLoginTokenExpirationNotificationServiceProvider = DoubleCheck.provider(AndroidLoginTokenExpirationNotificationService_Factory.create(this.securityServiceProvider, this.userContextProvider, this.unsynchronizedDataServiceProvider, this.provideDialogServiceProvider, this.provideAlertServiceProvider, this.auditLogLocalStorageServiceProvider, this.provideAlarmManagerProvider, this.resourceManagerProvider))));
            // A new PincodeValidation factory is passed in directly, with no field and no
            // DoubleCheck. The LoginService provider itself is unscoped, so each get() builds a
            // new LoginService.
            LoginService_Factory create = LoginService_Factory.create(this.provideAndroidConfigurationServiceProvider, this.okHttpUtilProvider, this.provideCuraPerformanceLoggerProvider, this.pullNotificationServiceProvider, this.loginContextServiceProvider, this.loginInitializationServiceProvider, this.provideLoginInfoDBServiceProvider, PincodeValidation_Factory.create(), this.securityServiceProvider, this.provideViewModelFileStorageProvider, this.provideLoginTokenExpirationNotificationServiceProvider);
            this.loginServiceProvider = create;
            // The inner assignment stores the unscoped AuditLogger provider. The overview access
            // logger built on it is also unscoped, so every injection creates a fresh AuditLogger
            // and logger.
            this.provideOverviewAccessLoggerProvider = AndroidCoreIocModule_ProvideOverviewAccessLoggerFactory.create(androidCoreIocModule, this.auditLoggerProvider = AuditLogger_Factory.create(this.provideAuditLogFhirDbServiceProvider, this.citizenContextProvider, this.userContextProvider, this.auditLogServiceProvider, this.provideConnectivityServiceProvider, this.provideCuraLoggerProvider, this.resourceManagerProvider));
            OfflineIssueView_Factory create2 = OfflineIssueView_Factory.create(this.provideAndroidConcurrencyFactoryProvider, this.provideDialogServiceProvider, this.provideConnectivityServiceProvider, this.resourceManagerProvider, this.unsynchronizedDataServiceProvider, this.userContextProvider, this.citizenContextProvider, this.provideLoginInfoDBServiceProvider);
            this.offlineIssueViewProvider = create2;
            // Receives the OfflineIssueView factory just built (create2) and the login provider
            // from line 150. Both are unscoped, so each LogoutAction gets its own instances.
            this.logoutActionProvider = LogoutAction_Factory.create(this.provideDialogServiceProvider, this.provideAndroidConcurrencyFactoryProvider, this.provideNavigationServiceProvider, this.loginServiceProvider, this.loginContextServiceProvider, this.unsynchronizedDataServiceProvider, this.resourceManagerProvider, this.provideOverviewAccessLoggerProvider, create2);
            MedicationPrescriptionFormatter_Factory create3 = MedicationPrescriptionFormatter_Factory.create(this.resourceManagerProvider);
            this.medicationPrescriptionFormatterProvider = create3;
            // create3 is the MedicationPrescriptionFormatter factory. It is unscoped, so every
            // dialog service gets a new formatter.
            AndroidDialogService_Factory create4 = AndroidDialogService_Factory.create(this.provideCuraLoggerProvider, this.resourceManagerProvider, this.provideAndroidConcurrencyFactoryProvider, this.logoutActionProvider, this.loginContextServiceProvider, this.securityServiceProvider, create3, this.userContextProvider, this.auditLogLocalStorageServiceProvider);
            this.androidDialogServiceProvider = create4;
            // provideDialogServiceProvider is a DelegateFactory created earlier and already handed
            // to several factories above, including the token expiration service, OfflineIssueView
            // and LogoutAction. Setting its delegate here closes a cycle: the dialog service
            // depends on LogoutAction, which depends on the dialog service. Calling get() on it
            // before this line fails, and a DelegateFactory accepts its delegate only once.
            DelegateFactory.setDelegate(this.provideDialogServiceProvider, AndroidCoreIocModule_ProvideDialogServiceFactory.create(androidCoreIocModule, create4));
            AndroidNavigationService_Factory create5 = AndroidNavigationService_Factory.create(this.provideCuraLoggerProvider, this.provideDialogServiceProvider);
            this.androidNavigationServiceProvider = create5;
            // Same cycle-breaking pattern for navigation. LogoutAction was built with the
            // still-empty navigation delegate. Wrapping it in DoubleCheck makes every consumer
            // share one NavigationService instance.
            DelegateFactory.setDelegate(this.provideNavigationServiceProvider, DoubleCheck.provider(AndroidCoreIocModule_ProvideNavigationServiceFactory.create(androidCoreIocModule, create5)));
            this.provideKeycloakServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideKeycloakServiceFactory.create(androidCoreIocModule, this.deviceConfigurationProvider));
            this.practitionerServiceProvider = DoubleCheck.provider(PractitionerService_Factory.create(this.fhirServiceWrapperProvider, this.fHIRServiceOfflineWrapperProvider, this.fhirServiceOnlineWrapperProvider));
            // loginHierarchyProvider is a raw Provider, so its element type is not checked here.
            // It must already be assigned by an earlier stage for this factory to receive a
            // non-null provider.
            this.singletonStateModelProvider = DoubleCheck.provider(SingletonStateModel_Factory.create(this.userContextProvider, this.citizenContextProvider, this.loginHierarchyProvider, this.hybridViewModelStorageProvider, this.securityServiceProvider));
            // One PeerConnectionFactory is shared per component, because DoubleCheck caches the
            // first instance. The audio recorder service on the next line reuses that same
            // provider.
            Provider<PeerConnectionFactory> provider = DoubleCheck.provider(AndroidCoreIocModule_ProvidePeerConnectionFactoryFactory.create(androidCoreIocModule));
            this.providePeerConnectionFactoryProvider = provider;
            this.provideAudioRecorderServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAudioRecorderServiceFactory.create(androidCoreIocModule, provider, this.userContextProvider));
            // ValueSetService is unscoped. ActivityConfigurationReader below is scoped, so it
            // keeps whichever ValueSetService it received first.
            this.valueSetServiceProvider = ValueSetService_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider, this.provideValueSetCacheUpdateManagerProvider, this.provideCuraLoggerProvider);
            DynamicObservationProvider_Factory create6 = DynamicObservationProvider_Factory.create(this.fhirServiceWrapperProvider, this.fhirServiceOnlineWrapperProvider);
            this.dynamicObservationProvider = create6;
            this.activityConfigurationReaderProvider = DoubleCheck.provider(ActivityConfigurationReader_Factory.create(this.settingServiceWrapperProvider, this.valueSetServiceProvider, create6));
            // The save notifier is unscoped, but it is only consumed by the scoped
            // OfflineInternalClient below. In practice it is created once per component through
            // that path.
            AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory create7 = AndroidCoreIocModule_ProvideOfflineDatabaseSaveNotifierFactory.create(androidCoreIocModule, this.provideCuraEventBusProvider, this.fHIRSynchronizeToServerServiceProvider);
            this.provideOfflineDatabaseSaveNotifierProvider = create7;
            // One OfflineInternalClient per component. ModuleContextProvider on line 178 receives
            // this same cached provider, so both share the offline client.
            Provider<OfflineInternalClient> doubleCheck = DoubleCheck.provider(CoreIocModule_OfflineInternalClientFactory.create(coreIocModule, this.provideLocalFHIRDBServiceShieldedProvider, this.provideCuraFileSystemProvider, this.provideLocalConfigurationFHIRDBServiceProvider, create7));
            this.offlineInternalClientProvider = doubleCheck;
            this.moduleContextProvider = DoubleCheck.provider(CoreIocModule_ModuleContextProviderFactory.create(coreIocModule, this.provideAndroidConfigurationServiceProvider, this.okHttpClientProvider, doubleCheck));
            // OrganizationCache depends only on the module, so it has no ordering constraint with
            // the other stages.
            this.organizationCacheProvider = DoubleCheck.provider(CoreIocModule_OrganizationCacheFactory.create(coreIocModule));
            // Only the placeholder is created here. Any factory receiving
            // admissionServiceAPIProvider must call setDelegate in a later stage before get() is
            // invoked, otherwise get() fails.
            this.admissionServiceAPIProvider = new DelegateFactory<>();
        }
    }
}
