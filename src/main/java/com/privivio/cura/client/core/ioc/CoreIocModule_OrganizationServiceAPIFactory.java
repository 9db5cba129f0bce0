/*
 * Provides the organization service API by fetching an OrganizationModule from its provider and
 * passing it to CoreIocModule.organizationServiceAPI. The same kind of provider also feeds the
 * permission service factory, so the two APIs can come from one module or from separate ones,
 * depending on the provider given.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IOrganizationServiceAPI; every get() calls CoreIocModule.organizationServiceAPI
 * again, so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_OrganizationServiceAPIFactory implements Factory<IOrganizationServiceAPI> {
  private final CoreIocModule module;

  // Resolved only in get(), so the OrganizationModule and its five inputs are built on demand.
  private final Provider<OrganizationModule> organizationModuleProvider;

  public CoreIocModule_OrganizationServiceAPIFactory(CoreIocModule module,
      Provider<OrganizationModule> organizationModuleProvider) {
    this.module = module;
    this.organizationModuleProvider = organizationModuleProvider;
  }

  @Override
  public IOrganizationServiceAPI get() {
    // The module is obtained first; if building it fails, organizationServiceAPI is never called.
    return organizationServiceAPI(module, organizationModuleProvider.get());
  }

  public static CoreIocModule_OrganizationServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<OrganizationModule> organizationModuleProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before constructing.
    return new CoreIocModule_OrganizationServiceAPIFactory(module, Providers.asDaggerProvider(organizationModuleProvider));
  }

  public static CoreIocModule_OrganizationServiceAPIFactory create(CoreIocModule module,
      Provider<OrganizationModule> organizationModuleProvider) {
    return new CoreIocModule_OrganizationServiceAPIFactory(module, organizationModuleProvider);
  }

  public static IOrganizationServiceAPI organizationServiceAPI(CoreIocModule instance,
      OrganizationModule organizationModule) {
    // Turns a null API returned by the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.organizationServiceAPI(organizationModule));
  }
}
