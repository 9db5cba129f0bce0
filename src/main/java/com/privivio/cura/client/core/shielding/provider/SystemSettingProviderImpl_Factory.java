/*
 * Builds SystemSettingProviderImpl instances for Dagger from a provider of SettingServiceWrapper.
 * Each get() calls the wrapper provider once and passes the result to newInstance, so every call
 * returns a new SystemSettingProviderImpl.
 */
package com.privivio.cura.client.core.shielding.provider;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SystemSettingProviderImpl_Factory implements Factory<SystemSettingProviderImpl> {
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  public SystemSettingProviderImpl_Factory(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  @Override
  public SystemSettingProviderImpl get() {
    return newInstance(settingServiceWrapperProvider.get());
  }

  /**
   * Overload for javax.inject providers: it wraps the argument with Providers.asDaggerProvider
   * before storing it, which gives the same factory as the dagger.internal overload below.
   */
  public static SystemSettingProviderImpl_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new SystemSettingProviderImpl_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  public static SystemSettingProviderImpl_Factory create(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new SystemSettingProviderImpl_Factory(settingServiceWrapperProvider);
  }

  public static SystemSettingProviderImpl newInstance(SettingServiceWrapper settingServiceWrapper) {
    return new SystemSettingProviderImpl(settingServiceWrapper);
  }
}
