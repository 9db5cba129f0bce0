/*
 * Supplies the shared-package DependencyProvider interface from the client-side
 * DependencyProviderImpl, routed through the module's provideDependencyProvider method. get()
 * fetches the implementation from implProvider and passes it, with the stored module, to the
 * static provideDependencyProvider, which rejects null. The implementation type comes from the
 * client core package and the interface from the shared services package, so this factory is where
 * the two are joined.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.shielding.dependency.DependencyProviderImpl;
import com.privivio.cura.services.shared.shielding.dependency.DependencyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideDependencyProviderFactory
    implements Factory<DependencyProvider> {
  private final AndroidCoreIocModule module;

  /**
   * Queried on each get(). The factory keeps no instance of its own.
   */
  private final Provider<DependencyProviderImpl> implProvider;

  public AndroidCoreIocModule_ProvideDependencyProviderFactory(
      AndroidCoreIocModule module, Provider<DependencyProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DependencyProvider get() {
    return provideDependencyProvider(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideDependencyProviderFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<DependencyProviderImpl> implProvider) {
    // Wraps the javax.inject provider into dagger's Provider for the constructor.
    return new AndroidCoreIocModule_ProvideDependencyProviderFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideDependencyProviderFactory create(
      AndroidCoreIocModule module, Provider<DependencyProviderImpl> implProvider) {
    return new AndroidCoreIocModule_ProvideDependencyProviderFactory(module, implProvider);
  }

  public static DependencyProvider provideDependencyProvider(
      AndroidCoreIocModule instance, DependencyProviderImpl impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDependencyProvider(impl));
  }
}
