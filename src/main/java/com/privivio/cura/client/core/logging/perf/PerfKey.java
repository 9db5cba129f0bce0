/*
 * Contract for measurement keys: a key string and the isSLAMeasurement flag.
 */
package com.privivio.cura.client.core.logging.perf;

/**
 * Performance measure keys
 */
public interface PerfKey {
    String getKey();

    boolean isSLAMeasurement();

    @Override
    String toString();
}
