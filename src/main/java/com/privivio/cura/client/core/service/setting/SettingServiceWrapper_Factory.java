/*
 * Builds SettingServiceWrapper objects for Dagger from two providers, one for the online settings
 * service and one for the offline one. Each get() call asks both providers for an instance and
 * passes them to newInstance, which is the only place here that calls the wrapper constructor. The
 * two create overloads differ only in provider type: javax.inject providers are adapted with
 * Providers.asDaggerProvider before being stored.
 */
package com.privivio.cura.client.core.service.setting;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingServiceWrapper_Factory implements Factory<SettingServiceWrapper> {
  private final Provider<SettingServiceOnline> settingServiceOnlineProvider;

  private final Provider<SettingServiceOffline> settingServiceOfflineProvider;

  public SettingServiceWrapper_Factory(Provider<SettingServiceOnline> settingServiceOnlineProvider,
      Provider<SettingServiceOffline> settingServiceOfflineProvider) {
    this.settingServiceOnlineProvider = settingServiceOnlineProvider;
    this.settingServiceOfflineProvider = settingServiceOfflineProvider;
  }

  @Override
  public SettingServiceWrapper get() {
    // Resolves the online provider before the offline one, then delegates to newInstance so both
    // construction paths share one call.
    return newInstance(settingServiceOnlineProvider.get(), settingServiceOfflineProvider.get());
  }

  public static SettingServiceWrapper_Factory create(
      javax.inject.Provider<SettingServiceOnline> settingServiceOnlineProvider,
      javax.inject.Provider<SettingServiceOffline> settingServiceOfflineProvider) {
    // Converts each javax.inject provider into a Dagger provider so the constructor only ever
    // holds Dagger providers.
    return new SettingServiceWrapper_Factory(Providers.asDaggerProvider(settingServiceOnlineProvider), Providers.asDaggerProvider(settingServiceOfflineProvider));
  }

  public static SettingServiceWrapper_Factory create(
      Provider<SettingServiceOnline> settingServiceOnlineProvider,
      Provider<SettingServiceOffline> settingServiceOfflineProvider) {
    return new SettingServiceWrapper_Factory(settingServiceOnlineProvider, settingServiceOfflineProvider);
  }

  public static SettingServiceWrapper newInstance(SettingServiceOnline settingServiceOnline,
      SettingServiceOffline settingServiceOffline) {
    return new SettingServiceWrapper(settingServiceOnline, settingServiceOffline);
  }
}
