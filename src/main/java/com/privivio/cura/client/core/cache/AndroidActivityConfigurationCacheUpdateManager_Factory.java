/*
 * Supplies AndroidActivityConfigurationCacheUpdateManager instances through the Dagger Factory
 * interface; create always hands back one shared factory, while get and newInstance build a new
 * manager on each call.
 */
package com.privivio.cura.client.core.cache;

import dagger.internal.Factory;

public final class AndroidActivityConfigurationCacheUpdateManager_Factory implements Factory<AndroidActivityConfigurationCacheUpdateManager> {
  @Override
  public AndroidActivityConfigurationCacheUpdateManager get() {
    return newInstance();
  }

  public static AndroidActivityConfigurationCacheUpdateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidActivityConfigurationCacheUpdateManager newInstance() {
    return new AndroidActivityConfigurationCacheUpdateManager();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, giving a lazily built
   * singleton without explicit locking.
   */
  private static final class InstanceHolder {
    static final AndroidActivityConfigurationCacheUpdateManager_Factory INSTANCE = new AndroidActivityConfigurationCacheUpdateManager_Factory();
  }
}
