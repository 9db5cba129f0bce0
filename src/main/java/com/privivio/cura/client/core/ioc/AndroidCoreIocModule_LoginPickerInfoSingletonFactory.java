/*
 * Supplies the LoginPickerInfo returned by the module's loginPickerInfoSingleton method, needing
 * nothing besides the module itself. Each get() calls that method again, so whether callers share
 * one object depends on the module, and a null result is rejected by checkNotNullFromProvides.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.security.LoginPickerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocModule_LoginPickerInfoSingletonFactory implements Factory<LoginPickerInfo> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_LoginPickerInfoSingletonFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public LoginPickerInfo get() {
    return loginPickerInfoSingleton(module);
  }

  public static AndroidCoreIocModule_LoginPickerInfoSingletonFactory create(AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_LoginPickerInfoSingletonFactory(module);
  }

  public static LoginPickerInfo loginPickerInfoSingleton(AndroidCoreIocModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.loginPickerInfoSingleton());
  }
}
