/*
 * Binds LocalMasterDataFHIRDBService to the value that
 * AndroidCoreIocModule.provideLocalConfigurationFHIRDBService returns for an
 * AndroidLocalMasterDataFHIRDBService taken from the injected provider. The bound type is
 * LocalMasterDataFHIRDBService, even though the method names say configuration.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.AndroidLocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory implements Factory<LocalMasterDataFHIRDBService> {
  private final AndroidCoreIocModule module;

  /**
   * Supplies the Android implementation. get() asks it each time and keeps nothing.
   */
  private final Provider<AndroidLocalMasterDataFHIRDBService> implProvider;

  public AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory(
      AndroidCoreIocModule module, Provider<AndroidLocalMasterDataFHIRDBService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalMasterDataFHIRDBService get() {
    // The implementation is resolved before the module method runs, so an exception from creating
    // it propagates out of get() unchanged.
    return provideLocalConfigurationFHIRDBService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidLocalMasterDataFHIRDBService> implProvider) {
    // Converts the javax.inject.Provider with Providers.asDaggerProvider before construction.
    return new AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidLocalMasterDataFHIRDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideLocalConfigurationFHIRDBServiceFactory(module, implProvider);
  }

  public static LocalMasterDataFHIRDBService provideLocalConfigurationFHIRDBService(
      AndroidCoreIocModule instance, AndroidLocalMasterDataFHIRDBService impl) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalConfigurationFHIRDBService(impl));
  }
}
