/*
 * Supplies AndroidValueSetCacheUpdateManager instances to Dagger; create always returns one shared
 * factory from its holder class, and get or newInstance construct a new manager, with a new cache
 * handle, on each call.
 */
package com.privivio.cura.client.core.cache;

import dagger.internal.Factory;

public final class AndroidValueSetCacheUpdateManager_Factory implements Factory<AndroidValueSetCacheUpdateManager> {
  @Override
  public AndroidValueSetCacheUpdateManager get() {
    return newInstance();
  }

  public static AndroidValueSetCacheUpdateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidValueSetCacheUpdateManager newInstance() {
    return new AndroidValueSetCacheUpdateManager();
  }

  private static final class InstanceHolder {
    static final AndroidValueSetCacheUpdateManager_Factory INSTANCE = new AndroidValueSetCacheUpdateManager_Factory();
  }
}
