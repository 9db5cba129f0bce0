/*
 * Builds BackgroundCitizenSynchronizationService instances for Dagger from fourteen providers, one
 * per constructor argument in the same order. The constructor and both create overloads only store
 * providers; get resolves them into values and passes them to newInstance, which calls the service
 * constructor. PullNotificationService is the exception: its provider is wrapped in
 * DoubleCheck.lazy instead of resolved, so that service is created on first use and that Lazy then
 * keeps returning the same object.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.CitizensWaitingForSyncDBService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so a component can obtain the service through get; this class keeps no
 * instance itself, so each get call builds a new service object.
 */
public final class BackgroundCitizenSynchronizationService_Factory implements Factory<BackgroundCitizenSynchronizationService> {
  /**
   * Each field holds the provider for the constructor argument of the same name; all are final and
   * set once by the constructor.
   */
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  /**
   * Kept as a provider and never resolved in get; it is turned into a Lazy there instead, which
   * defers creating the pull notification service.
   */
  private final Provider<PullNotificationService> pullNotificationServiceProvider;

  private final Provider<FSKSynchronizationService> fskSynchronizationServiceProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizensWaitingForSyncDBService> waitingForSyncDBServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is created until get.
   */
  public BackgroundCitizenSynchronizationService_Factory(
      Provider<AlertService> alertServiceProvider,
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider,
      Provider<FSKSynchronizationService> fskSynchronizationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizensWaitingForSyncDBService> waitingForSyncDBServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.authenticatedRequestBuilderProvider = authenticatedRequestBuilderProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
    this.loggerProvider = loggerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.pullNotificationServiceProvider = pullNotificationServiceProvider;
    this.fskSynchronizationServiceProvider = fskSynchronizationServiceProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.curaBusProvider = curaBusProvider;
    this.waitingForSyncDBServiceProvider = waitingForSyncDBServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Calls every provider except the PullNotificationService one on each call; a provider that
   * fails makes get fail before the constructor runs. The argument order must match the service
   * constructor, where CuraLogger comes before AsyncExecutor, unlike the field order in the
   * service class. Each call also creates a new Lazy, so two instances do not share it.
   */
  @Override
  public BackgroundCitizenSynchronizationService get() {
    return newInstance(alertServiceProvider.get(), authenticatedRequestBuilderProvider.get(), synchronizedCitizensDBServiceProvider.get(), loggerProvider.get(), asyncExecutorProvider.get(), fhirServiceOfflineWrapperProvider.get(), settingServiceWrapperProvider.get(), DoubleCheck.lazy(pullNotificationServiceProvider), fskSynchronizationServiceProvider.get(), configurationServiceProvider.get(), httpClientProvider.get(), curaBusProvider.get(), waitingForSyncDBServiceProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider and the
   * results go to the constructor in the same order.
   */
  public static BackgroundCitizenSynchronizationService_Factory create(
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<PullNotificationService> pullNotificationServiceProvider,
      javax.inject.Provider<FSKSynchronizationService> fskSynchronizationServiceProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizensWaitingForSyncDBService> waitingForSyncDBServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new BackgroundCitizenSynchronizationService_Factory(Providers.asDaggerProvider(alertServiceProvider), Providers.asDaggerProvider(authenticatedRequestBuilderProvider), Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(pullNotificationServiceProvider), Providers.asDaggerProvider(fskSynchronizationServiceProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(waitingForSyncDBServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Overload for Dagger's own Provider type; passes them straight to the constructor without
   * adapting.
   */
  public static BackgroundCitizenSynchronizationService_Factory create(
      Provider<AlertService> alertServiceProvider,
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<PullNotificationService> pullNotificationServiceProvider,
      Provider<FSKSynchronizationService> fskSynchronizationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizensWaitingForSyncDBService> waitingForSyncDBServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new BackgroundCitizenSynchronizationService_Factory(alertServiceProvider, authenticatedRequestBuilderProvider, synchronizedCitizensDBServiceProvider, loggerProvider, asyncExecutorProvider, fhirServiceOfflineWrapperProvider, settingServiceWrapperProvider, pullNotificationServiceProvider, fskSynchronizationServiceProvider, configurationServiceProvider, httpClientProvider, curaBusProvider, waitingForSyncDBServiceProvider, resourceManagerProvider);
  }

  /**
   * Creates the service directly from already resolved values, with PullNotificationService
   * already wrapped as a Lazy; get uses it, and it can be called without any providers.
   */
  public static BackgroundCitizenSynchronizationService newInstance(
      AlertService alertService,
      AuthenticatedRequestBuilder authenticatedRequestBuilder,
      SynchronizedCitizensDBService synchronizedCitizensDBService,
      CuraLogger logger,
      AsyncExecutor asyncExecutor,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      SettingServiceWrapper settingServiceWrapper,
      Lazy<PullNotificationService> pullNotificationService,
      FSKSynchronizationService fskSynchronizationService,
      ConfigurationService configurationService,
      HttpClient httpClient,
      CuraBus curaBus,
      CitizensWaitingForSyncDBService waitingForSyncDBService,
      ResourceManager resourceManager) {
    return new BackgroundCitizenSynchronizationService(alertService, authenticatedRequestBuilder, synchronizedCitizensDBService, logger, asyncExecutor, fhirServiceOfflineWrapper, settingServiceWrapper, pullNotificationService, fskSynchronizationService, configurationService, httpClient, curaBus, waitingForSyncDBService, resourceManager);
  }
}
