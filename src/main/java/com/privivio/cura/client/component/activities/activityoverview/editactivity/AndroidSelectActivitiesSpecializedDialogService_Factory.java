/*
 * Dagger Factory for AndroidSelectActivitiesSpecializedDialogService. Since the service needs no
 * dependencies, one shared factory instance is enough, and each get call makes a fresh service.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import dagger.internal.Factory;

public final class AndroidSelectActivitiesSpecializedDialogService_Factory
    implements Factory<AndroidSelectActivitiesSpecializedDialogService> {
  @Override
  public AndroidSelectActivitiesSpecializedDialogService get() {
    return newInstance();
  }

  public static AndroidSelectActivitiesSpecializedDialogService_Factory create() {
    // Returns the lazily created singleton held in InstanceHolder rather than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static AndroidSelectActivitiesSpecializedDialogService newInstance() {
    return new AndroidSelectActivitiesSpecializedDialogService();
  }

  /**
   * The holder class is loaded only on first access to INSTANCE, which gives lazy, thread-safe
   * initialization without explicit locking.
   */
  private static final class InstanceHolder {
    static final AndroidSelectActivitiesSpecializedDialogService_Factory INSTANCE = new AndroidSelectActivitiesSpecializedDialogService_Factory();
  }
}
