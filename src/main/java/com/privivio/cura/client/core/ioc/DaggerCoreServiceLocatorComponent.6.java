package com.privivio.cura.client.core.ioc;

import android.app.AlarmManager;
import android.content.Context;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver_Factory;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.connectivity.AndroidConnectivityService;
import com.privivio.cura.client.core.connectivity.AndroidConnectivityService_Factory;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.helpondemand.HelpService;
import com.privivio.cura.client.core.domain.helpondemand.HelpService_Factory;
import com.privivio.cura.client.core.externalstorage.AndroidExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.externalstorage.AndroidExternalStorageBinaryResourceService_Factory;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.filesystem.FileBasedViewModelStorage;
import com.privivio.cura.client.core.filesystem.FileBasedViewModelStorage_Factory;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage_Factory;
import com.privivio.cura.client.core.filesystem.MemoryBasedByteStorage_Factory;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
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
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService_Factory;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService_Factory;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService_Factory;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService_Factory;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService_Factory;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.security.app.LoginContextService_Factory;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService_Factory;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer_Factory;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DaggerCoreServiceLocatorComponent {

  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    private Provider<AndroidConnectivityService> androidConnectivityServiceProvider;

    private Provider<AndroidExternalStorageBinaryResourceService> androidExternalStorageBinaryResourceServiceProvider;

    private Provider<AndroidNotificationService> androidNotificationServiceProvider;

    private Provider<AndroidPullNotificationService> androidPullNotificationServiceProvider;

    private Provider<AuditLogSynchronizeService> auditLogSynchronizeServiceProvider;

    private Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

    private Provider<BinaryResourceService> binaryResourceServiceProvider;

    private Provider<CitizenContext> citizenContextProvider;

    private Provider<CuraFhirContext> curaFhirContextProvider;

    private Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

    private Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

    private Provider<ExternalStorageUriService> externalStorageUriServiceProvider;

    private Provider<FHIRServiceOfflineWrapper> fHIRServiceOfflineWrapperProvider;

    private Provider<FHIRServiceResourceWrapper> fHIRServiceResourceWrapperProvider;

    private Provider<FHIRSynchronizeToDeviceService> fHIRSynchronizeToDeviceServiceProvider;

    private Provider<FHIRSynchronizeToServerService> fHIRSynchronizeToServerServiceProvider;

    private Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

    private Provider<FhirServerAuthorizer> fhirServerAuthorizerProvider;

    private Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

    private Provider<FileBasedViewModelStorage> fileBasedViewModelStorageProvider;

    private Provider<HelpService> helpServiceProvider;

    private Provider<HybridViewModelStorage> hybridViewModelStorageProvider;

    private Provider<LoginContextService> loginContextServiceProvider;

    private Provider<LoginHierarchyService> loginHierarchyServiceProvider;

    private Provider<LoginInitializationService> loginInitializationServiceProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<PractitionerOfflineService> practitionerOfflineServiceProvider;

    private Provider<AlarmManager> provideAlarmManagerProvider;

    private Provider<AlertService> provideAlertServiceProvider;

    private Provider<AsyncExecutor> provideAndroidConcurrencyFactoryProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    private Provider<Context> provideAndroidContextProvider;

    private Provider<AuditLogFhirDbService> provideAuditLogFhirDbServiceProvider;

    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<CuraBus> provideCuraEventBusProvider;

    private Provider<CuraFileSystem> provideCuraFileSystemProvider;

    private Provider<CuraLogger> provideCuraLoggerProvider;

    private Provider<CuraPerformanceLogger> provideCuraPerformanceLoggerProvider;

    private Provider<DialogService> provideDialogServiceProvider;

    private Provider<ExternalStorageBinaryResourceService> provideExternalStorageBinaryResourceServiceProvider;

    private Provider<HttpClient> provideHTTPClientProvider;

    private Provider<LoginInfoDBService> provideLoginInfoDBServiceProvider;

    private Provider<NavigationService> provideNavigationServiceProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<RepeatingTaskService> providePullNotificationRepeatingTaskServiceProvider;

    private Provider<ViewModelStorage> provideViewModelFileStorageProvider;

    private Provider<PullNotificationHttpServiceImpl> pullNotificationHttpServiceImplProvider;

    private Provider<PullNotificationHttpService> pullNotificationHttpServiceProvider;

    private Provider<PullNotificationService> pullNotificationServiceProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<SecurityService> securityServiceProvider;

    private Provider<SettingServiceOffline> settingServiceOfflineProvider;

    private Provider<SettingServiceOnline> settingServiceOnlineProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<SettingSynchronizeService> settingSynchronizeServiceProvider;

    private Provider<TenantContextAdapter> tenantContextAdapterProvider;

    private Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

    private Provider<UserContext> userContextProvider;

    /**
     * This is the fifth step of the component's provider wiring. Every provider field it reads but
     * does not assign must already be set by an earlier step. A field that is still null here
     * would be captured as null inside the factories. The failure would then only show up when an
     * object is first requested, not here. Within this method, the statement order follows
     * dependencies: each provider is assigned before the line that passes it on.
     */
    private void initialize5(
        final CoreIocModule coreIocModuleParam,
        final AndroidCoreIocModule androidCoreIocModuleParam,
        final AndroidCoreIocContextModule androidCoreIocContextModuleParam) {
      // This provider is not wrapped in DoubleCheck, so every get() builds a new
      // BinaryResourceService. The same holds for the other plain factory results in this method.
      this.binaryResourceServiceProvider = BinaryResourceService_Factory.create(authenticatedRequestBuilderProvider, provideHTTPClientProvider, okHttpClientProvider, provideAndroidConfigurationServiceProvider, settingServiceWrapperProvider);
      this.externalStorageUriServiceProvider = ExternalStorageUriService_Factory.create(provideHTTPClientProvider, defaultSecurityInterceptorProvider, provideAndroidConfigurationServiceProvider);
      this.androidExternalStorageBinaryResourceServiceProvider = AndroidExternalStorageBinaryResourceService_Factory.create(externalStorageUriServiceProvider);
      // The external storage interface binding is unscoped, and so is the Android implementation
      // it wraps. Each request can therefore produce a new object.
      this.provideExternalStorageBinaryResourceServiceProvider = AndroidCoreIocModule_ProvideExternalStorageBinaryResourceServiceFactory.create(androidCoreIocModuleParam, androidExternalStorageBinaryResourceServiceProvider);
      // Completes the delegate factories that were created before their dependencies existed.
      DelegateFactory.setDelegate(fHIRSynchronizeToServerServiceProvider, FHIRSynchronizeToServerService_Factory.create(curaFhirContextProvider, fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, fHIRServiceResourceWrapperProvider, fHIRSynchronizeToDeviceServiceProvider, resourceManagerProvider, provideCuraPerformanceLoggerProvider, provideCuraEventBusProvider, provideConnectivityServiceProvider, citizenContextProvider, provideAlertServiceProvider, provideAndroidConcurrencyFactoryProvider, provideDialogServiceProvider, userContextProvider, binaryResourceServiceProvider, provideExternalStorageBinaryResourceServiceProvider, provideCuraFileSystemProvider));
      // Connectivity and pull notifications depend on each other. pullNotificationServiceProvider
      // is passed here as a DelegateFactory that is still empty and only gets its delegate further
      // down. Calling get() on it before that delegate is set fails, so nothing in this method may
      // resolve a provider. It may only wire them together.
      this.androidConnectivityServiceProvider = DoubleCheck.provider(AndroidConnectivityService_Factory.create(provideAndroidConfigurationServiceProvider, provideAndroidContextProvider, userContextProvider, provideAlertServiceProvider, provideCuraEventBusProvider, provideAndroidConcurrencyFactoryProvider, fHIRSynchronizeToServerServiceProvider, settingSynchronizeServiceProvider, pullNotificationServiceProvider));
      // This fills the connectivity delegate that earlier wiring, such as audit log sync and pull
      // notifications, already holds. DelegateFactory accepts one delegate only, and setting it a
      // second time throws. The DoubleCheck wrapper makes every holder of
      // provideConnectivityServiceProvider share one ConnectivityService. That instance is built
      // once, on first get(), from the single androidConnectivityServiceProvider.
      DelegateFactory.setDelegate(provideConnectivityServiceProvider, DoubleCheck.provider(AndroidCoreIocModule_ProvideConnectivityServiceFactory.create(androidCoreIocModuleParam, androidConnectivityServiceProvider)));
      this.pullNotificationHttpServiceImplProvider = PullNotificationHttpServiceImpl_Factory.create(okHttpClientProvider, provideAndroidConfigurationServiceProvider, fHIRServiceOfflineWrapperProvider, securityServiceProvider);
      // The interface binding is wrapped in DoubleCheck, but the Impl provider it delegates to is
      // not. The single instance comes from this wrapper, not from
      // pullNotificationHttpServiceImplProvider. Injecting the Impl provider directly would give
      // fresh objects.
      this.pullNotificationHttpServiceProvider = DoubleCheck.provider(CoreIocModule_PullNotificationHttpServiceFactory.create(coreIocModuleParam, pullNotificationHttpServiceImplProvider));
      this.providePullNotificationRepeatingTaskServiceProvider = AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory.create(androidCoreIocModuleParam, userContextProvider);
      // DoubleCheck keeps one AndroidPullNotificationService per component. The repeating task
      // provider it receives is unscoped, so the module is asked again on each get(). Only the
      // service's own single construction limits that to one request.
      this.androidPullNotificationServiceProvider = DoubleCheck.provider(AndroidPullNotificationService_Factory.create(userContextProvider, provideConnectivityServiceProvider, fHIRServiceOfflineWrapperProvider, fHIRSynchronizeToDeviceServiceProvider, fHIRSynchronizeToServerServiceProvider, pullNotificationHttpServiceProvider, settingServiceOnlineProvider, settingServiceOfflineProvider, securityServiceProvider, provideAlertServiceProvider, resourceManagerProvider, providePullNotificationRepeatingTaskServiceProvider));
      // This completes the cycle that was opened at the connectivity service. After this line both
      // delegates are set, and requests through either provider can resolve. The pull notification
      // service is shared, so the connectivity service and all other users see the same
      // AndroidPullNotificationService instance.
      DelegateFactory.setDelegate(pullNotificationServiceProvider, DoubleCheck.provider(AndroidCoreIocModule_PullNotificationServiceFactory.create(androidCoreIocModuleParam, androidPullNotificationServiceProvider)));
      this.helpServiceProvider = HelpService_Factory.create(settingServiceWrapperProvider);
      // The login info database service is shared per component, so every login context service
      // built above uses the same instance.
      this.provideLoginInfoDBServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideLoginInfoDBServiceFactory.create(androidCoreIocModuleParam, provideCuraLoggerProvider));
      this.practitionerOfflineServiceProvider = PractitionerOfflineService_Factory.create(fHIRServiceOfflineWrapperProvider);
      this.fhirServerAuthorizerProvider = FhirServerAuthorizer_Factory.create(provideAndroidConfigurationServiceProvider, curaFhirContextProvider, tenantContextAdapterProvider);
      // FunctionalProfileResolver_Factory.create() takes no dependencies and is unscoped. Each
      // LoginContextService gets its own resolver. Because loginContextServiceProvider is itself
      // unscoped, each get() yields a new login context service with new collaborators, except the
      // shared ones behind DoubleCheck.
      this.loginContextServiceProvider = LoginContextService_Factory.create(deviceConfigurationProvider, featureConfigurationServiceProvider, helpServiceProvider, fhirServiceOnlineWrapperProvider, fHIRServiceOfflineWrapperProvider, FunctionalProfileResolver_Factory.create(), loginHierarchyServiceProvider, provideLoginInfoDBServiceProvider, practitionerOfflineServiceProvider, fhirServerAuthorizerProvider, provideDialogServiceProvider);
      this.auditLogSynchronizeServiceProvider = AuditLogSynchronizeService_Factory.create(provideConnectivityServiceProvider, provideAuditLogFhirDbServiceProvider, fhirServiceOnlineWrapperProvider, fHIRServiceResourceWrapperProvider, userContextProvider);
      // The notification service is shared, and its interface binding on the next line is also
      // wrapped. Both wrappers refer to the same underlying AndroidNotificationService, so
      // injecting either type reaches one object.
      this.androidNotificationServiceProvider = DoubleCheck.provider(AndroidNotificationService_Factory.create(unsynchronizedDataServiceProvider, provideCuraLoggerProvider, provideAndroidConcurrencyFactoryProvider, provideCuraEventBusProvider, resourceManagerProvider));
      this.provideNotificationServiceProvider = DoubleCheck.provider(AndroidCoreIocModule_ProvideNotificationServiceFactory.create(androidCoreIocModuleParam, androidNotificationServiceProvider));
      // Login initialization reads the notification provider, so that provider has to be assigned
      // on the lines above. Moving this statement earlier would capture null.
      this.loginInitializationServiceProvider = LoginInitializationService_Factory.create(auditLogSynchronizeServiceProvider, fHIRSynchronizeToDeviceServiceProvider, fHIRSynchronizeToServerServiceProvider, loginHierarchyServiceProvider, provideNotificationServiceProvider, userContextProvider);
      this.fileBasedViewModelStorageProvider = FileBasedViewModelStorage_Factory.create(provideCuraFileSystemProvider, provideCuraLoggerProvider, provideNavigationServiceProvider);
      // The hybrid storage is kept once per component. Its memory storage factory is unscoped, but
      // it is consulted only when this single hybrid instance is built. The file-based provider is
      // unscoped as well, so only what the hybrid object itself holds is shared.
      this.hybridViewModelStorageProvider = DoubleCheck.provider(HybridViewModelStorage_Factory.create(fileBasedViewModelStorageProvider, MemoryBasedByteStorage_Factory.create(), provideCuraLoggerProvider));
      // The ViewModelStorage binding is not wrapped. Each get() calls the module again, and the
      // module receives the same hybrid instance from the scoped provider above.
      this.provideViewModelFileStorageProvider = AndroidCoreIocModule_ProvideViewModelFileStorageFactory.create(androidCoreIocModuleParam, hybridViewModelStorageProvider);
      // The alarm manager provider depends only on the module and is unscoped. Each get() calls
      // into the module again.
      this.provideAlarmManagerProvider = AndroidCoreIocModule_ProvideAlarmManagerFactory.create(androidCoreIocModuleParam);
    }
  }
}
