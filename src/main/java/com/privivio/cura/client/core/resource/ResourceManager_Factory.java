package com.privivio.cura.client.core.resource;

import dagger.internal.Factory;

/**
 * Builds the ResourceManager with its no-argument constructor, which uses the default locale. The
 * factory holds no state, so one shared instance serves every caller.
 */
public final class ResourceManager_Factory implements Factory<ResourceManager> {
  @Override
  public ResourceManager get() {
    // Builds a new ResourceManager on every call; one shared instance needs scoping where this
    // factory is used.
    return newInstance();
  }

  public static ResourceManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceManager newInstance() {
    return new ResourceManager();
  }

  /**
   * The holder class defers creating the instance until create() is first called.
   */
  private static final class InstanceHolder {
    static final ResourceManager_Factory INSTANCE = new ResourceManager_Factory();
  }
}
