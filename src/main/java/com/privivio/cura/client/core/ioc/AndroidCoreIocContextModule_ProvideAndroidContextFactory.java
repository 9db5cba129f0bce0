/*
 * Wraps the module's provideAndroidContext binding in a Factory so the injector can obtain the
 * Context on demand. Both get() and the static helper delegate to the module and reject a null
 * result.
 */
package com.privivio.cura.client.core.ioc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocContextModule_ProvideAndroidContextFactory implements Factory<Context> {
  private final AndroidCoreIocContextModule module;

  public AndroidCoreIocContextModule_ProvideAndroidContextFactory(AndroidCoreIocContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAndroidContext(module);
  }

  public static AndroidCoreIocContextModule_ProvideAndroidContextFactory create(
      AndroidCoreIocContextModule module) {
    return new AndroidCoreIocContextModule_ProvideAndroidContextFactory(module);
  }

  public static Context provideAndroidContext(AndroidCoreIocContextModule instance) {
    // checkNotNullFromProvides throws if the module returns null, because the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidContext());
  }
}
