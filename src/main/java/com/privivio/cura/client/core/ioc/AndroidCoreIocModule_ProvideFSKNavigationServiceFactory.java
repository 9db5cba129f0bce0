/*
 * Supplies an FSKNavigationService by passing an AndroidFSKNavigationService to the module's
 * provideFSKNavigationService method. get() fetches the implementation from implProvider and
 * delegates, with the stored module, to the static provideFSKNavigationService, which throws on a
 * null result. The static method can also be called directly, without any provider.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidFSKNavigationService;
import com.privivio.cura.client.core.util.FSKNavigationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideFSKNavigationServiceFactory
    implements Factory<FSKNavigationService> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the AndroidFSKNavigationService, consulted on every get() call.
   */
  private final Provider<AndroidFSKNavigationService> implProvider;

  public AndroidCoreIocModule_ProvideFSKNavigationServiceFactory(
      AndroidCoreIocModule module, Provider<AndroidFSKNavigationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FSKNavigationService get() {
    // No instance is kept, so the lifetime of the returned service is set by implProvider and the
    // module.
    return provideFSKNavigationService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideFSKNavigationServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidFSKNavigationService> implProvider) {
    // The javax.inject provider is wrapped into dagger's Provider type before construction.
    return new AndroidCoreIocModule_ProvideFSKNavigationServiceFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideFSKNavigationServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidFSKNavigationService> implProvider) {
    return new AndroidCoreIocModule_ProvideFSKNavigationServiceFactory(module, implProvider);
  }

  public static FSKNavigationService provideFSKNavigationService(
      AndroidCoreIocModule instance, AndroidFSKNavigationService impl) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFSKNavigationService(impl));
  }
}
