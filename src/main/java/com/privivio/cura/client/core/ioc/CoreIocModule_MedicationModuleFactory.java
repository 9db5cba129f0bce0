/*
 * Builds a MedicationModule from four collaborators: a ModuleContextProvider, an
 * OrganizationModule, a LegacyMedicationModule and a UserContext. get() takes one instance from
 * each stored provider and passes them, in that order, to CoreIocModule.medicationModule, then
 * returns the result once it has been checked as non-null. The OrganizationModule factory in this
 * package also takes a ModuleContextProvider. If both providers are unscoped, one get() here can
 * therefore reach the context source twice: once directly and once through the organization
 * module.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationModule;
import com.privivio.cura.kotlin.modules.medicationmodule.MedicationModule;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for MedicationModule; every get() calls CoreIocModule.medicationModule again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MedicationModuleFactory implements Factory<MedicationModule> {
  private final CoreIocModule module;

  // Each provider field is read only in get(). The constructor stores the references without
  // calling them or checking them, so a null provider fails with NullPointerException at the first
  // get().
  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<OrganizationModule> organizationModuleProvider;

  private final Provider<LegacyMedicationModule> legacyMedicationModuleProvider;

  private final Provider<UserContext> userContextProvider;

  public CoreIocModule_MedicationModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationModule> organizationModuleProvider,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider,
      Provider<UserContext> userContextProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.organizationModuleProvider = organizationModuleProvider;
    this.legacyMedicationModuleProvider = legacyMedicationModuleProvider;
    this.userContextProvider = userContextProvider;
  }

  // Java evaluates the arguments left to right, so the providers are called in the order context,
  // organization, legacy medication, user context. If one of them throws, the later ones are never
  // called and no module is built.
  @Override
  public MedicationModule get() {
    return medicationModule(module, moduleContextProvider.get(), organizationModuleProvider.get(), legacyMedicationModuleProvider.get(), userContextProvider.get());
  }

  // Wraps each of the four javax.inject providers with Providers.asDaggerProvider, keeping their
  // positions; otherwise it behaves like the overload below.
  public static CoreIocModule_MedicationModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<OrganizationModule> organizationModuleProvider,
      javax.inject.Provider<LegacyMedicationModule> legacyMedicationModuleProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new CoreIocModule_MedicationModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(organizationModuleProvider), Providers.asDaggerProvider(legacyMedicationModuleProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static CoreIocModule_MedicationModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationModule> organizationModuleProvider,
      Provider<LegacyMedicationModule> legacyMedicationModuleProvider,
      Provider<UserContext> userContextProvider) {
    return new CoreIocModule_MedicationModuleFactory(module, moduleContextProvider, organizationModuleProvider, legacyMedicationModuleProvider, userContextProvider);
  }

  public static MedicationModule medicationModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      OrganizationModule organizationModule,
      LegacyMedicationModule legacyMedicationModule,
      UserContext userContext) {
    // The null check turns a null return from CoreIocModule.medicationModule into a
    // NullPointerException here, instead of in whichever class later receives the module.
    return Preconditions.checkNotNullFromProvides(instance.medicationModule(moduleContextProvider, organizationModule, legacyMedicationModule, userContext));
  }
}
