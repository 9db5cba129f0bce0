/*
 * Produces ICareProviderServiceAPI from an IMasterDataModule through
 * CoreIocModule.careProviderServiceAPI. The factory holds the module and a provider for the
 * master-data module, and get() resolves that provider and passes both to the static method.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_CareProviderServiceAPIFactory implements Factory<ICareProviderServiceAPI> {
  private final CoreIocModule module;

  // Queried on every get(), so the master-data module used is whatever this provider returns at
  // that moment.
  private final Provider<IMasterDataModule> masterDataModuleProvider;

  public CoreIocModule_CareProviderServiceAPIFactory(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    this.module = module;
    this.masterDataModuleProvider = masterDataModuleProvider;
  }

  @Override
  public ICareProviderServiceAPI get() {
    return careProviderServiceAPI(module, masterDataModuleProvider.get());
  }

  public static CoreIocModule_CareProviderServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<IMasterDataModule> masterDataModuleProvider) {
    // The two create overloads let either provider type be passed in, and this one adapts a
    // javax.inject.Provider first.
    return new CoreIocModule_CareProviderServiceAPIFactory(module, Providers.asDaggerProvider(masterDataModuleProvider));
  }

  public static CoreIocModule_CareProviderServiceAPIFactory create(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    return new CoreIocModule_CareProviderServiceAPIFactory(module, masterDataModuleProvider);
  }

  public static ICareProviderServiceAPI careProviderServiceAPI(CoreIocModule instance,
      IMasterDataModule masterDataModule) {
    // A null from the module method becomes a NullPointerException here instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.careProviderServiceAPI(masterDataModule));
  }
}
