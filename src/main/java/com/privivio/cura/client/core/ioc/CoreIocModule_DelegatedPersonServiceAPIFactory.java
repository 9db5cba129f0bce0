/*
 * Provides IDelegatedPersonServiceAPI by passing an IMasterDataModule to
 * CoreIocModule.delegatedPersonServiceAPI. The factory holds the module and one provider, and
 * get() resolves the provider and defers to the static delegatedPersonServiceAPI, which adds a
 * null check.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_DelegatedPersonServiceAPIFactory implements Factory<IDelegatedPersonServiceAPI> {
  private final CoreIocModule module;

  private final Provider<IMasterDataModule> masterDataModuleProvider;

  public CoreIocModule_DelegatedPersonServiceAPIFactory(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    this.module = module;
    this.masterDataModuleProvider = masterDataModuleProvider;
  }

  @Override
  public IDelegatedPersonServiceAPI get() {
    // Each call repeats the lookup and the module call, and no instance is kept between calls.
    return delegatedPersonServiceAPI(module, masterDataModuleProvider.get());
  }

  public static CoreIocModule_DelegatedPersonServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<IMasterDataModule> masterDataModuleProvider) {
    // Wraps the provider with Providers.asDaggerProvider, while the overload below stores a Dagger
    // Provider unchanged.
    return new CoreIocModule_DelegatedPersonServiceAPIFactory(module, Providers.asDaggerProvider(masterDataModuleProvider));
  }

  public static CoreIocModule_DelegatedPersonServiceAPIFactory create(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    return new CoreIocModule_DelegatedPersonServiceAPIFactory(module, masterDataModuleProvider);
  }

  public static IDelegatedPersonServiceAPI delegatedPersonServiceAPI(CoreIocModule instance,
      IMasterDataModule masterDataModule) {
    // Throws NullPointerException rather than returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.delegatedPersonServiceAPI(masterDataModule));
  }
}
