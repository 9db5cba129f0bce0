/*
 * Supplies the ILegacyDoseDispensingServiceAPI binding, which
 * CoreIocModule.doseDispensingServiceAPI builds from a LegacyMedicationModule. get() resolves the
 * LegacyMedicationModule provider and passes it, with the stored module, to the static
 * doseDispensingServiceAPI, which makes the call and checks that the result is not null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_DoseDispensingServiceAPIFactory implements Factory<ILegacyDoseDispensingServiceAPI> {
  private final CoreIocModule module;

  // Source of the LegacyMedicationModule argument, fetched afresh on every get().
  private final Provider<LegacyMedicationModule> legacyMedicationModuleProvider;

  public CoreIocModule_DoseDispensingServiceAPIFactory(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    this.module = module;
    this.legacyMedicationModuleProvider = legacyMedicationModuleProvider;
  }

  @Override
  public ILegacyDoseDispensingServiceAPI get() {
    // No result is cached, so repeated calls rerun both the provider and the module method.
    return doseDispensingServiceAPI(module, legacyMedicationModuleProvider.get());
  }

  public static CoreIocModule_DoseDispensingServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider; the other overload skips
    // this step for a Dagger Provider.
    return new CoreIocModule_DoseDispensingServiceAPIFactory(module, Providers.asDaggerProvider(legacyMedicationModuleProvider));
  }

  public static CoreIocModule_DoseDispensingServiceAPIFactory create(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    return new CoreIocModule_DoseDispensingServiceAPIFactory(module, legacyMedicationModuleProvider);
  }

  public static ILegacyDoseDispensingServiceAPI doseDispensingServiceAPI(CoreIocModule instance,
      LegacyMedicationModule legacyMedicationModule) {
    // A NullPointerException here means the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.doseDispensingServiceAPI(legacyMedicationModule));
  }
}
