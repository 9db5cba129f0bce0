/*
 * Builds a MobileServerModule from a ModuleContextProvider through the module's mobileServerModule
 * method, the same shape as the factory above that makes an IMobileServerAPI from a
 * MobileServerModule. get() reads the context provider each time and passes the value on, and the
 * static mobileServerModule method makes the call and lets checkNotNullFromProvides throw on a
 * null result. The javax.inject overload of create wraps its argument with
 * Providers.asDaggerProvider before storing it.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.server.MobileServerModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_MobileServerModuleFactory implements Factory<MobileServerModule> {
  private final AndroidCoreIocModule module;

  /**
   * This field is a Provider of ModuleContextProvider, so calling get() on it yields the context
   * provider object itself.
   */
  private final Provider<ModuleContextProvider> moduleContextProvider;

  public AndroidCoreIocModule_MobileServerModuleFactory(AndroidCoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
  }

  @Override
  public MobileServerModule get() {
    return mobileServerModule(module, moduleContextProvider.get());
  }

  public static AndroidCoreIocModule_MobileServerModuleFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider) {
    return new AndroidCoreIocModule_MobileServerModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider));
  }

  public static AndroidCoreIocModule_MobileServerModuleFactory create(AndroidCoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider) {
    return new AndroidCoreIocModule_MobileServerModuleFactory(module, moduleContextProvider);
  }

  public static MobileServerModule mobileServerModule(AndroidCoreIocModule instance,
      ModuleContextProvider moduleContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.mobileServerModule(moduleContextProvider));
  }
}
