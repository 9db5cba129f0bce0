/*
 * Supplies an Android AlarmManager by calling the module's provideAlarmManager method, which takes
 * no arguments from the graph, once per get() with no caching.
 */
package com.privivio.cura.client.core.ioc;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_ProvideAlarmManagerFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module);
  }

  public static AndroidCoreIocModule_ProvideAlarmManagerFactory create(AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_ProvideAlarmManagerFactory(module);
  }

  public static AlarmManager provideAlarmManager(AndroidCoreIocModule instance) {
    // A null AlarmManager from the module is turned into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager());
  }
}
