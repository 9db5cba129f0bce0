/*
 * Provides the permission service API by fetching an OrganizationModule and passing it to
 * CoreIocModule.permissionServiceAPI. It takes the same input as the organization service factory,
 * and each get() repeats both steps and rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IPermissionServiceAPI; every get() calls CoreIocModule.permissionServiceAPI again, so
 * any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_PermissionServiceAPIFactory implements Factory<IPermissionServiceAPI> {
  private final CoreIocModule module;

  // Called only when get() runs; if it is unscoped, each permission API request builds a new
  // OrganizationModule.
  private final Provider<OrganizationModule> organizationModuleProvider;

  public CoreIocModule_PermissionServiceAPIFactory(CoreIocModule module,
      Provider<OrganizationModule> organizationModuleProvider) {
    this.module = module;
    this.organizationModuleProvider = organizationModuleProvider;
  }

  @Override
  public IPermissionServiceAPI get() {
    // Module first, then the module method. An exception from either reaches the caller as is.
    return permissionServiceAPI(module, organizationModuleProvider.get());
  }

  public static CoreIocModule_PermissionServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<OrganizationModule> organizationModuleProvider) {
    // Adapts the standard provider type through Providers.asDaggerProvider.
    return new CoreIocModule_PermissionServiceAPIFactory(module, Providers.asDaggerProvider(organizationModuleProvider));
  }

  public static CoreIocModule_PermissionServiceAPIFactory create(CoreIocModule module,
      Provider<OrganizationModule> organizationModuleProvider) {
    return new CoreIocModule_PermissionServiceAPIFactory(module, organizationModuleProvider);
  }

  public static IPermissionServiceAPI permissionServiceAPI(CoreIocModule instance,
      OrganizationModule organizationModule) {
    // checkNotNullFromProvides throws NullPointerException when permissionServiceAPI returns null,
    // so injected permission services are never null.
    return Preconditions.checkNotNullFromProvides(instance.permissionServiceAPI(organizationModule));
  }
}
