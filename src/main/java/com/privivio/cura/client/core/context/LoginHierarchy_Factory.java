/*
 * Dagger factory for LoginHierarchy. create() returns one shared factory held in a lazily loaded
 * holder class, while get() and newInstance() build a new LoginHierarchy on each call.
 */
package com.privivio.cura.client.core.context;

import dagger.internal.Factory;

public final class LoginHierarchy_Factory implements Factory<LoginHierarchy> {
  @Override
  public LoginHierarchy get() {
    return newInstance();
  }

  public static LoginHierarchy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginHierarchy newInstance() {
    return new LoginHierarchy();
  }

  private static final class InstanceHolder {
    static final LoginHierarchy_Factory INSTANCE = new LoginHierarchy_Factory();
  }
}
