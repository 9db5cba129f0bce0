/*
 * Supplies a KeycloakService by calling AndroidCoreIocModule.provideKeycloakService with the
 * DeviceConfigurationProvider taken from the injected provider. get() resolves that dependency
 * first and then delegates to the static provideKeycloakService, which rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.login.KeycloakService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideKeycloakServiceFactory implements Factory<KeycloakService> {
  private final AndroidCoreIocModule module;

  /**
   * Asked again on every get() call, because this factory keeps no instance of its own.
   */
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  public AndroidCoreIocModule_ProvideKeycloakServiceFactory(AndroidCoreIocModule module,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.module = module;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public KeycloakService get() {
    return provideKeycloakService(module, deviceConfigurationProvider.get());
  }

  public static AndroidCoreIocModule_ProvideKeycloakServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    // Adapts the javax.inject.Provider into the dagger.internal.Provider type that the constructor
    // stores. The overload below takes a dagger provider as it is.
    return new AndroidCoreIocModule_ProvideKeycloakServiceFactory(module, Providers.asDaggerProvider(deviceConfigurationProvider));
  }

  public static AndroidCoreIocModule_ProvideKeycloakServiceFactory create(
      AndroidCoreIocModule module,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new AndroidCoreIocModule_ProvideKeycloakServiceFactory(module, deviceConfigurationProvider);
  }

  public static KeycloakService provideKeycloakService(AndroidCoreIocModule instance,
      DeviceConfigurationProvider deviceConfigurationProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than hand null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideKeycloakService(deviceConfigurationProvider));
  }
}
