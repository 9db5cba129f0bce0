/*
 * Supplies a CuraCitizenAppConfigurationService that the module builds from a
 * SettingServiceWrapper. get() fetches the wrapper from settingServiceWrapperProvider and passes
 * it, with the stored module, to the static provideCuraCitizenAppConfigurationService, which
 * rejects a null result. Both create overloads end in the same constructor, and the javax.inject
 * one adapts its provider first.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.configuration.CuraCitizenAppConfigurationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCuraCitizenAppConfigurationServiceFactory
    implements Factory<CuraCitizenAppConfigurationService> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the SettingServiceWrapper dependency. It is read once per get() call and the wrapper
   * is never stored here.
   */
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  public AndroidCoreIocModule_ProvideCuraCitizenAppConfigurationServiceFactory(
      AndroidCoreIocModule module, Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.module = module;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  @Override
  public CuraCitizenAppConfigurationService get() {
    // The wrapper is resolved before the module method runs, so a failure while resolving it
    // surfaces here rather than inside the module.
    return provideCuraCitizenAppConfigurationService(module, settingServiceWrapperProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCuraCitizenAppConfigurationServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider to the dagger Provider that the
    // constructor requires.
    return new AndroidCoreIocModule_ProvideCuraCitizenAppConfigurationServiceFactory(
        module, Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  public static AndroidCoreIocModule_ProvideCuraCitizenAppConfigurationServiceFactory create(
      AndroidCoreIocModule module, Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new AndroidCoreIocModule_ProvideCuraCitizenAppConfigurationServiceFactory(
        module, settingServiceWrapperProvider);
  }

  public static CuraCitizenAppConfigurationService provideCuraCitizenAppConfigurationService(
      AndroidCoreIocModule instance, SettingServiceWrapper settingServiceWrapper) {
    // A null from the module method raises NullPointerException here instead of being passed on to
    // the class that asked for the service.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCuraCitizenAppConfigurationService(settingServiceWrapper));
  }
}
