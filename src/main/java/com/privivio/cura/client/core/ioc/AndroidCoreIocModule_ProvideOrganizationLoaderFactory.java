/*
 * Exposes an AndroidOrganizationLoader under the OrganizationLoader interface by running it
 * through the module's provideOrganizationLoader method. get() resolves the implementation from
 * implProvider and delegates to the static provide method, which checks the module's return value
 * for null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.AndroidOrganizationLoader;
import com.privivio.cura.client.core.service.database.OrganizationLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideOrganizationLoaderFactory implements Factory<OrganizationLoader> {
  private final AndroidCoreIocModule module;

  /**
   * Held as a provider, not an instance, so the loader is only obtained when get() is called, and
   * a new one is produced as often as that provider yields new instances.
   */
  private final Provider<AndroidOrganizationLoader> implProvider;

  public AndroidCoreIocModule_ProvideOrganizationLoaderFactory(AndroidCoreIocModule module,
      Provider<AndroidOrganizationLoader> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OrganizationLoader get() {
    return provideOrganizationLoader(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideOrganizationLoaderFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidOrganizationLoader> implProvider) {
    return new AndroidCoreIocModule_ProvideOrganizationLoaderFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideOrganizationLoaderFactory create(
      AndroidCoreIocModule module, Provider<AndroidOrganizationLoader> implProvider) {
    return new AndroidCoreIocModule_ProvideOrganizationLoaderFactory(module, implProvider);
  }

  public static OrganizationLoader provideOrganizationLoader(AndroidCoreIocModule instance,
      AndroidOrganizationLoader impl) {
    // Throws NullPointerException when the module returns null, and that exception propagates out
    // of get().
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizationLoader(impl));
  }
}
