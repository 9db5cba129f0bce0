/*
 * Supplies Dagger with a ConfigurationService by passing an AndroidConfigurationService through
 * the module's provider method. A call to get pulls the implementation from the held provider and
 * hands it to the static provide method along with the module, which returns whatever the module
 * produces under the interface type.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.configuration.AndroidConfigurationService;
import com.privivio.cura.client.core.configuration.ConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory implements Factory<ConfigurationService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidConfigurationService> implProvider;

  public AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory(
      AndroidCoreIocModule module, Provider<AndroidConfigurationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ConfigurationService get() {
    // The implementation provider is asked again on every call, so whether callers share one
    // instance depends on that provider's scoping.
    return provideAndroidConfigurationService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidConfigurationService> implProvider) {
    // Wraps the javax.inject provider in Dagger's own Provider type, so both create overloads end
    // up with the same kind of field.
    return new AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidConfigurationService> implProvider) {
    return new AndroidCoreIocModule_ProvideAndroidConfigurationServiceFactory(module, implProvider);
  }

  public static ConfigurationService provideAndroidConfigurationService(
      AndroidCoreIocModule instance, AndroidConfigurationService impl) {
    // Throws a NullPointerException if the module method returns null, so a null never reaches an
    // injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidConfigurationService(impl));
  }
}
