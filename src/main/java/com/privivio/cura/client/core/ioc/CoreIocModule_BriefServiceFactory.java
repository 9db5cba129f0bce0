/*
 * Supplies an IBriefGeneratorServiceAPI by getting a CitizenSummaryModule from its provider and
 * passing it to CoreIocModule.briefService, through a static helper that rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IBriefGeneratorServiceAPI; every get() calls CoreIocModule.briefService again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_BriefServiceFactory implements Factory<IBriefGeneratorServiceAPI> {
  private final CoreIocModule module;

  private final Provider<CitizenSummaryModule> citizenSummaryModuleProvider;

  public CoreIocModule_BriefServiceFactory(CoreIocModule module,
      Provider<CitizenSummaryModule> citizenSummaryModuleProvider) {
    this.module = module;
    this.citizenSummaryModuleProvider = citizenSummaryModuleProvider;
  }

  // Requests the CitizenSummaryModule on every call. Whether successive services share one module
  // depends on the binding behind the provider.
  @Override
  public IBriefGeneratorServiceAPI get() {
    return briefService(module, citizenSummaryModuleProvider.get());
  }

  // Converts the javax.inject provider with Providers.asDaggerProvider; the next overload stores a
  // dagger provider unchanged.
  public static CoreIocModule_BriefServiceFactory create(CoreIocModule module,
      javax.inject.Provider<CitizenSummaryModule> citizenSummaryModuleProvider) {
    return new CoreIocModule_BriefServiceFactory(module, Providers.asDaggerProvider(citizenSummaryModuleProvider));
  }

  public static CoreIocModule_BriefServiceFactory create(CoreIocModule module,
      Provider<CitizenSummaryModule> citizenSummaryModuleProvider) {
    return new CoreIocModule_BriefServiceFactory(module, citizenSummaryModuleProvider);
  }

  // Usable without a factory instance; a null from briefService becomes an exception from
  // Preconditions.checkNotNullFromProvides.
  public static IBriefGeneratorServiceAPI briefService(CoreIocModule instance,
      CitizenSummaryModule citizenSummaryModule) {
    return Preconditions.checkNotNullFromProvides(instance.briefService(citizenSummaryModule));
  }
}
