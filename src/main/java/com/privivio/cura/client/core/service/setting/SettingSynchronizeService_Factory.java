/*
 * Dagger factory that builds SettingSynchronizeService from three providers: connectivity, the
 * local master-data database service and the online settings service. get() resolves each provider
 * on every call and hands the three results to newInstance, which is the single place the service
 * constructor is invoked. The static create overloads wrap the providers in a new factory. The
 * javax.inject variant first adapts each provider with Providers.asDaggerProvider, so the stored
 * fields are always Dagger providers. The argument order of the providers must match the
 * constructor order: connectivity, database, online service.
 */
package com.privivio.cura.client.core.service.setting;

import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingSynchronizeService_Factory implements Factory<SettingSynchronizeService> {
  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider;

  private final Provider<SettingServiceOnline> settingServiceOnlineProvider;

  public SettingSynchronizeService_Factory(Provider<ConnectivityService> connectivityServiceProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<SettingServiceOnline> settingServiceOnlineProvider) {
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.localMasterDataFHIRDBServiceProvider = localMasterDataFHIRDBServiceProvider;
    this.settingServiceOnlineProvider = settingServiceOnlineProvider;
  }

  @Override
  public SettingSynchronizeService get() {
    // Providers are resolved in constructor-parameter order. Whether each call yields a new or a
    // shared instance depends on how those providers are scoped.
    return newInstance(connectivityServiceProvider.get(), localMasterDataFHIRDBServiceProvider.get(), settingServiceOnlineProvider.get());
  }

  public static SettingSynchronizeService_Factory create(
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      javax.inject.Provider<SettingServiceOnline> settingServiceOnlineProvider) {
    // Each of the three javax.inject providers is adapted separately before being passed on in the
    // same order.
    return new SettingSynchronizeService_Factory(Providers.asDaggerProvider(connectivityServiceProvider), Providers.asDaggerProvider(localMasterDataFHIRDBServiceProvider), Providers.asDaggerProvider(settingServiceOnlineProvider));
  }

  public static SettingSynchronizeService_Factory create(
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<LocalMasterDataFHIRDBService> localMasterDataFHIRDBServiceProvider,
      Provider<SettingServiceOnline> settingServiceOnlineProvider) {
    return new SettingSynchronizeService_Factory(connectivityServiceProvider, localMasterDataFHIRDBServiceProvider, settingServiceOnlineProvider);
  }

  /**
   * Gives a direct construction path that skips providers entirely, for example when the
   * dependencies are already in hand.
   */
  public static SettingSynchronizeService newInstance(ConnectivityService connectivityService,
      LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
      SettingServiceOnline settingServiceOnline) {
    return new SettingSynchronizeService(connectivityService, localMasterDataFHIRDBService, settingServiceOnline);
  }
}
