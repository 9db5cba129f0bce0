/*
 * Supplies the AlertService interface by resolving AndroidAlertService from a provider and passing
 * it to the module's provideAlertService method. Both the module and the provider are captured
 * once at construction, while the implementation is fetched again on every get(), so no single
 * instance is kept here.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.alert.AndroidAlertService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAlertServiceFactory implements Factory<AlertService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidAlertService> implProvider;

  public AndroidCoreIocModule_ProvideAlertServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidAlertService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AlertService get() {
    // Resolves the Android alert implementation first, since the module method needs it as input.
    return provideAlertService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAlertServiceFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<AndroidAlertService> implProvider) {
    // Adapts a javax.inject.Provider into Dagger's Provider type so both create overloads store
    // the same field type.
    return new AndroidCoreIocModule_ProvideAlertServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAlertServiceFactory create(AndroidCoreIocModule module,
      Provider<AndroidAlertService> implProvider) {
    return new AndroidCoreIocModule_ProvideAlertServiceFactory(module, implProvider);
  }

  public static AlertService provideAlertService(AndroidCoreIocModule instance,
      AndroidAlertService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertService(impl));
  }
}
