/*
 * Dagger factory for PincodeValidation. create hands out one shared factory, while get and
 * newInstance build a new PincodeValidation each time.
 */
package com.privivio.cura.client.core.service.security;

import dagger.internal.Factory;

public final class PincodeValidation_Factory implements Factory<PincodeValidation> {
  @Override
  public PincodeValidation get() {
    return newInstance();
  }

  public static PincodeValidation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PincodeValidation newInstance() {
    return new PincodeValidation();
  }

  /**
   * The nested holder means the JVM creates INSTANCE lazily, and thread-safely, on first use of
   * create.
   */
  private static final class InstanceHolder {
    static final PincodeValidation_Factory INSTANCE = new PincodeValidation_Factory();
  }
}
