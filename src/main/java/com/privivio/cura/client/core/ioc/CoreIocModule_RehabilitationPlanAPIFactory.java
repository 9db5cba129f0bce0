/*
 * Yields an IRehabilitationPlanServiceAPI by handing the MedComModule from medComModuleProvider to
 * CoreIocModule.rehabilitationPlanAPI. get() and the static rehabilitationPlanAPI helper share one
 * path, so both reject a null from the module method the same way.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IRehabilitationPlanServiceAPI; every get() calls CoreIocModule.rehabilitationPlanAPI
 * again, so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_RehabilitationPlanAPIFactory implements Factory<IRehabilitationPlanServiceAPI> {
  private final CoreIocModule module;

  // Each get() calls this provider once for the MedComModule argument.
  private final Provider<MedComModule> medComModuleProvider;

  public CoreIocModule_RehabilitationPlanAPIFactory(CoreIocModule module,
      Provider<MedComModule> medComModuleProvider) {
    this.module = module;
    this.medComModuleProvider = medComModuleProvider;
  }

  @Override
  public IRehabilitationPlanServiceAPI get() {
    return rehabilitationPlanAPI(module, medComModuleProvider.get());
  }

  // Wraps a javax.inject.Provider with Providers.asDaggerProvider. The overload below takes a
  // dagger.internal.Provider unchanged.
  public static CoreIocModule_RehabilitationPlanAPIFactory create(CoreIocModule module,
      javax.inject.Provider<MedComModule> medComModuleProvider) {
    return new CoreIocModule_RehabilitationPlanAPIFactory(module, Providers.asDaggerProvider(medComModuleProvider));
  }

  public static CoreIocModule_RehabilitationPlanAPIFactory create(CoreIocModule module,
      Provider<MedComModule> medComModuleProvider) {
    return new CoreIocModule_RehabilitationPlanAPIFactory(module, medComModuleProvider);
  }

  // Works without a factory instance. checkNotNullFromProvides throws NullPointerException if
  // rehabilitationPlanAPI returns null.
  public static IRehabilitationPlanServiceAPI rehabilitationPlanAPI(CoreIocModule instance,
      MedComModule medComModule) {
    return Preconditions.checkNotNullFromProvides(instance.rehabilitationPlanAPI(medComModule));
  }
}
