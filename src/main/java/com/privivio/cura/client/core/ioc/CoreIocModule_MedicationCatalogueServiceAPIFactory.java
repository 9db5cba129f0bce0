/*
 * Supplies the legacy medication catalogue service API by asking a LegacyMedicationModule provider
 * for its module and passing it to CoreIocModule.medicationCatalogueServiceAPI. The component
 * builds the factory through one of the create overloads and then calls get() whenever the API is
 * needed. A null result is rejected before it leaves the factory.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for ILegacyMedicationCatalogueServiceAPI; every get() calls
 * CoreIocModule.medicationCatalogueServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MedicationCatalogueServiceAPIFactory implements Factory<ILegacyMedicationCatalogueServiceAPI> {
  private final CoreIocModule module;

  // This provider is called only inside get(), so the LegacyMedicationModule is fetched at each
  // request, not when the factory is built.
  private final Provider<LegacyMedicationModule> legacyMedicationModuleProvider;

  public CoreIocModule_MedicationCatalogueServiceAPIFactory(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    this.module = module;
    this.legacyMedicationModuleProvider = legacyMedicationModuleProvider;
  }

  @Override
  public ILegacyMedicationCatalogueServiceAPI get() {
    return medicationCatalogueServiceAPI(module, legacyMedicationModuleProvider.get());
  }

  // Takes a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so a caller
  // holding the standard interface can still build the factory.
  public static CoreIocModule_MedicationCatalogueServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    return new CoreIocModule_MedicationCatalogueServiceAPIFactory(module, Providers.asDaggerProvider(legacyMedicationModuleProvider));
  }

  public static CoreIocModule_MedicationCatalogueServiceAPIFactory create(CoreIocModule module,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider) {
    return new CoreIocModule_MedicationCatalogueServiceAPIFactory(module, legacyMedicationModuleProvider);
  }

  public static ILegacyMedicationCatalogueServiceAPI medicationCatalogueServiceAPI(CoreIocModule instance,
      LegacyMedicationModule legacyMedicationModule) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.medicationCatalogueServiceAPI(legacyMedicationModule));
  }
}
