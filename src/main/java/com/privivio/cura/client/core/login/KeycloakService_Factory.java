/*
 * Dagger factory for KeycloakService. Its provider of DeviceConfigurationProvider is resolved on
 * each get(), so every call builds a new service from whatever that provider returns. The two
 * create overloads accept either a javax.inject provider or a Dagger provider.
 */
package com.privivio.cura.client.core.login;

import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KeycloakService_Factory implements Factory<KeycloakService> {
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  public KeycloakService_Factory(Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public KeycloakService get() {
    // Resolving the provider here, not in the constructor, defers obtaining the configuration
    // provider until a service is requested.
    return newInstance(deviceConfigurationProvider.get());
  }

  public static KeycloakService_Factory create(
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    // Wraps the javax.inject provider so that both overloads store the same Dagger Provider type.
    return new KeycloakService_Factory(Providers.asDaggerProvider(deviceConfigurationProvider));
  }

  public static KeycloakService_Factory create(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new KeycloakService_Factory(deviceConfigurationProvider);
  }

  /**
   * Builds the service directly from an already resolved dependency, without going through a
   * provider.
   */
  public static KeycloakService newInstance(DeviceConfigurationProvider deviceConfigurationProvider) {
    return new KeycloakService(deviceConfigurationProvider);
  }
}
