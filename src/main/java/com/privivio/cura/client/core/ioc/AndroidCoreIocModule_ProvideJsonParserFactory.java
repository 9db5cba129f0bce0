/*
 * Supplies an ActivityConfigurationJsonParser straight from the module's no-argument
 * provideJsonParser method, so there is no implementation provider and only one create method.
 * get() passes the stored module to the static provideJsonParser, which throws
 * NullPointerException if the module returns null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.stubs.ActivityConfigurationJsonParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocModule_ProvideJsonParserFactory
    implements Factory<ActivityConfigurationJsonParser> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_ProvideJsonParserFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public ActivityConfigurationJsonParser get() {
    // Calls the module anew each time, and no parser is cached here.
    return provideJsonParser(module);
  }

  public static AndroidCoreIocModule_ProvideJsonParserFactory create(AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_ProvideJsonParserFactory(module);
  }

  public static ActivityConfigurationJsonParser provideJsonParser(AndroidCoreIocModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParser());
  }
}
