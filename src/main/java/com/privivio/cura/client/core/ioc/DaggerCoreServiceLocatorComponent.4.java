package com.privivio.cura.client.core.ioc;
import android.content.Context;
import com.privivio.cura.client.core.cache.AndroidLockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.cache.AndroidLockedResourcesCacheUpdateManager_Factory;
import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenContext_Factory;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.database.AndroidAuditLogFHIRDBService;
import com.privivio.cura.client.core.database.AndroidAuditLogFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidLocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalLabelRuleConfigurationFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidLocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalMasterDataFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidSynchronizedCitizensDBService;
import com.privivio.cura.client.core.database.AndroidSynchronizedCitizensDBService_Factory;
import com.privivio.cura.client.core.database.UnshieldedAndroidLocalContentFHIRDBService_Factory;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.AndroidFileSystemSystem;
import com.privivio.cura.client.core.filesystem.AndroidFileSystemSystem_Factory;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService_Factory;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.UnshieldedLocalContentFHIRDBService;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService_Factory;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.AuditLogService_Factory;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService_Factory;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor_Factory;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpClientImpl;
import com.privivio.cura.client.core.service.httpclient.HttpClientImpl_Factory;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService_Factory;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline_Factory;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline_Factory;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper_Factory;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService_Factory;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader;
import com.privivio.cura.client.core.service.stubs.featureconfiguration.FeatureConfigurationReader_Factory;
import com.privivio.cura.client.core.shielding.configuration.LabelRuleService;
import com.privivio.cura.client.core.shielding.configuration.LabelRuleService_Factory;
import com.privivio.cura.client.core.shielding.informational.InformationalLabellingEngineHelperImpl;
import com.privivio.cura.client.core.shielding.informational.InformationalLabellingEngineHelperImpl_Factory;
import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl;
import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.FeatureConfigurationProviderImpl;
import com.privivio.cura.client.core.shielding.provider.FeatureConfigurationProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.SystemSettingProviderImpl;
import com.privivio.cura.client.core.shielding.provider.SystemSettingProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineService_Factory;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;
import com.privivio.cura.services.shared.shielding.providers.ConceptMapProvider;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.SystemSettingProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Dagger component holder; the graph itself lives in the nested implementation and is built once
 * by its initialize steps.
 */
public final class DaggerCoreServiceLocatorComponent {
  /**
   * Each field holds a provider, not an instance. Unscoped providers build a new object on every
   * get(), while DoubleCheck-wrapped ones build once and then return that same object.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    private Provider<AndroidAuditLogFHIRDBService> androidAuditLogFHIRDBServiceProvider;
    private Provider<AndroidFhirClientProvider> androidFhirClientProvider;
    private Provider<AndroidFileSystemSystem> androidFileSystemSystemProvider;
    private Provider<AndroidLocalLabelRuleConfigurationFHIRDBService> androidLocalLabelRuleConfigurationFHIRDBServiceProvider;
    private Provider<AndroidLocalMasterDataFHIRDBService> androidLocalMasterDataFHIRDBServiceProvider;
    private Provider<AndroidLockedResourcesCacheUpdateManager> androidLockedResourcesCacheUpdateManagerProvider;
    private Provider<AndroidSynchronizedCitizensDBService> androidSynchronizedCitizensDBServiceProvider;
    private Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;
    private Provider<AuditLogService> auditLogServiceProvider;
    private Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;
    private Provider<CitizenContext> citizenContextProvider;
    private Provider<ConceptMapProvider> conceptMapProvider;
    private Provider<CuraFhirContext> curaFhirContextProvider;
    private Provider<CuraFhirService> curaFhirServiceProvider;
    private Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;
    private Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider;
    private Provider<FHIRServiceOfflineWrapper> fHIRServiceOfflineWrapperProvider;
    private Provider<FHIRServiceResourceWrapper> fHIRServiceResourceWrapperProvider;
    private Provider<FHIRSynchronizeToServerService> fHIRSynchronizeToServerServiceProvider;
    private Provider<FeatureConfigurationProviderImpl> featureConfigurationProviderImplProvider;
    private Provider<FeatureConfigurationReader> featureConfigurationReaderProvider;
    private Provider<FeatureConfigurationService> featureConfigurationServiceProvider;
    private Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;
    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
    private Provider<HttpClientImpl> httpClientImplProvider;
    private Provider<InformationalLabellingEngineHelperImpl> informationalLabellingEngineHelperImplProvider;
    private Provider<LabelRuleService> labelRuleServiceProvider;
    private Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider;
    private Provider<LabellingEngineImpl> labellingEngineImplProvider;
    private Provider<LockedResourcesService> lockedResourcesServiceProvider;
    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;
    private Provider<Context> provideAndroidContextProvider;
    private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;
    private Provider<ConnectivityService> provideConnectivityServiceProvider;
    private Provider<CuraBus> provideCuraEventBusProvider;
    private Provider<CuraFileSystem> provideCuraFileSystemProvider;
    private Provider<CuraLogger> provideCuraLoggerProvider;
    private Provider<FeatureConfigurationProvider> provideFeatureConfigurationServiceProvider;
    private Provider<HttpClient> provideHTTPClientProvider;
    private Provider<CitizenIdentifierFormatModel> provideIdentifierValidatorModelProvider;
    private Provider<LabelRuleConfigurationProvider> provideLabelRuleConfigurationServiceProvider;
    private Provider<LocalMasterDataFHIRDBService> provideLocalConfigurationFHIRDBServiceProvider;
    private Provider<UnshieldedLocalContentFHIRDBService> provideLocalFHIRDBServiceProvider;
    private Provider<LocalLabelRuleConfigurationFHIRDBService> provideLocalLabelRuleConfigurationFHIRDBServiceProvider;
    private Provider<LockedResourcesCacheUpdateManager> provideLockedResourcesCacheUpdateManagerProvider;
    private Provider<SqliteBackend> provideSqliteBackendProvider;
    private Provider<SystemSettingProvider> provideSystemSettingsServiceProvider;
    private Provider<RequestIdAdapter> requestIdAdapterProvider;
    private Provider<ResourceManager> resourceManagerProvider;
    private Provider<SettingServiceOffline> settingServiceOfflineProvider;
    private Provider<SettingServiceOnline> settingServiceOnlineProvider;
    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;
    private Provider<SettingSynchronizeService> settingSynchronizeServiceProvider;
    private Provider<SystemSettingProviderImpl> systemSettingProviderImplProvider;
    private Provider<TenantContextAdapter> tenantContextAdapterProvider;
    private Provider<UserContext> userContextProvider;

    /**
     * Factory create() calls capture the provider references as they stand at call time. A field
     * still null when passed stays null inside that factory, so every provider must be assigned
     * before any line that passes it. Fields used here but not set here, such as the context,
     * logger and FHIR context providers, must already be assigned when this runs.
     */
    private void initialize2(final CoreIocModule coreIocModuleParam, final AndroidCoreIocModule androidCoreIocModuleParam, final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Unscoped, so each consumer that asks for a CuraFhirService gets a fresh one built from the
      // shared client provider.
      this.curaFhirServiceProvider = AndroidCoreIocModule_CuraFhirServiceFactory.create(androidCoreIocModuleParam, androidFhirClientProvider);
      this.fHIRServiceResourceWrapperProvider = FHIRServiceResourceWrapper_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider);
      this.fhirServiceOnlineWrapperProvider = FhirServiceOnlineWrapper_Factory.create(curaFhirContextProvider, curaFhirServiceProvider, fHIRServiceResourceWrapperProvider, provideCuraLoggerProvider, emulateExpiredLoginTestServiceProvider);
      this.httpClientImplProvider = HttpClientImpl_Factory.create(provideAndroidConfigurationServiceProvider, curaFhirContextProvider, requestIdAdapterProvider, tenantContextAdapterProvider);
      // DoubleCheck makes the HttpClient a single lazily built instance for this component.
      // HttpClientImpl itself stays unscoped, so only requests made through
      // provideHTTPClientProvider share it.
      this.provideHTTPClientProvider = DoubleCheck.provider(CoreIocModule_ProvideHTTPClientFactory.create(coreIocModuleParam, httpClientImplProvider));
      this.defaultSecurityInterceptorProvider = DefaultSecurityInterceptor_Factory.create(authenticatedRequestBuilderProvider);
      this.settingServiceOnlineProvider = SettingServiceOnline_Factory.create(provideAndroidConfigurationServiceProvider, provideHTTPClientProvider, userContextProvider, defaultSecurityInterceptorProvider);
      this.androidFileSystemSystemProvider = AndroidFileSystemSystem_Factory.create(provideAndroidContextProvider);
      this.provideCuraFileSystemProvider = AndroidCoreIocModule_ProvideCuraFileSystemFactory.create(androidCoreIocModuleParam, androidFileSystemSystemProvider);
      this.provideSqliteBackendProvider = AndroidCoreIocContextModule_ProvideSqliteBackendFactory.create(androidCoreIocContextModuleParam);
      this.androidLockedResourcesCacheUpdateManagerProvider = AndroidLockedResourcesCacheUpdateManager_Factory.create(provideAndroidContextProvider);
      // Scoped here, so every LockedResourcesService built below shares one cache update manager.
      // The LockedResourcesService instances themselves are not shared.
      this.provideLockedResourcesCacheUpdateManagerProvider = DoubleCheck.provider(AndroidCoreIocContextModule_ProvideLockedResourcesCacheUpdateManagerFactory.create(androidCoreIocContextModuleParam, androidLockedResourcesCacheUpdateManagerProvider));
      this.lockedResourcesServiceProvider = LockedResourcesService_Factory.create(provideLockedResourcesCacheUpdateManagerProvider);
      // The master data DB service is scoped because it owns a SQLite backend. Building it again
      // would open a second handle for the same data.
      this.androidLocalMasterDataFHIRDBServiceProvider = DoubleCheck.provider(AndroidLocalMasterDataFHIRDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, fHIRServiceResourceWrapperProvider, provideCuraFileSystemProvider, provideCuraLoggerProvider, resourceManagerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      // This wraps the already scoped Android implementation. Both scopes resolve to the same
      // single object.
      this.provideLocalConfigurationFHIRDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory.create(androidCoreIocModuleParam, androidLocalMasterDataFHIRDBServiceProvider));
      // Bound later, once the connectivity service exists
      this.provideConnectivityServiceProvider = new DelegateFactory<ConnectivityService>();
      // The connectivity provider passed here is still an empty DelegateFactory. Calling get() on
      // it before its delegate is set throws, so nothing may build a SettingSynchronizeService
      // until that binding is done.
      this.settingSynchronizeServiceProvider = SettingSynchronizeService_Factory.create(provideConnectivityServiceProvider, provideLocalConfigurationFHIRDBServiceProvider, settingServiceOnlineProvider);
      this.settingServiceOfflineProvider = SettingServiceOffline_Factory.create(provideLocalConfigurationFHIRDBServiceProvider, settingSynchronizeServiceProvider, userContextProvider);
      // The online and offline setting services stay unscoped, but this wrapper is built once. The
      // instances it receives at first build are the ones kept for the component's lifetime.
      this.settingServiceWrapperProvider = DoubleCheck.provider(SettingServiceWrapper_Factory.create(settingServiceOnlineProvider, settingServiceOfflineProvider));
      this.systemSettingProviderImplProvider = SystemSettingProviderImpl_Factory.create(settingServiceWrapperProvider);
      this.provideSystemSettingsServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideSystemSettingsServiceFactory.create(androidCoreIocModuleParam, systemSettingProviderImplProvider));
      // Empty placeholder passed to the wrapper below before its real factory exists. It breaks
      // the dependency cycle through the offline wrapper, which in turn needs services built
      // later. It must receive its delegate before anything calls get() on
      // fhirServiceWrapperProvider.
      this.fHIRServiceOfflineWrapperProvider = new DelegateFactory<FHIRServiceOfflineWrapper>();
      // Same cycle break as the offline wrapper. Its delegate must be set before the scoped
      // FhirServiceWrapper is first resolved.
      this.fHIRSynchronizeToServerServiceProvider = new DelegateFactory<FHIRSynchronizeToServerService>();
      // Scoped, so the first get() fixes which online, offline and sync instances the wrapper
      // holds. Resolving it while either DelegateFactory is still unbound fails.
      this.fhirServiceWrapperProvider = DoubleCheck.provider(FhirServiceWrapper_Factory.create(fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, fHIRSynchronizeToServerServiceProvider, fHIRServiceResourceWrapperProvider, provideCuraLoggerProvider, provideCuraEventBusProvider));
      // AuditLogService reaches back into the FHIR wrapper. initialize3 depends on this field, so
      // initialize3 must run after this method.
      this.auditLogServiceProvider = AuditLogService_Factory.create(fhirServiceWrapperProvider, userContextProvider, resourceManagerProvider, provideAndroidConfigurationServiceProvider);
    }

    /**
     * Continues the graph from initialize2 and reads fields set there, including
     * auditLogServiceProvider, fHIRServiceOfflineWrapperProvider, lockedResourcesServiceProvider
     * and settingServiceWrapperProvider. Reordering the two methods would hand null providers to
     * the factories here.
     */
    private void initialize3(final CoreIocModule coreIocModuleParam, final AndroidCoreIocModule androidCoreIocModuleParam, final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // Built once from the module alone, so every CitizenContext shares the same identifier
      // format model.
      this.provideIdentifierValidatorModelProvider = DoubleCheck.provider(CoreIocModule_ProvideIdentifierValidatorModelFactory.create(coreIocModuleParam));
      // One CitizenContext per component, so all consumers see the same selected citizen state.
      this.citizenContextProvider = DoubleCheck.provider(CitizenContext_Factory.create(provideIdentifierValidatorModelProvider, provideCuraLoggerProvider));
      this.androidAuditLogFHIRDBServiceProvider = DoubleCheck.provider(AndroidAuditLogFHIRDBService_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider, provideAndroidContextProvider, provideSqliteBackendProvider));
      this.provideAuditLogFhirDbServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAuditLogFhirDbServiceFactory.create(androidCoreIocModuleParam, androidAuditLogFHIRDBServiceProvider));
      // Takes the offline wrapper DelegateFactory, so it is safe to wire here but only usable once
      // that delegate is bound.
      this.unsynchronizedDataServiceProvider = UnsynchronizedDataService_Factory.create(fHIRServiceOfflineWrapperProvider, fHIRServiceResourceWrapperProvider);
      // Unscoped, and each instance pulls its own AuditLogService. Only the DB service and the
      // citizen context are shared.
      this.auditLogLocalStorageServiceProvider = AuditLogLocalStorageService_Factory.create(auditLogServiceProvider, citizenContextProvider, userContextProvider, provideCuraLoggerProvider, provideAuditLogFhirDbServiceProvider, resourceManagerProvider, unsynchronizedDataServiceProvider);
      // Scoped like the other SQLite-backed services. All of them get the same
      // provideSqliteBackendProvider, which is itself unscoped, so each service receives whatever
      // backend that module factory returns on its own call.
      this.unshieldedAndroidLocalContentFHIRDBServiceProvider = DoubleCheck.provider(UnshieldedAndroidLocalContentFHIRDBService_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider, provideAndroidContextProvider, userContextProvider, provideCuraFileSystemProvider, provideSqliteBackendProvider, auditLogLocalStorageServiceProvider, lockedResourcesServiceProvider));
      this.provideLocalFHIRDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory.create(androidCoreIocModuleParam, unshieldedAndroidLocalContentFHIRDBServiceProvider));
      this.androidSynchronizedCitizensDBServiceProvider = DoubleCheck.provider(AndroidSynchronizedCitizensDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, provideCuraLoggerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      this.provideSynchronizedCitizensDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideSynchronizedCitizensDBServiceFactory.create(androidCoreIocModuleParam, androidSynchronizedCitizensDBServiceProvider));
      // Unscoped, and it has ten dependencies. Each get() builds a new wrapper that shares the
      // scoped DB services, citizen context and locked resource cache manager.
      this.unshieldedFHIRServiceOfflineWrapperProvider = UnshieldedFHIRServiceOfflineWrapper_Factory.create(provideLocalFHIRDBServiceProvider, provideLocalConfigurationFHIRDBServiceProvider, fHIRServiceResourceWrapperProvider, curaFhirContextProvider, provideCuraFileSystemProvider, citizenContextProvider, provideSynchronizedCitizensDBServiceProvider, provideCuraLoggerProvider, lockedResourcesServiceProvider, provideAuditLogFhirDbServiceProvider);
      // The unshielded offline path feeds the concept map. This keeps the concept map lookups off
      // the shielded FHIR wrapper and outside its DelegateFactory cycle.
      this.unshieldedConceptMapOfflineServiceProvider = UnshieldedConceptMapOfflineService_Factory.create(unshieldedFHIRServiceOfflineWrapperProvider);
      this.unshieldedConceptMapOfflineProviderImplProvider = UnshieldedConceptMapOfflineProviderImpl_Factory.create(unshieldedConceptMapOfflineServiceProvider);
      // Scoped at the binding, so the unshielded offline chain behind it is built at most once, on
      // first use.
      this.conceptMapProvider = DoubleCheck.provider(AndroidCoreIocModule_ConceptMapProviderFactory.create(androidCoreIocModuleParam, unshieldedConceptMapOfflineProviderImplProvider));
      // Reads through the same scoped setting wrapper used for system settings, so feature flags
      // and system settings come from one source.
      this.featureConfigurationReaderProvider = FeatureConfigurationReader_Factory.create(settingServiceWrapperProvider);
      this.featureConfigurationServiceProvider = FeatureConfigurationService_Factory.create(featureConfigurationReaderProvider);
      this.featureConfigurationProviderImplProvider = FeatureConfigurationProviderImpl_Factory.create(featureConfigurationServiceProvider);
      this.provideFeatureConfigurationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory.create(androidCoreIocModuleParam, featureConfigurationProviderImplProvider));
      // Combines three scoped providers. All must be assigned above this line, because this is
      // their last use before the labelling helpers.
      this.provideLabelRuleConfigurationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory.create(androidCoreIocModuleParam, provideSystemSettingsServiceProvider, conceptMapProvider, provideFeatureConfigurationServiceProvider));
      this.androidLocalLabelRuleConfigurationFHIRDBServiceProvider = DoubleCheck.provider(AndroidLocalLabelRuleConfigurationFHIRDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, provideCuraLoggerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      this.provideLocalLabelRuleConfigurationFHIRDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory.create(androidCoreIocModuleParam, androidLocalLabelRuleConfigurationFHIRDBServiceProvider));
      // Unscoped. Each helper gets its own LabelRuleService over the shared label rule DB service.
      this.labelRuleServiceProvider = LabelRuleService_Factory.create(provideLocalLabelRuleConfigurationFHIRDBServiceProvider);
      this.informationalLabellingEngineHelperImplProvider = InformationalLabellingEngineHelperImpl_Factory.create(provideLabelRuleConfigurationServiceProvider, labelRuleServiceProvider);
      // Left unscoped, so each labelling engine gets a fresh helper. Only the rule configuration
      // underneath is shared.
      this.labellingEngineHelperProvider = AndroidCoreIocModule_LabellingEngineHelperFactory.create(androidCoreIocModuleParam, informationalLabellingEngineHelperImplProvider);
      // Every get() returns a new engine. Any state it keeps is per instance and not shared across
      // consumers.
      this.labellingEngineImplProvider = LabellingEngineImpl_Factory.create(labellingEngineHelperProvider);
    }
  }
}
