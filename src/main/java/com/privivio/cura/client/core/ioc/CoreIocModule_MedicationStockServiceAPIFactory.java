/*
 * Provides the medication stock service API from a MedicationModule, such as the one
 * CoreIocModule_MedicationModuleFactory yields from its four inputs. get() asks the provider for
 * the module, passes it to CoreIocModule.medicationStockServiceAPI and returns the result after a
 * null check.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IMedicationStockServiceAPI; every get() calls CoreIocModule.medicationStockServiceAPI
 * again, so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MedicationStockServiceAPIFactory implements Factory<IMedicationStockServiceAPI> {
  private final CoreIocModule module;

  // Resolved on every get(). If it is that unscoped factory, each stock API request rebuilds the
  // whole MedicationModule chain.
  private final Provider<MedicationModule> medicationModuleProvider;

  public CoreIocModule_MedicationStockServiceAPIFactory(CoreIocModule module,
      Provider<MedicationModule> medicationModuleProvider) {
    this.module = module;
    this.medicationModuleProvider = medicationModuleProvider;
  }

  @Override
  public IMedicationStockServiceAPI get() {
    // The module is fetched before the module method is called, so a failure while building the
    // MedicationModule stops the request here.
    return medicationStockServiceAPI(module, medicationModuleProvider.get());
  }

  public static CoreIocModule_MedicationStockServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<MedicationModule> medicationModuleProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider; the second overload skips
    // that step.
    return new CoreIocModule_MedicationStockServiceAPIFactory(module, Providers.asDaggerProvider(medicationModuleProvider));
  }

  public static CoreIocModule_MedicationStockServiceAPIFactory create(CoreIocModule module,
      Provider<MedicationModule> medicationModuleProvider) {
    return new CoreIocModule_MedicationStockServiceAPIFactory(module, medicationModuleProvider);
  }

  public static IMedicationStockServiceAPI medicationStockServiceAPI(CoreIocModule instance,
      MedicationModule medicationModule) {
    // A null from medicationStockServiceAPI is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.medicationStockServiceAPI(medicationModule));
  }
}
