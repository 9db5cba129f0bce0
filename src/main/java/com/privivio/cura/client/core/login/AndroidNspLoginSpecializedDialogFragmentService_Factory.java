/*
 * Dagger factory for the NSP dialog service, which needs no dependencies. create() returns one
 * shared factory, held in a lazily loaded holder class, while get() and newInstance() build a new
 * service on each call.
 */
package com.privivio.cura.client.core.login;

import dagger.internal.Factory;

public final class AndroidNspLoginSpecializedDialogFragmentService_Factory implements Factory<AndroidNspLoginSpecializedDialogFragmentService> {
  @Override
  public AndroidNspLoginSpecializedDialogFragmentService get() {
    return newInstance();
  }

  public static AndroidNspLoginSpecializedDialogFragmentService_Factory create() {
    // The holder class is loaded on first use, so the shared instance is created then without any
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static AndroidNspLoginSpecializedDialogFragmentService newInstance() {
    return new AndroidNspLoginSpecializedDialogFragmentService();
  }

  private static final class InstanceHolder {
    static final AndroidNspLoginSpecializedDialogFragmentService_Factory INSTANCE = new AndroidNspLoginSpecializedDialogFragmentService_Factory();
  }
}
