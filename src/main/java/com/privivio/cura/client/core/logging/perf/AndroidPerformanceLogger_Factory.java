/*
 * Supplies AndroidPerformanceLogger to dagger. create returns one shared factory from a lazily
 * initialised holder class, while get and newInstance build a new logger on every call.
 */
package com.privivio.cura.client.core.logging.perf;

import dagger.internal.Factory;

public final class AndroidPerformanceLogger_Factory implements Factory<AndroidPerformanceLogger> {
  @Override
  public AndroidPerformanceLogger get() {
    return newInstance();
  }

  public static AndroidPerformanceLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidPerformanceLogger newInstance() {
    return new AndroidPerformanceLogger();
  }

  private static final class InstanceHolder {
    static final AndroidPerformanceLogger_Factory INSTANCE = new AndroidPerformanceLogger_Factory();
  }
}
