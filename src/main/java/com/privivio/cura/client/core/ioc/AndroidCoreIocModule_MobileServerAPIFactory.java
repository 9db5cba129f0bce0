/*
 * Turns a MobileServerModule into an IMobileServerAPI by handing it to the module's
 * mobileServerAPI method. get() first obtains a MobileServerModule from its provider, so each
 * request for the API also requests a module value, and the static mobileServerAPI method makes
 * the call and throws if the module returns null. Both create overloads, taking either provider
 * type, end in the same constructor.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.server.IMobileServerAPI;
import com.privivio.cura.kotlin.server.MobileServerModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_MobileServerAPIFactory implements Factory<IMobileServerAPI> {
  private final AndroidCoreIocModule module;

  private final Provider<MobileServerModule> mobileServerModuleProvider;

  public AndroidCoreIocModule_MobileServerAPIFactory(AndroidCoreIocModule module,
      Provider<MobileServerModule> mobileServerModuleProvider) {
    this.module = module;
    this.mobileServerModuleProvider = mobileServerModuleProvider;
  }

  @Override
  public IMobileServerAPI get() {
    // The provider is read on every call; nothing is cached in this factory.
    return mobileServerAPI(module, mobileServerModuleProvider.get());
  }

  public static AndroidCoreIocModule_MobileServerAPIFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<MobileServerModule> mobileServerModuleProvider) {
    return new AndroidCoreIocModule_MobileServerAPIFactory(module, Providers.asDaggerProvider(mobileServerModuleProvider));
  }

  public static AndroidCoreIocModule_MobileServerAPIFactory create(AndroidCoreIocModule module,
      Provider<MobileServerModule> mobileServerModuleProvider) {
    return new AndroidCoreIocModule_MobileServerAPIFactory(module, mobileServerModuleProvider);
  }

  public static IMobileServerAPI mobileServerAPI(AndroidCoreIocModule instance,
      MobileServerModule mobileServerModule) {
    return Preconditions.checkNotNullFromProvides(instance.mobileServerAPI(mobileServerModule));
  }
}
