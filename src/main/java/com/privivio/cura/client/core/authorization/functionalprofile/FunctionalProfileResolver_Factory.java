/*
 * Supplies FunctionalProfileResolver instances to Dagger; the resolver takes no dependencies, so
 * one shared factory without fields is enough.
 */
package com.privivio.cura.client.core.authorization.functionalprofile;

import dagger.internal.Factory;

public final class FunctionalProfileResolver_Factory implements Factory<FunctionalProfileResolver> {
  @Override
  public FunctionalProfileResolver get() {
    return newInstance();
  }

  public static FunctionalProfileResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionalProfileResolver newInstance() {
    return new FunctionalProfileResolver();
  }

  /**
   * The nested holder delays creating the single shared factory until create() first touches it,
   * relying on the JVM initializing a class on first use.
   */
  private static final class InstanceHolder {
    static final FunctionalProfileResolver_Factory INSTANCE = new FunctionalProfileResolver_Factory();
  }
}
