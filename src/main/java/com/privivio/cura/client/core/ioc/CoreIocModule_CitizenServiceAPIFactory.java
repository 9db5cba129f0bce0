/*
 * Turns an IMasterDataModule into the ICitizenServiceAPI binding by calling
 * CoreIocModule.citizenServiceAPI. Its state is just the module and one provider, both fixed at
 * construction, and get() resolves the provider and then defers to the static citizenServiceAPI.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_CitizenServiceAPIFactory implements Factory<ICitizenServiceAPI> {
  // Receiver for citizenServiceAPI; it is never reassigned.
  private final CoreIocModule module;

  private final Provider<IMasterDataModule> masterDataModuleProvider;

  public CoreIocModule_CitizenServiceAPIFactory(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    this.module = module;
    this.masterDataModuleProvider = masterDataModuleProvider;
  }

  @Override
  public ICitizenServiceAPI get() {
    // Nothing is memoised, so two get() calls mean two provider lookups and two module calls.
    return citizenServiceAPI(module, masterDataModuleProvider.get());
  }

  public static CoreIocModule_CitizenServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<IMasterDataModule> masterDataModuleProvider) {
    return new CoreIocModule_CitizenServiceAPIFactory(module, Providers.asDaggerProvider(masterDataModuleProvider));
  }

  // Stores the Dagger Provider directly and skips the adapter that the other overload applies.
  public static CoreIocModule_CitizenServiceAPIFactory create(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    return new CoreIocModule_CitizenServiceAPIFactory(module, masterDataModuleProvider);
  }

  public static ICitizenServiceAPI citizenServiceAPI(CoreIocModule instance,
      IMasterDataModule masterDataModule) {
    // Fails fast with NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.citizenServiceAPI(masterDataModule));
  }
}
