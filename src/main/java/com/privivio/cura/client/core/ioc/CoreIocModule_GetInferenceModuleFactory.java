/*
 * Builds an InferenceModule by resolving the graph's ModuleContextProvider and passing it to
 * CoreIocModule.getInferenceModule, with a null result rejected.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for InferenceModule; every get() calls CoreIocModule.getInferenceModule again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_GetInferenceModuleFactory implements Factory<InferenceModule> {
  // Held without a null check; a null module throws only when get() calls through it.
  private final CoreIocModule module;

  // Asked again on each get(); the factory keeps no ModuleContextProvider of its own between
  // calls.
  private final Provider<ModuleContextProvider> moduleContextProvider;

  public CoreIocModule_GetInferenceModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
  }

  @Override
  public InferenceModule get() {
    // The provider is resolved before the module method, so its failures surface first.
    return getInferenceModule(module, moduleContextProvider.get());
  }

  // Only this overload adapts its argument, via Providers.asDaggerProvider, because it receives
  // the javax.inject type.
  public static CoreIocModule_GetInferenceModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider) {
    return new CoreIocModule_GetInferenceModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider));
  }

  public static CoreIocModule_GetInferenceModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider) {
    return new CoreIocModule_GetInferenceModuleFactory(module, moduleContextProvider);
  }

  // Needs no factory instance; checkNotNullFromProvides throws a NullPointerException if
  // getInferenceModule returns null, so callers never receive null.
  public static InferenceModule getInferenceModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.getInferenceModule(moduleContextProvider));
  }
}
