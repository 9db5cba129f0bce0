/*
 * Dagger Factory for AndroidSplitAbsoluteAmountSpecializedDialogService. The service has no
 * constructor dependencies, so the factory keeps no fields, and every get call returns a new
 * service.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import dagger.internal.Factory;

public final class AndroidSplitAbsoluteAmountSpecializedDialogService_Factory
    implements Factory<AndroidSplitAbsoluteAmountSpecializedDialogService> {
  @Override
  public AndroidSplitAbsoluteAmountSpecializedDialogService get() {
    return newInstance();
  }

  public static AndroidSplitAbsoluteAmountSpecializedDialogService_Factory create() {
    // All callers share the one factory held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static AndroidSplitAbsoluteAmountSpecializedDialogService newInstance() {
    return new AndroidSplitAbsoluteAmountSpecializedDialogService();
  }

  /**
   * Initialized only when create first touches the holder, using the JVM's class-loading guarantee
   * for thread safety.
   */
  private static final class InstanceHolder {
    static final AndroidSplitAbsoluteAmountSpecializedDialogService_Factory INSTANCE = new AndroidSplitAbsoluteAmountSpecializedDialogService_Factory();
  }
}
