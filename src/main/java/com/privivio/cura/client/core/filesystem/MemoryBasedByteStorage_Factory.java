/*
 * Dagger factory for MemoryBasedByteStorage, which has no dependencies. create() hands out one
 * shared factory, while get() and newInstance() build a new storage on every call.
 */
package com.privivio.cura.client.core.filesystem;

import dagger.internal.Factory;

public final class MemoryBasedByteStorage_Factory implements Factory<MemoryBasedByteStorage> {
  @Override
  public MemoryBasedByteStorage get() {
    return newInstance();
  }

  public static MemoryBasedByteStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemoryBasedByteStorage newInstance() {
    return new MemoryBasedByteStorage();
  }

  /**
   * The JVM initializes this holder on first use, so the shared factory is created lazily on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final MemoryBasedByteStorage_Factory INSTANCE = new MemoryBasedByteStorage_Factory();
  }
}
