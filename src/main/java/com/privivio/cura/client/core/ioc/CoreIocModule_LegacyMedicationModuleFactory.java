/*
 * Assembles a LegacyMedicationModule from four graph dependencies: a ModuleContextProvider, an
 * OrganizationModule, a UserContext and an ICitizenServiceAPI. Each get() resolves all four
 * eagerly, in that order, then hands them to CoreIocModule.legacyMedicationModule and rejects a
 * null result. None of them is wrapped in a Lazy, so every one must be obtainable whenever a
 * LegacyMedicationModule is requested, even if the built module never uses it.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for LegacyMedicationModule; every get() calls CoreIocModule.legacyMedicationModule again,
 * so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_LegacyMedicationModuleFactory implements Factory<LegacyMedicationModule> {
  // Stored without a null check; a null module only fails after all four dependencies have already
  // been resolved in get().
  private final CoreIocModule module;

  // All four providers are queried on every get(); whether the results are shared instances
  // depends on each provider, not on this factory.
  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<OrganizationModule> organizationModuleProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ICitizenServiceAPI> citizenServiceAPIProvider;

  public CoreIocModule_LegacyMedicationModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationModule> organizationModuleProvider,
      Provider<UserContext> userContextProvider,
      Provider<ICitizenServiceAPI> citizenServiceAPIProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.organizationModuleProvider = organizationModuleProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceAPIProvider = citizenServiceAPIProvider;
  }

  @Override
  public LegacyMedicationModule get() {
    // Java evaluates the arguments left to right, so the providers run in declaration order and an
    // exception in one leaves the later ones unqueried.
    return legacyMedicationModule(module, moduleContextProvider.get(), organizationModuleProvider.get(), userContextProvider.get(), citizenServiceAPIProvider.get());
  }

  // Converts each of the four javax.inject providers with Providers.asDaggerProvider; the argument
  // order matches the constructor's.
  public static CoreIocModule_LegacyMedicationModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<OrganizationModule> organizationModuleProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ICitizenServiceAPI> citizenServiceAPIProvider) {
    return new CoreIocModule_LegacyMedicationModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(organizationModuleProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceAPIProvider));
  }

  public static CoreIocModule_LegacyMedicationModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationModule> organizationModuleProvider,
      Provider<UserContext> userContextProvider,
      Provider<ICitizenServiceAPI> citizenServiceAPIProvider) {
    return new CoreIocModule_LegacyMedicationModuleFactory(module, moduleContextProvider, organizationModuleProvider, userContextProvider, citizenServiceAPIProvider);
  }

  // Callable without a factory; checkNotNullFromProvides throws a NullPointerException if
  // legacyMedicationModule returns null.
  public static LegacyMedicationModule legacyMedicationModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      OrganizationModule organizationModule,
      UserContext userContext,
      ICitizenServiceAPI citizenServiceAPI) {
    return Preconditions.checkNotNullFromProvides(instance.legacyMedicationModule(moduleContextProvider, organizationModule, userContext, citizenServiceAPI));
  }
}
