/*
 * A Dagger factory that builds ScreenlockService from three dependency providers. It calls get on
 * each provider only when get is called on the factory, so every call builds a new service from
 * whatever the providers return at that moment. The two create overloads take either javax.inject
 * or Dagger Provider types. The javax ones are wrapped with Providers.asDaggerProvider, so the
 * factory stores only Dagger providers. newInstance skips the providers for callers that already
 * hold the dependencies.
 */
package com.privivio.cura.client.core.service.screenlock;

import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.security.PincodeValidation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ScreenlockService_Factory implements Factory<ScreenlockService> {
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<LoginInfoDBService> loginInfoDBServiceProvider;

  private final Provider<PincodeValidation> pincodeValidationProvider;

  public ScreenlockService_Factory(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<LoginInfoDBService> loginInfoDBServiceProvider,
      Provider<PincodeValidation> pincodeValidationProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.loginInfoDBServiceProvider = loginInfoDBServiceProvider;
    this.pincodeValidationProvider = pincodeValidationProvider;
  }

  @Override
  public ScreenlockService get() {
    // The dependencies are resolved in the order of the constructor parameters.
    return newInstance(
        deviceConfigurationProvider.get(),
        loginInfoDBServiceProvider.get(),
        pincodeValidationProvider.get());
  }

  /**
   * This overload adapts javax.inject providers.
   */
  public static ScreenlockService_Factory create(
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      javax.inject.Provider<LoginInfoDBService> loginInfoDBServiceProvider,
      javax.inject.Provider<PincodeValidation> pincodeValidationProvider) {
    return new ScreenlockService_Factory(
        Providers.asDaggerProvider(deviceConfigurationProvider),
        Providers.asDaggerProvider(loginInfoDBServiceProvider),
        Providers.asDaggerProvider(pincodeValidationProvider));
  }

  /**
   * Dagger providers are stored as given, with no wrapping.
   */
  public static ScreenlockService_Factory create(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<LoginInfoDBService> loginInfoDBServiceProvider,
      Provider<PincodeValidation> pincodeValidationProvider) {
    return new ScreenlockService_Factory(
        deviceConfigurationProvider, loginInfoDBServiceProvider, pincodeValidationProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved.
   */
  public static ScreenlockService newInstance(
      DeviceConfigurationProvider deviceConfigurationProvider,
      LoginInfoDBService loginInfoDBService,
      PincodeValidation pincodeValidation) {
    return new ScreenlockService(deviceConfigurationProvider, loginInfoDBService, pincodeValidation);
  }
}
