/*
 * Exposes a CuraAndroidBus as the CuraBus by routing it through the module's provideCuraEventBus
 * method. get() takes the bus from implProvider and calls the static provideCuraEventBus with the
 * stored module, which fails on a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.CuraAndroidBus;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCuraEventBusFactory
    implements Factory<CuraBus> {
  private final AndroidCoreIocModule module;

  private final Provider<CuraAndroidBus> implProvider;

  public AndroidCoreIocModule_ProvideCuraEventBusFactory(
      AndroidCoreIocModule module, Provider<CuraAndroidBus> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CuraBus get() {
    // No caching happens here, so whether callers share one bus depends on what implProvider
    // returns each time.
    return provideCuraEventBus(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCuraEventBusFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<CuraAndroidBus> implProvider) {
    // Adapts the javax.inject provider to the dagger Provider type held in implProvider.
    return new AndroidCoreIocModule_ProvideCuraEventBusFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideCuraEventBusFactory create(
      AndroidCoreIocModule module, Provider<CuraAndroidBus> implProvider) {
    return new AndroidCoreIocModule_ProvideCuraEventBusFactory(module, implProvider);
  }

  public static CuraBus provideCuraEventBus(AndroidCoreIocModule instance, CuraAndroidBus impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCuraEventBus(impl));
  }
}
