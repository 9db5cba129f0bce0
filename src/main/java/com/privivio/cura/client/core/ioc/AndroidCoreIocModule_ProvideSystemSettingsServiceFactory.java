/*
 * Binds the shared SystemSettingProvider interface to the result of the module's
 * provideSystemSettingsService for a SystemSettingProviderImpl instance. get() resolves the
 * implementation and forwards it. The static method applies the module and throws
 * NullPointerException on a null return. The binding method is named provideSystemSettingsService
 * while the bound type is SystemSettingProvider, so a search for either name leads here.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.shielding.provider.SystemSettingProviderImpl;
import com.privivio.cura.services.shared.shielding.providers.SystemSettingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideSystemSettingsServiceFactory implements Factory<SystemSettingProvider> {
  private final AndroidCoreIocModule module;

  private final Provider<SystemSettingProviderImpl> implProvider;

  public AndroidCoreIocModule_ProvideSystemSettingsServiceFactory(AndroidCoreIocModule module,
      Provider<SystemSettingProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SystemSettingProvider get() {
    // The implementation is created or fetched only at this point, not when the factory is
    // constructed.
    return provideSystemSettingsService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideSystemSettingsServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<SystemSettingProviderImpl> implProvider) {
    return new AndroidCoreIocModule_ProvideSystemSettingsServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  /**
   * Stores the given dagger.internal.Provider as it is, without wrapping.
   */
  public static AndroidCoreIocModule_ProvideSystemSettingsServiceFactory create(
      AndroidCoreIocModule module, Provider<SystemSettingProviderImpl> implProvider) {
    return new AndroidCoreIocModule_ProvideSystemSettingsServiceFactory(module, implProvider);
  }

  public static SystemSettingProvider provideSystemSettingsService(AndroidCoreIocModule instance,
      SystemSettingProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemSettingsService(impl));
  }
}
