package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.appointmentmodule.IAppointmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IAppointmentServiceAPI; every get() calls CoreIocModule.appointmentServiceAPI again,
 * so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_AppointmentServiceAPIFactory implements Factory<IAppointmentServiceAPI> {
  private final CoreIocModule module;

  private final Provider<AppointmentModule> appointmentModuleProvider;

  public CoreIocModule_AppointmentServiceAPIFactory(CoreIocModule module,
      Provider<AppointmentModule> appointmentModuleProvider) {
    this.module = module;
    this.appointmentModuleProvider = appointmentModuleProvider;
  }

  @Override
  public IAppointmentServiceAPI get() {
    // Asks for AppointmentModule on every call, so unless the component scopes that binding, each
    // service is built from a new module instance.
    return appointmentServiceAPI(module, appointmentModuleProvider.get());
  }

  public static CoreIocModule_AppointmentServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AppointmentModule> appointmentModuleProvider) {
    return new CoreIocModule_AppointmentServiceAPIFactory(module, Providers.asDaggerProvider(appointmentModuleProvider));
  }

  public static CoreIocModule_AppointmentServiceAPIFactory create(CoreIocModule module,
      Provider<AppointmentModule> appointmentModuleProvider) {
    return new CoreIocModule_AppointmentServiceAPIFactory(module, appointmentModuleProvider);
  }

  public static IAppointmentServiceAPI appointmentServiceAPI(CoreIocModule instance,
      AppointmentModule appointmentModule) {
    // Throws a NullPointerException if CoreIocModule.appointmentServiceAPI returns null.
    return Preconditions.checkNotNullFromProvides(instance.appointmentServiceAPI(appointmentModule));
  }
}
