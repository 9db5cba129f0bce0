/*
 * Dagger factory for CaseTypeSystemSettingService with one settings provider. Each get pulls the
 * current settings wrapper and builds a new service through newInstance, and the create overloads
 * take dagger or javax.inject providers.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseTypeSystemSettingService_Factory implements Factory<CaseTypeSystemSettingService> {
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  public CaseTypeSystemSettingService_Factory(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  /**
   * A new service per call; no instance is kept in the factory.
   */
  @Override
  public CaseTypeSystemSettingService get() {
    return newInstance(settingServiceWrapperProvider.get());
  }

  /**
   * Converts the javax.inject provider with Providers.asDaggerProvider so the stored field is
   * always a dagger provider.
   */
  public static CaseTypeSystemSettingService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new CaseTypeSystemSettingService_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  public static CaseTypeSystemSettingService_Factory create(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new CaseTypeSystemSettingService_Factory(settingServiceWrapperProvider);
  }

  /**
   * Direct constructor call for building the service without any provider.
   */
  public static CaseTypeSystemSettingService newInstance(SettingServiceWrapper settingServiceWrapper) {
    return new CaseTypeSystemSettingService(settingServiceWrapper);
  }
}
