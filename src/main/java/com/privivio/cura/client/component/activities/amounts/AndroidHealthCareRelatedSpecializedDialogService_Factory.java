/*
 * Dagger factory for the health care related dialog service. create returns one shared factory
 * held in a nested holder class, so it is built on first use. get builds a new service on each
 * call, since the service takes no dependencies.
 */
package com.privivio.cura.client.component.activities.amounts;

import dagger.internal.Factory;

public final class AndroidHealthCareRelatedSpecializedDialogService_Factory implements Factory<AndroidHealthCareRelatedSpecializedDialogService> {
  @Override
  public AndroidHealthCareRelatedSpecializedDialogService get() {
    return newInstance();
  }

  public static AndroidHealthCareRelatedSpecializedDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidHealthCareRelatedSpecializedDialogService newInstance() {
    return new AndroidHealthCareRelatedSpecializedDialogService();
  }

  private static final class InstanceHolder {
    static final AndroidHealthCareRelatedSpecializedDialogService_Factory INSTANCE = new AndroidHealthCareRelatedSpecializedDialogService_Factory();
  }
}
