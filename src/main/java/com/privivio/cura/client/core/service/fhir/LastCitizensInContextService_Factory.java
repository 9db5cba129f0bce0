/*
 * Factory for LastCitizensInContextService that takes its settings wrapper from a provider. Each
 * get call asks the provider for a wrapper and builds a new service. One create overload takes a
 * dagger Provider, the other adapts a javax.inject Provider, and newInstance builds a service
 * directly from a wrapper.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LastCitizensInContextService_Factory implements Factory<LastCitizensInContextService> {
  private final Provider<SettingServiceWrapper> settingServiceProvider;

  public LastCitizensInContextService_Factory(
      Provider<SettingServiceWrapper> settingServiceProvider) {
    this.settingServiceProvider = settingServiceProvider;
  }

  @Override
  public LastCitizensInContextService get() {
    // Nothing is cached; every call yields a new service built with the wrapper the provider
    // currently supplies.
    return newInstance(settingServiceProvider.get());
  }

  public static LastCitizensInContextService_Factory create(
          javax.inject.Provider<SettingServiceWrapper> settingServiceProvider) {
    // Adapts the javax.inject provider to the dagger Provider type that the constructor expects.
    return new LastCitizensInContextService_Factory(Providers.asDaggerProvider(settingServiceProvider));
  }

  public static LastCitizensInContextService_Factory create(
      Provider<SettingServiceWrapper> settingServiceProvider) {
    return new LastCitizensInContextService_Factory(settingServiceProvider);
  }

  public static LastCitizensInContextService newInstance(SettingServiceWrapper settingService) {
    return new LastCitizensInContextService(settingService);
  }
}
