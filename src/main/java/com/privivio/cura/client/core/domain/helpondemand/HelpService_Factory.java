/*
 * Builds HelpService instances from a SettingServiceWrapper provider, asking the provider on each
 * get and returning a new HelpService each time. The create overloads take either a javax.inject
 * or a Dagger provider.
 */
package com.privivio.cura.client.core.domain.helpondemand;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelpService_Factory implements Factory<HelpService> {
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  public HelpService_Factory(Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  @Override
  public HelpService get() {
    return newInstance(settingServiceWrapperProvider.get());
  }

  public static HelpService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    // Adapts the javax.inject provider so the single field type can hold either kind.
    return new HelpService_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  public static HelpService_Factory create(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new HelpService_Factory(settingServiceWrapperProvider);
  }

  public static HelpService newInstance(SettingServiceWrapper settingServiceWrapper) {
    return new HelpService(settingServiceWrapper);
  }
}
