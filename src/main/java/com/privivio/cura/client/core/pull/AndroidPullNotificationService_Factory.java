/*
 * Creates AndroidPullNotificationService instances from one provider per constructor argument.
 * get() asks each provider for its instance at call time, except the device synchronization
 * provider. That one is wrapped by DoubleCheck.lazy, so the service is resolved only on the first
 * get() on the Lazy and then reused. The two create overloads differ only in provider type: one
 * adapts javax.inject providers with Providers.asDaggerProvider, the other takes Dagger's own
 * providers. newInstance builds the object from ready values with no providers involved.
 */
package com.privivio.cura.client.core.pull;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.service.setting.SettingServiceOffline;
import com.privivio.cura.client.core.service.setting.SettingServiceOnline;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no instance itself; each get() call constructs a new service object.
 */
public final class AndroidPullNotificationService_Factory implements Factory<AndroidPullNotificationService> {
  private final Provider<UserContext> userContextProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * Unlike the other providers, this one is never called in get(). It is passed into
   * DoubleCheck.lazy, so resolution waits until the service needs synchronizeLockedResources or
   * synchronizeSystemSystemSettings.
   */
  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  private final Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider;

  private final Provider<PullNotificationHttpService> httpServiceProvider;

  /**
   * Typed to the concrete online and offline setting services, which the service constructor then
   * stores in its SettingServiceProvider fields.
   */
  private final Provider<SettingServiceOnline> settingServiceOnlineProvider;

  private final Provider<SettingServiceOffline> settingServiceOfflineProvider;

  private final Provider<SecurityService> securityServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The component decides which binding feeds this provider; the service constructor's Named
   * qualifier asks for the PullNotificationRepeatingTaskService binding.
   */
  private final Provider<RepeatingTaskService> repeatingTaskServiceProvider;

  /**
   * Stores the providers as given, with no null checks; nothing is resolved until get() runs.
   */
  public AndroidPullNotificationService_Factory(Provider<UserContext> userContextProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<PullNotificationHttpService> httpServiceProvider,
      Provider<SettingServiceOnline> settingServiceOnlineProvider,
      Provider<SettingServiceOffline> settingServiceOfflineProvider,
      Provider<SecurityService> securityServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RepeatingTaskService> repeatingTaskServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
    this.fhirSynchronizeToServerServiceProvider = fhirSynchronizeToServerServiceProvider;
    this.httpServiceProvider = httpServiceProvider;
    this.settingServiceOnlineProvider = settingServiceOnlineProvider;
    this.settingServiceOfflineProvider = settingServiceOfflineProvider;
    this.securityServiceProvider = securityServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.repeatingTaskServiceProvider = repeatingTaskServiceProvider;
  }

  @Override
  public AndroidPullNotificationService get() {
    // Arguments follow the constructor order, with the lazily wrapped device synchronization
    // service in fourth place. Every other provider is queried on each call, so the binding behind
    // each provider decides whether instances are shared.
    return newInstance(userContextProvider.get(), connectivityServiceProvider.get(), fhirServiceOfflineWrapperProvider.get(), DoubleCheck.lazy(fhirSynchronizeToDeviceServiceProvider), fhirSynchronizeToServerServiceProvider.get(), httpServiceProvider.get(), settingServiceOnlineProvider.get(), settingServiceOfflineProvider.get(), securityServiceProvider.get(), alertServiceProvider.get(), resourceManagerProvider.get(), repeatingTaskServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and converts each with Providers.asDaggerProvider before
   * building the factory, so callers holding that provider type can still use it.
   */
  public static AndroidPullNotificationService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      javax.inject.Provider<PullNotificationHttpService> httpServiceProvider,
      javax.inject.Provider<SettingServiceOnline> settingServiceOnlineProvider,
      javax.inject.Provider<SettingServiceOffline> settingServiceOfflineProvider,
      javax.inject.Provider<SecurityService> securityServiceProvider,
      javax.inject.Provider<AlertService> alertServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<RepeatingTaskService> repeatingTaskServiceProvider) {
    return new AndroidPullNotificationService_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(connectivityServiceProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider), Providers.asDaggerProvider(fhirSynchronizeToServerServiceProvider), Providers.asDaggerProvider(httpServiceProvider), Providers.asDaggerProvider(settingServiceOnlineProvider), Providers.asDaggerProvider(settingServiceOfflineProvider), Providers.asDaggerProvider(securityServiceProvider), Providers.asDaggerProvider(alertServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(repeatingTaskServiceProvider));
  }

  /**
   * Same construction for callers that already hold Dagger providers, so no conversion is needed.
   */
  public static AndroidPullNotificationService_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<FHIRSynchronizeToServerService> fhirSynchronizeToServerServiceProvider,
      Provider<PullNotificationHttpService> httpServiceProvider,
      Provider<SettingServiceOnline> settingServiceOnlineProvider,
      Provider<SettingServiceOffline> settingServiceOfflineProvider,
      Provider<SecurityService> securityServiceProvider, Provider<AlertService> alertServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RepeatingTaskService> repeatingTaskServiceProvider) {
    return new AndroidPullNotificationService_Factory(userContextProvider, connectivityServiceProvider, fhirServiceOfflineWrapperProvider, fhirSynchronizeToDeviceServiceProvider, fhirSynchronizeToServerServiceProvider, httpServiceProvider, settingServiceOnlineProvider, settingServiceOfflineProvider, securityServiceProvider, alertServiceProvider, resourceManagerProvider, repeatingTaskServiceProvider);
  }

  /**
   * Lets the service be built without providers; the caller supplies the Lazy itself and so
   * controls when the device synchronization service is resolved.
   */
  public static AndroidPullNotificationService newInstance(UserContext userContext,
      ConnectivityService connectivityService,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      Lazy<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceService,
      FHIRSynchronizeToServerService fhirSynchronizeToServerService,
      PullNotificationHttpService httpService, SettingServiceOnline settingServiceOnline,
      SettingServiceOffline settingServiceOffline, SecurityService securityService,
      AlertService alertService, ResourceManager resourceManager,
      RepeatingTaskService repeatingTaskService) {
    // Delegates straight to the Inject constructor, so any change to its parameter list must be
    // mirrored here, in get(), and in both create overloads.
    return new AndroidPullNotificationService(userContext, connectivityService, fhirServiceOfflineWrapper, fhirSynchronizeToDeviceService, fhirSynchronizeToServerService, httpService, settingServiceOnline, settingServiceOffline, securityService, alertService, resourceManager, repeatingTaskService);
  }
}
