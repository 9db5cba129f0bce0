/*
 * Builds an IMasterDataModule from a ModuleContextProvider, an IAdmissionServiceAPI and an
 * IActivityServiceAPI via CoreIocModule.masterDataModule. The first two are resolved at once on
 * every get(), while the activity service is handed over as a dagger Lazy, so it is only obtained
 * if the built module asks for it. A null result from the module method is rejected.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IMasterDataModule; every get() calls CoreIocModule.masterDataModule again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MasterDataModuleFactory implements Factory<IMasterDataModule> {
  private final CoreIocModule module;

  // Resolved eagerly, together with the admission service, on every get().
  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<IAdmissionServiceAPI> admissionServiceProvider;

  // Never called directly by get(); it only backs the Lazy passed to the module method.
  private final Provider<IActivityServiceAPI> activityServiceProvider;

  public CoreIocModule_MasterDataModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<IAdmissionServiceAPI> admissionServiceProvider,
      Provider<IActivityServiceAPI> activityServiceProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  @Override
  public IMasterDataModule get() {
    // DoubleCheck.lazy makes a new Lazy per get(); it calls the provider on its first Lazy.get()
    // and returns that same instance afterwards, so caching lasts for one built IMasterDataModule.
    // Example: two get() calls give two Lazys, each of which may resolve the activity service
    // once.
    return masterDataModule(module, moduleContextProvider.get(), admissionServiceProvider.get(), DoubleCheck.lazy(activityServiceProvider));
  }

  public static CoreIocModule_MasterDataModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<IAdmissionServiceAPI> admissionServiceProvider,
      javax.inject.Provider<IActivityServiceAPI> activityServiceProvider) {
    // Each javax.inject provider, including the one later wrapped in a Lazy, is adapted with
    // Providers.asDaggerProvider.
    return new CoreIocModule_MasterDataModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(activityServiceProvider));
  }

  public static CoreIocModule_MasterDataModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<IAdmissionServiceAPI> admissionServiceProvider,
      Provider<IActivityServiceAPI> activityServiceProvider) {
    return new CoreIocModule_MasterDataModuleFactory(module, moduleContextProvider, admissionServiceProvider, activityServiceProvider);
  }

  // Takes the activity service as a Lazy, so callers of this static method supply the deferral
  // themselves; checkNotNullFromProvides rejects a null result.
  public static IMasterDataModule masterDataModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      IAdmissionServiceAPI admissionService,
      Lazy<IActivityServiceAPI> activityService) {
    return Preconditions.checkNotNullFromProvides(instance.masterDataModule(moduleContextProvider, admissionService, activityService));
  }
}
