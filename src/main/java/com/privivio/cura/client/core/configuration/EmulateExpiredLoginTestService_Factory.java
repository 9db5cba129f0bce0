/*
 * Dagger factory for EmulateExpiredLoginTestService that keeps a provider of
 * DeviceConfigurationProvider; on every get it takes a value from that provider and builds a new
 * service with it, so nothing is cached here.
 */
package com.privivio.cura.client.core.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmulateExpiredLoginTestService_Factory implements Factory<EmulateExpiredLoginTestService> {
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  public EmulateExpiredLoginTestService_Factory(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public EmulateExpiredLoginTestService get() {
    return newInstance(deviceConfigurationProvider.get());
  }

  public static EmulateExpiredLoginTestService_Factory create(
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    // The javax.inject overload adapts the provider to Dagger's own Provider type before calling
    // the constructor.
    return new EmulateExpiredLoginTestService_Factory(Providers.<DeviceConfigurationProvider>asDaggerProvider(deviceConfigurationProvider));
  }

  public static EmulateExpiredLoginTestService_Factory create(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new EmulateExpiredLoginTestService_Factory(deviceConfigurationProvider);
  }

  /**
   * Builds the service directly from an already obtained DeviceConfigurationProvider, with no
   * Provider involved.
   */
  public static EmulateExpiredLoginTestService newInstance(
      DeviceConfigurationProvider deviceConfigurationProvider) {
    return new EmulateExpiredLoginTestService(deviceConfigurationProvider);
  }
}
