/*
 * Supplies CuraCitizenAppConfigurationService to Dagger by taking a SettingServiceWrapper from its
 * provider on each get() and passing it to the constructor through newInstance. The two create
 * overloads accept either a javax.inject provider, wrapped with Providers.asDaggerProvider, or
 * Dagger's own Provider.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CuraCitizenAppConfigurationService_Factory implements Factory<CuraCitizenAppConfigurationService> {
  private final Provider<SettingServiceWrapper> settingServiceProvider;

  public CuraCitizenAppConfigurationService_Factory(
      Provider<SettingServiceWrapper> settingServiceProvider) {
    this.settingServiceProvider = settingServiceProvider;
  }

  @Override
  public CuraCitizenAppConfigurationService get() {
    // The provider is asked again on every call, and a new service is returned each time.
    return newInstance(settingServiceProvider.get());
  }

  public static CuraCitizenAppConfigurationService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider) {
    return new CuraCitizenAppConfigurationService_Factory(Providers.asDaggerProvider(settingServiceProvider));
  }

  public static CuraCitizenAppConfigurationService_Factory create(
      Provider<SettingServiceWrapper> settingServiceProvider) {
    return new CuraCitizenAppConfigurationService_Factory(settingServiceProvider);
  }

  public static CuraCitizenAppConfigurationService newInstance(SettingServiceWrapper settingService) {
    return new CuraCitizenAppConfigurationService(settingService);
  }
}
