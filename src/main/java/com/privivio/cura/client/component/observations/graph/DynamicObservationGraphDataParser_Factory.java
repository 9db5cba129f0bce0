/*
 * Supplies DynamicObservationGraphDataParser instances to Dagger. get and newInstance build a new
 * parser on each call, while create always returns one shared factory.
 */
package com.privivio.cura.client.component.observations.graph;

import dagger.internal.Factory;

public final class DynamicObservationGraphDataParser_Factory implements Factory<DynamicObservationGraphDataParser> {
  @Override
  public DynamicObservationGraphDataParser get() {
    return newInstance();
  }

  public static DynamicObservationGraphDataParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DynamicObservationGraphDataParser newInstance() {
    return new DynamicObservationGraphDataParser();
  }

  /**
   * The holder class is loaded on first use, so the shared factory is built lazily, once, under
   * the JVM's class initialisation guarantees.
   */
  private static final class InstanceHolder {
    static final DynamicObservationGraphDataParser_Factory INSTANCE = new DynamicObservationGraphDataParser_Factory();
  }
}
