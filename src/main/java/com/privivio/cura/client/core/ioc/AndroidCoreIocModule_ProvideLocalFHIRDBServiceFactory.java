/*
 * Binds UnshieldedLocalContentFHIRDBService by passing an
 * UnshieldedAndroidLocalContentFHIRDBService from its provider through
 * AndroidCoreIocModule.provideLocalFHIRDBService. This is the unshielded content binding. The
 * shielded LocalContentFHIRDBService is supplied by a separate factory backed by
 * AndroidLocalContentFHIRDBService.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.UnshieldedAndroidLocalContentFHIRDBService;
import com.privivio.cura.client.core.service.database.UnshieldedLocalContentFHIRDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory implements Factory<UnshieldedLocalContentFHIRDBService> {
  private final AndroidCoreIocModule module;

  /**
   * Asked on every get() call, because this factory holds no instance itself.
   */
  private final Provider<UnshieldedAndroidLocalContentFHIRDBService> implProvider;

  public AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory(AndroidCoreIocModule module,
      Provider<UnshieldedAndroidLocalContentFHIRDBService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UnshieldedLocalContentFHIRDBService get() {
    // Resolves the implementation first, then delegates to the static method that performs the
    // null check.
    return provideLocalFHIRDBService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<UnshieldedAndroidLocalContentFHIRDBService> implProvider) {
    // The javax.inject.Provider is adapted so it fits the dagger.internal.Provider field.
    return new AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory create(
      AndroidCoreIocModule module, Provider<UnshieldedAndroidLocalContentFHIRDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideLocalFHIRDBServiceFactory(module, implProvider);
  }

  public static UnshieldedLocalContentFHIRDBService provideLocalFHIRDBService(
      AndroidCoreIocModule instance, UnshieldedAndroidLocalContentFHIRDBService impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise it passes the value through.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalFHIRDBService(impl));
  }
}
