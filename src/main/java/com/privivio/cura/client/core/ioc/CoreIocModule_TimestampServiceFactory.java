/*
 * Supplies the ITimestampServiceAPI binding by asking CoreIocModule to derive it from an
 * OrganizationModule. Each get() obtains the OrganizationModule from its provider and hands it to
 * the static timestampService, which refuses a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_TimestampServiceFactory implements Factory<ITimestampServiceAPI> {
  private final CoreIocModule module;

  private final Provider<OrganizationModule> organizationModuleProvider;

  public CoreIocModule_TimestampServiceFactory(CoreIocModule module,
      Provider<OrganizationModule> organizationModuleProvider) {
    this.module = module;
    this.organizationModuleProvider = organizationModuleProvider;
  }

  @Override
  public ITimestampServiceAPI get() {
    // The organization module is requested on every call; sharing it across calls is up to the
    // provider's own scoping.
    return timestampService(module, organizationModuleProvider.get());
  }

  public static CoreIocModule_TimestampServiceFactory create(CoreIocModule module,
      javax.inject.Provider<OrganizationModule> organizationModuleProvider) {
    // Adapts the javax.inject provider to the dagger.internal Provider type so this overload feeds
    // the same constructor.
    return new CoreIocModule_TimestampServiceFactory(module, Providers.asDaggerProvider(organizationModuleProvider));
  }

  public static CoreIocModule_TimestampServiceFactory create(CoreIocModule module,
      Provider<OrganizationModule> organizationModuleProvider) {
    return new CoreIocModule_TimestampServiceFactory(module, organizationModuleProvider);
  }

  public static ITimestampServiceAPI timestampService(CoreIocModule instance,
      OrganizationModule organizationModule) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.timestampService(organizationModule));
  }
}
