/*
 * Creates AndroidConfigurationService instances for Dagger's graph. create returns one shared
 * factory held in a lazily initialised holder class, while get builds a new service on every call.
 */
package com.privivio.cura.client.core.configuration;

import dagger.internal.Factory;

public final class AndroidConfigurationService_Factory implements Factory<AndroidConfigurationService> {
  @Override
  public AndroidConfigurationService get() {
    return newInstance();
  }

  public static AndroidConfigurationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidConfigurationService newInstance() {
    return new AndroidConfigurationService();
  }

  private static final class InstanceHolder {
    static final AndroidConfigurationService_Factory INSTANCE = new AndroidConfigurationService_Factory();
  }
}
