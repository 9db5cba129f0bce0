/*
 * Supplies a DeviceConfigurationProvider by calling the module's no-argument
 * deviceConfigurationProvider method on each get(); nothing is cached between calls.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocModule_DeviceConfigurationProviderFactory implements Factory<DeviceConfigurationProvider> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_DeviceConfigurationProviderFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public DeviceConfigurationProvider get() {
    return deviceConfigurationProvider(module);
  }

  public static AndroidCoreIocModule_DeviceConfigurationProviderFactory create(
      AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_DeviceConfigurationProviderFactory(module);
  }

  public static DeviceConfigurationProvider deviceConfigurationProvider(AndroidCoreIocModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing configuration fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.deviceConfigurationProvider());
  }
}
