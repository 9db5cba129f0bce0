/*
 * Dagger factory for AndroidSubGoalListSpecializedDialogService, which takes no constructor
 * dependencies.
 */
package com.privivio.cura.client.component.subgoals;

import dagger.internal.Factory;

public final class AndroidSubGoalListSpecializedDialogService_Factory implements Factory<AndroidSubGoalListSpecializedDialogService> {
  @Override
  public AndroidSubGoalListSpecializedDialogService get() {
    // Every get() returns a new service rather than a cached one.
    return newInstance();
  }

  public static AndroidSubGoalListSpecializedDialogService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidSubGoalListSpecializedDialogService newInstance() {
    return new AndroidSubGoalListSpecializedDialogService();
  }

  /**
   * The holder class creates the shared factory only when create() first reads INSTANCE, and JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final AndroidSubGoalListSpecializedDialogService_Factory INSTANCE = new AndroidSubGoalListSpecializedDialogService_Factory();
  }
}
