/*
 * Dagger factory that builds SecurityService from three dependency providers. The providers are
 * stored and resolved only inside get, so each get call asks them for instances and constructs a
 * new SecurityService. This factory itself caches nothing. The two create overloads differ only in
 * accepting javax.inject or Dagger Provider types, and both end in the same constructor.
 */
package com.privivio.cura.client.core.service.security;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SecurityService_Factory implements Factory<SecurityService> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider;

  public SecurityService_Factory(Provider<ConfigurationService> configurationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.emulateExpiredLoginTestServiceProvider = emulateExpiredLoginTestServiceProvider;
  }

  @Override
  public SecurityService get() {
    // Providers are resolved in the same order as the SecurityService constructor parameters:
    // configuration, user context, then the emulation service.
    return newInstance(configurationServiceProvider.get(), userContextProvider.get(), emulateExpiredLoginTestServiceProvider.get());
  }

  public static SecurityService_Factory create(
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the fields always
    // hold Dagger Provider instances.
    return new SecurityService_Factory(Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(emulateExpiredLoginTestServiceProvider));
  }

  public static SecurityService_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<EmulateExpiredLoginTestService> emulateExpiredLoginTestServiceProvider) {
    return new SecurityService_Factory(configurationServiceProvider, userContextProvider, emulateExpiredLoginTestServiceProvider);
  }

  /**
   * Builds the service directly from ready instances with no providers involved, and get delegates
   * to it.
   */
  public static SecurityService newInstance(ConfigurationService configurationService,
      UserContext userContext,
      EmulateExpiredLoginTestService emulateExpiredLoginTestService) {
    return new SecurityService(configurationService, userContext, emulateExpiredLoginTestService);
  }
}
