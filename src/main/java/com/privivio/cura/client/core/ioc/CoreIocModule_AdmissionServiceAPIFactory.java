/*
 * Supplies an IAdmissionServiceAPI by fetching a MedComModule from its provider and handing it to
 * CoreIocModule.admissionServiceAPI, through a static helper that rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IAdmissionServiceAPI; every get() calls CoreIocModule.admissionServiceAPI again, so
 * any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_AdmissionServiceAPIFactory implements Factory<IAdmissionServiceAPI> {
  private final CoreIocModule module;

  private final Provider<MedComModule> medcomModuleProvider;

  public CoreIocModule_AdmissionServiceAPIFactory(CoreIocModule module,
      Provider<MedComModule> medcomModuleProvider) {
    this.module = module;
    this.medcomModuleProvider = medcomModuleProvider;
  }

  // A MedComModule is requested on each call. Whether one module is shared across calls depends on
  // the binding behind medcomModuleProvider, not on this factory.
  @Override
  public IAdmissionServiceAPI get() {
    return admissionServiceAPI(module, medcomModuleProvider.get());
  }

  // Converts the javax.inject provider with Providers.asDaggerProvider; the overload below keeps a
  // dagger provider as given.
  public static CoreIocModule_AdmissionServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<MedComModule> medcomModuleProvider) {
    return new CoreIocModule_AdmissionServiceAPIFactory(module, Providers.asDaggerProvider(medcomModuleProvider));
  }

  public static CoreIocModule_AdmissionServiceAPIFactory create(CoreIocModule module,
      Provider<MedComModule> medcomModuleProvider) {
    return new CoreIocModule_AdmissionServiceAPIFactory(module, medcomModuleProvider);
  }

  // Callable without a factory instance; it throws through Preconditions.checkNotNullFromProvides
  // if the module method returns null.
  public static IAdmissionServiceAPI admissionServiceAPI(CoreIocModule instance,
      MedComModule medcomModule) {
    return Preconditions.checkNotNullFromProvides(instance.admissionServiceAPI(medcomModule));
  }
}
