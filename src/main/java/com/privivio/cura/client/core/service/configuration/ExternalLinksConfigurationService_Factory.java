/*
 * Supplies ExternalLinksConfigurationService to Dagger. On each get() it takes a
 * ColumnaAxonService and a SettingServiceWrapper from their providers and passes both to the
 * constructor through newInstance. One create overload accepts javax.inject providers and adapts
 * each with Providers.asDaggerProvider. The other stores Dagger providers as given.
 */
package com.privivio.cura.client.core.service.configuration;

import com.privivio.cura.client.core.service.columnaaxon.ColumnaAxonService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalLinksConfigurationService_Factory implements Factory<ExternalLinksConfigurationService> {
  private final Provider<ColumnaAxonService> columnaAxonServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  public ExternalLinksConfigurationService_Factory(
      Provider<ColumnaAxonService> columnaAxonServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.columnaAxonServiceProvider = columnaAxonServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  @Override
  public ExternalLinksConfigurationService get() {
    // Both providers are asked on every call, so how much is shared between services depends on
    // the providers' scoping.
    return newInstance(columnaAxonServiceProvider.get(), settingServiceWrapperProvider.get());
  }

  public static ExternalLinksConfigurationService_Factory create(
      javax.inject.Provider<ColumnaAxonService> columnaAxonServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new ExternalLinksConfigurationService_Factory(Providers.asDaggerProvider(columnaAxonServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  public static ExternalLinksConfigurationService_Factory create(
      Provider<ColumnaAxonService> columnaAxonServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new ExternalLinksConfigurationService_Factory(columnaAxonServiceProvider, settingServiceWrapperProvider);
  }

  /**
   * Builds the service straight from ready dependencies, in the same argument order as the
   * constructor.
   */
  public static ExternalLinksConfigurationService newInstance(ColumnaAxonService columnaAxonService,
      SettingServiceWrapper settingServiceWrapper) {
    return new ExternalLinksConfigurationService(columnaAxonService, settingServiceWrapper);
  }
}
