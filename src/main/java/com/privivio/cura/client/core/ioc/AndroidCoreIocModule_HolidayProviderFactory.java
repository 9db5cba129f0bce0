/*
 * Supplies a HolidayProvider by calling the module's no-argument holidayProvider method on every
 * get(), with no caching in this class.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.calendar.HolidayProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocModule_HolidayProviderFactory implements Factory<HolidayProvider> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_HolidayProviderFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public HolidayProvider get() {
    return holidayProvider(module);
  }

  public static AndroidCoreIocModule_HolidayProviderFactory create(AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_HolidayProviderFactory(module);
  }

  public static HolidayProvider holidayProvider(AndroidCoreIocModule instance) {
    // A null result from the module becomes a NullPointerException here instead of an empty
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.holidayProvider());
  }
}
