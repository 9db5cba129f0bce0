/*
 * Supplies CaseTypeConfigurationService to Dagger. On each get() it takes a SettingServiceWrapper
 * from its provider and hands it to the constructor through newInstance. create accepts either
 * provider type, and a javax.inject provider is first wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseTypeConfigurationService_Factory implements Factory<CaseTypeConfigurationService> {
  private final Provider<SettingServiceWrapper> settingServiceProvider;

  public CaseTypeConfigurationService_Factory(Provider<SettingServiceWrapper> settingServiceProvider) {
    this.settingServiceProvider = settingServiceProvider;
  }

  @Override
  public CaseTypeConfigurationService get() {
    // A new service is built on every call, because the factory holds no instance itself.
    return newInstance(settingServiceProvider.get());
  }

  public static CaseTypeConfigurationService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider) {
    return new CaseTypeConfigurationService_Factory(Providers.asDaggerProvider(settingServiceProvider));
  }

  public static CaseTypeConfigurationService_Factory create(
      Provider<SettingServiceWrapper> settingServiceProvider) {
    return new CaseTypeConfigurationService_Factory(settingServiceProvider);
  }

  public static CaseTypeConfigurationService newInstance(SettingServiceWrapper settingService) {
    return new CaseTypeConfigurationService(settingService);
  }
}
