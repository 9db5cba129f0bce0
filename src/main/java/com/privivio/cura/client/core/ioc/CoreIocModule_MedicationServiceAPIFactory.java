/*
 * Supplies the legacy medication service API by taking a LegacyMedicationModule from its provider
 * and handing it to CoreIocModule.medicationServiceAPI. The same provider type also feeds the
 * catalogue and print service factories in this package, so these APIs differ only in which module
 * method is called.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for ILegacyMedicationServiceAPI; every get() calls CoreIocModule.medicationServiceAPI
 * again, so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MedicationServiceAPIFactory implements Factory<ILegacyMedicationServiceAPI> {
  private final CoreIocModule module;

  // Held rather than resolved in the constructor, so that building the factory does not force a
  // LegacyMedicationModule into existence.
  private final Provider<LegacyMedicationModule> legacyMedicationModuleProvider;

  public CoreIocModule_MedicationServiceAPIFactory(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    this.module = module;
    this.legacyMedicationModuleProvider = legacyMedicationModuleProvider;
  }

  @Override
  public ILegacyMedicationServiceAPI get() {
    // The provider runs first, then the module method; a failure in either surfaces unchanged to
    // the caller.
    return medicationServiceAPI(module, legacyMedicationModuleProvider.get());
  }

  public static CoreIocModule_MedicationServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    // Adapts the standard provider interface via Providers.asDaggerProvider before delegating to
    // the constructor.
    return new CoreIocModule_MedicationServiceAPIFactory(module, Providers.asDaggerProvider(legacyMedicationModuleProvider));
  }

  public static CoreIocModule_MedicationServiceAPIFactory create(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    return new CoreIocModule_MedicationServiceAPIFactory(module, legacyMedicationModuleProvider);
  }

  public static ILegacyMedicationServiceAPI medicationServiceAPI(CoreIocModule instance,
      LegacyMedicationModule legacyMedicationModule) {
    // Rejects a null return with NullPointerException, so callers need no null check of their own.
    return Preconditions.checkNotNullFromProvides(instance.medicationServiceAPI(legacyMedicationModule));
  }
}
