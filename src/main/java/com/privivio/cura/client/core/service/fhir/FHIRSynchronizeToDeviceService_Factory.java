/*
 * Supplies FHIRSynchronizeToDeviceService instances: the constructor stores twenty-seven
 * providers, and get() reads them in a fixed order and passes the results to newInstance, which
 * calls the service constructor. Twenty-five dependencies are resolved on every get().
 * LoginHierarchyService and PullNotificationService are instead passed as Lazy wrappers made with
 * DoubleCheck.lazy, so they are not created until the service first asks for them. The two create
 * overloads differ only in accepting javax.inject or Dagger providers. Adding, removing or
 * reordering a dependency means changing the fields, the constructor, both create methods, get()
 * and newInstance together, because each lists the same dependencies in the same order.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.OrganizationLoader;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a FHIRSynchronizeToDeviceService from its providers, reading each provider once for every
 * instance it returns; it caches nothing itself.
 */
public final class FHIRSynchronizeToDeviceService_Factory implements Factory<FHIRSynchronizeToDeviceService> {
  /**
   * First of the constructor arguments. None of the providers is null-checked here, so a null
   * provider fails only when get() calls it.
   */
  private final Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

  /**
   * Read on every get(), alongside the offline wrapper below. Whether the two come back as fresh
   * or shared objects depends on how each provider was bound.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * Feeds the local master data service to the fourth constructor argument.
   */
  private final Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider;

  private final Provider<LocalLabelRuleConfigurationFHIRDBService> localLabelRuleConfigurationFHIRDBServiceProvider;

  /**
   * Read eagerly like the others, so a logger is obtained even for a service that never logs.
   */
  private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * Read on each get(), like all but two of these providers.
   */
  private final Provider<CuraFhirService> curaFhirServiceProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SecurityService> securityServiceProvider;

  /**
   * Not read directly in get(). It is wrapped by DoubleCheck.lazy, so the login hierarchy service
   * is first requested when the built service calls Lazy.get().
   */
  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  private final Provider<OrganizationLoader> organizationLoaderProvider;

  /**
   * Despite its shorter name, this holds the ValueSetCacheUpdateManager provider and is passed to
   * newInstance as cacheUpdateManager. It sits just before the separate activity configuration
   * cache manager.
   */
  private final Provider<ValueSetCacheUpdateManager> cacheUpdateManagerProvider;

  private final Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider;

  /**
   * Its value is passed through as the eighteenth constructor argument.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<SettingServiceOnline> settingServiceOnlineProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Feeds the resource wrapper to the service, next to the background citizen synchronization
   * service that follows.
   */
  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Last dependency, and the second one handed over lazily. Like the login hierarchy provider, it
   * is only read when the service first uses the pull notification service.
   */
  private final Provider<PullNotificationService> pullNotificationServiceProvider;

  /**
   * Only stores the providers; none is called here, so building the factory creates none of the
   * dependencies.
   */
  public FHIRSynchronizeToDeviceService_Factory(Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<LocalLabelRuleConfigurationFHIRDBService> localLabelRuleConfigurationFHIRDBServiceProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<SecurityService> securityServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<OrganizationLoader> organizationLoaderProvider,
      Provider<ValueSetCacheUpdateManager> cacheUpdateManagerProvider,
      Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<SettingServiceOnline> settingServiceOnlineProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider) {
    // Each field must receive its same-named parameter, because get() reads them by field name.
    // Crossing two assignments of the same type would wire the wrong provider without any error.
    this.authenticatedRequestBuilderProvider = authenticatedRequestBuilderProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.localMasterDataFHIRDBServiceProvider = localMasterDataFHIRDBServiceProvider;
    this.localLabelRuleConfigurationFHIRDBServiceProvider = localLabelRuleConfigurationFHIRDBServiceProvider;
    this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.curaFhirServiceProvider = curaFhirServiceProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.securityServiceProvider = securityServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
    this.organizationLoaderProvider = organizationLoaderProvider;
    this.cacheUpdateManagerProvider = cacheUpdateManagerProvider;
    this.activityConfigurationCacheUpdateManagerProvider = activityConfigurationCacheUpdateManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.settingServiceOnlineProvider = settingServiceOnlineProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.backgroundCitizenSynchronizationServiceProvider = backgroundCitizenSynchronizationServiceProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.pullNotificationServiceProvider = pullNotificationServiceProvider;
  }

  /**
   * Each call builds a new service, so the factory itself is not a singleton source.
   */
  @Override
  public FHIRSynchronizeToDeviceService get() {
    // Arguments are read left to right in the service constructor's order, so providers with side
    // effects run in this order. The two DoubleCheck.lazy calls make a new Lazy per service, and
    // each Lazy memoizes the first value it gets. For example, two services built by two get()
    // calls each resolve their own PullNotificationService on first use, unless the provider
    // itself is scoped.
    return newInstance(authenticatedRequestBuilderProvider.get(), fhirServiceOnlineWrapperProvider.get(), fhirServiceOfflineWrapperProvider.get(), localMasterDataFHIRDBServiceProvider.get(), localLabelRuleConfigurationFHIRDBServiceProvider.get(), curaPerformanceLoggerProvider.get(), connectivityServiceProvider.get(), curaBusProvider.get(), curaFhirServiceProvider.get(), configurationServiceProvider.get(), httpClientProvider.get(), securityServiceProvider.get(), DoubleCheck.lazy(loginHierarchyServiceProvider), synchronizedCitizensDBServiceProvider.get(), organizationLoaderProvider.get(), cacheUpdateManagerProvider.get(), activityConfigurationCacheUpdateManagerProvider.get(), asyncExecutorProvider.get(), settingServiceWrapperProvider.get(), settingServiceOnlineProvider.get(), dialogServiceProvider.get(), fhirServiceResourceWrapperProvider.get(), backgroundCitizenSynchronizationServiceProvider.get(), lockedResourcesServiceProvider.get(), defaultSecurityInterceptorProvider.get(), resourceManagerProvider.get(), DoubleCheck.lazy(pullNotificationServiceProvider));
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider, then passed to the constructor in the same order as the
   * parameters.
   */
  public static FHIRSynchronizeToDeviceService_Factory create(
      javax.inject.Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      javax.inject.Provider<LocalLabelRuleConfigurationFHIRDBService> localLabelRuleConfigurationFHIRDBServiceProvider,
      javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CuraFhirService> curaFhirServiceProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<SecurityService> securityServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<OrganizationLoader> organizationLoaderProvider,
      javax.inject.Provider<ValueSetCacheUpdateManager> cacheUpdateManagerProvider,
      javax.inject.Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<SettingServiceOnline> settingServiceOnlineProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<PullNotificationService> pullNotificationServiceProvider) {
    // The adaptation is per argument and keeps the parameter order. The result behaves exactly
    // like a factory made through the Dagger-provider overload.
    return new FHIRSynchronizeToDeviceService_Factory(Providers.asDaggerProvider(authenticatedRequestBuilderProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(localMasterDataFHIRDBServiceProvider), Providers.asDaggerProvider(localLabelRuleConfigurationFHIRDBServiceProvider), Providers.asDaggerProvider(curaPerformanceLoggerProvider), Providers.asDaggerProvider(connectivityServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(curaFhirServiceProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(securityServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider), Providers.asDaggerProvider(organizationLoaderProvider), Providers.asDaggerProvider(cacheUpdateManagerProvider), Providers.asDaggerProvider(activityConfigurationCacheUpdateManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(settingServiceOnlineProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider), Providers.asDaggerProvider(backgroundCitizenSynchronizationServiceProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider), Providers.asDaggerProvider(defaultSecurityInterceptorProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(pullNotificationServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed straight to the
   * constructor.
   */
  public static FHIRSynchronizeToDeviceService_Factory create(
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<LocalLabelRuleConfigurationFHIRDBService> localLabelRuleConfigurationFHIRDBServiceProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<SecurityService> securityServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<OrganizationLoader> organizationLoaderProvider,
      Provider<ValueSetCacheUpdateManager> cacheUpdateManagerProvider,
      Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<SettingServiceOnline> settingServiceOnlineProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider) {
    // No wrapping happens here, so the factory holds these exact provider objects.
    return new FHIRSynchronizeToDeviceService_Factory(authenticatedRequestBuilderProvider, fhirServiceOnlineWrapperProvider, fhirServiceOfflineWrapperProvider, localMasterDataFHIRDBServiceProvider, localLabelRuleConfigurationFHIRDBServiceProvider, curaPerformanceLoggerProvider, connectivityServiceProvider, curaBusProvider, curaFhirServiceProvider, configurationServiceProvider, httpClientProvider, securityServiceProvider, loginHierarchyServiceProvider, synchronizedCitizensDBServiceProvider, organizationLoaderProvider, cacheUpdateManagerProvider, activityConfigurationCacheUpdateManagerProvider, asyncExecutorProvider, settingServiceWrapperProvider, settingServiceOnlineProvider, dialogServiceProvider, fhirServiceResourceWrapperProvider, backgroundCitizenSynchronizationServiceProvider, lockedResourcesServiceProvider, defaultSecurityInterceptorProvider, resourceManagerProvider, pullNotificationServiceProvider);
  }

  /**
   * Builds the service from objects that are already resolved, without any provider. The login
   * hierarchy and pull notification arguments must be Lazy wrappers, not plain instances.
   */
  public static FHIRSynchronizeToDeviceService newInstance(AuthenticatedRequestBuilder authenticatedRequestBuilder,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
      LocalLabelRuleConfigurationFHIRDBService localLabelRuleConfigurationFHIRDBService,
      CuraPerformanceLogger curaPerformanceLogger,
      ConnectivityService connectivityService,
      CuraBus curaBus,
      CuraFhirService curaFhirService,
      ConfigurationService configurationService,
      HttpClient httpClient,
      SecurityService securityService,
      Lazy<LoginHierarchyService> loginHierarchyService,
      SynchronizedCitizensDBService synchronizedCitizensDBService,
      OrganizationLoader organizationLoader,
      ValueSetCacheUpdateManager cacheUpdateManager,
      ActivityConfigurationCacheUpdateManager activityConfigurationCacheUpdateManager,
      AsyncExecutor asyncExecutor,
      SettingServiceWrapper settingServiceWrapper,
      SettingServiceOnline settingServiceOnline,
      DialogService dialogService,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService,
      LockedResourcesService lockedResourcesService,
      DefaultSecurityInterceptor defaultSecurityInterceptor,
      ResourceManager resourceManager,
      Lazy<PullNotificationService> pullNotificationService) {
    // Passes the arguments unchanged, in the service constructor's parameter order. The argument
    // list here, in get() and in both create methods must change together.
    return new FHIRSynchronizeToDeviceService(authenticatedRequestBuilder, fhirServiceOnlineWrapper, fhirServiceOfflineWrapper, localMasterDataFHIRDBService, localLabelRuleConfigurationFHIRDBService, curaPerformanceLogger, connectivityService, curaBus, curaFhirService, configurationService, httpClient, securityService, loginHierarchyService, synchronizedCitizensDBService, organizationLoader, cacheUpdateManager, activityConfigurationCacheUpdateManager, asyncExecutor, settingServiceWrapper, settingServiceOnline, dialogService, fhirServiceResourceWrapper, backgroundCitizenSynchronizationService, lockedResourcesService, defaultSecurityInterceptor, resourceManager, pullNotificationService);
  }
}
