/*
 * Supplies a ConnectivityService by handing an AndroidConnectivityService to the module's
 * provideConnectivityService method. get() pulls the implementation from implProvider and passes
 * it, with the stored module, to the static provideConnectivityService, which rejects a null
 * result. The two create overloads differ only in the provider type they accept.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.connectivity.AndroidConnectivityService;
import com.privivio.cura.client.core.connectivity.ConnectivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideConnectivityServiceFactory
    implements Factory<ConnectivityService> {
  /**
   * Module whose provideConnectivityService method decides which object is exposed as the
   * ConnectivityService.
   */
  private final AndroidCoreIocModule module;

  private final Provider<AndroidConnectivityService> implProvider;

  public AndroidCoreIocModule_ProvideConnectivityServiceFactory(
      AndroidCoreIocModule module, Provider<AndroidConnectivityService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ConnectivityService get() {
    // Nothing is cached here: every get() asks implProvider again and reruns the module method.
    return provideConnectivityService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideConnectivityServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidConnectivityService> implProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider to the dagger Provider type the
    // field holds.
    return new AndroidCoreIocModule_ProvideConnectivityServiceFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideConnectivityServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidConnectivityService> implProvider) {
    return new AndroidCoreIocModule_ProvideConnectivityServiceFactory(module, implProvider);
  }

  public static ConnectivityService provideConnectivityService(
      AndroidCoreIocModule instance, AndroidConnectivityService impl) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityService(impl));
  }
}
