/*
 * Assembles a RiskBehaviourModule from four collaborators: a ModuleContextProvider, an
 * OrganizationCache, a UserContext and an IMasterDataModule. get() fetches each from its provider
 * and passes them, in that order, to the static riskBehaviourModule helper. That helper calls
 * CoreIocModule.riskBehaviourModule and rejects a null result. RiskBehaviourModule is also the
 * input of the risk behaviour assessment and profile service factories. Only the module and the
 * four providers are stored, and nothing is fetched before get().
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for RiskBehaviourModule; every get() calls CoreIocModule.riskBehaviourModule again, so
 * any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_RiskBehaviourModuleFactory implements Factory<RiskBehaviourModule> {
  private final CoreIocModule module;

  // Yields the first argument of the module method.
  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<OrganizationCache> organizationCacheProvider;

  private final Provider<UserContext> userContextProvider;

  // Yields the last argument. It is typed by the IMasterDataModule interface, so any
  // implementation is accepted.
  private final Provider<IMasterDataModule> masterDataModuleProvider;

  // Only stores its arguments. No provider is called until get().
  public CoreIocModule_RiskBehaviourModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationCache> organizationCacheProvider,
      Provider<UserContext> userContextProvider,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.organizationCacheProvider = organizationCacheProvider;
    this.userContextProvider = userContextProvider;
    this.masterDataModuleProvider = masterDataModuleProvider;
  }

  @Override
  public RiskBehaviourModule get() {
    // The four providers are called left to right on every get(), so each call uses whatever each
    // provider yields at that moment. An exception from one provider stops the later ones from
    // being queried.
    return riskBehaviourModule(module, moduleContextProvider.get(), organizationCacheProvider.get(), userContextProvider.get(), masterDataModuleProvider.get());
  }

  public static CoreIocModule_RiskBehaviourModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<OrganizationCache> organizationCacheProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<IMasterDataModule> masterDataModuleProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, keeping the argument
    // order.
    return new CoreIocModule_RiskBehaviourModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(organizationCacheProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(masterDataModuleProvider));
  }

  public static CoreIocModule_RiskBehaviourModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationCache> organizationCacheProvider,
      Provider<UserContext> userContextProvider,
      Provider<IMasterDataModule> masterDataModuleProvider) {
    return new CoreIocModule_RiskBehaviourModuleFactory(module, moduleContextProvider, organizationCacheProvider, userContextProvider, masterDataModuleProvider);
  }

  // Static, so a caller holding all four collaborators can build the module without a factory. The
  // parameter order follows the module method's.
  public static RiskBehaviourModule riskBehaviourModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      OrganizationCache organizationCache,
      UserContext userContext,
      IMasterDataModule masterDataModule) {
    // checkNotNullFromProvides throws NullPointerException if riskBehaviourModule returns null.
    return Preconditions.checkNotNullFromProvides(instance.riskBehaviourModule(moduleContextProvider, organizationCache, userContext, masterDataModule));
  }
}
