/*
 * Supplies the legacy medication print service API by fetching a LegacyMedicationModule from its
 * provider and passing it to CoreIocModule.medicationPrintServiceAPI. Callers obtain the factory
 * through create. Each get() then repeats both the fetch and the module call, and a null result is
 * rejected on the way out.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for ILegacyMedicationPrintServiceAPI; every get() calls
 * CoreIocModule.medicationPrintServiceAPI again, so any scoping comes from how the component wraps
 * this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MedicationPrintServiceAPIFactory implements Factory<ILegacyMedicationPrintServiceAPI> {
  private final CoreIocModule module;

  // Not called in the constructor; the module is requested only when get() runs.
  private final Provider<LegacyMedicationModule> legacyMedicationModuleProvider;

  public CoreIocModule_MedicationPrintServiceAPIFactory(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    this.module = module;
    this.legacyMedicationModuleProvider = legacyMedicationModuleProvider;
  }

  @Override
  public ILegacyMedicationPrintServiceAPI get() {
    // If the provider throws, the module method is never reached and the exception passes straight
    // to the caller of get().
    return medicationPrintServiceAPI(module, legacyMedicationModuleProvider.get());
  }

  // Overload for a javax.inject.Provider, which is adapted through Providers.asDaggerProvider. The
  // other overload passes a Dagger provider through unchanged.
  public static CoreIocModule_MedicationPrintServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    return new CoreIocModule_MedicationPrintServiceAPIFactory(module, Providers.asDaggerProvider(legacyMedicationModuleProvider));
  }

  public static CoreIocModule_MedicationPrintServiceAPIFactory create(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    return new CoreIocModule_MedicationPrintServiceAPIFactory(module, legacyMedicationModuleProvider);
  }

  public static ILegacyMedicationPrintServiceAPI medicationPrintServiceAPI(CoreIocModule instance,
      LegacyMedicationModule legacyMedicationModule) {
    // A null from medicationPrintServiceAPI becomes a NullPointerException here, so get() returns
    // only non-null values.
    return Preconditions.checkNotNullFromProvides(instance.medicationPrintServiceAPI(legacyMedicationModule));
  }
}
