/*
 * Dagger factory for CuraFhirContext, which needs no dependencies. create() always returns the
 * single factory held by InstanceHolder, while get() builds a new context on every call.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;

public final class CuraFhirContext_Factory implements Factory<CuraFhirContext> {
  @Override
  public CuraFhirContext get() {
    return newInstance();
  }

  public static CuraFhirContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CuraFhirContext newInstance() {
    return new CuraFhirContext();
  }

  private static final class InstanceHolder {
    static final CuraFhirContext_Factory INSTANCE = new CuraFhirContext_Factory();
  }
}
