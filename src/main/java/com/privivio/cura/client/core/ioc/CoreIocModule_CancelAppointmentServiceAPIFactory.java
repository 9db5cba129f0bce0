/*
 * Builds the ICancelAppointmentServiceAPI binding by passing an AppointmentModule from its
 * provider to CoreIocModule.cancelAppointmentServiceAPI. get() resolves the dependency and then
 * delegates to the static method, which callers that already hold an AppointmentModule can also
 * use directly.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_CancelAppointmentServiceAPIFactory implements Factory<ICancelAppointmentServiceAPI> {
  private final CoreIocModule module;

  private final Provider<AppointmentModule> appointmentModuleProvider;

  public CoreIocModule_CancelAppointmentServiceAPIFactory(CoreIocModule module,
      Provider<AppointmentModule> appointmentModuleProvider) {
    this.module = module;
    this.appointmentModuleProvider = appointmentModuleProvider;
  }

  @Override
  public ICancelAppointmentServiceAPI get() {
    // Nothing is cached, so each call fetches the AppointmentModule again and reruns the module
    // method.
    return cancelAppointmentServiceAPI(module, appointmentModuleProvider.get());
  }

  // Wraps the javax.inject.Provider with Providers.asDaggerProvider so the field keeps Dagger's
  // Provider type.
  public static CoreIocModule_CancelAppointmentServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AppointmentModule> appointmentModuleProvider) {
    return new CoreIocModule_CancelAppointmentServiceAPIFactory(module, Providers.asDaggerProvider(appointmentModuleProvider));
  }

  // Takes a Dagger Provider as it is, without the adapter.
  public static CoreIocModule_CancelAppointmentServiceAPIFactory create(CoreIocModule module,
      Provider<AppointmentModule> appointmentModuleProvider) {
    return new CoreIocModule_CancelAppointmentServiceAPIFactory(module, appointmentModuleProvider);
  }

  public static ICancelAppointmentServiceAPI cancelAppointmentServiceAPI(CoreIocModule instance,
      AppointmentModule appointmentModule) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.cancelAppointmentServiceAPI(appointmentModule));
  }
}
