/*
 * Exposes an IMedComModuleAPI by passing the MedComModule from its provider to
 * CoreIocModule.medcomModuleAPI and rejecting a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IMedComModuleAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IMedComModuleAPI; every get() calls CoreIocModule.medcomModuleAPI again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MedcomModuleAPIFactory implements Factory<IMedComModuleAPI> {
  // Stored without a null check; a null here fails at the first get().
  private final CoreIocModule module;

  // Asked once per get(); whether every IMedComModuleAPI is built from the same MedComModule
  // depends on this provider.
  private final Provider<MedComModule> medComModuleProvider;

  public CoreIocModule_MedcomModuleAPIFactory(CoreIocModule module,
      Provider<MedComModule> medComModuleProvider) {
    this.module = module;
    this.medComModuleProvider = medComModuleProvider;
  }

  @Override
  public IMedComModuleAPI get() {
    // The MedComModule is resolved first, so any failure while building it propagates from here.
    return medcomModuleAPI(module, medComModuleProvider.get());
  }

  // javax.inject overload, adapted with Providers.asDaggerProvider before being stored.
  public static CoreIocModule_MedcomModuleAPIFactory create(CoreIocModule module,
      javax.inject.Provider<MedComModule> medComModuleProvider) {
    return new CoreIocModule_MedcomModuleAPIFactory(module, Providers.asDaggerProvider(medComModuleProvider));
  }

  public static CoreIocModule_MedcomModuleAPIFactory create(CoreIocModule module,
      Provider<MedComModule> medComModuleProvider) {
    return new CoreIocModule_MedcomModuleAPIFactory(module, medComModuleProvider);
  }

  // Usable without a factory; checkNotNullFromProvides throws a NullPointerException if
  // medcomModuleAPI returns null.
  public static IMedComModuleAPI medcomModuleAPI(CoreIocModule instance,
      MedComModule medComModule) {
    return Preconditions.checkNotNullFromProvides(instance.medcomModuleAPI(medComModule));
  }
}
