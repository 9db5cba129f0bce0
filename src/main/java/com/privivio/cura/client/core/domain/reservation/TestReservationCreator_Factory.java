/*
 * Supplies TestReservationCreator objects for Dagger. create always returns one shared factory,
 * which the holder class builds lazily when it is first used, while get builds a new creator on
 * every call.
 */
package com.privivio.cura.client.core.domain.reservation;

import dagger.internal.Factory;

public final class TestReservationCreator_Factory implements Factory<TestReservationCreator> {
  @Override
  public TestReservationCreator get() {
    return newInstance();
  }

  public static TestReservationCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestReservationCreator newInstance() {
    return new TestReservationCreator();
  }

  private static final class InstanceHolder {
    static final TestReservationCreator_Factory INSTANCE = new TestReservationCreator_Factory();
  }
}
