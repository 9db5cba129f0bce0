/*
 * Dagger factory for the dialog service. get() builds a new service on every call through
 * newInstance, while create() always returns the one shared factory held in InstanceHolder.
 */
package com.privivio.cura.client.component.activitybooking;

import dagger.internal.Factory;

/**
 * {@link Factory} implementation for {@link AndroidActivityBookingSelectActivitySpecializedDialogService}
 * that invokes its Constructor and returns the new object.
 */
public final class AndroidActivityBookingSelectActivitySpecializedDialogService_Factory implements Factory<AndroidActivityBookingSelectActivitySpecializedDialogService> {
  @Override
  public AndroidActivityBookingSelectActivitySpecializedDialogService get() {
    // No caching is done: each call gives a new service instance.
    return newInstance();
  }

  public static AndroidActivityBookingSelectActivitySpecializedDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidActivityBookingSelectActivitySpecializedDialogService newInstance() {
    return new AndroidActivityBookingSelectActivitySpecializedDialogService();
  }

  /**
   * Holder idiom: INSTANCE is created the first time InstanceHolder is used, and JVM class
   * initialization makes that creation happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final AndroidActivityBookingSelectActivitySpecializedDialogService_Factory INSTANCE = new AndroidActivityBookingSelectActivitySpecializedDialogService_Factory();
  }
}
