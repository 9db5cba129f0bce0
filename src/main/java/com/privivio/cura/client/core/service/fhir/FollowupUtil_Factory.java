/*
 * Dagger factory for the no-argument FollowupUtil. create() returns one shared factory held in
 * InstanceHolder, while get() and newInstance() each build a new FollowupUtil.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowupUtil_Factory implements Factory<FollowupUtil> {
  @Override
  public FollowupUtil get() {
    return newInstance();
  }

  public static FollowupUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FollowupUtil newInstance() {
    return new FollowupUtil();
  }

  // The holder class is initialized on first access, so the single factory is created lazily
  // without locking.
  private static final class InstanceHolder {
    static final FollowupUtil_Factory INSTANCE = new FollowupUtil_Factory();
  }
}
