/*
 * Dagger factory for CaseManagementConfigurationService with a single settings provider. Each get
 * builds a new service from the provider's current value, and the create overloads accept
 * javax.inject or dagger providers.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseManagementConfigurationService_Factory implements Factory<CaseManagementConfigurationService> {
  private final Provider<SettingServiceWrapper> settingServiceProvider;

  public CaseManagementConfigurationService_Factory(
      Provider<SettingServiceWrapper> settingServiceProvider) {
    this.settingServiceProvider = settingServiceProvider;
  }

  /**
   * Returns a new instance on every call rather than reusing one.
   */
  @Override
  public CaseManagementConfigurationService get() {
    return newInstance(settingServiceProvider.get());
  }

  /**
   * Adapts the javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static CaseManagementConfigurationService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider) {
    return new CaseManagementConfigurationService_Factory(Providers.asDaggerProvider(settingServiceProvider));
  }

  /**
   * Stores a dagger provider as given.
   */
  public static CaseManagementConfigurationService_Factory create(
      Provider<SettingServiceWrapper> settingServiceProvider) {
    return new CaseManagementConfigurationService_Factory(settingServiceProvider);
  }

  /**
   * Direct constructor call for building the service without any provider.
   */
  public static CaseManagementConfigurationService newInstance(SettingServiceWrapper settingService) {
    return new CaseManagementConfigurationService(settingService);
  }
}
