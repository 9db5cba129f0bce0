/*
 * Supplies the NavigationService binding for Dagger. It takes an AndroidNavigationService from its
 * provider and passes it to the module's provideNavigationService method, which decides what is
 * exposed under the interface. get() is the path for each request. create() builds the factory
 * from either provider type. The static method lets callers run the module method directly when
 * they already hold an instance.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.navigation.AndroidNavigationService;
import com.privivio.cura.client.core.navigation.NavigationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideNavigationServiceFactory implements Factory<NavigationService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidNavigationService> implProvider;

  public AndroidCoreIocModule_ProvideNavigationServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidNavigationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigationService get() {
    // Each call asks implProvider for an instance again and this factory keeps no result, so any
    // reuse depends on how implProvider and the surrounding graph are scoped.
    return provideNavigationService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideNavigationServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidNavigationService> implProvider) {
    return new AndroidCoreIocModule_ProvideNavigationServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideNavigationServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidNavigationService> implProvider) {
    return new AndroidCoreIocModule_ProvideNavigationServiceFactory(module, implProvider);
  }

  public static NavigationService provideNavigationService(AndroidCoreIocModule instance,
      AndroidNavigationService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationService(impl));
  }
}
