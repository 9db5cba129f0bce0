/*
 * Estimates how long the Android main thread was busy by posting a task to it and timing how long
 * the task waits before it runs. Each UiRunner adds its wait to a running total when the wait is
 * at least 50 ms. It then has the background scheduler post the next probe 50 ms later, so probing
 * loops until stop or a five-minute timeout. getBlockedTimeMillis also counts a probe still
 * pending when it is called.
 */
package com.privivio.cura.client.core.logging.perf;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A class for keep track of the blocking time (mainly by garbage collection, but not only) in the UI thread.
 */
public class UiThreadBusyMeasurementToken {
    private static final long TIMEOUT_MILLIS=5L*60L*1000L;
    private static final int TIME_BETWEEN_SAMPLES = 50;
    private static final int COUNT_AS_BLOCKED_THRESHOLD = 50;
    /**
     * Total counted waits, in nanoseconds.
     */
    private long cummulatedBlockedTimeNanos;
    /**
     * The nanoTime of the pending post; 0 means no post is pending.
     */
    private long postTimeNanos;
    private boolean started = false;
    /**
     * volatile because stop and the scheduler's WaitRunner can run on different threads.
     */
    private volatile boolean stopped = false;
    private long startTimeMillis;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService threadExecutor = Executors.newSingleThreadScheduledExecutor();
    private final UiRunner uirunner = new UiRunner();
    private final WaitRunner waitrunner = new WaitRunner();

    public void start() {
        if (started) {
            return;
        }
        startTimeMillis=System.currentTimeMillis();
        post();
        started = true;
    }

    public void stop() {
        stopped = true;
        threadExecutor.shutdown();
    }

    public long getBlockedTimeMillis() {
        // A probe still pending is counted up to now and marked as handled, so when that probe
        // later runs it adds nothing.
        addToCummulatedTime();

        // Nanoseconds to milliseconds; for example, 120,000,000 ns gives 120.
        return (cummulatedBlockedTimeNanos / 1000) / 1000;
    }

    private void post() {
        handler.post(uirunner);
        postTimeNanos = System.nanoTime();
    }

    private void schedule() {
        if (!threadExecutor.isShutdown()) {
            threadExecutor.schedule(waitrunner, TIME_BETWEEN_SAMPLES, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void addToCummulatedTime() {
        if (postTimeNanos != 0) {
            long elapsedNanos = System.nanoTime() - postTimeNanos;
            // For example, a 30 ms wait is ignored and an 80 ms wait adds 80,000,000 ns.
            if (elapsedNanos / 1000000 >= COUNT_AS_BLOCKED_THRESHOLD) {
                cummulatedBlockedTimeNanos += elapsedNanos;
            }
            // The reset makes sure a single post is counted at most once.
            postTimeNanos = 0;
        }
    }

    private boolean stopByTimeout() {
        return (System.currentTimeMillis() - startTimeMillis >= TIMEOUT_MILLIS);
    }

    private class UiRunner implements java.lang.Runnable {
        @Override
        public void run() {
            addToCummulatedTime();
            UiThreadBusyMeasurementToken.this.schedule();
        }
    }

    private class WaitRunner implements java.lang.Runnable {
        @Override
        public void run() {
            if (stopByTimeout()) {
                UiThreadBusyMeasurementToken.this.stop();
            }
            // Once stopped, no new probe is posted. A probe already queued on the main thread
            // still runs, but its schedule call is skipped because the executor is shut down.
            if (stopped) {
                return;
            }
            post();
        }
    }
}
