/*
 * Supplies an IMultiplatformCustomLogger by calling
 * AndroidComponentIocModule.provideMultiplatformCustomLogger with no other inputs. get() goes
 * through the static helper, which checks the result for null, and nothing is cached.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidComponentIocModule_ProvideMultiplatformCustomLoggerFactory implements Factory<IMultiplatformCustomLogger> {
  private final AndroidComponentIocModule module;

  public AndroidComponentIocModule_ProvideMultiplatformCustomLoggerFactory(
      AndroidComponentIocModule module) {
    this.module = module;
  }

  @Override
  public IMultiplatformCustomLogger get() {
    return provideMultiplatformCustomLogger(module);
  }

  public static AndroidComponentIocModule_ProvideMultiplatformCustomLoggerFactory create(
      AndroidComponentIocModule module) {
    return new AndroidComponentIocModule_ProvideMultiplatformCustomLoggerFactory(module);
  }

  public static IMultiplatformCustomLogger provideMultiplatformCustomLogger(
      AndroidComponentIocModule instance) {
    // Throws a NullPointerException if the module returns null, so the logger is never absent
    // downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiplatformCustomLogger());
  }
}
