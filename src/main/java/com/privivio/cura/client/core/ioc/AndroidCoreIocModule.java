/*
 * Defines the Dagger module that tells the dependency graph how to build the app's core Android
 * services. Most methods take an Android-specific implementation that the graph supplies and
 * return it under its platform-neutral interface, so consumers depend only on the interface. A few
 * methods construct objects directly, some of them from the application object returned by
 * CuraApplication.getApplication(). Methods marked @Singleton give one shared instance per scoped
 * component, while unmarked ones run again for every injection. Bindings chain through each other:
 * OkHttpClient needs OKHttpUtil, which needs the request builder, configuration service and the
 * request-id and tenant adapters bound here.
 */
package com.privivio.cura.client.core.ioc;

import android.app.AlarmManager;
import android.content.Context;

import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.alert.AndroidAlertService;
import com.privivio.cura.client.core.attachment.AndroidAttachmentService;
import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.AndroidActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.concurrency.AndroidAsyncExecutor;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.AndroidConfigurationService;
import com.privivio.cura.client.core.configuration.AndroidDeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.connectivity.AndroidConnectivityService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.AndroidLoginHierarchyService;
import com.privivio.cura.client.core.context.AndroidRequestIdAdapter;
import com.privivio.cura.client.core.context.AndroidTenantContextAdapter;
import com.privivio.cura.client.core.context.AndroidUserContext;
import com.privivio.cura.client.core.database.AndroidAuditLogFHIRDBService;
import com.privivio.cura.client.core.database.AndroidCitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.database.AndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.database.AndroidLoginInfoDBService;
import com.privivio.cura.client.core.database.AndroidOfflineDatabaseSaveNotifier;
import com.privivio.cura.client.core.database.AndroidOrganizationLoader;
import com.privivio.cura.client.core.database.AndroidSynchronizedCitizensDBService;
import com.privivio.cura.client.core.database.UnshieldedAndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.externalstorage.AndroidExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.filesystem.AndroidFileSystemSystem;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.http.AndroidFhirClientProvider;
import com.privivio.cura.client.core.labelprinter.AndroidLabelPrinterService;
import com.privivio.cura.client.core.logging.AndroidLogger;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.AndroidPerformanceLogger;
import com.privivio.cura.client.core.login.AndroidNspLoginSpecializedDialogFragmentService;
import com.privivio.cura.client.core.login.KeycloakService;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.multitenant.TenantContextAdapter;
import com.privivio.cura.client.core.navigation.AndroidNavigationService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.notifications.AndroidNotificationService;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.pull.AndroidPullNotificationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.configuration.CuraCitizenAppConfigurationService;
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
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.service.fhir.chat.ChatService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.impl.CitizenCareProviderServiceImpl;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.impl.CitizenInternalContactServiceImpl;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.client.core.service.security.auth.Authorizer;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationJsonParser;
import com.privivio.cura.client.core.shielding.dependency.DependencyProviderImpl;
import com.privivio.cura.client.core.shielding.informational.InformationalLabellingEngineHelperImpl;
import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl;
import com.privivio.cura.client.core.shielding.provider.FeatureConfigurationProviderImpl;
import com.privivio.cura.client.core.shielding.provider.SystemSettingProviderImpl;
import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineProviderImpl;
import com.privivio.cura.client.core.tracing.RequestIdAdapter;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.AndroidActivityPlanningDialogService;
import com.privivio.cura.client.core.util.AndroidBase64Encoder;
import com.privivio.cura.client.core.util.AndroidCitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.AndroidDialogService;
import com.privivio.cura.client.core.util.AndroidExternalLinksService;
import com.privivio.cura.client.core.util.AndroidFSKNavigationService;
import com.privivio.cura.client.core.util.AndroidGoalListDialogService;
import com.privivio.cura.client.core.util.AndroidLoginTokenExpirationNotificationService;
import com.privivio.cura.client.core.util.AndroidMedicationAdministrationUIService;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.client.core.util.Base64Encoder;
import com.privivio.cura.client.core.util.CitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.CuraAndroidBus;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.GoalListDialogService;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.audio.AndroidAudioRecorderServiceAPI;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.server.IMobileServerAPI;
import com.privivio.cura.kotlin.server.MobileServerModule;
import com.privivio.cura.services.shared.shielding.dependency.DependencyProvider;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngine;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;
import com.privivio.cura.services.shared.shielding.providers.ConceptMapProvider;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProviderImpl;
import com.privivio.cura.services.shared.shielding.providers.SystemSettingProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.webrtc.PeerConnectionFactory;

/**
 * The class has no fields, so the graph can call its methods on any instance; all state lives in
 * the objects the methods return.
 */
@Module
public class AndroidCoreIocModule {

    /**
     * Unscoped, so each injection point gets a new AndroidDeviceConfigurationProvider; the
     * singleton KeycloakService below receives only the instance created when it is first built.
     */
    @Provides
    DeviceConfigurationProvider deviceConfigurationProvider() {
        return new AndroidDeviceConfigurationProvider();
    }

    /**
     * Both this binding and OKHttpUtil are unscoped, so each injection of OkHttpClient builds a
     * new OKHttpUtil and calls buildOkHttpClient again; clients are shared only if a caller keeps
     * its own reference.
     */
    @Provides
    OkHttpClient okHttpClient(OKHttpUtil okHttpUtil) {
        return okHttpUtil.buildOkHttpClient();
    }

    /**
     * The four arguments are passed straight through in constructor order; the
     * AuthenticatedRequestBuilder argument resolves to the SecurityService instance through the
     * binding further down.
     */
    @Provides
    OKHttpUtil okHttpUtil(AuthenticatedRequestBuilder authenticatedRequestBuilder, ConfigurationService configurationService, RequestIdAdapter requestIdAdapter, TenantContextAdapter tenantContextAdapter) {
        return new OKHttpUtil(authenticatedRequestBuilder, configurationService, requestIdAdapter, tenantContextAdapter);
    }

    /**
     * A new AndroidRequestIdAdapter is created on every injection because this binding has no
     * scope.
     */
    @Provides
    RequestIdAdapter requestIdAdapter() {
        return new AndroidRequestIdAdapter();
    }

    /**
     * Also unscoped, so OKHttpUtil and any other consumer each get their own
     * AndroidTenantContextAdapter.
     */
    @Provides
    TenantContextAdapter tenantContextAdapter() {
        return new AndroidTenantContextAdapter();
    }

    /**
     * Creates a parser with no arguments and no scope, so a new one is made for every consumer.
     */
    @Provides
    ActivityConfigurationJsonParser provideJsonParser() {
        return new ActivityConfigurationJsonParser();
    }

    @Provides
    HolidayProvider holidayProvider() {
        return new HolidayProvider();
    }

    /**
     * Looks the service up on the application object rather than on a screen's context, so the
     * result does not depend on any open Activity. The cast depends on Context.ALARM_SERVICE
     * returning an AlarmManager.
     */
    @Provides
    AlarmManager provideAlarmManager() {
        return (AlarmManager) CuraApplication.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Singleton, so every consumer shares one login-info database service built with the injected
     * logger and the application object.
     */
    @Provides
    @Singleton
    LoginInfoDBService provideLoginInfoDBService(CuraLogger logger) {
        return new AndroidLoginInfoDBService(logger, CuraApplication.getApplication());
    }

    @Provides
    @Named("PullNotificationRepeatingTaskService")
    RepeatingTaskService providePullNotificationRepeatingTaskService(UserContext userContext) {
        return new RepeatingTaskService(userContext, "PullNotificationService");
    }

    /**
     * Combines the system-setting, concept-map and feature-configuration providers, which are all
     * bound as singletons further down, so this single instance and any other consumer of those
     * providers use the same objects.
     */
    @Provides
    @Singleton
    LabelRuleConfigurationProvider provideLabelRuleConfigurationService(SystemSettingProvider systemSettingProvider, ConceptMapProvider conceptMapProvider, FeatureConfigurationProvider featureConfigurationProvider) {
        return new LabelRuleConfigurationProviderImpl(systemSettingProvider, conceptMapProvider, featureConfigurationProvider);
    }

    /**
     * Unscoped, but its two inputs are shared: the event bus is bound as a singleton below, so
     * every notifier created here posts to the same bus.
     */
    @Provides
    OfflineDatabaseSaveNotifier provideOfflineDatabaseSaveNotifier(CuraBus curaBus, FHIRSynchronizeToServerService fhirSynchronizeToServerService) {
        return new AndroidOfflineDatabaseSaveNotifier(curaBus, fhirSynchronizeToServerService);
    }

    /**
     * Singleton, so the device configuration provider passed in at first creation is the only one
     * this service ever receives.
     */
    @Provides
    @Singleton
    KeycloakService provideKeycloakService(DeviceConfigurationProvider deviceConfigurationProvider) {
        return new KeycloakService(deviceConfigurationProvider);
    }

    /**
     * One chat service for the whole graph, built only from the FHIR service wrapper.
     */
    @Provides
    @Singleton
    ChatService provideChatService(FhirServiceWrapper fhirServiceWrapper) {
        return new ChatService(fhirServiceWrapper);
    }

    /**
     * Besides the FHIR wrapper, the message service gets the timestamp service and the user
     * context; the user context is a singleton, so it is the same object every other binding here
     * receives.
     */
    @Provides
    @Singleton
    ChatMessageService provideChatMessageService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService, UserContext userContext) {
        return new ChatMessageService(fhirServiceWrapper,timestampService,userContext);
    }

    /**
     * Singleton wrapping the setting service wrapper, so every consumer reads app configuration
     * through one instance.
     */
    @Provides
    @Singleton
    CuraCitizenAppConfigurationService provideCuraCitizenAppConfigurationService(SettingServiceWrapper settingServiceWrapper){return new CuraCitizenAppConfigurationService(settingServiceWrapper);}

    /**
     * Singleton scope makes the global initialize call run at most once per component, and only
     * when the factory is first needed.
     */
    @Provides
    @Singleton
    PeerConnectionFactory providePeerConnectionFactory() {
        // WebRTC needs PeerConnectionFactory.initialize to be called before any factory is built,
        // so this step must come before the builder call that follows it.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(CuraApplication.getApplication()).createInitializationOptions());
        return PeerConnectionFactory.builder().createPeerConnectionFactory();
    }

    /**
     * The recorder receives the single PeerConnectionFactory from the binding above, so it never
     * builds or initializes its own.
     */
    @Provides
    @Singleton
    IAudioRecorderServiceAPI provideAudioRecorderService(PeerConnectionFactory peerConnectionFactory, UserContext userContext) {
        return new AndroidAudioRecorderServiceAPI(peerConnectionFactory,userContext);
    }

    /**
     * No new object is made: the injected SecurityService is returned as the
     * AuthenticatedRequestBuilder, so OKHttpUtil receives that same instance. Whether it is shared
     * depends on how SecurityService itself is scoped.
     */
    @Provides
    AuthenticatedRequestBuilder authenticatedRequestBuilder(SecurityService securityService) {
        return securityService;
    }

    @Provides
    @Singleton
    ActivityConfigurationCacheUpdateManager provideActivityConfigurationCacheUpdateManager(AndroidActivityConfigurationCacheUpdateManager impl) {
        return impl;
    }

    /**
     * Unscoped, so each request for the interface gets whatever the graph supplies for
     * AndroidActivityPlanningDialogService at that moment.
     */
    @Provides
    ActivityPlanningDialogService provideActivityPlanningDialogService(AndroidActivityPlanningDialogService impl) {
        return impl;
    }

    @Provides
    AlertService provideAlertService(AndroidAlertService impl) {
        return impl;
    }

    @Provides
    @Singleton
    CitizensWaitingForSyncDBService provideAndroidCitizensWaitingForSyncDBService(AndroidCitizensWaitingForSyncDBService impl) {
        return impl;
    }

    /**
     * The unshielded offline implementation serves as the ConceptMapProvider for the whole graph,
     * including the label rule configuration provider above.
     */
    @Provides
    @Singleton
    ConceptMapProvider conceptMapProvider(UnshieldedConceptMapOfflineProviderImpl unshieldedConceptMapOfflineProviderImpl) {
        return unshieldedConceptMapOfflineProviderImpl;
    }

    /**
     * The method name does not match its type: it binds AsyncExecutor to AndroidAsyncExecutor.
     */
    @Provides
    AsyncExecutor provideAndroidConcurrencyFactory(AndroidAsyncExecutor impl) {
        return impl;
    }

    /**
     * Singleton, so OKHttpUtil instances and every other consumer read configuration through the
     * same service object.
     */
    @Provides
    @Singleton
    ConfigurationService provideAndroidConfigurationService(AndroidConfigurationService impl) {
        return impl;
    }

    @Provides
    GoalListDialogService provideAndroidGoalListDialogService(AndroidGoalListDialogService impl) {
        return impl;
    }

    @Provides
    AttachmentService provideAttachmentService(AndroidAttachmentService impl) {
        return impl;
    }

    /**
     * The attachment viewer interface is met by AttachmentViewerService, an injected class, not by
     * a class built here.
     */
    @Provides
    AttachmentViewer provideAttachmentViewer(AttachmentViewerService attachmentViewerService) {
        return attachmentViewerService;
    }

    @Provides
    @Singleton
    AuditLogFhirDbService provideAuditLogFhirDbService(AndroidAuditLogFHIRDBService impl) {
        return impl;
    }

    @Provides
    Base64Encoder provideBase64Service(AndroidBase64Encoder impl) {
        return impl;
    }

    @Provides
    CitizenCareProviderService provideCitizenCareProviderService(CitizenCareProviderServiceImpl impl) {
        return impl;
    }

    @Provides
    CitizenDataAccessReasonDialogService provideCitizenDataAccessReasonDialogService(AndroidCitizenDataAccessReasonDialogService impl) {
        return impl;
    }

    @Provides
    CitizenInternalContactService provideCitizenInternalContactService(CitizenInternalContactServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    ConnectivityService provideConnectivityService(AndroidConnectivityService impl) {
        return impl;
    }

    /**
     * A single bus instance is essential for events to reach subscribers: consumers of CuraBus,
     * such as the offline save notifier, all receive this one CuraAndroidBus.
     */
    @Provides
    @Singleton
    CuraBus provideCuraEventBus(CuraAndroidBus impl) {
        return impl;
    }

    @Provides
    CuraFileSystem provideCuraFileSystem(AndroidFileSystemSystem impl) {
        return impl;
    }

    /**
     * Unscoped; the login-info database service above receives a logger from this binding when it
     * is first built.
     */
    @Provides
    CuraLogger provideCuraLogger(AndroidLogger impl) {
        return impl;
    }

    @Provides
    CuraPerformanceLogger provideCuraPerformanceLogger(AndroidPerformanceLogger impl) {
        return impl;
    }

    /**
     * The FHIR client provider itself is returned as CuraFhirService, so the same object fills
     * both roles.
     */
    @Provides
    CuraFhirService curaFhirService(AndroidFhirClientProvider androidFhirClientProvider) {
        return androidFhirClientProvider;
    }

    /**
     * Singleton, so every consumer shares the first DependencyProviderImpl handed in.
     */
    @Provides
    @Singleton
    DependencyProvider provideDependencyProvider(DependencyProviderImpl bean) {
        return bean;
    }

    @Provides
    DialogService provideDialogService(AndroidDialogService impl) {
        return impl;
    }

    @Provides
    ExternalLinksService provideExternalLinksService(AndroidExternalLinksService impl) {
        return impl;
    }

    @Provides
    ExternalStorageBinaryResourceService provideExternalStorageBinaryResourceService(AndroidExternalStorageBinaryResourceService impl) {
        return impl;
    }

    @Provides
    FSKNavigationService provideFSKNavigationService(AndroidFSKNavigationService impl) {
        return impl;
    }

    @Provides
    @Singleton
    FeatureConfigurationProvider provideFeatureConfigurationService(FeatureConfigurationProviderImpl impl) {
        return impl;
    }

    @Provides
    LabelPrinterService provideLabelPrinterService(AndroidLabelPrinterService impl) {
        return impl;
    }

    /**
     * The labelling engine and its helper below are unscoped, so their sharing depends only on the
     * scope of the injected implementation classes.
     */
    @Provides
    InformationalLabellingEngine provideLabellingEngine(LabellingEngineImpl impl) {
        return impl;
    }

    @Provides
    InformationalLabellingEngineHelper labellingEngineHelper(InformationalLabellingEngineHelperImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    LocalMasterDataFHIRDBService provideLocalConfigurationFHIRDBService(AndroidLocalMasterDataFHIRDBService impl) {
        return impl;
    }

    /**
     * Two separate bindings cover local content storage: this unshielded interface maps to
     * UnshieldedAndroidLocalContentFHIRDBService, while LocalContentFHIRDBService maps to
     * AndroidLocalContentFHIRDBService below. A consumer gets one or the other according to the
     * type it asks for.
     */
    @Provides
    @Singleton
    UnshieldedLocalContentFHIRDBService provideLocalFHIRDBService(UnshieldedAndroidLocalContentFHIRDBService impl) {
        return impl;
    }

    /**
     * Singleton for the plain local content interface, kept apart from the unshielded binding
     * above.
     */
    @Provides
    @Singleton
    LocalContentFHIRDBService provideLocalFHIRDBServiceShielded(AndroidLocalContentFHIRDBService impl) {
        return impl;
    }

    @Provides
    @Singleton
    LocalLabelRuleConfigurationFHIRDBService provideLocalLabelRuleConfigurationFHIRDBService(AndroidLocalLabelRuleConfigurationFHIRDBService impl) {
        return impl;
    }

    /**
     * Singleton, so there is one token-expiration notification service for all consumers.
     */
    @Provides
    @Singleton
    LoginTokenExpirationNotificationService provideLoginTokenExpirationNotificationService(AndroidLoginTokenExpirationNotificationService impl) {
        return impl;
    }

    /**
     * Unscoped; the Android login hierarchy service is returned under the shared interface.
     */
    @Provides
    LoginHierarchyService loginHierarchyService(AndroidLoginHierarchyService androidLoginHierarchyService) {
        return androidLoginHierarchyService;
    }

    @Provides
    MedicationAdministrationUIService provideMedicationAdministrationUIService(AndroidMedicationAdministrationUIService impl) {
        return impl;
    }

    @Provides
    @Singleton
    NavigationService provideNavigationService(AndroidNavigationService impl) {
        return impl;
    }

    @Provides
    @Singleton
    NotificationService provideNotificationService(AndroidNotificationService impl) {
        return impl;
    }

    @Provides
    NspLoginSpecializedDialogService provideNspLoginSpecializedDialogService(AndroidNspLoginSpecializedDialogFragmentService impl) {
        return impl;
    }

    @Provides
    @Singleton
    OrganizationLoader provideOrganizationLoader(AndroidOrganizationLoader impl) {
        return impl;
    }

    /**
     * OverviewAccessLogger is met by AuditLogger, so overview access records go through whatever
     * that logger does.
     */
    @Provides
    OverviewAccessLogger provideOverviewAccessLogger(AuditLogger impl) {
        return impl;
    }

    @Provides
    @Singleton
    SynchronizedCitizensDBService provideSynchronizedCitizensDBService(AndroidSynchronizedCitizensDBService impl) {
        return impl;
    }

    @Provides
    @Singleton
    SystemSettingProvider provideSystemSettingsService(SystemSettingProviderImpl impl) {
        return impl;
    }

    /**
     * Requests for ViewModelStorage receive the hybrid implementation; no other storage is bound
     * for this interface here.
     */
    @Provides
    ViewModelStorage provideViewModelFileStorage(HybridViewModelStorage hybridViewModelStorage) {
        return hybridViewModelStorage;
    }

    /**
     * Singleton, so there is one pull notification service for the graph.
     */
    @Provides
    @Singleton
    PullNotificationService pullNotificationService(AndroidPullNotificationService impl) {
        return impl;
    }

    /**
     * Singleton: the chat message service, the audio recorder, the pull-notification task service
     * and any other consumer share one AndroidUserContext.
     */
    @Provides
    @Singleton
    UserContext userContext(AndroidUserContext androidUserContext) {
        return androidUserContext;
    }

    @Provides
    Authorizer authorizer(FhirServerAuthorizer impl) {
        return impl;
    }

    /**
     * Because this holder is a singleton, a value set on it during one login step is visible to
     * every later injection. Until then it holds the null passed to its constructor, so readers
     * must cope with that null.
     */
    @Provides
    @Singleton
    LoginPickerInfo loginPickerInfoSingleton() {
        // One holder for the whole login flow; its flow info is set once the practitioner is known.
        return new LoginPickerInfo(null);
    }

    /**
     * Built once, with the custom logger taken from ModuleContextProvider at that moment.
     */
    @Provides
    @Singleton
    MobileServerModule mobileServerModule(ModuleContextProvider moduleContextProvider) {
        return new MobileServerModule(moduleContextProvider.getCustomLogger());
    }

    /**
     * Unscoped, so every injection calls getMobileServerInstance again on the single
     * MobileServerModule.
     */
    @Provides
    IMobileServerAPI mobileServerAPI(MobileServerModule mobileServerModule) {
        try {
            return mobileServerModule.getMobileServerInstance();
        } catch (PlatformServiceException e) {
            // Dagger does not allow @Provides methods to throw checked exceptions, so the
            // PlatformServiceException is wrapped. The failure then appears at injection time as
            // an IllegalStateException, with the original exception as its cause.
            throw new IllegalStateException(e);
        }
    }
}
