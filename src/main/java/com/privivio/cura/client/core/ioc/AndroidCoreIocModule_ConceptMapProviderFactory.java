/*
 * Adapts the module's conceptMapProvider method to Dagger's Factory interface. get() takes an
 * UnshieldedConceptMapOfflineProviderImpl from its provider and passes it through that module
 * method. The create overloads accept either kind of provider and convert a javax.inject one with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.shielding.provider.UnshieldedConceptMapOfflineProviderImpl;
import com.privivio.cura.services.shared.shielding.providers.ConceptMapProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ConceptMapProviderFactory implements Factory<ConceptMapProvider> {
  private final AndroidCoreIocModule module;

  private final Provider<UnshieldedConceptMapOfflineProviderImpl> implProvider;

  public AndroidCoreIocModule_ConceptMapProviderFactory(AndroidCoreIocModule module,
      Provider<UnshieldedConceptMapOfflineProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ConceptMapProvider get() {
    // This class caches nothing; the module's singleton scope is applied by whatever wraps this
    // factory.
    return conceptMapProvider(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ConceptMapProviderFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<UnshieldedConceptMapOfflineProviderImpl> implProvider) {
    return new AndroidCoreIocModule_ConceptMapProviderFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ConceptMapProviderFactory create(AndroidCoreIocModule module,
      Provider<UnshieldedConceptMapOfflineProviderImpl> implProvider) {
    return new AndroidCoreIocModule_ConceptMapProviderFactory(module, implProvider);
  }

  public static ConceptMapProvider conceptMapProvider(AndroidCoreIocModule instance,
      UnshieldedConceptMapOfflineProviderImpl impl) {
    // A null returned by the module fails the checkNotNullFromProvides check here, before any
    // consumer receives it.
    return Preconditions.checkNotNullFromProvides(instance.conceptMapProvider(impl));
  }
}
