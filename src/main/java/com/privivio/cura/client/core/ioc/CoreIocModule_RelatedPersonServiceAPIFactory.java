/*
 * Binds IRelatedPersonServiceAPI by passing an IMasterDataModule to
 * CoreIocModule.relatedPersonServiceAPI, taking it from masterDataModuleProvider on every get().
 * The factory holds only the module and that provider and changes neither. The static
 * relatedPersonServiceAPI helper rejects a null result from the module.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IRelatedPersonServiceAPI; every get() calls CoreIocModule.relatedPersonServiceAPI
 * again, so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_RelatedPersonServiceAPIFactory implements Factory<IRelatedPersonServiceAPI> {
  private final CoreIocModule module;

  // Typed by the IMasterDataModule interface, so any implementation the provider yields is
  // accepted.
  private final Provider<IMasterDataModule> masterDataModuleProvider;

  public CoreIocModule_RelatedPersonServiceAPIFactory(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    this.module = module;
    this.masterDataModuleProvider = masterDataModuleProvider;
  }

  @Override
  public IRelatedPersonServiceAPI get() {
    return relatedPersonServiceAPI(module, masterDataModuleProvider.get());
  }

  // Converts a javax.inject.Provider with Providers.asDaggerProvider before construction.
  public static CoreIocModule_RelatedPersonServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<IMasterDataModule> masterDataModuleProvider) {
    return new CoreIocModule_RelatedPersonServiceAPIFactory(module, Providers.asDaggerProvider(masterDataModuleProvider));
  }

  public static CoreIocModule_RelatedPersonServiceAPIFactory create(CoreIocModule module,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    return new CoreIocModule_RelatedPersonServiceAPIFactory(module, masterDataModuleProvider);
  }

  // Static, so it can be called with an existing module and master data module.
  // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
  // returns null.
  public static IRelatedPersonServiceAPI relatedPersonServiceAPI(CoreIocModule instance,
      IMasterDataModule masterDataModule) {
    return Preconditions.checkNotNullFromProvides(instance.relatedPersonServiceAPI(masterDataModule));
  }
}
