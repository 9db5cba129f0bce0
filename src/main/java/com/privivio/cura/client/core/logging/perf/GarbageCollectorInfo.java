/*
 * Holds one set of garbage collector figures as the reader builds them: the freed sizes in whole
 * megabytes, the total and pause time in milliseconds, the largest heap usage and heap size seen,
 * and the collector description texts. Only code in this package can construct it, and no field
 * changes after construction.
 */
package com.privivio.cura.client.core.logging.perf;

import java.util.Collections;
import java.util.Set;

/**
 * POJO containing garbage collector information
 */
public class GarbageCollectorInfo {
    private final long freedMb;
    private final long freedLosMb;
    private final long gcTime;
    private final long gcPauseTime;
    private final long maxHeapUsage;
    private final Set<String> descriptions;
    private final long maxHeapSize;

    GarbageCollectorInfo(long freedMb, long freedLosMb, long gcTime, long gcPauseTime, long maxHeapUsage, long maxHeapSize, Set<String> descriptions) {
        this.freedMb = freedMb;
        this.freedLosMb = freedLosMb;
        this.gcTime = gcTime;
        this.gcPauseTime = gcPauseTime;
        this.maxHeapUsage = maxHeapUsage;
        this.descriptions = descriptions;
        this.maxHeapSize = maxHeapSize;
    }

    public long getFreed() {
        return freedMb;
    }

    public long getFreedLos() {
        return freedLosMb;
    }

    public long getGcTime() {
        return gcTime;
    }

    public long getGcPauseTime() {
        return gcPauseTime;
    }

    public long getMaxHeapUsage() {
        return maxHeapUsage;
    }

    /**
     * Returns a read-only view of the stored set, and the constructor stores the set it is given
     * without copying it.
     */
    public Set<String> getDescriptions() {
        return Collections.unmodifiableSet(descriptions);
    }

    public long getMaxHeapSize() {
        return maxHeapSize;
    }
}
