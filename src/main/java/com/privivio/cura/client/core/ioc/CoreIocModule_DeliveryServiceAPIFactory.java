/*
 * Yields IDeliveryServiceAPI by asking CoreIocModule.deliveryServiceAPI to derive it from an
 * AppointmentModule supplied by a provider. get() resolves that provider and delegates to the
 * static deliveryServiceAPI, which can also be called directly with a ready AppointmentModule.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_DeliveryServiceAPIFactory implements Factory<IDeliveryServiceAPI> {
  private final CoreIocModule module;

  // Looked up at each get() rather than at construction, so creating the factory does not resolve
  // the AppointmentModule.
  private final Provider<AppointmentModule> appointmentModuleProvider;

  public CoreIocModule_DeliveryServiceAPIFactory(CoreIocModule module,
      Provider<AppointmentModule> appointmentModuleProvider) {
    this.module = module;
    this.appointmentModuleProvider = appointmentModuleProvider;
  }

  @Override
  public IDeliveryServiceAPI get() {
    return deliveryServiceAPI(module, appointmentModuleProvider.get());
  }

  public static CoreIocModule_DeliveryServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AppointmentModule> appointmentModuleProvider) {
    // A javax.inject.Provider argument is adapted to Dagger's Provider before it is stored.
    return new CoreIocModule_DeliveryServiceAPIFactory(module, Providers.asDaggerProvider(appointmentModuleProvider));
  }

  public static CoreIocModule_DeliveryServiceAPIFactory create(CoreIocModule module,
      Provider<AppointmentModule> appointmentModuleProvider) {
    return new CoreIocModule_DeliveryServiceAPIFactory(module, appointmentModuleProvider);
  }

  public static IDeliveryServiceAPI deliveryServiceAPI(CoreIocModule instance,
      AppointmentModule appointmentModule) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.deliveryServiceAPI(appointmentModule));
  }
}
