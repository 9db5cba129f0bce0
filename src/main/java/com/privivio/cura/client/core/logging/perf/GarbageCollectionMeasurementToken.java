/*
 * Samples garbage collector statistics from the device log every four seconds after start and
 * merges each sample into one running total, which callers read through getGarbageCollectorInfo.
 * start records the start time and a log cutoff, then schedules a one-shot WaitRunner on a
 * single-thread scheduler. Each run reads the entries logged since the cutoff, moves the cutoff
 * forward and schedules the next run. stop, or a run after ten minutes, takes one final reading
 * and shuts the scheduler down. WaitRunner and stop hold the same monitor, so a reading and a stop
 * never run at the same time.
 */
package com.privivio.cura.client.core.logging.perf;

import com.privivio.cura.client.core.logging.CuraPerformanceLogger;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Periodically reads garbage collector information from the log and accumulates it.
 */
public class GarbageCollectionMeasurementToken {
    /**
     * The delay in milliseconds before each one-shot run, counted from the point where the
     * previous run scheduled it.
     */
    private static final int TIME_BETWEEN_SAMPLES = 4000;
    /**
     * Ten minutes, measured from start.
     */
    private static final long TIMEOUT_MILLIS = 10L * 60L * 1000L;
    private static final Logger logger = LoggerFactory.getLogger(GarbageCollectionMeasurementToken.class);
    private final CuraPerformanceLogger performanceLogger;
    private boolean started = false;
    private boolean stopped = false;
    private long startTimeMillis;
    /**
     * The lower time bound for the next log read; it is replaced with the current time just before
     * each read.
     */
    private Date previousReadInfoTime;
    private ScheduledExecutorService threadExecutor = Executors.newSingleThreadScheduledExecutor();
    private WaitRunner waitrunner = new WaitRunner();
    /**
     * Stays null until a read returns matching data, so callers must handle null.
     */
    private GarbageCollectorInfo gcInfo;
    private final GarbageCollectorInfoReader gcInfoReader = new GarbageCollectorInfoReader();

    public GarbageCollectionMeasurementToken(CuraPerformanceLogger performanceLogger) {
        this.performanceLogger = performanceLogger;
    }

    public void start() {
        if (started) {
            return;
        }
        startTimeMillis = System.currentTimeMillis();
        // Start the reader
        previousReadInfoTime = new Date();

        // Set up the scheduler for picking up the log info.
        schedule();

        started = true;
    }

    private void schedule() {
        // The guard keeps schedule from being called on a shut-down executor, which would reject
        // the task with RejectedExecutionException.
        if (!threadExecutor.isShutdown()) {
            threadExecutor.schedule(waitrunner, TIME_BETWEEN_SAMPLES, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (stopped) {
            return;
        }
        // The flag is set before the final read so that a WaitRunner waiting on this monitor sees
        // stopped and does not read again or reschedule.
        stopped = true;
        readGcInfo();
        threadExecutor.shutdown();
    }

    private void readGcInfo() {
        try {
            Date sinceTime = previousReadInfoTime;
            // The cutoff advances before the read, so the next read starts at the moment this read
            // began and the windows leave no gap between them.
            previousReadInfoTime = new Date();
            GarbageCollectorInfo info = gcInfoReader.readInfo(sinceTime);
            if (info != null) {
                if (gcInfo == null) {
                    gcInfo = info;
                } else {
                    // The union of both sets, so a description seen in several samples is kept
                    // once.
                    Set<String> infos = new HashSet<>(gcInfo.getDescriptions());
                    infos.addAll(info.getDescriptions());

                    // Freed amounts and times are summed, while heap figures keep the larger
                    // value. For example, freed 3 and 5 gives 8, and heap usage 40 and 35 gives
                    // 40.
                    gcInfo = new GarbageCollectorInfo(
                            gcInfo.getFreed() + info.getFreed(),
                            gcInfo.getFreedLos() + info.getFreedLos(),
                            gcInfo.getGcTime() + info.getGcTime(),
                            gcInfo.getGcPauseTime() + info.getGcPauseTime(),
                            Math.max(gcInfo.getMaxHeapUsage(), info.getMaxHeapUsage()),
                            Math.max(gcInfo.getMaxHeapSize(), info.getMaxHeapSize()),
                            infos
                    );

                }
            }
        } catch (IOException e) {
            // Report exception, but do not abort
            logger.error("Exceptions reading gc log", e);
        }
    }

    public GarbageCollectorInfo getGarbageCollectorInfo() {
        return gcInfo;
    }

    /**
     * True once ten minutes have passed since start.
     */
    private boolean stopByTimeout() {
        return (System.currentTimeMillis() - startTimeMillis >= TIMEOUT_MILLIS);
    }

    private class WaitRunner implements java.lang.Runnable {
        @Override
        public void run() {
            // This locks the outer token, the same lock its stop method holds.
            synchronized (GarbageCollectionMeasurementToken.this) {
                // stop can be called here because Java monitors are reentrant. stop sets stopped,
                // so the block below is skipped after the final read.
                if (stopByTimeout()) {
                    GarbageCollectionMeasurementToken.this.stop();
                }

                if (!stopped) {
                    readGcInfo();
                    GarbageCollectionMeasurementToken.this.schedule();
                }
            }
        }
    }
}
