/*
 * Binds the shielded LocalContentFHIRDBService interface by handing an
 * AndroidLocalContentFHIRDBService from its provider to
 * AndroidCoreIocModule.provideLocalFHIRDBServiceShielded. Unshielded access goes through the
 * separate UnshieldedLocalContentFHIRDBService factory. Swapping the implementation types between
 * the two would change which callers get which service.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.AndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory implements Factory<LocalContentFHIRDBService> {
  private final AndroidCoreIocModule module;

  /**
   * Consulted on each get() call. No resolved instance is stored here.
   */
  private final Provider<AndroidLocalContentFHIRDBService> implProvider;

  public AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory(AndroidCoreIocModule module,
      Provider<AndroidLocalContentFHIRDBService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalContentFHIRDBService get() {
    return provideLocalFHIRDBServiceShielded(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidLocalContentFHIRDBService> implProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider. The next overload takes a
    // dagger provider as it is.
    return new AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory create(
      AndroidCoreIocModule module, Provider<AndroidLocalContentFHIRDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideLocalFHIRDBServiceShieldedFactory(module, implProvider);
  }

  public static LocalContentFHIRDBService provideLocalFHIRDBServiceShielded(
      AndroidCoreIocModule instance, AndroidLocalContentFHIRDBService impl) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalFHIRDBServiceShielded(impl));
  }
}
