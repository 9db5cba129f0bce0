/*
 * Dagger factory for the format model: create() returns one shared factory held in InstanceHolder,
 * while get() builds a new DKCitizenIdentifierFormatModel on every call.
 */
package com.privivio.cura.client.core.citizencontext;

import dagger.internal.Factory;

public final class DKCitizenIdentifierFormatModel_Factory implements Factory<DKCitizenIdentifierFormatModel> {
  @Override
  public DKCitizenIdentifierFormatModel get() {
    return newInstance();
  }

  public static DKCitizenIdentifierFormatModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DKCitizenIdentifierFormatModel newInstance() {
    return new DKCitizenIdentifierFormatModel();
  }

  private static final class InstanceHolder {
    static final DKCitizenIdentifierFormatModel_Factory INSTANCE = new DKCitizenIdentifierFormatModel_Factory();
  }
}
