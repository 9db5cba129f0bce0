/*
 * Starts and ends timed measurements on a millisecond clock derived from System.nanoTime, and
 * drops any measurement started before the last recorded pause time. beginMeasurement and
 * endMeasurement are static. The lazily created singleton only serves to set the shared pause and
 * resume times.
 */
package com.privivio.cura.client.core.logging.perf;

import com.privivio.cura.client.core.logging.CuraPerformanceLogger;

/**
 * Singleton perf service for measuring time used for operations
 */
public class PerfMeasurements {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile PerfMeasurements instance;
    private static long lastPauseMilliseconds;
    private static long lastResumeMilliseconds;

    public static PerfMeasurements getInstance() {
        if (instance == null) {
            synchronized (PerfMeasurements.class) {
                if (instance == null) {
                    instance = new PerfMeasurements();
                }
            }
        }
        return instance;
    }

    private PerfMeasurements() {
    }

    public static PerfToken beginMeasurement(PerfKey perfKey, String subkey, CuraPerformanceLogger performanceLogger) {
        PerfData data = new PerfData(perfKey, subkey);
        PerfToken perfToken = new PerfToken(data, performanceLogger);
        // This is nanoTime divided down to milliseconds, which is monotonic and not wall-clock
        // time. A pause time compared against it must come from the same clock.
        data.setStartedOn(System.nanoTime() / 1_000_000);
        return perfToken;
    }

    public static PerfData endMeasurement(PerfToken perfToken) {
        if (perfToken == null) {
            return null;
        }
        PerfData data = perfToken.getData();
        // Returns null for a token without data and for one that is already finished, so a second
        // end call keeps the first finish time.
        if (data == null || data.isMeasured()) {
            return null;
        }
        // For example, a start at 1000 and a last pause at 1500 return null and leave the data
        // unfinished.
        if (wasStartedBeforePause(perfToken)) {
            return null;
        }

        data.setFinishedOn(System.nanoTime() / 1_000_000);
        return data;
    }

    private static boolean wasStartedBeforePause(PerfToken perfToken) {
        return perfToken.getData().getStartedOn() < lastPauseMilliseconds;
    }

    public void setLastPauseMilliseconds(long lastPauseMilliseconds) {
        PerfMeasurements.lastPauseMilliseconds = lastPauseMilliseconds;
    }

    public void setLastResumeMilliseconds(long lastResumeMilliseconds) {
        PerfMeasurements.lastResumeMilliseconds = lastResumeMilliseconds;
    }
}
