/*
 * Supplies a FeatureConfigurationProvider by handing a FeatureConfigurationProviderImpl to the
 * module's provideFeatureConfigurationService method. Although the method names say Service, the
 * type supplied is FeatureConfigurationProvider from the shared shielding package. get() resolves
 * the implementation from implProvider and delegates, with the stored module, to the static
 * provideFeatureConfigurationService, which rejects null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.shielding.provider.FeatureConfigurationProviderImpl;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory
    implements Factory<FeatureConfigurationProvider> {
  private final AndroidCoreIocModule module;

  /**
   * Yields the client-side implementation and is queried again on each get().
   */
  private final Provider<FeatureConfigurationProviderImpl> implProvider;

  public AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory(
      AndroidCoreIocModule module, Provider<FeatureConfigurationProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FeatureConfigurationProvider get() {
    // The factory caches nothing, so every call reruns the provider and the module method.
    return provideFeatureConfigurationService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<FeatureConfigurationProviderImpl> implProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider to the dagger Provider the
    // constructor expects.
    return new AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory(
        module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory create(
      AndroidCoreIocModule module, Provider<FeatureConfigurationProviderImpl> implProvider) {
    return new AndroidCoreIocModule_ProvideFeatureConfigurationServiceFactory(module, implProvider);
  }

  public static FeatureConfigurationProvider provideFeatureConfigurationService(
      AndroidCoreIocModule instance, FeatureConfigurationProviderImpl impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigurationService(impl));
  }
}
