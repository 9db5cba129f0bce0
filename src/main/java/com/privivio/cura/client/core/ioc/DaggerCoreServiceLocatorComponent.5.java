package com.privivio.cura.client.core.ioc;
import android.content.Context;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver_Factory;
import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.AndroidActivityConfigurationCacheUpdateManager_Factory;
import com.privivio.cura.client.core.cache.AndroidValueSetCacheUpdateManager_Factory;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.AndroidLoginHierarchyService;
import com.privivio.cura.client.core.context.AndroidLoginHierarchyService_Factory;
import com.privivio.cura.client.core.context.LoginHierarchy_Factory;
import com.privivio.cura.client.core.database.AndroidCitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.database.AndroidCitizensWaitingForSyncDBService_Factory;
import com.privivio.cura.client.core.database.AndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalContentFHIRDBService_Factory;
import com.privivio.cura.client.core.database.AndroidOrganizationLoader;
import com.privivio.cura.client.core.database.AndroidOrganizationLoader_Factory;
import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver_Factory;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationResolver_Factory;
import com.privivio.cura.client.core.domain.organization.LetterAddressingConfigResolver_Factory;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.OrganizationLoader;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService_Factory;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper_Factory;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService_Factory;
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService;
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService_Factory;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.impl.CitizenCareProviderServiceImpl;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.impl.CitizenCareProviderServiceImpl_Factory;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.shielding.ShieldingEngine;
import com.privivio.cura.client.core.shielding.ShieldingEngine_Factory;
import com.privivio.cura.client.core.shielding.dependency.DependencyProviderImpl;
import com.privivio.cura.client.core.shielding.dependency.DependencyProviderImpl_Factory;
import com.privivio.cura.client.core.shielding.dependency.DependencyService;
import com.privivio.cura.client.core.shielding.dependency.DependencyService_Factory;
import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.shared.shielding.dependency.DependencyProvider;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngine;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point holding the component implementation whose providers wire the core services
 * together. Providers are built once, in a fixed order, and then handed out through the component
 * interface.
 */
public final class DaggerCoreServiceLocatorComponent {

  /**
   * Owns one provider field per binding. A field wrapped in DoubleCheck yields a single lazily
   * created instance for the lifetime of this component. A bare factory builds a new object on
   * every get().
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    private Provider<CuraLogger> provideCuraLoggerProvider;

    private Provider<InformationalLabellingEngine> provideLabellingEngineProvider;

    private Provider<DependencyProvider> provideDependencyProvider;

    private Provider<DependencyProviderImpl> dependencyProviderImplProvider;

    private Provider<DependencyService> dependencyServiceProvider;

    private Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider;

    private Provider<UserContext> userContextProvider;

    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private Provider<Context> provideAndroidContextProvider;

    private Provider<CuraFhirContext> curaFhirContextProvider;

    private Provider<CuraFileSystem> provideCuraFileSystemProvider;

    private Provider<SqliteBackend> provideSqliteBackendProvider;

    private Provider<AuditLogLocalStorageService> auditLogLocalStorageServiceProvider;

    private Provider<AuditLogService> auditLogServiceProvider;

    private Provider<LockedResourcesService> lockedResourcesServiceProvider;

    private Provider<AndroidLocalContentFHIRDBService> androidLocalContentFHIRDBServiceProvider;

    private Provider<LabellingEngineImpl> labellingEngineImplProvider;

    private Provider<ShieldingEngine> shieldingEngineProvider;

    private Provider<LocalContentFHIRDBService> provideLocalFHIRDBServiceShieldedProvider;

    private Provider<FHIRServiceResourceWrapper> fHIRServiceResourceWrapperProvider;

    private Provider<FHIRServiceOfflineWrapper> fHIRServiceOfflineWrapperProvider;

    private Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

    private Provider<SynchronizedCitizensDBService> provideSynchronizedCitizensDBServiceProvider;

    private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;

    private Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

    private Provider loginHierarchyProvider;

    private Provider<CitizenCareProviderServiceImpl> citizenCareProviderServiceImplProvider;

    private Provider<CitizenCareProviderService> provideCitizenCareProviderServiceProvider;

    private Provider<OrganizationService> organizationServiceProvider;

    private Provider<AndroidLoginHierarchyService> androidLoginHierarchyServiceProvider;

    private Provider<LoginHierarchyService> loginHierarchyServiceProvider;

    private Provider<LocalMasterDataFHIRDBService> provideLocalConfigurationFHIRDBServiceProvider;

    private Provider<AndroidOrganizationLoader> androidOrganizationLoaderProvider;

    private Provider<OrganizationLoader> provideOrganizationLoaderProvider;

    private Provider<ValueSetCacheUpdateManager> provideValueSetCacheUpdateManagerProvider;

    private Provider<ActivityConfigurationCacheUpdateManager> provideActivityConfigurationCacheUpdateManagerProvider;

    private Provider<DialogService> provideDialogServiceProvider;

    private Provider<AlertService> provideAlertServiceProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<OKHttpUtil> okHttpUtilProvider;

    private Provider<HttpClient> provideHTTPClientProvider;

    private Provider<SecurityService> securityServiceProvider;

    private Provider<AsyncExecutor> provideAndroidConcurrencyFactoryProvider;

    private Provider<SettingServiceOnline> settingServiceOnlineProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<LocalLabelRuleConfigurationFHIRDBService> provideLocalLabelRuleConfigurationFHIRDBServiceProvider;

    private Provider<CuraPerformanceLogger> provideCuraPerformanceLoggerProvider;

    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<CuraBus> provideCuraEventBusProvider;

    private Provider<CitizenContext> citizenContextProvider;

    private Provider<CuraFhirService> curaFhirServiceProvider;

    private Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

    private Provider<PullNotificationService> pullNotificationServiceProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    private Provider<FHIRSynchronizeToDeviceService> fHIRSynchronizeToDeviceServiceProvider;

    private Provider<FSKSynchronizationService> fSKSynchronizationServiceProvider;

    private Provider<AndroidCitizensWaitingForSyncDBService> androidCitizensWaitingForSyncDBServiceProvider;

    private Provider<CitizensWaitingForSyncDBService> provideAndroidCitizensWaitingForSyncDBServiceProvider;

    /**
     * The suppression is needed because loginHierarchyProvider is a raw Provider, so passing it on
     * is an unchecked conversion. This method runs as one step of a chain of initialize steps.
     * Every provider it reads must already be assigned by an earlier step or earlier in this
     * method, because the factories capture the field value at create() time. A field still null
     * at that moment stays null inside the factory. The only exception is a DelegateFactory, which
     * can be created first and bound later.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(CoreIocModule coreIocModuleParam,
        AndroidCoreIocModule androidCoreIocModuleParam,
        AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // The labelling engine binding is unscoped. Each consumer that asks for it gets whatever the
      // module method returns on that call, built from labellingEngineImplProvider, which must be
      // assigned before this step.
      this.provideLabellingEngineProvider = AndroidCoreIocModule_ProvideLabellingEngineFactory.create(androidCoreIocModuleParam, labellingEngineImplProvider);
      this.dependencyProviderImplProvider = DependencyProviderImpl_Factory.create(unshieldedFHIRServiceOfflineWrapperProvider, labellingEngineHelperProvider);
      // This binding is scoped, so one dependency provider is shared across the component. Every
      // DependencyService created on line 218 resolves to that same instance.
      this.provideDependencyProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideDependencyProviderFactory.create(androidCoreIocModuleParam, dependencyProviderImplProvider));
      this.dependencyServiceProvider = DependencyService_Factory.create(provideDependencyProvider);
      // The shielding engine is unscoped and is built anew per request. In practice the local
      // content database on line 220 is scoped, so it requests one engine once and keeps it.
      this.shieldingEngineProvider = ShieldingEngine_Factory.create(provideLabellingEngineProvider, userContextProvider, fhirServiceWrapperProvider, dependencyServiceProvider);
      // This is the single local content database service for the component. Its arguments must
      // all be non-null at this point, including the auditLogLocalStorageServiceProvider and
      // lockedResourcesServiceProvider assigned in earlier steps.
      this.androidLocalContentFHIRDBServiceProvider = DoubleCheck.provider(AndroidLocalContentFHIRDBService_Factory.create(curaFhirContextProvider, provideCuraLoggerProvider, provideAndroidContextProvider, userContextProvider, shieldingEngineProvider, provideCuraFileSystemProvider, provideSqliteBackendProvider, auditLogLocalStorageServiceProvider, lockedResourcesServiceProvider));
      // The shielded view is scoped separately from the database it wraps. Both are single
      // instances, and the shielded one always wraps the instance from line 220.
      this.provideLocalFHIRDBServiceShieldedProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory.create(androidCoreIocModuleParam, androidLocalContentFHIRDBServiceProvider));
      // The offline wrapper provider was created as a delegate earlier; its real factory is bound here.
      DelegateFactory.setDelegate(fHIRServiceOfflineWrapperProvider, FHIRServiceOfflineWrapper_Factory.create(provideLocalFHIRDBServiceShieldedProvider, provideLocalConfigurationFHIRDBServiceProvider, fHIRServiceResourceWrapperProvider, curaFhirContextProvider, provideCuraFileSystemProvider, citizenContextProvider, provideSynchronizedCitizensDBServiceProvider, provideCuraLoggerProvider, lockedResourcesServiceProvider, provideAuditLogFhirDbServiceProvider));
      // This is a raw-typed, scoped provider. Callers receive Object and rely on the unchecked
      // cast noted on the method.
      this.loginHierarchyProvider = DoubleCheck.provider(LoginHierarchy_Factory.create());
      // This binding is unscoped, so a new implementation is created whenever the provider on line
      // 226 is asked. The organization service below only asks once, because it is itself scoped.
      this.citizenCareProviderServiceImplProvider = CitizenCareProviderServiceImpl_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
      this.provideCitizenCareProviderServiceProvider = AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory.create(androidCoreIocModuleParam, citizenCareProviderServiceImplProvider);
      // The resolver factories are created inline with no scope. The organization service gets its
      // own resolver instances, and this single shared service is what the login hierarchy service
      // uses.
      this.organizationServiceProvider = DoubleCheck.provider(OrganizationService_Factory.create(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, ActivityCatalogueResolver_Factory.create(), provideCitizenCareProviderServiceProvider, FollowUpRolesConfigurationResolver_Factory.create(), LetterAddressingConfigResolver_Factory.create(), FunctionalProfileResolver_Factory.create(), auditLogServiceProvider, settingServiceWrapperProvider));
      // This binding is unscoped. Each LoginHierarchyService lookup creates a new wrapper, but
      // they all share the scoped login hierarchy and organization service.
      this.androidLoginHierarchyServiceProvider = AndroidLoginHierarchyService_Factory.create(loginHierarchyProvider, organizationServiceProvider, provideCuraLoggerProvider);
      this.loginHierarchyServiceProvider = AndroidCoreIocModule_LoginHierarchyServiceFactory.create(androidCoreIocModuleParam, androidLoginHierarchyServiceProvider);
      // The loader reads fHIRServiceOfflineWrapperProvider, which is safe to pass here because its
      // delegate was bound just above this line.
      this.androidOrganizationLoaderProvider = AndroidOrganizationLoader_Factory.create(fHIRServiceOfflineWrapperProvider, provideCuraFileSystemProvider, provideHTTPClientProvider, defaultSecurityInterceptorProvider, resourceManagerProvider);
      // Scoping here makes every consumer see one organization loader even though the factory
      // beneath it is unscoped.
      this.provideOrganizationLoaderProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideOrganizationLoaderFactory.create(androidCoreIocModuleParam, androidOrganizationLoaderProvider));
      // This binding comes from the context module rather than the core Android module. The same
      // pattern applies: one scoped manager around an unscoped factory.
      this.provideValueSetCacheUpdateManagerProvider = DoubleCheck.provider(AndroidCoreIocContextModule_ProvideValueSetCacheUpdateManagerFactory.create(androidCoreIocContextModuleParam, AndroidValueSetCacheUpdateManager_Factory.create()));
      this.provideActivityConfigurationCacheUpdateManagerProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideActivityConfigurationCacheUpdateManagerFactory.create(androidCoreIocModuleParam, AndroidActivityConfigurationCacheUpdateManager_Factory.create()));
      // This is a placeholder created before any real factory exists, so that the services below
      // can depend on the pull notification service even though its own graph refers back to them.
      // Calling get() on it before DelegateFactory.setDelegate binds the real factory fails with
      // an IllegalStateException. That binding must therefore happen before the first lookup.
      this.pullNotificationServiceProvider = new DelegateFactory<>();
      // This is a scoped single synchronizer. It is shared by the background synchronization
      // service and any other consumer.
      this.fSKSynchronizationServiceProvider = DoubleCheck.provider(FSKSynchronizationService_Factory.create(provideAndroidConcurrencyFactoryProvider, fhirServiceOnlineWrapperProvider));
      // This is the single database service tracking citizens waiting for sync. It uses the same
      // SqliteBackend and locked resources service as the local content database.
      this.androidCitizensWaitingForSyncDBServiceProvider = DoubleCheck.provider(AndroidCitizensWaitingForSyncDBService_Factory.create(curaFhirContextProvider, provideAndroidContextProvider, provideCuraLoggerProvider, provideSqliteBackendProvider, lockedResourcesServiceProvider));
      // The interface binding is scoped on top of the scoped implementation, so both names resolve
      // to one object.
      this.provideAndroidCitizensWaitingForSyncDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideAndroidCitizensWaitingForSyncDBServiceFactory.create(androidCoreIocModuleParam, androidCitizensWaitingForSyncDBServiceProvider));
      // The service receives the pullNotificationServiceProvider placeholder rather than an
      // instance. Because DoubleCheck delays construction until the first get(), the delegate only
      // has to be bound by that point, not by now.
      this.backgroundCitizenSynchronizationServiceProvider = DoubleCheck.provider(BackgroundCitizenSynchronizationService_Factory.create(provideAlertServiceProvider, authenticatedRequestBuilderProvider, provideSynchronizedCitizensDBServiceProvider, provideCuraLoggerProvider, provideAndroidConcurrencyFactoryProvider, fHIRServiceOfflineWrapperProvider, settingServiceWrapperProvider, pullNotificationServiceProvider, fSKSynchronizationServiceProvider, provideAndroidConfigurationServiceProvider, provideHTTPClientProvider, provideCuraEventBusProvider, provideAndroidCitizensWaitingForSyncDBServiceProvider, resourceManagerProvider));
      // There is no DoubleCheck here, so every get() builds a fresh synchronizer from the same
      // shared dependencies. Any state it keeps is per instance, not per component. Like the
      // background service, it depends on the still-unbound pull notification delegate.
      this.fHIRSynchronizeToDeviceServiceProvider = FHIRSynchronizeToDeviceService_Factory.create(authenticatedRequestBuilderProvider, fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, provideLocalConfigurationFHIRDBServiceProvider, provideLocalLabelRuleConfigurationFHIRDBServiceProvider, provideCuraPerformanceLoggerProvider, provideConnectivityServiceProvider, provideCuraEventBusProvider, curaFhirServiceProvider, provideAndroidConfigurationServiceProvider, provideHTTPClientProvider, securityServiceProvider, loginHierarchyServiceProvider, provideSynchronizedCitizensDBServiceProvider, provideOrganizationLoaderProvider, provideValueSetCacheUpdateManagerProvider, provideActivityConfigurationCacheUpdateManagerProvider, provideAndroidConcurrencyFactoryProvider, settingServiceWrapperProvider, settingServiceOnlineProvider, provideDialogServiceProvider, fHIRServiceResourceWrapperProvider, backgroundCitizenSynchronizationServiceProvider, lockedResourcesServiceProvider, defaultSecurityInterceptorProvider, resourceManagerProvider, pullNotificationServiceProvider);
      // This provider adds no scope of its own. Whether one OkHttpClient is reused depends on what
      // the module method returns, and okHttpUtilProvider must be assigned before this step.
      this.okHttpClientProvider = AndroidCoreIocModule_OkHttpClientFactory.create(androidCoreIocModuleParam, okHttpUtilProvider);
    }
  }
}
