/*
 * Assembles the OrganizationModule from a ModuleContextProvider, an OrganizationCache and three
 * master-data service APIs for citizens, related persons and delegated persons. get() resolves the
 * five providers in that order and passes the instances to CoreIocModule.organizationModule,
 * rejecting a null result. The module built here is the input of the organization service,
 * permission service and medication module factories in this package. Those consumers may each
 * trigger a fresh get(), so the context, cache and service providers behind this factory can be
 * called several times per object graph.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for OrganizationModule; every get() calls CoreIocModule.organizationModule again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_OrganizationModuleFactory implements Factory<OrganizationModule> {
  private final CoreIocModule module;

  private final Provider<ModuleContextProvider> moduleContextProvider;

  // Fetched on each get(); whether two OrganizationModule instances share a cache depends entirely
  // on what this provider returns.
  private final Provider<OrganizationCache> organizationCacheProvider;

  // The citizen, related person and delegated person providers are passed third to fifth, in the
  // order they are declared.
  private final Provider<ICitizenServiceAPI> citizenServiceProvider;

  private final Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider;

  private final Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider;

  // Only stores the six references; none of the providers is called until get().
  public CoreIocModule_OrganizationModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationCache> organizationCacheProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.organizationCacheProvider = organizationCacheProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.relatedPersonServiceProvider = relatedPersonServiceProvider;
    this.delegatedPersonServiceProvider = delegatedPersonServiceProvider;
  }

  @Override
  public OrganizationModule get() {
    // Java's left-to-right evaluation fixes the call order: context, cache, citizen, related
    // person, delegated person. An exception from one skips all later providers.
    return organizationModule(module, moduleContextProvider.get(), organizationCacheProvider.get(), citizenServiceProvider.get(), relatedPersonServiceProvider.get(), delegatedPersonServiceProvider.get());
  }

  public static CoreIocModule_OrganizationModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<OrganizationCache> organizationCacheProvider,
      javax.inject.Provider<ICitizenServiceAPI> citizenServiceProvider,
      javax.inject.Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      javax.inject.Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider) {
    // Each of the five javax.inject providers is wrapped separately with
    // Providers.asDaggerProvider, keeping its position.
    return new CoreIocModule_OrganizationModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(organizationCacheProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(relatedPersonServiceProvider), Providers.asDaggerProvider(delegatedPersonServiceProvider));
  }

  public static CoreIocModule_OrganizationModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationCache> organizationCacheProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider) {
    // Takes Dagger providers as they are and passes them straight to the constructor.
    return new CoreIocModule_OrganizationModuleFactory(module, moduleContextProvider, organizationCacheProvider, citizenServiceProvider, relatedPersonServiceProvider, delegatedPersonServiceProvider);
  }

  public static OrganizationModule organizationModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      OrganizationCache organizationCache,
      ICitizenServiceAPI citizenService,
      IRelatedPersonServiceAPI relatedPersonService,
      IDelegatedPersonServiceAPI delegatedPersonService) {
    // A null OrganizationModule is rejected here with NullPointerException, before it can reach
    // the organization, permission or medication consumers.
    return Preconditions.checkNotNullFromProvides(instance.organizationModule(moduleContextProvider, organizationCache, citizenService, relatedPersonService, delegatedPersonService));
  }
}
